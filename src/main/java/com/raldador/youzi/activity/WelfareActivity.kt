/*
 * Builds the welfare screen: a sign-in reward strip, an expandable novice task panel, a daily task
 * list, a four-item goods grid, a treasure box entry and a calendar reminder toggle.
 * initViewBefore starts the goods request. initView wires the views and subscribes to TaskInfo on
 * RxBus before calling taskUtil.loadTasks(). Each TaskInfo clears the five task fields, totals
 * newly offered prizes into dialogs, files tasks by activityType, and then rebuilds the sign-in,
 * novice, daily and once-task state in that order. TaskAdapter rows write currentTaskId and
 * prizesBeanSupp on the activity before claiming a reward, and the next TaskInfo reads them to
 * choose between the video-offer dialog and the plain currency dialog.
 */
package com.raldador.youzi.activity

import android.animation.AnimatorSet
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raldador.youzi.analysissdk.FuseAdManager
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.Account
import com.raldador.youzi.bean.OfferPrizeIDList
import com.raldador.youzi.bean.ShoppingInfo
import com.raldador.youzi.bean.TaskInfo
import com.raldador.youzi.bean.TaskInfo.TaskItem
import com.raldador.youzi.bean.TaskInfo.TaskVosBean
import com.raldador.youzi.bean.TaskInfo.TasksBean
import com.raldador.youzi.util.CalendarHelper
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.util.RxBus
import com.raldador.youzi.util.TaskRewardManager
import com.raldador.youzi.view.GLLayout_Baase
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.CustomProgressBar
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.ZoomButton
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV
import rx.Subscription
import rx.functions.Action1
import com.raldador.youzi.databinding.LayoutPlateWelfareBinding
import java.util.Calendar

class WelfareActivity : BaseActivity(), View.OnClickListener {
    /**
     * Lazily binds the first child of scrollViewWelfare, so it can only be touched after the
     * content view from getContentId is set; initView is its first user.
     */
    private val binding by lazy { LayoutPlateWelfareBinding.bind(findViewById<ViewGroup>(R.id.scrollViewWelfare).getChildAt(0)) }

    private lateinit var mAdapter: MyAdapter
    private lateinit var noviceAdapter: TaskAdapter
    private lateinit var dailyAdapter: TaskAdapter
    private lateinit var goodsAdapter: GoodsAdapter
    /**
     * Created in initView and passed to both TaskAdapters after loading starts;
     * addCalendarReminder also uses it to claim the once-task reward.
     */
    lateinit var taskUtil: TaskRewardManager
    /**
     * Holds the activityType 2 task; setData reads it to build the sign-in strip.
     */
    private var mTasksBean: TasksBean? = null//七天登录奖励
    /**
     * Starts at the creation time, so calendar taps within the first second after the activity is
     * built are also ignored by the debounce.
     */
    private var clickTime: Long = System.currentTimeMillis()
    /**
     * Novice (activityType 4), daily (3), box (6) and once (5) tasks are each reset to null when a
     * TaskInfo arrives and then refilled from that TaskInfo.
     */
    private var mNoviceTask: TasksBean? = null
    private var mDailyTask: TasksBean? = null
    private var mBoxTask: TasksBean? = null
    private var mOnceTask: TasksBean? = null
    private var mReceiver: BroadcastReceiver? = null
    private var mSubscription: Subscription? = null
    /**
     * Keeps the novice panel's expanded state across refreshes; only expandList and collapseList
     * change it.
     */
    private var isOpenNoviceList = false
    /**
     * True when any novice sub-task has reached its target but isOffer is still false; it forces
     * the panel open and lets btFinish expand it even when step equals total.
     */
    private var hasNotReceivePrize = false
    /**
     * The sign-in entries actually shown, rebuilt by setData on each TaskInfo: either seven daily
     * cells or four milestone cells.
     */
    private var taskVos: ArrayList<TaskVosBean> = ArrayList()
    /**
     * Derived per TaskInfo as non-null and not isAfter7; passed to the daily adapter and its
     * nested step adapters.
     */
    private var showDouble = false
    /**
     * taskType of the once-task's current step, or 0 when there is none; a value of 4 makes a
     * successful calendar reminder claim a reward.
     */
    private var onceTaskType = 0
    /**
     * First supplemental prize of the task row last tapped; showRewardDialog puts its parameter in
     * the play-ad button text.
     */
    private var prizesBeanSupp: TaskInfo.PrizesBean? = null
    /**
     * Sign-in progress index handed to MyAdapter; in milestone mode it is the raw step minus 6.
     */
    private var step = 0
    /**
     * False until the end of initView, so any TaskInfo handled while initView runs does not
     * trigger the prize dialogs; onResume sets it again.
     */
    private var isResume = false

    val mADAllianceSDK = FuseAdManager.getInstance()
    /**
     * -1 means no video-eligible task was tapped; any value of 0 or more makes the next prize
     * total open showRewardDialog instead of the generic currency dialog.
     */
    var currentTaskId = -1//激励视频任务id
    override fun getContentId(): Int {
        return R.layout.activity_welfare
    }

    override fun initView() {

        binding.backGroup.visibility=View.VISIBLE
        binding.bgBoxView.setOnClickListener(this)
        binding.receive.setOnClickListener(this)
        binding.boxImg.setOnClickListener(this)
        binding.debrisBtn.setOnClickListener(this)
        binding.debrisCardView.setOnClickListener(this)
        binding.toolView.setOnClickListener(this)
        binding.btFinish.setOnClickListener(this)
        binding.btBack.setOnClickListener(this)
        binding.label.setOnClickListener(this)
        binding.shoppingBg.setOnClickListener(this)
        binding.exchange.setOnClickListener(this)
        binding.currencyText.setOnClickListener(this)

        binding.serialText.setOnClickListener(this)

        // Assigning the flags replaces the paint's whole flag set with underline only, so
        // anti-aliasing has to be switched back on in the next line.
        binding.serialText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.serialText.paint.isAntiAlias = true

        noviceAdapter = TaskAdapter(this)
        binding.noviceRecyclerView.adapter = noviceAdapter
        binding.noviceRecyclerView.layoutManager = ScrollGridLayoutManager(this, 1, false)

        dailyAdapter = TaskAdapter(this)
        binding.dailyRecyclerView.adapter = dailyAdapter
        binding.dailyRecyclerView.layoutManager = ScrollGridLayoutManager(this, 1, false)

        goodsAdapter = GoodsAdapter(this)
        binding.goodsRecyclerView.adapter = goodsAdapter
        // Four goods cells fit GoodsAdapter.getItemCount, which never reports more than four
        // items.
        binding.goodsRecyclerView.layoutManager = ScrollGridLayoutManager(this, 4, false)

        //加载gif图
        Glide.with(this).load(R.mipmap.icon_box_animation).into(binding.boxImg)

        //奖池
        uploadUI()

        //刷新账户信息
        refreshAccount()

        // The selected state mirrors the persisted hasOpenCalendar flag; onResume reads it again
        // in case it changed while the screen was hidden.
        binding.calendarView.isSelected = MMKV.defaultMMKV().decodeBool("hasOpenCalendar", false)
        binding.calendarView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //防抖动处理
                if (System.currentTimeMillis() - clickTime < 1000) return
                clickTime = System.currentTimeMillis()
                // Selected means a reminder was added earlier, so a tap asks before deleting it
                // instead of adding a second one.
                if (binding.calendarView.isSelected) {
                    //如果已经开启过提醒，那再次点击的时候就弹框确认是否关闭提醒
                    showConfirmDialog()
                } else {
                    addCalendarReminder()
                }
            }
        })

        //刷新货币总数
        val filter = IntentFilter()
        // The receiver is registered only with LocalBroadcastManager, so it sees only in-process
        // broadcasts of this action; each one makes refreshAccount read the currency again from
        // MMKV.
        filter.addAction("com.raldador.youzi.action.RefreshCurrencyData")
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if ("com.raldador.youzi.action.RefreshCurrencyData" == intent.action) {
                    refreshAccount()
                }
            }
        }
        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver!!, filter)

        taskUtil = TaskRewardManager(this)
        //初始化任务
        mSubscription = RxBus.getInstance().observe(TaskInfo::class.java).subscribe(object : Action1<TaskInfo?> {
            override fun call(info: TaskInfo?) {
                // Clearing every task field first means a type missing from this TaskInfo stays
                // null; for the novice task that makes setNoviceTask hide the panel.
                mTasksBean = null
                mOnceTask = null
                mNoviceTask = null
                mDailyTask = null
                mBoxTask = null
                showDouble = info != null && !info.isAfter7
                if (info != null && info.tasks != null) {
                    //判断是否有任务领取奖励，并累计奖励数值
                    var debrisValue = 0
                    var treasureValue = 0
                    // Prizes are totalled only after initView has finished and only when
                    // offerPrizes has entries. Entries with a null parameter and activityType 2
                    // are skipped, type 6 goes to the box total and every other type goes to the
                    // currency total. For example, offers of (type 3, 50), (type 6, 10) and (type
                    // 2, 5) give debris 50 and treasure 10.
                    if (isResume && info.offerPrizes != null && info.offerPrizes.size > 0) {
                        for (prizesBean in info.offerPrizes) {
                            val parameter = prizesBean.parameter ?: continue // 提前判断非空
                            if (prizesBean.activityType == 2) continue // 跳过不需要处理的类型
                            if (prizesBean.activityType == 6) {
                                treasureValue += parameter
                                continue
                            }
                            debrisValue += parameter
                        }
                        if (debrisValue > 0) {
                            // A non-negative currentTaskId means a row with supplemental prizes
                            // was just claimed, so the dialog that offers a video for more coins
                            // is shown.
                            if (currentTaskId >= 0) showRewardDialog(debrisValue) else taskUtil.showGetCurrencyDialog(
                                debrisValue,
                                "领取成功"
                            )
                        }
                        // 如果宝箱总数值大于 0，则显示宝箱领取对话框
                        if (treasureValue > 0) taskUtil.showTreasureReceiveDialog(this@WelfareActivity, treasureValue)
                    }
                    //匹配任务
                    for (bean in info.tasks) {
                        if (bean == null) continue
                        when (bean.activityType) {
                            2 -> mTasksBean = bean
                            3 -> mDailyTask = bean
                            4 -> mNoviceTask = bean
                            5 -> mOnceTask = bean
                            6 -> mBoxTask = bean
                        }
                    }
                    //七天登录
                    setData()
                    //新手任务
                    setNoviceTask()
                    //每日任务
                    setDailyTask()
                    //一次性任务
                    setOnceTask()
                }
            }
        })
        // The observer is subscribed before loading starts, so a TaskInfo posted during or after
        // this call can reach it.
        taskUtil.loadTasks()
        // The adapters get taskUtil only after loadTasks; their click handlers use it through safe
        // calls, so a null value would turn a claim into a no-op.
        dailyAdapter.setTaskUtil(taskUtil)
        noviceAdapter.setTaskUtil(taskUtil)
        // From here on, TaskInfo updates may show prize dialogs.
        isResume = true
    }

    override fun initViewBefore() {
        // Starts the goods request before initView runs; the result fills goodsAdapter, which
        // initView creates.
        getGoodsList()
    }

    private fun getGoodsList() {
        // The request goes through a ProgressSubscriber bound to this activity; onNext syncs the
        // common account state first and then shows the first list's exchange selectors.
        HttpMethods.getInstance(4).getFeatureList(ProgressSubscriber<ShoppingInfo?>(this, object : RequestCallback<ShoppingInfo?> {
            override fun onNext(t: ShoppingInfo?) {
                CommonUtils.syncAccountState(t?.common, this@WelfareActivity)
                // A null result, a null list or null selectors all lead to setGoodsList(null),
                // which empties the grid.
                goodsAdapter.setGoodsList(t?.list?.get(0)?.exchangeSelectorVos)
                goodsAdapter.notifyDataSetChanged()
            }

            // Errors are ignored, so the grid keeps whatever it showed before.
            override fun onError(e: Throwable?) {}
        }))
    }

    /**
     * Uses the once-task's step as an index into its taskVos. For example, step 2 with three
     * entries reads taskVos[2].taskType, while step 3 with three entries, or no once-task at all,
     * leaves 0.
     */
    private fun setOnceTask() {
        onceTaskType = 0
        if ((mOnceTask?.taskVos?.size ?: 0) > (mOnceTask?.step ?: 0)) {
            onceTaskType = mOnceTask!!.taskVos[mOnceTask!!.step].taskType
        }
    }

    /**
     * Builds the sign-in strip only when the first sub-entry has at least ten items. When both
     * step and loginTimes are 7 or less, it shows entries 0 to 6 with step unchanged. Otherwise it
     * shows entries 6 to 9 with step reduced by 6. For example, step 9 becomes 3, so the first
     * three milestone cells show as signed. With fewer than ten items the strip is empty.
     */
    private fun setData() {
        taskVos = ArrayList()

        if ((mTasksBean?.taskVos?.size ?: 0) > 0) {
            val size = mTasksBean?.taskVos?.get(0)?.taskVos?.size ?: 0
            if (size >= 10) {
                if (mTasksBean!!.step <= 7 && mTasksBean!!.loginTimes <= 7) {
                    //加载普通7签
                    step = mTasksBean!!.step
                    taskVos.addAll(mTasksBean!!.taskVos!![0]!!.taskVos.subList(0, 7))
                } else {
                    //加载7、14、21、30天签到
                    step = mTasksBean!!.step - 6
                    taskVos.addAll(mTasksBean!!.taskVos!![0]!!.taskVos.subList(6, 10))
                }
            }
        }

        // A new MyAdapter is created on each refresh and gets the list, step and task before it is
        // attached.
        mAdapter = MyAdapter(this)
        mAdapter.setTaskVosBeans(taskVos)
        mAdapter.step = step
        mAdapter.mTasksBean = mTasksBean
        // Four columns suit the milestone mode of four cells or fewer; seven columns suit the
        // weekly mode.
        binding.signRecyclerView.layoutManager = ScrollGridLayoutManager(this, if (taskVos.size <= 4) 4 else 7, false)
        binding.signRecyclerView.adapter = mAdapter
    }

    /**
     * 设置新手任务
     */
    private fun setNoviceTask() {
        // Reset on every refresh so an earlier unclaimed prize cannot keep the panel open.
        hasNotReceivePrize = false
        if (mNoviceTask == null) {
            hideNovice()
            return
        }
        var totalCurrency = 0
        if (mNoviceTask?.taskVos != null && mNoviceTask?.taskVos!!.size > 0) {
            for (soloItem in mNoviceTask!!.taskVos!!) {
                val taskVos = soloItem.taskVos ?: continue
                for (taskVo in taskVos) {
                    // Type 0 progress is divided by 60 before being compared, the same conversion
                    // the adapters apply for the minute-based type. For example, step 1800 with
                    // number 30 gives 30, which is at least 30, so an unclaimed entry sets the
                    // flag.
                    if ((if (taskVo.type == 0) taskVo.step / 60 else taskVo.step) >= taskVo.number && !taskVo.isOffer) {
                        hasNotReceivePrize = true
                    }
                    val prizes = taskVo.prizes
                    if (prizes != null && prizes.size > 0) {
                        for (prizesBean in prizes) {
                            // Adds up every prize parameter of every sub-task, whether or not it
                            // is finished or claimed, to give the total the panel can award.
                            totalCurrency += prizesBean.parameter
                        }
                    }
                }
            }
        }

        // The bar and its label both show raw step against total; for example, step 3 of total 5
        // shows (3/5).
        binding.customProgressBar.max = mNoviceTask!!.total
        binding.customProgressBar.progress = mNoviceTask!!.step
        binding.progressText.text = "(${mNoviceTask!!.step}/${mNoviceTask!!.total})"
        //限期
        val now = MMKV.defaultMMKV().decodeLong("firstRunTime", System.currentTimeMillis())
        val limitedText =
            "限${CommonUtils.formatMonthDay(now)}—${CommonUtils.formatMonthDay(now + (24 * 6) * 60 * 60 * 1000)}期间"
        binding.limitedTime.text = limitedText
        //当前进度
        if (mNoviceTask!!.step < mNoviceTask!!.total) {
            binding.btFinish.setBackgroundResource(R.mipmap.icon_novice_task_unfinished)
        } else {
            if (hasNotReceivePrize) {
                binding.btFinish.setBackgroundResource(R.mipmap.icon_daily_task_receive)
            } else {
                binding.btFinish.setBackgroundResource(R.mipmap.icon_novice_task_finish)
            }
        }
        // Novice rows never show the double badge. Animators are cancelled before the rebind so
        // pulses from old positions stop.
        noviceAdapter.setTaskVosBeans(mNoviceTask!!.taskVos)
        noviceAdapter.setShowDouble(false)
        noviceAdapter.clearAnimator()
        noviceAdapter.notifyDataSetChanged()
        //显示列表
        if (isOpenNoviceList || hasNotReceivePrize) {
            expandList()
        } else {
            collapseList()
        }
        // With no prizes at all, the currency group is hidden.
        if (totalCurrency > 0) {
            binding.getCurrencyCount.text = "+$totalCurrency"
        } else {
            binding.currencyGroup.visibility = View.GONE
        }
    }

    /**
     * 设置每日任务
     */
    private fun setDailyTask() {
        // Returns without touching the list when there is no daily task or it has no taskVos, so
        // the previous rows stay.
        if (mDailyTask?.taskVos == null) return
        dailyAdapter.setTaskVosBeans(mDailyTask!!.taskVos)
        // The double badge next to the section title follows the same showDouble flag as the rows.
        binding.noviceDoubleImg.visibility = if (showDouble) View.VISIBLE else View.GONE
        dailyAdapter.setShowDouble(showDouble)
        dailyAdapter.clearAnimator()
        dailyAdapter.notifyDataSetChanged()
    }

    /**
     * 显示激励视频领取的钱的弹窗
     * @param rewardParameter
     */
    private fun showRewardDialog(rewardParameter: Int) {
        // Shows a non-cancellable dialog with the amount just received and a pulsing button to
        // watch a video for more. The button's handler gets the task reward scene and the rewardAd
        // position id, or an empty id when posIdBean is null. A native ad is loaded into the
        // dialog's bottom container.
        val inflater = LayoutInflater.from(this)
        val rewardAdDialog = inflater.inflate(R.layout.dialog_receive_reward, null)
        val alertDialog = MyAlertDialog.Builder(this)
            .setCancelable(false)
            .setCustomView(rewardAdDialog).build()

        val rewardParameterText = rewardAdDialog.findViewById<TextView>(R.id.rewardParameterText)
        val close_btn = rewardAdDialog.findViewById<ImageView>(R.id.closeBtn)
        val play_ad = rewardAdDialog.findViewById<ZoomButton>(R.id.playAd)
        val adContainerHonBaoDialog: FrameLayout = rewardAdDialog.findViewById(R.id.adContainerHonBaoDialog)

        rewardParameterText.text = "+" + rewardParameter + " 红包币"
        play_ad.text = "看视频再领" + prizesBeanSupp?.parameter + "红包币"
        CommonUtils.startPulseAnimation(play_ad, 1500, 1.20f, 1.1f)
        // 关闭
        close_btn.setOnClickListener(DismissClickListener(alertDialog))
        //播放IVV广告
        val sceneId = FuseAdManager.taskRewardAdKey
        val postId = if (FuseAdManager.posIdBean != null) FuseAdManager.posIdBean.rewardAd else ""
        play_ad.setOnClickListener(RewardPlayClickListener(this, play_ad, alertDialog, sceneId, postId))
        alertDialog.show()
        //加载原生广告
        FuseAdManager.getInstance().showDialogBottomNativeAdD(
            this@WelfareActivity, adContainerHonBaoDialog,
            object : FuseAdManager.AdCallback {
                // This object's own sceneId hides the outer one, so every this.sceneId in these
                // callbacks logs the rewarded-flow key, not the reward-ad key.
                val sceneId: String = FuseAdManager.taskRewardedFlowKey
                val posId: String? =
                    if (FuseAdManager.posIdBean == null) "" else FuseAdManager.posIdBean.nativeAdDialogBottom

                override fun onAdClick() {
                    CommonUtils.logAdEvent(this@WelfareActivity, "f", "d", -1, this.sceneId, posId)
                }

                // Closing the native ad empties the container but leaves the dialog open.
                override fun onAdClose() {
                    adContainerHonBaoDialog.removeAllViews()
                }

                override fun onAdShow() {
                    CommonUtils.logAdEvent(this@WelfareActivity, "f", "o", -1, this.sceneId, posId)
                }

                override fun onError(code: String, msg: String) {
                    CommonUtils.logAdEvent(this@WelfareActivity, "f", "e", -1, this.sceneId, posId)
                }

                override fun onLoadSuccess(view: View) {
                    // A View can have only one parent, and addView throws if it already has one,
                    // so the ad view is detached before it is added here.
                    if (view.parent != null) {
                        (view.parent as ViewGroup).removeView(view)
                    }
                    adContainerHonBaoDialog.removeAllViews()
                    adContainerHonBaoDialog.addView(view)
                    adContainerHonBaoDialog.bringToFront()
                }

                override fun onAdShow(adInfo: String?) {
                    super.onAdShow(adInfo)
                    CommonUtils.logAdEventInfo(this@WelfareActivity, "f", "o", -1, adInfo, this.sceneId, posId)
                }

                override fun onError(adErrorInfo: String?, code: String?, msg: String?) {
                    super.onError(adErrorInfo, code, msg)
                    CommonUtils.logAdEventWithError(this@WelfareActivity, "f", "e", -1, adErrorInfo, this.sceneId, posId)
                }

                override fun onAdSkip() {}
            }
        )
    }

    /**
     * 累计奖池
     */
    private fun uploadUI() {
        // Adds up the values in recentDebrisIdMap from the stored OfferPrizeIDList; a missing list
        // or map counts as 0. The debris label is shown only when the total is above zero, for
        // example entries 2 and 3 give 5 and the label is shown.
        val offerPrizeIDList =
            MMKV.defaultMMKV().decodeParcelable("offerPrizeIDList", OfferPrizeIDList::class.java)
        var count = 0
        val mapInfo = offerPrizeIDList?.recentDebrisIdMap
        mapInfo?.let {
            for (entry in it) {
                count += entry.value
            }
        }
        if (count > 0) {
            binding.debrisLabel.visibility = View.VISIBLE
        } else {
            binding.debrisLabel.visibility = View.GONE
        }
    }

    /**
     * Routes all clicks registered in initView; the calendar toggle has its own listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.debrisBtn, R.id.debrisCardView -> {
                GLLayout_Baase.reportPidGid(this@WelfareActivity, "expo", "999900000025000000", null)
                startActivity(Intent(this@WelfareActivity, DebrisActivity::class.java))
            }

            // Tapping the tool view collapses the novice list back to its progress summary.
            R.id.toolView -> collapseList()
            R.id.btFinish -> {
                // Together with the next check, the list expands only when the novice task is
                // unfinished or has an unclaimed prize; a fully claimed task ignores the tap.
                if (mNoviceTask == null) return
                if (mNoviceTask!!.step >= mNoviceTask!!.total && !hasNotReceivePrize) return
                //未完成，或者已完成未领取，点击需展开列表
                expandList()
            }

            R.id.btBack, R.id.label -> finish()
            R.id.shoppingBg, R.id.exchange -> startActivity(Intent(this, ShoppingActivity::class.java))
            R.id.currencyText, R.id.serialText -> {
                startActivity(Intent(this, AccountSerialActivity::class.java))
            }

            R.id.bgBoxView, R.id.receive, R.id.boxImg -> {
                // The box task is handed to taskUtil as it is, which can be null if the last
                // TaskInfo had no activityType 6 task.
                taskUtil.handleTaskClick(this, mBoxTask)
            }
        }
    }

    /**
     * Unregisters the currency receiver and ends the TaskInfo subscription if it is still active,
     * so no callback reaches this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver!!)
        if (mSubscription == null || mSubscription!!.isUnsubscribed) return
        mSubscription?.unsubscribe()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Android delivers empty arrays when the permission request was interrupted, so nothing is
        // retried then.
        if (permissions.isEmpty()) return
        for (result in grantResults) {
            //拒绝授权
            if (result != 0) {
                CommonUtils.showToast("请开启权限")
                return
            }
        }
        when (requestCode) {
            // 201 retries adding the reminder and 202 retries deleting it once every permission is
            // granted.
            201 -> addCalendarReminder()
            202 -> deleteCalendarReminder()
        }
    }

    override fun onResume() {
        super.onResume()
        // 用户的页面浏览行为
        GLLayout_Baase.reportIds(this@WelfareActivity, "exp", "1901000087000000")
        // The reminder flag is read again because it is persisted and may have changed while this
        // screen was in the background.
        binding.calendarView.isSelected = MMKV.defaultMMKV().decodeBool("hasOpenCalendar", false)
        isResume = true
    }

    /**
     * 刷新账户信息
     */
    fun refreshAccount() {
        // Reads the stored Account and shows its currency converted with toInt(); with no stored
        // account it shows 0.
        val account = MMKV.defaultMMKV().decodeParcelable("account", Account::class.java)
        if (account != null) {
            binding.currencyText.text = account.currency.toInt().toString()
        } else {
            binding.currencyText.text = "0"
        }
    }

    /**
     * Hides the novice section and attaches the daily title directly under shoppingBg so no gap is
     * left.
     */
    private fun hideNovice() {
        binding.noviceGroup.visibility = View.GONE
        val layoutParams: ConstraintLayout.LayoutParams = binding.dailyTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = R.id.shoppingBg
        binding.dailyTitle.layoutParams = layoutParams
    }

    /**
     * Moving the daily title below toolView makes room for the full novice list. Assigning
     * layoutParams back makes ConstraintLayout lay the views out again.
     */
    private fun expandList() {
        //显示列表
        val layoutParams = binding.dailyTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = R.id.toolView
        binding.dailyTitle.layoutParams = layoutParams
        binding.noviceGroup.visibility = View.VISIBLE
        binding.progressGroup.visibility = View.GONE
        binding.listGroup.visibility = View.VISIBLE
        isOpenNoviceList = true
    }

    /**
     * Attaches the daily title to noviceBg, the compact panel, and swaps the list for the progress
     * summary.
     */
    private fun collapseList() {
        //收起列表
        val layoutParams = binding.dailyTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = R.id.noviceBg
        binding.dailyTitle.layoutParams = layoutParams
        binding.noviceGroup.visibility = View.VISIBLE
        binding.progressGroup.visibility = View.VISIBLE
        binding.listGroup.visibility = View.GONE
        isOpenNoviceList = false
    }

    /**
     * Sign-in strip adapter. More than four items means weekly mode with labels 1 to 7 days; four
     * or fewer means milestone mode with labels 7, 14, 21 and 30 days. Each cell's state comes
     * from step. For example, with step 3, positions 0 and 1 are claimed, 2 shows as signed today,
     * 3 is pending and the rest are future days.
     */
    private class MyAdapter(private val mContext: Context) : RecyclerView.Adapter<MyAdapter.MyViewHolder>() {
        private val mTaskVosBeans: MutableList<TaskVosBean> = ArrayList()
        var mTasksBean: TasksBean? = null
        var step = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_sign, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Weekly icons: positions before step are signed, positions before 6 are normal and
            // position 6 is the ultimate prize on day 7.
            if (mTaskVosBeans.size > 4) {
                //这周奖励
                if (position < step) {
                    holder.normalPrize.setImageResource(R.mipmap.icon_sign_success)
                } else if (position < 6) {
                    holder.normalPrize.setImageResource(R.mipmap.icon_normal_prize)
                } else {
                    holder.normalPrize.setImageResource(R.mipmap.icon_ultimate_prize)
                }
                holder.prizeDay.text = "${position + 1}天"
            } else {
                // Milestone labels: position n shows (n+1)*7 days except position 3, which shows
                // 30 days; for example, position 2 shows 21 days.
                if (position < step) {
                    holder.normalPrize.setImageResource(R.mipmap.icon_sign_success)
                    holder.prizeDay.text = if (position == 3) "30天" else "${(position + 1) * 7}天"
                } else if (position < 3) {
                    holder.normalPrize.setImageResource(R.mipmap.icon_grand_prize)
                    holder.prizeDay.text = "${(position + 1) * 7}天"
                } else {
                    holder.normalPrize.setImageResource(R.mipmap.icon_ultimate_prize)
                    holder.prizeDay.text = "30天"
                }
            }
            holder.prizeCount.text = mTaskVosBeans[position].prizes?.get(0)?.parameter.toString()
            holder.prizeCount.visibility = View.VISIBLE
            // The cell before step holds today's sign-in; all earlier cells were claimed on
            // earlier days.
            if (position < step - 1) {
                //已领取
                holder.prizeCount.setTextColor(mContext.resources.getColor(R.color.colorOrange))
                holder.notifyText.visibility = View.GONE
            } else if (position == step - 1) {
                holder.prizeCount.setTextColor(mContext.resources.getColor(R.color.colorOrange))
                //今日已领取
                if (mTasksBean != null) {
                    // Today's amount stays visible when loginTimes is between 1 and 7 or exactly
                    // 14, 21 or 30; otherwise INVISIBLE hides it but keeps its space so the cell
                    // does not shift.
                    if (1 <= mTasksBean!!.loginTimes && 7 >= mTasksBean!!.loginTimes) {
                        holder.prizeCount.visibility = View.VISIBLE
                    } else if (mTasksBean!!.loginTimes == 14) {
                        holder.prizeCount.visibility = View.VISIBLE
                    } else if (mTasksBean!!.loginTimes == 21) {
                        holder.prizeCount.visibility = View.VISIBLE
                    } else if (mTasksBean!!.loginTimes == 30) {
                        holder.prizeCount.visibility = View.VISIBLE
                    } else {
                        holder.prizeCount.visibility = View.INVISIBLE
                    }
                } else {
                    holder.prizeCount.visibility = View.INVISIBLE
                }
                // Replaces the day label set above with the signed-today text.
                holder.prizeDay.text = "今日已签"
                holder.prizeDay.setTextColor(mContext.resources.getColor(R.color.colorOrange))
                holder.prizeDay.setBackgroundResource(R.color.colorOrange2)
                holder.notifyText.visibility = View.GONE
            } else if (position == step) {
                //待领取
                holder.prizeCount.setTextColor(mContext.resources.getColor(R.color.colorGrey2))
                holder.notifyText.text = "待领取"
                holder.notifyText.visibility = View.VISIBLE
            } else {
                holder.prizeCount.setTextColor(mContext.resources.getColor(R.color.colorGrey2))
                holder.notifyText.visibility = View.GONE
            }
            // Every cell opens SignActivity for a result with request code 1661; the cast relies
            // on the adapter being built with a BaseActivity, as setData does.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    (mContext as BaseActivity).startActivityForResult(
                        Intent(mContext, SignActivity::class.java),
                        1661
                    )
                }
            })
        }

        override fun getItemCount(): Int {
            return mTaskVosBeans.size
        }

        /**
         * Copies into the adapter's own list, so later changes to the caller's list do not affect
         * it; null gives an empty list.
         */
        fun setTaskVosBeans(taskVosBeans: List<TaskVosBean>?) {
            mTaskVosBeans.clear()
            if (taskVosBeans != null) {
                mTaskVosBeans.addAll(taskVosBeans)
            }
        }

        class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val normalPrize: ImageView = itemView.findViewById(R.id.normalPrize)
            val prizeCount: TextView = itemView.findViewById(R.id.prizeCount)
            val prizeDay: TextView = itemView.findViewById(R.id.prizeDay)
            val notifyText: TextView = itemView.findViewById(R.id.notifyText)
        }

    }

    /**
     * Goods grid adapter. Each cell loads the goods image and decides on a click action: details
     * when the item is available, a sold-out dialog when today's limit is reached, or a per-person
     * limit dialog.
     */
    private class GoodsAdapter(private val mContext: Context) : RecyclerView.Adapter<GoodsAdapter.MyViewHolder>() {
        private var mExchangeSelectorVosList: ArrayList<ShoppingInfo.ExchangeSelectorVosBean> = ArrayList()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_welfare, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val exchangeSelectorVosBean = mExchangeSelectorVosList[position] ?: return
            val goods = exchangeSelectorVosBean.goods ?: return
            CommonUtils.loadCdnImage(mContext, goods.goodImg, holder.img)
            var status = 0
            // A limit of 0 means no limit. The daily limit is checked first, so with limitDay 5
            // and dayCount 5 the sold-out dialog wins even if the per-person limit is also
            // reached.
            if (goods.limitDay != 0 && exchangeSelectorVosBean.dayCount >= goods.limitDay) {
                status = 1
            } else if (goods.limitPerson != 0 && exchangeSelectorVosBean.personCount >= goods.limitPerson) {
                status = 2
            }
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    when (status) {
                        0 -> gotoGoodsDetail(goods)
                        1 -> showSellOutDialog()
                        2 -> showLimitDialog(goods.limitPerson)
                    }
                }
            })
        }

        override fun getItemCount(): Int {
            // Shows at most four goods whatever the list length; for example, ten goods give 4
            // items.
            return if (mExchangeSelectorVosList.size <= 4) mExchangeSelectorVosList.size else 4
        }

        fun setGoodsList(exchangeSelectorVos: List<ShoppingInfo.ExchangeSelectorVosBean>?) {
            mExchangeSelectorVosList.clear()
            if (exchangeSelectorVos != null) {
                mExchangeSelectorVosList.addAll(exchangeSelectorVos)
            }
        }

        /**
         * 跳转商品详情
         * @param goods
         */
        private fun gotoGoodsDetail(goods: ShoppingInfo.GoodsBean) {
            // The goods bean travels to ExConfirmActivity as the "goods" extra.
            val intent = Intent(mContext, ExConfirmActivity::class.java)
            intent.putExtra("goods", goods)
            mContext.startActivity(intent)
        }

        private fun showSellOutDialog() {
            MyAlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("      今日该商品已被抢完了，请选择其他商品吧~")
                .setPositiveButton("看看其他商品", null).build().show()
        }

        private fun showLimitDialog(limitNum: Int?) {
            MyAlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("      该商品每人限购" + limitNum + "次，您已兑换过，不能重复兑换，请选择其他商品吧~")
                .setPositiveButton("看看其他商品", null).build().show()
        }

        class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val img: ImageView = itemView.findViewById(R.id.img)
        }
    }

    /**
     * Novice and daily task list adapter. A row with one entry uses the single-task layout; a row
     * with several entries uses the stepped layout with its own nested TaskStepAdapter. Pulse
     * animations are kept per adapter position so a later bind or clearAnimator can cancel them.
     */
    private class TaskAdapter internal constructor(private val mContext: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val mTaskItemList: MutableList<TaskItem> = ArrayList()
        private val TYPE_NORMAL = 0
        private val TYPE_LIST = 1
        private var taskUtil: TaskRewardManager? = null
        private var showDouble = false
        /**
         * Maps an adapter position to the pulse running on its button; a position is replaced when
         * it starts a new pulse and removed only by clearAnimator.
         */
        private var animatorMap = HashMap<Int, AnimatorSet>()

        fun setTaskVosBeans(taskItemList: List<TaskItem>?) {
            mTaskItemList.clear()
            if (taskItemList != null) {
                mTaskItemList.addAll(taskItemList)
            }
        }

        fun getTaskUtil(): TaskRewardManager? {
            return taskUtil
        }

        fun setTaskUtil(taskUtil: TaskRewardManager?) {
            this.taskUtil = taskUtil
        }

        fun setShowDouble(showDouble: Boolean) {
            this.showDouble = showDouble
        }

        /**
         * Cancels every stored pulse and empties the map; the activity calls this before each
         * notifyDataSetChanged.
         */
        fun clearAnimator() {
            for (key in animatorMap.keys) {
                val animatorSet = animatorMap[key]
                animatorSet?.cancel()
            }
            animatorMap.clear()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == TYPE_LIST) {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_daily_task_list, parent, false)
                return ListViewHolder(view)
            } else {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_daily_task, parent, false)
                return MyViewHolder(view)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MyViewHolder) {
                val item = mTaskItemList[position]
                // A row without entries is left as bound before, with no text or click listener
                // set.
                if (item.taskVos == null || item.taskVos.isEmpty()) return
                val bean = item.taskVos[0]
                // Type 0 progress is divided by 60; for example, step 125 with number 3 gives 2,
                // so the title reads (2/3).
                val step = if (bean.type == 0) bean.step / 60 else bean.step
                holder.taskTitle.text = "${bean.name}($step/${bean.number})"
                holder.customProgressBar.max = bean.number
                holder.customProgressBar.progress = step
                holder.doubleText.visibility = if (showDouble) View.VISIBLE else View.GONE
                if (bean.prizes != null && bean.prizes.size > 0) {
                    holder.currencyGroup.visibility = View.VISIBLE
                    holder.getCurrencyCount.text = "" + bean.prizes[0].parameter
                } else {
                    holder.currencyGroup.visibility = View.GONE
                }
                // Unfinished and claimed rows cancel any pulse left at this position; only
                // finished, unclaimed rows start one and store it.
                if (step < bean.number) {
                    holder.btFinish.setImageResource(R.mipmap.icon_daily_task_unfinished)
                    val animatorSet = animatorMap[position]
                    animatorSet?.cancel()
                } else {
                    if (bean.isOffer) {
                        holder.btFinish.setImageResource(R.mipmap.icon_daily_task_finish)
                        val animatorSet = animatorMap[position]
                        animatorSet?.cancel()
                    } else {
                        holder.btFinish.setImageResource(R.mipmap.icon_daily_task_receive)
                        val animatorSet = CommonUtils.startPulseAnimation(holder.btFinish, 1500, 1.20f, 1.1f)
                        animatorMap[position] = animatorSet
                    }
                }
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // step and bean are captured at bind time, so a tap acts on the state from
                        // the last bind.
                        if (step < bean.number) {
                            gotoCompleteTask(bean)
                        } else {
                            if (!bean.isOffer) {
                                // Before claiming, a task whose supplemental part is not complete
                                // and that has supplemental prizes puts its id and first
                                // supplemental prize on the activity, so the TaskInfo that follows
                                // shows the video-offer dialog.
                                if (!bean.isSuppIsComplete) {
                                    //有奖励弹窗，奖励弹窗有激励视频
                                    if (bean.prizesSupp != null && bean.prizesSupp.size > 0) {
                                        (mContext as WelfareActivity).currentTaskId = bean.id
                                        (mContext as WelfareActivity).prizesBeanSupp = bean.prizesSupp[0]
                                    }
                                }
                                // Already claimed rows do nothing on tap.
                                taskUtil?.completeTask(bean.id)
                            }
                        }
                    }
                })
            } else if (holder is ListViewHolder) {
                val item = mTaskItemList[position]
                if (item.taskVos == null) return
                var info: TaskVosBean? = null
                var offerInfo: TaskVosBean? = null
                // Walks the entries in order. info ends on the first incomplete entry, or on the
                // last entry when all are complete, and offerInfo is the first complete but
                // unclaimed entry before it. For example, with [claimed, complete and unclaimed,
                // incomplete, incomplete], offerInfo is entry 1 and info is entry 2.
                for (soloItem in item.taskVos) {
                    info = soloItem
                    if (offerInfo == null && soloItem.isComplete && !soloItem.isOffer) {
                        offerInfo = soloItem
                    }
                    if (!soloItem.isComplete) break
                }
                // step is nullable because info stays null when taskVos is empty.
                val step = if (info != null && info.type == 0) info.step / 60 else info?.step
                holder.taskTitle.text = item.taskName + "(${step}/${info?.number})"
                val size = item.taskVos?.size ?: 0
                // One to four steps use a grid with one column per step and the vertical step
                // layout (type 0); more steps scroll horizontally with layout type 1. A new nested
                // adapter is created on every bind.
                if (1 <= size && 4 >= size) {
                    holder.taskRecyclerView.layoutManager = ScrollGridLayoutManager(mContext, size, false)
                    val taskStepAdapter = TaskStepAdapter(mContext, 0)
                    holder.taskRecyclerView.adapter = taskStepAdapter
                } else {
                    holder.taskRecyclerView.layoutManager =
                        LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    val taskStepAdapter = TaskStepAdapter(mContext, 1)
                    holder.taskRecyclerView.adapter = taskStepAdapter
                }
                // Reads the adapter just attached and gives it the shared taskUtil, the entries
                // and the double flag.
                val taskStepAdapter = holder.taskRecyclerView.adapter
                if (taskStepAdapter is TaskStepAdapter) {
                    taskStepAdapter.setTaskUtil(taskUtil)
                    taskStepAdapter.setTaskVosBeans(item.taskVos)
                    taskStepAdapter.setShowDouble(showDouble)
                    taskStepAdapter.notifyDataSetChanged()
                }
                // Priority is a claimable entry first, then unfinished progress, then finished.
                if (offerInfo != null) {
                    holder.btFinish.setImageResource(R.mipmap.icon_daily_task_receive)
                    val animatorSet = CommonUtils.startPulseAnimation(holder.btFinish, 1500, 1.20f, 1.1f)
                    animatorMap[position] = animatorSet
                } else if (step != null && info != null && step < info.number) {
                    holder.btFinish.setImageResource(R.mipmap.icon_daily_task_unfinished)
                    val animatorSet = animatorMap[position]
                    animatorSet?.cancel()
                } else {
                    holder.btFinish.setImageResource(R.mipmap.icon_daily_task_finish)
                    val animatorSet = animatorMap[position]
                    animatorSet?.cancel()
                }
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // A pending reward is claimed first; only when none is pending does a tap
                        // on unfinished progress open the place to complete the task.
                        val offer = offerInfo
                        if (offer != null) {
                            //有奖励弹窗，奖励弹窗有激励视频
                            if (!offer.isSuppIsComplete && offer.prizesSupp != null && offer.prizesSupp.size > 0) {
                                (mContext as WelfareActivity).currentTaskId = offer.id
                                (mContext as WelfareActivity).prizesBeanSupp = offer.prizesSupp[0]
                            }
                            taskUtil?.completeTask(offer.id)
                        } else if (step != null) {
                            val current = info
                            if (current != null && step < current.number) {
                                //未完成情况下，跳转去完成任务
                                gotoCompleteTask(current)
                            }
                        }
                    }
                })
            }
        }

        override fun getItemCount(): Int {
            return mTaskItemList.size
        }

        /**
         * Rows with more than one entry use the stepped layout; positions out of range fall back
         * to the normal type.
         */
        override fun getItemViewType(position: Int): Int {
            if (mTaskItemList.size > position) {
                val taskVos = mTaskItemList[position].taskVos
                return if ((taskVos?.size ?: 0) > 1) TYPE_LIST else TYPE_NORMAL
            }
            return TYPE_NORMAL
        }

        /**
         * Maps a task type to where it can be completed. Types not listed here make a tap do
         * nothing.
         */
        fun gotoCompleteTask(info: TaskVosBean) {

            when (info.type) {

                1 -> {
                    //观看激励视频
                    showRewardAd()
                }

                0, 3, 10, 11 -> {
                    // When the stored lastPageMode is 1, types 0, 3, 10 and 11 open WebActivity;
                    // otherwise, including when nothing is stored (default 2), they open
                    // MainActivity.
                    if (MMKV.defaultMMKV().decodeInt("lastPageMode", 2) == 1) {
                        mContext.startActivity(Intent(mContext, WebActivity::class.java))
                    } else {
                        mContext.startActivity(Intent(mContext, MainActivity::class.java))
                    }
                }

                2 -> {
                    //点击后跳转签到
                    mContext.startActivity(Intent(mContext, SignActivity::class.java))
                }

                19 -> {
                    //跳转个人信息
                    mContext.startActivity(Intent(mContext, PersonalInformationActivity::class.java))
                }

                12, 13 -> {
                    //跳转榜单
                    val intent = Intent(mContext, UserRankActivity::class.java)
                    mContext.startActivity(intent)
                }

                14 -> {
                    //跳转帖子
                    mContext.startActivity(Intent(mContext, PostActivity::class.java))
                }

                // Opens MainActivity with extra type 7 and closes the current activity; the cast
                // requires the adapter's context to be an Activity.
                15 -> {
                    val intent = Intent(mContext, MainActivity::class.java)
                    intent.putExtra("type", 7)
                    mContext.startActivity(intent)
                    (mContext as Activity).finish()
                }
            }
        }

        /**
         * Shows a rewarded video only when the context is an Activity. The reward is claimed in
         * onAdClose through taskUtil, each callback logs its own event code, and one more event is
         * logged after the show call returns.
         */
        fun showRewardAd() {
            if (mContext !is Activity) return
            val sceneId = FuseAdManager.taskVideoRewardAdKey
            val postId = if (FuseAdManager.posIdBean != null) FuseAdManager.posIdBean.rewardAd else ""
            FuseAdManager.getInstance().showRewardAd(mContext, object : FuseAdManager.AdCallback {
                override fun onAdClick() {
                    CommonUtils.logAdEvent(mContext, "v", "d", -3, sceneId, postId)
                }

                override fun onAdClose() {
                    //领取奖励
                    taskUtil?.claimReward(1, -1, 0L)
                    CommonUtils.logAdEvent(mContext, "v", "f", -3, sceneId, postId)
                }

                override fun onAdShow() {
                    CommonUtils.logAdEvent(mContext, "v", "o", -3, sceneId, postId)
                }

                override fun onAdSkip() {
                    CommonUtils.logAdEvent(mContext, "v", "c", -3, sceneId, postId)
                }

                override fun onError(code: String?, msg: String?) {
                    CommonUtils.showToast("暂无广告，请稍后再试")
                    CommonUtils.logAdEvent(mContext, "v", "e", -3, sceneId, postId)
                }

                override fun onAdShow(adInfo: String?) {
                    super.onAdShow(adInfo)
                    CommonUtils.logAdEventInfo(mContext, "v", "o", -3, adInfo, sceneId, postId)
                }

                override fun onError(adErrorInfo: String?, code: String?, msg: String?) {
                    super.onError(adErrorInfo, code, msg)
                    CommonUtils.logAdEventWithError(mContext, "v", "e", -3, adErrorInfo, sceneId, postId)
                }

                override fun onLoadSuccess(view: View) {}
            })
            CommonUtils.logAdEvent(mContext, "v", "r", -3, sceneId, postId)
        }

        internal class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val taskTitle: TextView = itemView.findViewById(R.id.taskTitle)
            val customProgressBar: CustomProgressBar = itemView.findViewById(R.id.customProgressBar)
            val getCurrencyCount: TextView = itemView.findViewById(R.id.getCurrencyCount)
            val doubleText: TextView = itemView.findViewById(R.id.doubleText)
            val currencyGroup: Group = itemView.findViewById(R.id.currencyGroup)
            val btFinish: ImageView = itemView.findViewById(R.id.btFinish)
        }

        internal class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val taskTitle: TextView = itemView.findViewById(R.id.taskTitle)
            val btFinish: ImageView = itemView.findViewById(R.id.btFinish)
            val taskRecyclerView: RecyclerView = itemView.findViewById(R.id.taskRecyclerView)
        }
    }

    /**
     * Adapter for the steps inside one stepped task row. type picks the vertical or horizontal
     * item layout for every item, and getItemViewType returns it so all items share one type.
     */
    private class TaskStepAdapter internal constructor(private val mContext: Context, val type: Int) :
        RecyclerView.Adapter<TaskStepAdapter.MyViewHolder>() {
        private val mTaskVosBeans: MutableList<TaskVosBean> = ArrayList()
        private var taskUtil: TaskRewardManager? = null
        private var showDouble = false
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = if (type == 0) LayoutInflater.from(mContext).inflate(
                R.layout.item_task_step_vertical,
                parent,
                false
            ) else LayoutInflater.from(mContext).inflate(
                R.layout.item_task_step,
                parent,
                false
            )
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val info = mTaskVosBeans[position]
            // Same conversion as the rows: type 0 progress is divided by 60 before it is compared
            // with number.
            val step = if (info.type == 0) info.step / 60 else info.step
            if (info.prizes != null && !info.prizes.isEmpty()) {
                holder.taskCurrencyCount.text = "" + info.prizes[0].parameter
            }
            // Unit suffix by type: 0 is minutes, 15 is seconds, 14 is times, and any other type
            // uses the generic counter.
            if (info.type == 0) {
                holder.taskNum.text = "" + info.number + "分钟"
            } else if (info.type == 15) {
                holder.taskNum.text = "" + info.number + "秒"
            } else if (info.type == 14) {
                holder.taskNum.text = "" + info.number + "次"
            } else {
                holder.taskNum.text = "" + info.number + "个"
            }

            holder.doubleText.visibility = if (showDouble) View.VISIBLE else View.GONE
            // The first step uses a left-capped track, or a full track when it is the only step;
            // middle steps use the plain track and the last uses a right-capped one, so the bars
            // join into one line.
            if (position == 0) {
                if (mTaskVosBeans.size > 1) {
                    holder.taskProgress.progressDrawable = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.progressbar_task_step_load_horizontal_left
                    )
                } else {
                    holder.taskProgress.progressDrawable = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.progressbar_task_step_load_horizontal
                    )
                }
            } else if (position < mTaskVosBeans.size - 1) {
                holder.taskProgress.progressDrawable = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progressbar_task_step_load_horizontal_null
                )
            } else {
                holder.taskProgress.progressDrawable = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.progressbar_task_step_load_horizontal_right
                )
            }

            // Progress is 0 for unfinished steps. A finished step gets 2 when the next step is
            // also finished or when it is the last step, and 1 otherwise. For example, with three
            // steps of which the first two are finished, progress is 2, 1 and 0.
            if (step < info.number) {
                holder.receiveSuccessGroup.visibility = View.GONE
                holder.unReceiveGroup.visibility = View.GONE
                holder.unCompleteGroup.visibility = View.VISIBLE
                holder.taskCurrencyDialogBg.setBackgroundResource(R.mipmap.bg_task_unreceive)
                holder.doubleText.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange))
                holder.taskProgress.progress = 0
            } else {
                // Claimed steps show the success group and grey badge text; finished but unclaimed
                // steps show the receive group with orange text.
                if (info.isOffer) {
                    holder.receiveSuccessGroup.visibility = View.VISIBLE
                    holder.unReceiveGroup.visibility = View.GONE
                    holder.unCompleteGroup.visibility = View.GONE
                    holder.taskCurrencyDialogBg.setBackgroundResource(R.mipmap.bg_task_receive)
                    holder.doubleText.setTextColor(ContextCompat.getColor(mContext, R.color.colorGrey6))
                    if (mTaskVosBeans.size > position + 1) {
                        //根据下一条目的完成情况显示进度
                        val nextVosBean = mTaskVosBeans[position + 1]
                        val nextStep = if (nextVosBean.type == 0) nextVosBean.step / 60 else nextVosBean.step
                        if (nextStep < nextVosBean.number) {
                            holder.taskProgress.progress = 1
                        } else {
                            holder.taskProgress.progress = 2
                        }
                    } else {
                        holder.taskProgress.progress = 2
                    }
                } else {
                    holder.receiveSuccessGroup.visibility = View.GONE
                    holder.unReceiveGroup.visibility = View.VISIBLE
                    holder.unCompleteGroup.visibility = View.GONE
                    holder.taskCurrencyDialogBg.setBackgroundResource(R.mipmap.bg_task_unreceive)
                    holder.doubleText.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange))
                    holder.taskProgress.progress = 1
                    if (mTaskVosBeans.size > position + 1) {
                        //根据下一条目的完成情况显示进度
                        val nextVosBean = mTaskVosBeans[position + 1]
                        val nextStep = if (nextVosBean.type == 0) nextVosBean.step / 60 else nextVosBean.step
                        if (nextStep < nextVosBean.number) {
                            holder.taskProgress.progress = 1
                        } else {
                            holder.taskProgress.progress = 2
                        }
                    } else {
                        holder.taskProgress.progress = 2
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return mTaskVosBeans.size
        }

        override fun getItemViewType(position: Int): Int {
            return type
        }

        fun setTaskVosBeans(taskVosBeans: List<TaskVosBean>?) {
            mTaskVosBeans.clear()
            if (taskVosBeans != null) {
                mTaskVosBeans.addAll(taskVosBeans)
            }
        }

        fun getTaskUtil(): TaskRewardManager? {
            return taskUtil
        }

        fun setTaskUtil(taskUtil: TaskRewardManager?) {
            this.taskUtil = taskUtil
        }

        fun setShowDouble(showDouble: Boolean) {
            this.showDouble = showDouble
        }

        internal class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val taskCurrencyDialogBg: View = itemView.findViewById(R.id.taskCurrencyDialogBg)
            val taskCurrencyCount: TextView = itemView.findViewById(R.id.taskCurrencyCount)
            val doubleText: TextView = itemView.findViewById(R.id.doubleText)
            val taskProgress: ProgressBar = itemView.findViewById(R.id.taskProgress)
            val unReceive: TextView = itemView.findViewById(R.id.unReceive)
            val receiveSuccessGroup: Group = itemView.findViewById(R.id.receiveSuccessGroup)
            val unReceiveGroup: Group = itemView.findViewById(R.id.unReceiveGroup)
            val unCompleteGroup: Group = itemView.findViewById(R.id.unCompleteGroup)
            val taskNum: TextView = itemView.findViewById(R.id.taskNum)
        }
    }

    //添加提醒事项
    private fun addCalendarReminder() {
        // Sets the reminder for 10:00:00.000 today in the device's time zone; the time is not
        // moved to the next day if 10:00 has already passed.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 10)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        //提醒的开始时间
        val startTimeTask = calendar.timeInMillis
        //提醒的标题
        val title = "【${getResources().getString(getApplication().applicationInfo.labelRes)}】"
        //提醒的描述
        val description =
            "【${getResources().getString(getApplication().applicationInfo.labelRes)}】快来签到领红包啦~"
        val isSuccess = CalendarHelper.addEventWithReminder(this, title, description, startTimeTask, 0)
        // The toggle state and the persisted flag change only when the event was added.
        if (isSuccess) {
            CommonUtils.showToast("签到提醒已打开")
            val calendarView = findViewById<View>(R.id.calendarView)
            calendarView.isSelected = true
            MMKV.defaultMMKV().encode("hasOpenCalendar", true)
            // A current once-task step of type 4 is claimed through taskUtil when the reminder is
            // set.
            if (onceTaskType == 4) {
                taskUtil.claimReward(onceTaskType, -1, 0)
                GLLayout_Baase.reportPidGid(this@WelfareActivity, "expo", "1400000027000000", null)
            }
        }
    }

    //删除提醒事项
    private fun deleteCalendarReminder() {
        val title = "【${getResources().getString(getApplication().applicationInfo.labelRes)}】"
        // Deletes every event whose title matches the one addCalendarReminder writes; on failure
        // the toggle stays selected.
        val isSuccess = CalendarHelper.deleteEventsByTitle(this, title)
        if (isSuccess) {
            CommonUtils.showToast("签到提醒已关闭")
            val calendarView = findViewById<View>(R.id.calendarView)
            calendarView.isSelected = false
            MMKV.defaultMMKV().encode("hasOpenCalendar", false)
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Only the negative "关闭" button
     * deletes the reminder; the positive "再想想" button has no listener and keeps it.
     */
    private fun showConfirmDialog() {
        //确认是否要关闭签到提醒
        val builder = MyAlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle("温馨提示")
            .setMessage("关闭后，不能提醒您来领取红包币奖励啦 ，确认吗？")
            .setNegativeButton("关闭",object :View.OnClickListener{
                override fun onClick(v: View) {
                    deleteCalendarReminder()
                }
            })
            .setPositiveButton("再想想",null)
        builder.build().show()
    }
}
