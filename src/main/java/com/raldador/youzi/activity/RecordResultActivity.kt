/*
 * Shows a screen recording or screenshot that was just saved, lets the user preview it, and
 * publishes it as a post. initViewBefore reads the media record and related game from the intent,
 * then initView builds the UI and listens for task events on RxBus. The upload button calls
 * uploadSelMediaFile, which uploads the file on the IO dispatcher, stores the returned string in
 * videos or images, and then calls savePost on the main thread. The progress group stays visible
 * while this runs and blocks the back button.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.raldador.youzi.MyApplication
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.EventMediaRecord
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.bean.TaskInfo
import com.raldador.youzi.databinding.ActivityRecordResultBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.util.RxBus
import com.raldador.youzi.util.TaskRewardManager
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV
import rx.Subscription
import rx.functions.Action1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Delegating to MainScope makes plain launch calls run on the main thread, and cancel() in
 * onDestroy stops any coroutine still running.
 */
class RecordResultActivity : BaseActivityForBind(), CoroutineScope by MainScope() {
    lateinit var bind:ActivityRecordResultBinding
    private lateinit var eventMediaRecord:EventMediaRecord
    private var relatedGameName:String?=null
    private var relatedGameId=-1
    var videos = ""
    var images = ""
    private lateinit var mTaskUtil: TaskRewardManager
    private var taskType=-1//任务类型(-1表示无任务)
    private lateinit var mSubscription: Subscription
    /**
     * The user id is the MMKV "umid" value, or MyApplication.getDid() when none is stored, and it
     * is passed in two argument positions. For a given media type, only one of images or videos
     * has been filled by the upload.
     */
    fun savePost(){
        val mmkv = MMKV.defaultMMKV()
        var umid = mmkv.decodeString("umid", null)
        if (umid==null){umid=MyApplication.getDid()}
        HttpMethods.getInstance(4).publishPost(
            umid,
            1,
            null,
            images,
            videos,
            -1,
            null,
            relatedGameId,
            umid,
            ProgressSubscriber(this,object : RequestCallback<PostBean?> {
                @SuppressLint("UseCompatLoadingForDrawables")
                override fun onError(e: Throwable?) {
                    // Clearing both strings and re-enabling the button lets a retry start over,
                    // and uploadSelMediaFile then uploads the file again.
                    videos = ""
                    images = ""
                    bind.progressBarGroup.visibility = View.GONE
                    bind.btToUpload.isEnabled = true
                    bind.btToUpload.background = getDrawable(R.drawable.shap_button_positive)
                }
                override fun onNext(t: PostBean?) {
                    // A null PostBean does nothing, and the progress group is not hidden.
                    t?.let {
                        CommonUtils.showToast("恭喜发布成功")
                        // A reward is claimed only if a TaskInfo event has already set taskType
                        // through findTaskOfType(task, 14).
                        if(taskType!=-1)mTaskUtil.claimReward(taskType,-1,0)
                        MMKV.defaultMMKV().encode("lastSavePostTimeMillis", System.currentTimeMillis())
                        val intent = Intent(
                            this@RecordResultActivity, MainActivity::class.java
                        ).putExtra("type", 7)
                        intent.putExtra("postBean", it)
                        startActivity(intent)
                        bind.progressBarGroup.visibility = View.GONE
                    }
                }
            },false,true)
        )
    }
    private fun uploadSelMediaFile(){
        CommonUtils.showToast("正在发布,请耐心等待片刻")
        when(eventMediaRecord.mediaType){
            0->{
                bind.progressBarGroup.visibility=View.VISIBLE
                // The upload runs off the main thread. savePost is then switched back to
                // Dispatchers.Main because its callbacks change views.
                launch(Dispatchers.IO){
                    val deferred = async {
                        HttpMethods.getInstance(5)
                            .uploadFile("bbs", eventMediaRecord.fileSavePath)
                    }
                    videos=deferred.await()
                    CommonUtils.logDebug(this,"uploadVideoSuccess: $videos")
                    launch(Dispatchers.Main){
                        savePost()
                    }
                }
            }
            // mediaType 1 follows the same path as 0 but fills images. Any other value shows the
            // toast and starts no upload.
            1->{
                bind.progressBarGroup.visibility=View.VISIBLE
                launch(Dispatchers.IO){
                    val deferred = async {
                        HttpMethods.getInstance(5)
                            .uploadFile("bbs", eventMediaRecord.fileSavePath)
                    }
                    images=deferred.await()
                    CommonUtils.logDebug(this,"uploadImageSuccess: $images")
                    launch(Dispatchers.Main){
                        savePost()
                    }
                }
            }
        }
    }

    /**
     * Runs before initView, which needs the lateinit bind.
     */
    override fun getContentRoot(): View {
        bind = ActivityRecordResultBinding.inflate(layoutInflater)
        return bind.root
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        bind.btBack.setOnClickListener { finish() }
        bind.btPlay.setOnClickListener {
            startActivity(
                Intent(this@RecordResultActivity, VideoActivity::class.java)
                    .putExtra("videoUrl", eventMediaRecord.fileSavePath)
                    .setAction("youzi.action.view.LocalVideo")
            )
        }
        // The pulse keeps running until the first tap cancels it.
        val animatorUpBt= CommonUtils.startPulseAnimation(bind.btToUpload,1500,1.2f,1.1f)
        bind.btToUpload.setOnClickListener {
            uploadSelMediaFile()
            animatorUpBt.cancel()
            // Disabling the button blocks a second upload until onError re-enables it.
            bind.btToUpload.isEnabled = false
            bind.btToUpload.background = getDrawable(R.drawable.shap_button_negative1)
        }
        when(eventMediaRecord.mediaType){
            0->{
                bind.btPlay.visibility= View.VISIBLE
                bind.recordTip.visibility= View.VISIBLE
                bind.ivPreviewFg.visibility= View.VISIBLE
                bind.recordResultText.text="录屏完成已保存至本地"
                Thread.sleep(1000)//延迟1S
            }
            1->{
                bind.recordResultText.text="截图完成已保存至本地"
            }
        }
        CommonUtils.loadImageUrl(this,eventMediaRecord.fileSavePath,bind.recordResultImage)
        mTaskUtil= TaskRewardManager(this)
        // Every TaskInfo event overwrites taskType. The subscription is kept so that onDestroy can
        // release it.
        val subscription = RxBus.getDefault().toObservable(
            TaskInfo::class.java
        ).subscribe(object : Action1<TaskInfo?> {
            override fun call(task: TaskInfo?) {
                taskType = mTaskUtil.findTaskOfType(task, 14)
            }
        })
        mSubscription=subscription
        // The subscriber is registered before loadTasks is called.
        mTaskUtil.loadTasks()
    }

    override fun initViewBefore() {
        // The cast throws if the extra is missing. This must run before initView, which reads
        // eventMediaRecord.
        eventMediaRecord  = intent.getSerializableExtra("eventMediaRecord") as EventMediaRecord
        relatedGameName= intent.getStringExtra("relatedGameName")
        // Stays -1 when no game was passed, and savePost sends that value.
        relatedGameId= intent.getIntExtra("relatedGameId",-1)
    }

    override fun onBackPressed() {
        // While the progress group is visible, an upload or publish is in progress, so back only
        // shows a toast.
        if (bind.progressBarGroup.visibility==View.GONE){
            super.onBackPressed()
        }else{
            CommonUtils.showToast("马上就要发布成功了,稍等一下")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops task events from reaching this finished activity. cancel() then ends any upload
        // coroutine still running.
        if (!mSubscription.isUnsubscribed) mSubscription.unsubscribe()
        cancel()
    }
}
