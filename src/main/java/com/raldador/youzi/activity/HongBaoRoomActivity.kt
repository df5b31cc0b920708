/*
 * Shows a scrolling room of generated new-user red-packet entries that the user can open by
 * watching a rewarded ad. initViewBefore fills listNewUserHongBao with 30 entries, using
 * head-image paths read from an asset. initView attaches ProvinceAdapter, which reads that same
 * list, and starts a main-thread coroutine that keeps appending entries while the activity is not
 * paused. Tapping a closed entry opens a dialog whose open button shows a rewarded ad; closing
 * that ad calls openHongBao, and its server reply marks the entry open and launches the result
 * screen. The screen and the dialog each host a native ad, and onDestroy cancels the coroutine
 * scope.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.analysissdk.AdCallbackHelper
import com.raldador.youzi.analysissdk.FuseAdManager
import com.raldador.youzi.bean.NewUserHonBao
import com.raldador.youzi.bean.TaskInfo
import com.raldador.youzi.databinding.ActivityHongbaoRoomBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.util.RandomNameUtil
import com.raldador.youzi.view.GLLayout_Baase
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.RoundImageView
import com.raldador.youzi.widget.ZoomButton
import com.raldador.zgyjlxs.R

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves as its own coroutine scope through MainScope, so launch calls run on the main thread and
 * all of them stop when onDestroy cancels the scope.
 */
class HongBaoRoomActivity : BaseActivityForBind(), CoroutineScope by MainScope() {
    lateinit var bind: ActivityHongbaoRoomBinding
    /**
     * Backing list for the adapter, shared by the initial fill, the timed loop and openHongBao.
     * Adapter positions index straight into it, and the code here only appends to it or writes an
     * entry back at the same index.
     */
    var listNewUserHongBao = mutableListOf<NewUserHonBao>()
    /**
     * Head image paths, one per line of the asset. Every generated entry picks one at random, so
     * this list must be filled before any entry is built.
     */
    var allLocalHeadImg = mutableListOf<String>()
    lateinit var mAdapter: ProvinceAdapter
    /**
     * Time in ms of the last accepted open-button press, used to reject presses within 5 seconds
     * of it.
     */
    private var lastAdTime: Long = 0
    /**
     * Reassigned on every showHongBaoDialog call, so the reward ad callbacks dismiss whichever
     * dialog was built last.
     */
    lateinit var hongBaoDialog: MyAlertDialog
    /**
     * Set by onPause and cleared by onResume; the loop in startLoopTask checks it to hold off
     * adding entries.
     */
    var isPause = false
    private fun initUserHeadImgList(context: Context) {
        try {
            // Each line of the asset becomes one entry, kept as read. On IOException the stack
            // trace is printed and the list keeps whatever lines were read before the failure.
            val reader = BufferedReader(InputStreamReader(context.assets.open("user_head_imgs.txt")))
            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                allLocalHeadImg.add(line.toString())
            }
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Reports the task for entry i. On a reply with at least one prize, it shows the first prize's
     * parameter as the reward, marks entry i open and opens the result screen with that value.
     */
    private fun openHongBao(i: Int) {
        val manager = HttpMethods.getInstance(4)
        val map = ProgressSubscriber<TaskInfo>(this, object :
            RequestCallback<TaskInfo> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onNext(taskInfo: TaskInfo?) {
                if (null != taskInfo && taskInfo.offerPrizes.isNotEmpty()) {
                    // Only the first prize is used; any further prizes in the reply are ignored.
                    val offerPrizesBean = taskInfo.offerPrizes!![0]
                    val parameter = (offerPrizesBean as TaskInfo.OfferPrizeBean).parameter
                    CommonUtils.showToast("获得红包币：$parameter")
                    val hongBao = listNewUserHongBao[i]
                    hongBao.isHongBaoOpen = true
                    // The same object is written back, so the adapter sees the change on the full
                    // refresh below.
                    listNewUserHongBao[i] = hongBao
                    mAdapter.notifyDataSetChanged()
                    // The amount reaches HongBaoResultActivity under the extra key
                    // hongBaoResultNum.
                    val intent = Intent(this@HongBaoRoomActivity, HongBaoResultActivity::class.java)
                    intent.putExtra("hongBaoResultNum", parameter)
                    startActivity(intent)
                }
            }

            override fun onError(e: Throwable) {}
        }, true, true)
        val TT_ID: Int = 18
        val TT_COUNT = -1
        val TT_IS_CAN_DO_MORE = -1
        val groupId = 0L
        manager.reportTask(TT_ID, TT_COUNT, groupId, TT_IS_CAN_DO_MORE, map)
    }

    /**
     * Shows a rewarded ad for the entry at index. The open dialog is dismissed as soon as the ad
     * shows, and the entry is opened only from onAdClose, so an ad that errors leaves the entry
     * closed.
     */
    private fun showRewardAD(index: Int) {
        val scenceId = FuseAdManager.newGiftRewardAdKey
        val posIdBean = FuseAdManager.posIdBean
        // Falls back to an empty position id when no position config is loaded; the value is only
        // passed to the event logs.
        var adPosId : String = if (posIdBean != null) posIdBean.rewardAd else ""

        FuseAdManager.getInstance().showRewardAd(this,object : FuseAdManager.AdCallback{
            override fun onAdShow(p0: String?) {
                AdCallbackHelper.onAdShow(this, p0)
                CommonUtils.logAdEventInfo(this@HongBaoRoomActivity, "v", "o", -5, p0, scenceId, adPosId)
                hongBaoDialog.dismiss()
            }

            override fun onError(p0: String?, p1: String?, p2: String?) {
                AdCallbackHelper.onError(this, p0, p1, p2)
                CommonUtils.logAdEventWithError(this@HongBaoRoomActivity, "v", "e", -5, p0, scenceId, adPosId)
            }

            override fun onAdShow() {
                CommonUtils.logAdEvent(this@HongBaoRoomActivity, "v", "o", -5, scenceId, adPosId)
                hongBaoDialog.dismiss()
            }

            override fun onAdClose() {
                CommonUtils.logAdEvent(this@HongBaoRoomActivity, "v", "f", -5, scenceId, adPosId)
                // Opening waits for the ad to close, so the server request and result screen come
                // after the ad rather than over it.
                openHongBao(index)
            }

            override fun onLoadSuccess(adData: View?) {}

            override fun onError(code: String?, message: String?) {
                CommonUtils.logAdEvent(this@HongBaoRoomActivity, "v", "e", -5, scenceId, adPosId)
            }

            override fun onAdClick() {
                CommonUtils.logAdEvent(this@HongBaoRoomActivity, "v", "d", -5, scenceId, adPosId)
            }

            override fun onAdSkip() {
                CommonUtils.logAdEvent(this@HongBaoRoomActivity, "v", "c", -5, scenceId, adPosId)
            }

        })

        // Logs the request event once per call, after the show request has been issued.
        CommonUtils.logAdEvent(this, "v", "r", -5, scenceId, adPosId)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun startLoopTask() {
        // Runs on the main thread until the activity scope is cancelled. delay suspends instead of
        // blocking, so the UI stays responsive between additions.
        launch(Dispatchers.Main) {
            while (true) {
                // While paused, the loop sleeps in chunks of 10 to 24 seconds and rechecks. After
                // onResume, up to about 24 seconds can pass before the next entry, plus the 1
                // second below.
                while (isPause) {
                    // 等待暂停释放
                    val random = Random
                    // nextInt(10, 25) returns 10 to 24; for example, 17 gives 17000 ms.
                    val a = random.nextInt(10, 25) * 1000L
                    delay(a)
                }
                delay(1000)
                val hongBaoData = NewUserHonBao()
                hongBaoData.createTime = System.currentTimeMillis()
                hongBaoData.userName = "新人${RandomNameUtil.randomChars(4)}${RandomNameUtil.randomDigits(2)}"
                hongBaoData.userHeadImg = allLocalHeadImg[Random.nextInt(allLocalHeadImg.size - 1)]
                hongBaoData.isHongBaoOpen = false
                listNewUserHongBao.add(hongBaoData)
                // 本次loop刷新逻辑
                if (CommonUtils.isScrolledToBottom(bind.recycleViewHongBao)) {
                    // The bottom check runs before this refresh, so it reflects the view as last
                    // drawn. If the user was at the bottom, the view follows the new last item;
                    // otherwise their scroll position is left alone.
                    mAdapter.notifyDataSetChanged()
                    bind.recycleViewHongBao.smoothScrollToPosition(mAdapter.itemCount - 1)
                } else {
                    mAdapter.notifyDataSetChanged()
                }
                val randomTime = Random
                // The gap between appended entries is 10000 to 24000 ms.
                val a = randomTime.nextInt(10, 25) * 1000L
                delay(a)
            }
        }
    }


    override fun getContentRoot(): View {
        // Stores the binding in bind, which initView and the loop use. It must run before them
        // because bind is lateinit.
        bind = ActivityHongbaoRoomBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        bind.recycleViewHongBao.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        bind.btBack.setOnClickListener {
            finish()
        }
        // The adapter must be set before startLoopTask, since the loop calls mAdapter on its first
        // pass.
        mAdapter = ProvinceAdapter(this)
        bind.recycleViewHongBao.adapter = mAdapter
        // Starts at the newest entry; with the 30 entries from initViewBefore, this is position
        // 29.
        bind.recycleViewHongBao.scrollToPosition(mAdapter.itemCount - 1)
        startLoopTask()
        var curAdKey: String = FuseAdManager.newGiftListFlowKey
        val posIdBean = FuseAdManager.posIdBean
        // Empty when no position config is loaded; used only in logging.
        var curPosId: String = if (posIdBean != null) posIdBean.nativeAdDialogBottom else ""

        FuseAdManager.getInstance().showDialogBottomNativeAdD(this, bind.adContainerHonBaoRoom, object : FuseAdManager.AdCallback {

            override fun onAdShow(p0: String?) {
                AdCallbackHelper.onAdShow(this, p0)
                CommonUtils.logAdEventInfo(this@HongBaoRoomActivity, "f", "o", -1, p0, curAdKey, curPosId)
            }

            override fun onError(p0: String?, p1: String?, p2: String?) {
                AdCallbackHelper.onError(this, p0, p1, p2)
                CommonUtils.logAdEventWithError(this@HongBaoRoomActivity, "f", "e", -1, p0, curAdKey, curPosId)
            }

            override fun onAdShow() {
                CommonUtils.logAdEvent(this@HongBaoRoomActivity, "f", "o", -1, curAdKey, curPosId)
            }

            override fun onAdClick() {
                CommonUtils.logAdEvent(this@HongBaoRoomActivity, "f", "d", -1, curAdKey, curPosId)
            }

            override fun onAdClose() {
                // The removal is posted to the container's message queue, so it runs on the UI
                // thread after this callback returns.
                bind.adContainerHonBaoRoom.post(Runnable {
                    bind.adContainerHonBaoRoom.removeAllViews()
                })
            }

            override fun onError(code: String, message: String) {
                CommonUtils.logAdEvent(this@HongBaoRoomActivity, "f", "e", -1, curAdKey, curPosId)
            }

            override fun onAdSkip() {
            }

            override fun onLoadSuccess(adData: View) {
                // A View can have only one parent, so detaching it first keeps addView below from
                // throwing when the ad view is still attached elsewhere.
                if (adData.parent != null) {
                    (adData.parent as ViewGroup).removeView(adData)
                }
                // Clearing first keeps at most one ad view in the container.
                bind.adContainerHonBaoRoom.removeAllViews()
                bind.adContainerHonBaoRoom.addView(adData)
                bind.adContainerHonBaoRoom.bringToFront()
            }

        })
    }

    override fun initViewBefore() {
        // Reads the head images first, because each of the 30 entries built here indexes into
        // allLocalHeadImg. All 30 entries get nearly the same createTime and start closed.
        initUserHeadImgList(this)
        for (i in 0..29) {
            val hongBaoData = NewUserHonBao()
            hongBaoData.createTime = System.currentTimeMillis()
            hongBaoData.userName = "新人${RandomNameUtil.randomChars(4)}${RandomNameUtil.randomDigits(2)}"
            hongBaoData.userHeadImg = allLocalHeadImg[Random.nextInt(allLocalHeadImg.size - 1)]
            hongBaoData.isHongBaoOpen = false
            listNewUserHongBao.add(hongBaoData)
        }
    }

    /**
     * An inner class, so it reads the activity's listNewUserHongBao directly. Item count and bound
     * data follow that list, and changes show only after a notify call.
     */
    inner class ProvinceAdapter(var context: Context) : RecyclerView.Adapter<ProvinceAdapter.MyViewHolder>() {
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var userHeadImg: ImageView = itemView.findViewById(R.id.userHeadImg)
            var hongBaoBg: ImageView = itemView.findViewById(R.id.hongBao_bg)
            var hongBaoClose: ImageView = itemView.findViewById(R.id.hongBaoClose)
            var hongBaoOpen: ImageView = itemView.findViewById(R.id.hongBaoOpen)
            var tipDone: TextView = itemView.findViewById(R.id.tipDone)
            var userName: TextView = itemView.findViewById(R.id.userName)
            var time: TextView = itemView.findViewById(com.beizi.ad.R.id.time)
        }

        override fun getItemCount(): Int {
            return listNewUserHongBao.size
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // createTime is shown as hours, minutes and seconds only.
            holder.time.text = CommonUtils.formatDateWithPattern(listNewUserHongBao[position].createTime, "HH:mm:ss")
            CommonUtils.loadCdnImage(context, listNewUserHongBao[position].userHeadImg, holder.userHeadImg)
            holder.userName.text = listNewUserHongBao[position].userName
            // A tap on the background opens the dialog only for a closed entry; an opened one
            // shows a toast instead.
            holder.hongBaoBg.setOnClickListener {
                // 已经领取后，不能再次打开
                if (listNewUserHongBao[position].isHongBaoOpen) {
                    CommonUtils.showToast("已经领取过该红包")
                } else {
                    showHongBaoDialog(position)
                    GLLayout_Baase.reportPidGid(this@HongBaoRoomActivity, "expo", "1901000095000000", null)
                }
            }
            // Both branches set all three views, so a recycled holder never keeps the state of the
            // entry it showed before. INVISIBLE keeps the hidden view's space in the row.
            if (listNewUserHongBao[position].isHongBaoOpen) {
                holder.tipDone.visibility = View.VISIBLE
                holder.hongBaoOpen.visibility = View.VISIBLE
                holder.hongBaoClose.visibility = View.INVISIBLE
            } else {
                holder.tipDone.visibility = View.INVISIBLE
                holder.hongBaoOpen.visibility = View.INVISIBLE
                holder.hongBaoClose.visibility = View.VISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // Inflated against parent without attaching, so the row gets the parent's layout
            // params and RecyclerView adds it itself.
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_hongbao_room, parent, false)
            return MyViewHolder(itemView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, ending the loop coroutine at its current delay.
        this.cancel()
    }

    override fun onPause() {
        super.onPause()
        // The loop sees this at its next check, once its current delay ends.
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    @SuppressLint("InflateParams")
    fun showHongBaoDialog(position: Int) {
        val hongBao = listNewUserHongBao[position]
        val dialogView1 = LayoutInflater.from(this).inflate(R.layout.dialog_hong_bao, null)
        hongBaoDialog = MyAlertDialog.Builder(this).setCancelable(false).setCustomView(dialogView1).build()
        val adBox = dialogView1.findViewById<FrameLayout>(R.id.adContainerHonBaoDialog)
        val userHeadImg = dialogView1.findViewById<RoundImageView>(R.id.userHeadImg)
        CommonUtils.loadCdnImage(this, hongBao.userHeadImg, userHeadImg)
        val fromUser = dialogView1.findViewById<TextView>(R.id.fromUser)
        fromUser.text = "来自${hongBao.userName}的红包"
        val close = dialogView1.findViewById<ImageView>(R.id.closeBtn)
        close.setOnClickListener { hongBaoDialog.dismiss() }
        val openBt = dialogView1.findViewById<ZoomButton>(R.id.openBt)
        openBt.setOnClickListener {
            // Presses within 5 seconds of the last accepted one are rejected. For example, with a
            // press accepted at 0 ms, a press at 3000 ms shows the toast and one at 6000 ms starts
            // the ad.
            if (System.currentTimeMillis() - lastAdTime > 5 * 1000) {
                lastAdTime = System.currentTimeMillis()
                GLLayout_Baase.reportPidGid(this@HongBaoRoomActivity, "expo", "1901000094000000", null)
                showRewardAD(position)
            } else {
                CommonUtils.showToast("正在开红包，别着急哦~")
            }
        }
        // The dialog is shown before the native ad is requested, so adBox already sits in a
        // visible dialog when the request starts.
        hongBaoDialog.show()
        var curAdKey: String = FuseAdManager.newGiftBottomFlowKey
        val posIdBean = FuseAdManager.posIdBean
        var curPosId: String = if (posIdBean != null) posIdBean.nativeAdDialogBottom else ""

        FuseAdManager.getInstance().showDialogBottomNativeAdD(this, adBox, object : FuseAdManager.AdCallback {
            override fun onAdShow(p0: String?) {
                AdCallbackHelper.onAdShow(this, p0)
                CommonUtils.logAdEventInfo(this@HongBaoRoomActivity, "f", "o", -1, p0, curAdKey, curPosId)
            }

            override fun onError(p0: String?, p1: String?, p2: String?) {
                AdCallbackHelper.onError(this, p0, p1, p2)
                CommonUtils.logAdEventWithError(this@HongBaoRoomActivity, "f", "e", -1, p0, curAdKey, curPosId)
            }

            override fun onAdShow() {
                CommonUtils.logAdEvent(this@HongBaoRoomActivity, "f", "o", -1, curAdKey, curPosId)
            }

            override fun onAdClick() {
                CommonUtils.logAdEvent(this@HongBaoRoomActivity, "f", "d", -1, curAdKey, curPosId)
            }

            override fun onAdClose() {
                // Clears only this dialog's container, leaving the screen's own ad untouched.
                adBox.removeAllViews()
            }

            override fun onError(code: String, message: String) {
                CommonUtils.logAdEvent(this@HongBaoRoomActivity, "f", "e", -1, curAdKey, curPosId)
            }

            override fun onAdSkip() {
            }

            override fun onLoadSuccess(adData: View) {
                // Uses the same detach-then-replace steps as the screen's ad, applied to this
                // dialog's adBox.
                if (adData.parent != null) {
                    (adData.parent as ViewGroup).removeView(adData)
                }
                adBox.removeAllViews()
                adBox.addView(adData)
                adBox.bringToFront()
            }
        })
    }
}
