/*
 * Builds and sends a post: the user writes text, may pick a topic from a bottom-sheet list, and
 * attaches either one video or several images, then the post button uploads the media and
 * publishes. initViewBefore reads the intent extras and requests topics, and initView then builds
 * the preview UI from those fields, so that order is needed. imgPathList always ends with an "add"
 * entry that ProvinceAdapter shows as the add button, so the real image count is its size minus
 * one. uploadSelMediaFile uploads files on IO coroutines and collects the returned server paths in
 * videos or images, then calls savePost on the main thread. A task found through the RxBus
 * subscription is claimed only after a successful post.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.MyApplication
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.EventMediaRecord
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.bean.TaskInfo
import com.raldador.youzi.bean.Topic
import com.raldador.youzi.databinding.ActivityPostBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.util.RxBus
import com.raldador.youzi.util.TaskRewardManager
import com.raldador.youzi.view.GLLayout_Baase
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV

import rx.Subscription

import rx.functions.Action1

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Delegating to MainScope makes a bare launch run on the main thread; onDestroy cancels this
 * scope, which also stops any upload still running.
 */
class PostActivity : BaseActivityForBind(), CoroutineScope by MainScope() {
    lateinit var bind: ActivityPostBinding
    /**
     * Stays null until getHotTopic gets a non-empty list; HotTopicAdapter then counts zero rows.
     */
    var topicList: List<Topic>? = null
    /**
     * -1 means the intent named no target game, and only then may a chosen topic set the game the
     * post is sent to.
     */
    var relatedGameId = -1
    private lateinit var imgAdapter: ProvinceAdapter
    var videoPath = ""      // 视频录像文件路径
    /**
     * Picked local paths followed by the "add" entry, which initView appends and which stays last
     * because inserts go before it.
     */
    var imgPathList: MutableList<String> = ArrayList()     // 本地照片选择集
    private val maxImgNum = 6       // 照片数量上限
    private var eventMediaRecord: EventMediaRecord? = null
    /**
     * Assigned only in initView, and onDestroy reads it.
     */
    private lateinit var mSubscription: Subscription
    private lateinit var mTaskUtil: TaskRewardManager
    /**
     * Chooses the branch in uploadSelMediaFile and is set again by each media pick; it stays -1
     * only until initView runs.
     */
    private var mediaType = -1          // 0:视频	1：图片
    private var relatedGameName: String? = null
    /**
     * Game taken from the chosen topic; savePost uses it only when relatedGameId is -1.
     */
    var selTopicGameId: Int? = null
    var selTopicGameName: String? = null
    var selTopicId: Int? = null
    var selTopicName: String? = null
    var dialogHotTopic: MyAlertDialog? = null
    /**
     * Filled by uploadSelMediaFile and cleared in savePost's onError, so a retry does not append
     * to old paths.
     */
    var videos = ""                     // 上传到服务器后的路径
    var images = StringBuilder()        // 上传到服务器后的路径
    /**
     * Set from every TaskInfo event; -1 means no reward is claimed after posting.
     */
    private var taskType = -1     // 当前任务类型

    @SuppressLint("InflateParams")
    private fun createHotTopicDialog() {
        val view =
            layoutInflater.inflate(R.layout.dialog_hot_topic, null)
        dialogHotTopic =
            MyAlertDialog.Builder(this).setCustomView(view).setGravity(Gravity.BOTTOM).build()
        dialogHotTopic?.window?.setWindowAnimations(R.style.DialogBottomAnimation)

        val recyclerViewTopic = view.findViewById<RecyclerView>(R.id.recyclerViewTopic)
        recyclerViewTopic.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        recyclerViewTopic.adapter = HotTopicAdapter(this)
    }

    /**
     * Reads the outer topicList directly, so it shows whatever list was stored before the dialog
     * was built.
     */
    inner class HotTopicAdapter(val context: Context) :
        RecyclerView.Adapter<HotTopicAdapter.MyViewHolder>() {
        override fun getItemCount() = topicList?.size ?: 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val root = LayoutInflater.from(context).inflate(R.layout.item_hot_topic, parent, false)
            return MyViewHolder(root)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.topicContent.text = topicList?.get(position)?.text
            val gameNameStr = topicList?.get(position)?.gameName
            if (gameNameStr != null && gameNameStr.isNotEmpty()) {
                holder.gameName.text = "【" + gameNameStr + "】"
                holder.gameName.visibility = View.VISIBLE
            } else {
                holder.gameName.visibility = View.GONE
            }
            // The listener captures this bind's position and copies that topic's id and text into
            // the selection fields that savePost sends.
            holder.topicRoot.setOnClickListener {
                selTopicId = topicList?.get(position)?.id
                selTopicName = topicList?.get(position)?.text
                bind.tvPostTopic.text = "#选择话题：" + selTopicName
                // A game from the intent wins, and the topic's game is used only when none was
                // given; a topic with no gameId yields -1.
                if (relatedGameId == -1) {  // 没有选择发布到的游戏
                    selTopicGameId = topicList?.get(position)?.gameId ?: -1
                    selTopicGameName = topicList?.get(position)?.gameName
                    if (selTopicGameName != null && selTopicGameName!!.isNotEmpty()) {
                        bind.tvPostGame.text = "发送到：" + selTopicGameName
                    } else {
                        bind.tvPostGame.text = ""
                    }
                }
                dialogHotTopic?.dismiss()
            }
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var topicRoot: View = itemView.findViewById(R.id.topicRoot)
            var topicContent: TextView = itemView.findViewById(R.id.topicContent)
            var gameName: TextView = itemView.findViewById(R.id.gameName)
        }
    }

    /**
     * Sends relatedGameId, so initViewBefore must set it first; a null or empty result leaves
     * dialogHotTopic null, and errors are ignored.
     */
    private fun getHotTopic() {
        HttpMethods.getInstance(1)
            .getAlbum(relatedGameId, ProgressSubscriber(this, object :
                RequestCallback<List<Topic>> {
                @SuppressLint("SetTextI18n")
                override fun onNext(t: List<Topic>?) {
                    if (t == null || t.isEmpty()) return
                    topicList = t
                    createHotTopicDialog()
                }

                override fun onError(e: Throwable?) {

                }
            }))
    }

    /**
     * 保存发布内容到服务器
     */
    fun savePost() {
        // Uses the "umid" string from MMKV when present, otherwise the id from
        // MyApplication.getDid(), and passes it twice to publishPost.
        val deviceId = MMKV.defaultMMKV().decodeString("umid", null) ?: MyApplication.getDid()
        // The game id sent is relatedGameId when set, else selTopicGameId, else -1; for example
        // relatedGameId -1 and a topic with gameId 12 sends 12.
        HttpMethods.getInstance(4)
            .publishPost(
                deviceId, 1, bind.editPost.text.toString().trim(), images.toString(), videos,
                selTopicId ?: -1, selTopicName, if (relatedGameId == -1) {
                    selTopicGameId
                } else {
                    relatedGameId
                } ?: -1, deviceId, ProgressSubscriber(this, object :
                    RequestCallback<PostBean> {
                    @SuppressLint("UseCompatLoadingForDrawables")
                    override fun onError(e: Throwable?) {
                        // Undoes the upload state so the user can press post again: server paths
                        // cleared, progress hidden and the button re-enabled.
                        videos = ""
                        images.delete(0, images.length)
                        bind.progressBarGroup.visibility = View.GONE
                        bind.btPost.isEnabled = true
                        bind.btPost.background =
                            getDrawable(R.drawable.shape_corner5_color_green)
                    }

                    // On success, claims a reward only if a matching task was found, stores the
                    // post time in MMKV, and opens MainActivity with type 7 and the returned
                    // PostBean.
                    override fun onNext(t: PostBean?) {
                        if (t != null) {
                            CommonUtils.showToast("恭喜发布成功")
                            if (taskType != -1) {
                                mTaskUtil.claimReward(taskType, -1, 0L)
                            }
                            MMKV.defaultMMKV()
                                ?.encode("lastSavePostTimeMillis", System.currentTimeMillis())
                            startActivity(Intent(this@PostActivity, MainActivity::class.java).putExtra("type",7).putExtra("postBean",t))
                            bind.progressBarGroup.visibility = View.GONE
                        }
                    }
                }, false, true)
            )

    }

    @SuppressLint("InflateParams")
    fun showSelAlbumDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_post_chose_album, null)
        val dialog = MyAlertDialog.Builder(this)
            .setCustomView(view).setGravity(Gravity.BOTTOM).build()
        dialog.window?.setWindowAnimations(R.style.DialogBottomAnimation)
        dialog.show()
        val btCancel = view.findViewById<View>(R.id.btCancel)
        btCancel.setOnClickListener {
            dialog.dismiss()
        }
        val btSelVideoAlbum = view.findViewById<View>(R.id.btSelVideoAlbum)
        btSelVideoAlbum.setOnClickListener {
            GLLayout_Baase.reportPidGid(this,"expo", "1800000038000000", null)
            startActivityForResult(
                Intent().setClass(this, RecordAlbumVideo::class.java), 1665
            )
            dialog.dismiss()
        }
        val btSelImageAlbum = view.findViewById<View>(R.id.btSelImageAlbum)
        btSelImageAlbum.setOnClickListener {
            GLLayout_Baase.reportPidGid(this,"expo", "1800000037000000", null)
            startActivityForResult(
                Intent().setClass(this, RecordAlbumImage::class.java)
                    .putExtra("maxSelNum", maxImgNum - imgPathList.size + 1), 1664
            )
            dialog.dismiss()
        }
    }


    /**
     * Shows the images in imgPathList plus the trailing add button, and the add button opens the
     * album choice dialog.
     */
    inner class ProvinceAdapter(val context: Context) :
        RecyclerView.Adapter<ProvinceAdapter.MyViewHolder>() {

        override fun getItemCount(): Int {
            // Caps rows at six, so with six images plus "add" (size 7) the add button row is
            // dropped and no more can be added.
            return min(imgPathList.size, 6)
        }

        override fun getItemViewType(position: Int): Int {
            // The "add" entry is told apart by its string value, not by its position.
            return if (imgPathList[position] == "add") {    // 添加按钮
                ItemViewTypeAdd
            } else {
                ItemViewTypeImage
            }
        }

        /**
         * 显示图片列表
         */
        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            try {
                when (holder) {
                    is ImageViewHolder -> {
                        CommonUtils.loadImageUrl(context, imgPathList[position], holder.imagePreview)
                        holder.imagePreview.setOnClickListener {
                            val intent = Intent(context, PreviewPhotoActivity::class.java)
                            intent.action = "youzi.action.view.LocalImage"
                            // 构建照片集合路径
                            val clusterPhotoPath: MutableList<String> = ArrayList()
                            // Stops at size - 2 so the trailing "add" entry is left out of the
                            // preview list; index equals the adapter position because images come
                            // first.
                            for (i in 0..imgPathList.size - 2) {  // 除去最后一个"add"
                                clusterPhotoPath.add(imgPathList[i])
                            }
                            intent.putExtra("photo_path", clusterPhotoPath as ArrayList<String>)
                            intent.putExtra("index", position)
                            context.startActivity(intent)
                        }
                        holder.btDelete.setOnClickListener {
                            // Removes by the position captured at bind time; the range refresh
                            // rebinds the following rows so their listeners capture their new
                            // positions.
                            imgPathList.removeAt(position)
                            notifyItemRemoved(position)
                            notifyItemRangeChanged(position, imgPathList.size - position)
                        }
                    }
                    is AddBtViewHolder -> {
                        holder.btAdd.setOnClickListener {
                            // 选择图片或视频
                            showSelAlbumDialog()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return if (viewType == ItemViewTypeImage) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_post_image, parent, false)
                ImageViewHolder(view)
            } else {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_post_image_add_bt, parent, false)
                AddBtViewHolder(view)
            }
        }

        open inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        // 图片项
        inner class ImageViewHolder(itemView: View) : MyViewHolder(itemView) {
            var imagePreview = itemView.findViewById(R.id.imagePreview) as ImageView
            var btDelete = itemView.findViewById(R.id.btDelete) as ImageView
        }

        // 添加按钮项
        inner class AddBtViewHolder(itemView: View) :
            MyViewHolder(itemView) {
            var btAdd = itemView.findViewById(R.id.btAdd) as ImageView
        }
    }

    /**
     * Images and video never show together; the visible group matches the media kind chosen.
     */
    private fun switchToImageUI() {
        bind.videoPreviewGroup.visibility = View.GONE   // 视频UI隐藏
        bind.imageRecyclerView.visibility = View.VISIBLE // 图片可视
    }

    private fun switchToVideoUI() {
        bind.videoPreviewGroup.visibility = View.VISIBLE   // 视频UI可视
        bind.imageRecyclerView.visibility = View.GONE // 图片隐藏
    }

    /**
     * 异步上传选择的视频或图片文件到服务器
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun uploadSelMediaFile() {
        val length = bind.editPost.text.toString().trim().length
        if (length == 0) {
            CommonUtils.showToast("您还未编辑内容")
            return
        }

        // UI状态
        bind.btPost.isEnabled = false
        bind.btPost.background = getDrawable(R.drawable.shape_corner_color_white_radius4)
        CommonUtils.showToast("正在发布,请耐心等待片刻")

        when (mediaType) {
            0 -> {
                // With no video path, only the text, topic and game are posted.
                if (videoPath.isEmpty()) {  // 无视频
                    bind.progressBarGroup.visibility = View.VISIBLE
                    launch(Dispatchers.Main) {
                        savePost()
                    }
                } else {// 有视频
                    bind.progressBarGroup.visibility = View.VISIBLE
                    // The async inherits the IO dispatcher, and the inner launch(Main) is a child
                    // of this job, so cancel() in onDestroy stops both.
                    launch(Dispatchers.IO) {
                        val deferred = async {
                            val httpMethods = HttpMethods.getInstance(5)
                            httpMethods.uploadFile("bbs", videoPath)
                        }
                        videos = deferred.await()
                        CommonUtils.logDebug(
                            this,
                            "uploadVideoSuccess: $videos"
                        )
                        launch(Dispatchers.Main) {
                            savePost()
                        }
                    }
                }
            }
            1 -> {
                // A size of 1 or less means the list holds only "add", or nothing, so no image is
                // uploaded.
                if (imgPathList.size <= 1) {    // 无图片
                    bind.progressBarGroup.visibility = View.VISIBLE
                    launch(Dispatchers.Main) {
                        savePost()
                    }
                } else {    // 有图片
                    bind.progressBarGroup.visibility = View.VISIBLE
                    CommonUtils.logDebug(
                        this@PostActivity,
                        "uploadSelMediaFile imgPathList.size: ${imgPathList.size}"
                    )
                    // Covers every index but the last, leaving out the "add" entry.
                    val selNum = 0..(imgPathList.size - 2) // 除去add图标
                    launch(Dispatchers.IO) {
                        // Each upload is awaited before the next starts, so server paths keep the
                        // list order, each followed by a full-width comma; two images give
                        // "p1，p2，".
                        for (i in selNum) {
                            val deferred = async {
                                val httpMethods = HttpMethods.getInstance(5)
                                httpMethods.uploadFile("bbs", imgPathList[i])
                            }
                            images.append("${deferred.await()}，")
                        }
                        CommonUtils.logDebug(
                            this,
                            "uploadImageSuccess: $images"
                        )
                        launch(Dispatchers.Main) {
                            savePost()
                        }
                    }
                }
            }
        }

    }

    /**
     * Creates bind, which initView and every listener need, so this must run before them.
     */
    override fun getContentRoot(): View {
        bind = ActivityPostBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        // 返回
        bind.btBack.setOnClickListener {
            finish()
        }

        // 热门话题
        bind.tvPostTopic.setOnClickListener {
            // Shows nothing if topics have not loaded, because the dialog is only built when
            // getHotTopic succeeds.
            dialogHotTopic?.show()
            GLLayout_Baase.reportPidGid(this,"expo", "1800000036000000", null)
        }

        // 删除话题按钮
        bind.btDeleteTopic.setOnClickListener {
            // Resets to the same -1 default that savePost sends when no topic is chosen; the game
            // is cleared only if it came from the topic.
            selTopicId = -1
            selTopicName = ""
            bind.tvPostTopic.text = "#选择话题"
            if (relatedGameId == -1) {  // 没有选择发布到的游戏
                selTopicGameId = -1
                selTopicGameName = ""
                bind.tvPostGame.text = ""
            }
        }

        // 发布按钮
        bind.btPost.setOnClickListener {
            uploadSelMediaFile()
            GLLayout_Baase.reportPidGid(this,"expo", "1800000035000000", null)
        }

        // mediaType is left as it was, so if it was 0 a later post sends text only.
        bind.btDeleteVideo.setOnClickListener {
            videoPath = ""
            switchToImageUI()
        }

        // 播放按钮
        bind.btPlay.setOnClickListener {
            val intent = Intent(
                this, VideoActivity::class.java
            )
            intent.putExtra("videoUrl", videoPath)
            intent.action = "youzi.action.view.LocalVideo"
            startActivity(intent)
        }

        // 构建多媒体预览
        if (eventMediaRecord?.fileSavePath != null) {
            mediaType = eventMediaRecord!!.mediaType
            when (eventMediaRecord!!.mediaType) {
                0 -> {
                    switchToVideoUI()
                    videoPath = eventMediaRecord!!.fileSavePath
                    Thread.sleep(1000)
                    // 加载视频预览图
                    CommonUtils.loadImageUrl(this, videoPath, bind.ivVideoPreview)
                }
                1 -> {
                    switchToImageUI()
                    // Added before the "add" entry is appended below, so the sentinel still ends
                    // the list.
                    imgPathList.add(eventMediaRecord!!.fileSavePath)
                }
            }
        } else {    // 默认选择图片
            mediaType = 1
            switchToImageUI()
        }

        // 设置发布帖子到的游戏名称
        if (relatedGameName != null) {
            bind.tvPostGame.text = "发送到：$relatedGameName"
        }

        // 开启适配器
        imgPathList.add("add")
        bind.imageRecyclerView.layoutManager = ScrollGridLayoutManager(this, 3, true)
        imgAdapter = ProvinceAdapter(this)
        bind.imageRecyclerView.adapter = imgAdapter

        // 订阅任务
        mTaskUtil = TaskRewardManager(this)
        // Every TaskInfo event overwrites taskType with what findTaskOfType returns for type 14.
        mSubscription =
            RxBus.getDefault().toObservable(TaskInfo::class.java).subscribe(object : Action1<TaskInfo> {
                override fun call(it: TaskInfo?) {
                    taskType = mTaskUtil.findTaskOfType(it, 14)
                }
            })
        mTaskUtil.loadTasks()
    }

    override fun initViewBefore() {
        // Reads the extras before getHotTopic, which needs relatedGameId, and before initView,
        // which reads eventMediaRecord and relatedGameName.
        eventMediaRecord = intent.getSerializableExtra("eventMediaRecord") as EventMediaRecord?
        relatedGameName = intent.getStringExtra("relatedGameName")
        relatedGameId = intent.getIntExtra("relatedGameId", -1)
        getHotTopic()
        GLLayout_Baase.reportIds(this,"exp", "1800000035000000")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-empty video path switches to video mode; the image list is left as it is.
        if (requestCode == 1665 && resultCode == RESULT_OK) {
            val videoData = data?.getStringExtra("selVideoPath")
            if (!TextUtils.isEmpty(videoData)) {
                mediaType = 0
                switchToVideoUI()
                videoPath = videoData!!
                CommonUtils.loadImageUrl(this, videoData, bind.ivVideoPreview)
            }
        } else if (requestCode == 1664 && resultCode == RESULT_OK) {
            val imgListData = data?.getStringArrayListExtra("selImagePathList")
            if (imgListData != null && imgListData.isNotEmpty()) {
                mediaType = 1
                // Inserts before the trailing "add"; ["a","add"] plus ["b","c"] becomes
                // ["a","b","c","add"].
                imgPathList.addAll(imgPathList.size - 1, imgListData)
                imgAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored while the progress group is visible, which is from the upload start
        // until the post succeeds or fails.
        if (bind.progressBarGroup.visibility == View.GONE) {
            super.onBackPressed()
        } else {
            CommonUtils.showToast("马上就要发布成功了,稍等一下")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the RxBus subscription and cancels the coroutine scope, so no upload or savePost
        // runs after the activity is gone.
        if (!mSubscription.isUnsubscribed) mSubscription.unsubscribe()
        cancel()
    }

    companion object {
        /**
         * View types returned by getItemViewType and matched in onCreateViewHolder; any type other
         * than ItemViewTypeImage creates the add button row.
         */
        const val ItemViewTypeImage = 0
        const val ItemViewTypeAdd = 1
    }
}
