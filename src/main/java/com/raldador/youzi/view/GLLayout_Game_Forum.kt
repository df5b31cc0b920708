/*
 * Builds and drives a three-tab forum screen: a chat-room list, a post square and an interaction
 * list, all inflated into one binding that createLayout sets up and that must exist before any
 * other call. selectTab records the active tab (0 chat rooms, 1 square, 2 interaction), and each
 * tab switch restyles the tab bar, swaps the visible container and creates or resumes the child
 * layout. The square fetches forum data through requestGameForum, caches it in mGameForum, and
 * renders it as a full or compact list chosen by squareType, which is kept in MMKV. Task lists
 * arriving over RxBus feed a browse countdown that runs only while the square is shown and ends in
 * a reward claim through the handler. onResume and onStop start and stop the chat-room service,
 * and onDestroy drops the RxBus subscription.
 */
package com.raldador.youzi.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.raldador.youzi.MyApplication
import com.raldador.youzi.activity.MainActivity
import com.raldador.youzi.activity.PostActivity
import com.raldador.youzi.activity.WelfareActivity
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.CommonDTO
import com.raldador.youzi.bean.Game
import com.raldador.youzi.bean.GameForum
import com.raldador.youzi.bean.Interact
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.bean.TaskInfo
import com.raldador.youzi.databinding.LayoutPlateGameForumBinding
import com.raldador.youzi.service.ChetRoomsInfoService
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.util.RxBus
import com.raldador.youzi.util.TaskRewardManager
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV
import rx.Subscription
import rx.functions.Action1
import java.util.Timer
import java.util.TimerTask

class GLLayout_Game_Forum @JvmOverloads constructor(
    val context: Context,
    attrs: AttributeSet? = null
) : View.OnClickListener {
    /**
     * The countdown TimerTask runs on the Timer's own thread, so it only posts a message here;
     * this handler runs on the looper of the thread that constructed this object, where the claim
     * and the toast take place.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == browseCountDown) {
                // taskType is checked when the message is handled, not when it was sent, so a task
                // that has since become -1 is not claimed.
                if (taskType != -1) {
                    mTaskUtil.claimReward(taskType, -1, 0)
                    CommonUtils.showToast("\u6d4f\u89c8\u6e38\u620f\u5708\u4efb\u52a1\u5b8c\u6210\uff0c\u5feb\u53bb\u9886\u53d6\u5956\u52b1\u5427\uff01")
                }
            }
        }
    }
    /**
     * Seconds counted by the current countdown; reset to 0 whenever a new countdown starts.
     */
    private var currentTaskTime = 0
    /**
     * Message what code shared by the countdown sender and the handler's check.
     */
    private val browseCountDown = 18
    /**
     * Makes only the first interaction request show the progress dialog; set false after the first
     * successful response.
     */
    private var isFirstShowInteraction = true
    private lateinit var mSubscription: Subscription
    private lateinit var binding: LayoutPlateGameForumBinding
    private lateinit var gllayoutChatRooms: GLLayout_Chat_Rooms
    private var gllayoutPost: GLLayout_Post? = null
    private var gllayoutPostCompact: GLLayout_Post_Compact? = null
    private var gllayoutInteraction: GLLayout_Interaction? = null
    private var mGameForum: GameForum? = null
    private var mInteract: Interact? = null
    /**
     * Active tab: 0 chat rooms, 1 square, 2 interaction. Several callbacks check it to decide
     * whether to touch the views.
     */
    var selectTab = 0
    /**
     * Sort order sent with the forum request, one of the SORT_ constants; starts at
     * SORT_NEW_REPLY.
     */
    private var postType = 0
    /**
     * Square style: 0 uses GLLayout_Post in squareLayout, 1 uses GLLayout_Post_Compact in
     * compactSquareLayout; read from MMKV with 1 as default and written back on each toggle.
     */
    private var squareType = MMKV.defaultMMKV().decodeInt("squareType", 1)
    /**
     * Built in createLayout and reused by onResume and onStop, so those must not run before
     * createLayout.
     */
    private lateinit var intentChetRoomsInfoService: Intent
    /**
     * Non-null from the start of a countdown until stopBrowseTimer; startBrowseTask uses it to
     * avoid a second timer.
     */
    private var browseTimer: Timer? = null
    private var browseTimerTask: TimerTask? = null
    /**
     * True when the type-15 task's reward is not yet offered; hongbaoLayout shows only while this
     * holds and the square tab is active.
     */
    private var isShowHongBao = false
    /**
     * Number of seconds the square must be browsed, taken from the type-15 task's number.
     */
    private var taskNum = 0
    private lateinit var mTaskUtil: TaskRewardManager
    /**
     * 15 while the browse task is still unfinished, otherwise -1; -1 blocks both starting the
     * countdown and claiming.
     */
    private var taskType = -1

    private fun addChatRoomView() {
        // The first call builds the chat-room list and returns without resuming it; later calls
        // only refresh it, and only when the chat tab is active.
        if (binding.chatRoomLayout.childCount <= 0) {
            gllayoutChatRooms = GLLayout_Chat_Rooms(context)
            binding.chatRoomLayout.addView(
                gllayoutChatRooms.createLayout(),
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            return
        }
        if (selectTab == 0) {
            gllayoutChatRooms.onResume()
        }
    }

    private fun addCompactSquareView(gameForum: GameForum? = null) {
        // Builds the compact list once, falling back to the cached forum when no data is passed;
        // later calls hand the possibly null data and the current sort to onResume instead.
        if (binding.compactSquareLayout.childCount <= 0) {
            gllayoutPostCompact = GLLayout_Post_Compact(this, gameForum ?: mGameForum, postType)
            binding.compactSquareLayout.addView(
                gllayoutPostCompact!!.createLayout(context),
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        } else {
            gllayoutPostCompact!!.onResume(gameForum, postType)
        }
        // Shows the compact container and hides the full one, so only one square style is visible
        // at a time.
        binding.compactSquareLayout.visibility = View.VISIBLE
        binding.squareLayout.visibility = View.GONE
    }

    private fun addInteractionView(interact: Interact? = null) {
        // Created once with the first interaction data; later responses go through onResume.
        if (binding.interactionLayout.childCount <= 0) {
            gllayoutInteraction = GLLayout_Interaction(this, interact)
            binding.interactionLayout.addView(gllayoutInteraction!!.createLayout(context))
        } else {
            gllayoutInteraction!!.onResume(interact)
        }
    }

    private fun addSquareView(gameForum: GameForum? = null) {
        // Same create-once-then-resume rule as the compact list, for the full-size style.
        if (binding.squareLayout.childCount <= 0) {
            gllayoutPost = GLLayout_Post(this, gameForum ?: mGameForum, postType)
            binding.squareLayout.addView(
                gllayoutPost!!.createLayout(context),
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        } else {
            gllayoutPost!!.onResume(gameForum, postType)
        }
        // Mirror image of the compact case: full list visible, compact hidden.
        binding.squareLayout.visibility = View.VISIBLE
        binding.compactSquareLayout.visibility = View.GONE
    }

    // Looks for the task of type 15 and takes its duration and reward state
    private fun isTaskComplete(taskList: TaskInfo?) {
        // Only the first type-15 entry found is used. Example: number 30, step 12, isOffer false
        // gives taskNum 30, isShowHongBao true and taskType 15; with step 30 taskType becomes -1
        // and no countdown will run. Only state is set here, so a countdown begins no sooner than
        // the next startBrowseTask call.
        if (taskList == null || taskList.tasks == null) { return }
        for (tasksBean in taskList.tasks) {
            for (item in tasksBean.taskVos) {
                // Entries with no inner task list are skipped rather than ending the search.
                if (item.taskVos == null) { continue }
                for (bean in item.taskVos) {
                    if (bean.type == 15) {
                        taskNum = bean.number
                        isShowHongBao = !bean.isOffer
                        showOrHideHongBao()
                        taskType = if (bean.step >= bean.number) -1 else 15
                        return
                    }
                }
            }
        }
    }

    /**
     * Fetches page 1 of the forum with page size size and the current postType. The response is
     * always cached and used to sync account state and the red point, but views are rebuilt only
     * when the square tab is active, in the style squareType names. Both list refresh indicators
     * are stopped on success and on error.
     */
    fun requestGameForum(needShowDialog: Boolean = true) {
        HttpMethods.getInstance(4).getRankList("", 1, size, postType,
            ProgressSubscriber(context, object : RequestCallback<GameForum?> {
                override fun onError(e: Throwable?) {
                    stopRefresh()
                }
                override fun onNext(gameForum: GameForum?) {
                    mGameForum = gameForum
                    if (selectTab == 1 && squareType == 0) {
                        addSquareView(gameForum)
                    } else if (selectTab == 1 && squareType == 1) {
                        addCompactSquareView(gameForum)
                    }
                    CommonUtils.syncAccountState(gameForum?.common, context)
                    updateRedPointStatus()
                    stopRefresh()
                }
            }, needShowDialog, true)
        )
    }

    /**
     * Asks for confirmation and on the positive button marks every chat-room message read through
     * the chat-room adapter; gllayoutChatRooms must already exist, which createLayout ensures.
     */
    private fun showAllReadDialog(context: Context) {
        MyAlertDialog.Builder(context)
            .setTitle("\u8bbe\u4e3a\u5168\u90e8\u5df2\u8bfb")
            .setMessage("\u5c06\u6240\u6709\u672a\u8bfb\u6d88\u606f\u8bbe\u4e3a\u5df2\u8bfb\uff0c\u8be5\u64cd\u4f5c\u4e0d\u53ef\u6062\u590d\uff0c\u786e\u5b9a\u8981\u64cd\u4f5c\u5417\uff1f")
            .setPositiveButton("\u786e\u5b9a", object : View.OnClickListener {
                override fun onClick(view: View) {
                    gllayoutChatRooms.getChetRoomsAdapter().allRead()
                }
            })
            .setNegativeButton("\u53d6\u6d88", null)
            .build().show()
    }

    /**
     * Shown only on the square tab with an unclaimed reward; each tab switch and each task update
     * calls this to keep it in step.
     */
    private fun showOrHideHongBao() {
        if (selectTab == 1 && isShowHongBao) {
            binding.hongbaoLayout.visibility = View.VISIBLE
        } else {
            binding.hongbaoLayout.visibility = View.GONE
        }
    }

    /**
     * Each option calls changePostSort with its constant and closes the popup; choosing the sort
     * already in use makes no request.
     */
    private fun showPopupWindow() {
        val popupView = LayoutInflater.from(context).inflate(R.layout.layout_post_sort, null)
        val popupWindow = PopupWindow()
        popupWindow.contentView = popupView
        val newReplyView = popupView.findViewById<TextView>(R.id.newReply)
        val newSaveView = popupView.findViewById<TextView>(R.id.newSave)
        val newRecommendView = popupView.findViewById<TextView>(R.id.newRecommend)
        newReplyView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                changePostSort(SORT_NEW_REPLY)
                popupWindow.dismiss()
            }
        })
        newSaveView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                changePostSort(SORT_NEW_SAVE)
                popupWindow.dismiss()
            }
        })
        newRecommendView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                changePostSort(SORT_NEW_RECOMMEND)
                popupWindow.dismiss()
            }
        })
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Outside-touchable together with focusable lets a tap outside the popup close it.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_corner_color_black_alpah5))
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        popupWindow.showAsDropDown(binding.postSort, 0, 0, Gravity.BOTTOM)
        // Every way of closing, by option or by an outside tap, runs this listener, which removes
        // the dim overlay shown before the popup opened.
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                showOrHideAlphaView(false)
            }
        })
    }

    private fun showRecentGame() {
        GLLayout_Baase.reportIds(context, "exp", "1800000039000000")
        val collection = (context.applicationContext as MyApplication)
            .getRecentPlayGames()
        // With recent games the start button replaces the title; otherwise the button becomes
        // INVISIBLE, so it keeps its space, and the title shows.
        if (!collection.isNullOrEmpty()) {
            binding.startRecent.visibility = View.VISIBLE
            binding.squareTitle.visibility = View.GONE
        } else {
            binding.startRecent.visibility = View.INVISIBLE
            binding.squareTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the stored restriction text as-is in a bottom dialog with a single dismiss button.
     */
    private fun showShutUpDialog(shutUp: String) {
        MyAlertDialog.Builder(context)
            .setCancelable(true)
            .setTitle("\u6e29\u99a8\u63d0\u793a")
            .setMessage(shutUp)
            .setGravity(Gravity.BOTTOM)
            .setPositiveButton("\u6211\u77e5\u9053\u4e86", null)
            .build().show()
    }

    // Counts browsing seconds and notifies the handler once taskNum seconds are reached
    private fun startBrowseTask() {
        // Runs only when no timer exists and the task is still pending. Ticks start after 1 s and
        // repeat every second; with taskNum 30 the message goes out on the 30th tick, about 30 s
        // in, and the task cancels itself. A finished countdown leaves browseTimer set, so no new
        // one starts until stopBrowseTimer clears it.
        if (browseTimer == null && taskType != -1) {
            // A cancelled Timer cannot be reused, so each start builds a fresh one.
            browseTimer = Timer()
            if (null != browseTimerTask) {
                browseTimerTask!!.cancel()
            }
            browseTimerTask = object : TimerTask() {
                override fun run() {
                    currentTaskTime += 1
                    if (currentTaskTime >= taskNum) {
                        mHandler.sendEmptyMessage(browseCountDown)
                        browseTimerTask?.cancel()
                    }
                }
            }
            // Reset before scheduling, so browsing time is not carried across a tab switch or
            // onStop: leaving after 20 of 30 s restarts the count from 0.
            currentTaskTime = 0
            browseTimer?.schedule(browseTimerTask, 1000, 1000)
        }
    }

    /**
     * Cancels the task and timer and clears browseTimer so the next startBrowseTask may build a
     * new one; called on leaving the square tab and in onStop.
     */
    private fun stopBrowseTimer() {
        browseTimerTask?.cancel()
        browseTimer?.cancel()
        browseTimer = null
    }

    /**
     * Either list may not exist yet, so both are reached through safe calls.
     */
    private fun stopRefresh() {
        gllayoutPost?.stopRefresh()
        gllayoutPostCompact?.stopRefresh()
    }

    /**
     * A new post is handed to whichever square lists exist; a null post is ignored.
     */
    fun addPost(postBean: PostBean?) {
        if (postBean == null) {
            return
        }
        gllayoutPost?.addPost(postBean)
        gllayoutPostCompact?.addPost(postBean)
    }

    /**
     * Picking the current sort is a no-op; otherwise the new sort is stored before the request so
     * requestGameForum sends it, with needShowDialog left at true.
     */
    fun changePostSort(postType: Int) {
        if (postType == this.postType) {
            return
        }
        this.postType = postType
        requestGameForum()
    }

    /**
     * Toggles between full (0) and compact (1) styles and saves the choice. With cached data the
     * other style is shown straight away; without it a request is made and its onNext picks the
     * container, which happens only when the square tab is active.
     */
    fun changeSquareView() {
        if (squareType == 0) {
            squareType = 1
            if (mGameForum == null) {
                requestGameForum()
            } else {
                addCompactSquareView(mGameForum)
            }
            MMKV.defaultMMKV().encode("squareType", 1)
        } else {
            squareType = 0
            if (mGameForum == null) {
                requestGameForum()
            } else {
                addSquareView(mGameForum)
            }
            MMKV.defaultMMKV().encode("squareType", 0)
        }
    }

    /**
     * Same steps as tapping the square tab, callable from outside; the squareLine check makes it
     * do nothing when the square is already showing.
     */
    fun changeToSquare() {
        if (binding.squareLine.visibility == View.GONE) {
            showSquareView()
            selectTab = 1
            startBrowseTask()
            showOrHideHongBao()
        }
    }

    /**
     * Must be called once before any other method: it creates the binding, the service intent, the
     * chat-room list, mTaskUtil and the RxBus subscription, which the other methods use without
     * checks.
     */
    fun createLayout(): View {
        intentChetRoomsInfoService = Intent(context, ChetRoomsInfoService::class.java)
        binding = LayoutPlateGameForumBinding.inflate(LayoutInflater.from(context))
        binding.bgBoxView.setOnClickListener(this)
        binding.receive.setOnClickListener(this)
        binding.boxImg.setOnClickListener(this)
        binding.chatRoomView.setOnClickListener(this)
        binding.squareView.setOnClickListener(this)
        binding.interactionView.setOnClickListener(this)
        binding.writePostBtn.setOnClickListener(this)
        binding.backToTop.setOnClickListener(this)
        binding.hongbaoLayout.setOnClickListener(this)
        binding.btAllRead.setOnClickListener(this)
        binding.startRecent.setOnClickListener(this)
        binding.squareStyle.setOnClickListener(this)
        binding.postSort.setOnClickListener(this)
        // squareStyle is selected exactly when the compact style is in use; its click handler
        // keeps this in step.
        binding.squareStyle.setSelected(squareType == 1)
        // selectTab is still 0 here, so this builds the chat-room list as the initial tab.
        addChatRoomView()
        val requestBuilder = Glide.with(context).load(R.mipmap.icon_box_animation)
        requestBuilder.into(binding.boxImg)
        mTaskUtil = TaskRewardManager(context)
        mSubscription = RxBus.getDefault().toObservable(TaskInfo::class.java)
            .subscribe(object : Action1<TaskInfo> {
                override fun call(taskList: TaskInfo?) {
                    isTaskComplete(taskList)
                }
            })
        mTaskUtil.loadTasks()
        return binding.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Box clicks act only when the context is a MainActivity; otherwise they do nothing.
            R.id.bgBoxView, R.id.receive, R.id.boxImg -> {
                if (context is MainActivity)
                    (context as MainActivity).doBoxTask()
            }
            R.id.chatRoomView -> {
                // Tab clicks check the tab's underline, which only the active tab shows, so
                // tapping the current tab does nothing. selectTab is set before the show call so
                // addChatRoomView sees the chat tab as active and resumes the list.
                if (binding.chatRoomLine.visibility == View.GONE) {
                    selectTab = 0
                    showChatRoomView()
                    stopBrowseTimer()
                    showOrHideHongBao()
                }
            }
            R.id.squareView -> {
                // Entering the square starts the browse countdown; leaving it for either other tab
                // stops it.
                if (binding.squareLine.visibility == View.GONE) {
                    selectTab = 1
                    showSquareView()
                    startBrowseTask()
                    showOrHideHongBao()
                }
            }
            R.id.interactionView -> {
                if (binding.interactionLine.visibility == View.GONE) {
                    selectTab = 2
                    showInteractionView()
                    stopBrowseTimer()
                    showOrHideHongBao()
                }
            }
            R.id.writePostBtn -> {
                // A non-empty stored restriction message blocks posting and is shown instead of
                // opening PostActivity.
                val shutUp = MMKV.defaultMMKV().decodeString("shutUp", null)
                if (!shutUp.isNullOrEmpty()) {
                    showShutUpDialog(shutUp)
                    return
                }
                context.startActivity(Intent(context, PostActivity::class.java))
                GLLayout_Baase.reportPidGid(context, "expo", "1800000039000000", null)
            }
            R.id.startRecent -> {
                // Starts the first game of the recent plate; nothing happens when the plate or its
                // game list is empty.
                val plate = CommonUtils.createRecentPlate(context)
                if (plate != null) {
                    val games = plate.games
                    if (!games.isNullOrEmpty()) {
                        CommonUtils.startGame(context, -1, games[0] as Game)
                    }
                }
            }
            R.id.backToTop -> {
                // Scrolls whichever list squareType says is active.
                if (squareType == 0) {
                    gllayoutPost?.scrollTop()
                } else {
                    gllayoutPostCompact?.scrollTop()
                }
            }
            R.id.hongbaoLayout -> {
                context.startActivity(Intent(context, WelfareActivity::class.java))
            }
            R.id.squareStyle -> {
                // Toggle first, then sync the button's selected state to the new squareType.
                changeSquareView()
                binding.squareStyle.setSelected(squareType == 1)
            }
            R.id.postSort -> {
                // The dim overlay goes up before the popup opens; the popup's dismiss listener
                // removes it.
                showOrHideAlphaView(true)
                showPopupWindow()
            }
            R.id.btAllRead -> showAllReadDialog(context)
        }
    }

    /**
     * Ends the RxBus subscription so task updates stop reaching this object; mSubscription is set
     * in createLayout, which must have run.
     */
    fun onDestroy() {
        if (!mSubscription.isUnsubscribed) {
            mSubscription.unsubscribe()
        }
    }

    /**
     * Refreshes the red point, then resumes the active tab: chat rooms are refreshed, and the
     * square rechecks recent games and starts the countdown if none is running; the interaction
     * tab needs nothing here. The chat-room service is then started in force-loop mode.
     */
    fun onResume() {
        updateRedPointStatus()
        GLLayout_Baase.reportIds(context, "exp", "1901000086000000")
        when (selectTab) {
            0 -> {
                gllayoutChatRooms.onResume()
            }
            1 -> {
                showRecentGame()
                startBrowseTask()
            }
        }
        intentChetRoomsInfoService.putExtra(
            ChetRoomsInfoService.loopStrategyKey,
            ChetRoomsInfoService.strategyForceLoop
        )
        // Any exception from starting the service is dropped, so resuming the screen goes on
        // without the service.
        try {
            context.startService(intentChetRoomsInfoService)
        } catch (e: Exception) {}
    }

    /**
     * Pairs with onResume: the countdown stops and the service started there is stopped.
     */
    fun onStop() {
        stopBrowseTimer()
        context.stopService(intentChetRoomsInfoService)
    }

    /**
     * Fetches page 1 of the interaction list with page size sizeInteract; the progress dialog
     * shows only until one request has succeeded.
     */
    fun requestInteractList() {
        HttpMethods.getInstance(4).getTagList(1, sizeInteract,
            ProgressSubscriber(context, object : RequestCallback<Interact?> {
                override fun onError(e: Throwable?) {
                    gllayoutInteraction?.stopRefresh()
                }
                override fun onNext(interact: Interact?) {
                    isFirstShowInteraction = false
                    mInteract = interact
                    if (selectTab == 2) {
                        addInteractionView(interact)
                    }
                    var dto: CommonDTO? = null
                    val list = interact?.list
                    // The first item's updateDt is saved as currentUpdateTime in MMKV; an empty
                    // list leaves the stored value unchanged.
                    if (list != null && list.size > 0) {
                        val bean = list[0]
                        if (bean != null) {
                            MMKV.defaultMMKV().encode("currentUpdateTime", bean.updateDt)
                        }
                    }
                    if (interact != null) {
                        dto = interact.common
                    }
                    // Account state is synced even when interact is null, in which case a null DTO
                    // is passed.
                    CommonUtils.syncAccountState(dto, context)
                    updateRedPointStatus()
                    gllayoutInteraction?.stopRefresh()
                }
            }, isFirstShowInteraction, true)
        )
    }

    /**
     * Only shows the button; the tab switches to chat rooms or interaction hide it again.
     */
    fun showBackToTop() {
        binding.backToTop.visibility = View.VISIBLE
    }

    /**
     * Tab styling shared by the three show methods: the active tab gets the rounded top
     * background, grey text and a visible underline, the others no background, white text and a
     * hidden underline. onClick relies on those underlines to find the active tab.
     */
    fun showChatRoomView() {
        binding.squareLayout.visibility = View.GONE
        binding.compactSquareLayout.visibility = View.GONE
        binding.interactionLayout.visibility = View.GONE
        binding.chatRoomLayout.visibility = View.VISIBLE
        binding.squareGroup.visibility = View.GONE
        binding.sortGroup.visibility = View.GONE
        binding.interactionTitle.visibility = View.GONE
        binding.chatGroup.visibility = View.VISIBLE
        binding.backToTop.visibility = View.GONE
        binding.writePostBtn.visibility = View.GONE
        binding.chatRoomView.visibility = View.VISIBLE
        binding.chatRoomView.setBackgroundResource(R.drawable.shape_corner7_only_top)
        binding.chatRoomTab.setTextColor(ContextCompat.getColor(context, R.color.colorGrey5))
        binding.chatRoomLine.visibility = View.VISIBLE
        binding.squareView.background = null
        binding.squareTab.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        binding.squareLine.visibility = View.GONE
        binding.interactionView.background = null
        binding.interactionTab.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        binding.interactionLine.visibility = View.GONE
        addChatRoomView()
    }

    /**
     * Hides every other container and requests the interaction list each time the tab opens; the
     * response adds the view only if the interaction tab is still selected.
     */
    fun showInteractionView() {
        binding.chatRoomLayout.visibility = View.GONE
        binding.squareLayout.visibility = View.GONE
        binding.compactSquareLayout.visibility = View.GONE
        binding.interactionLayout.visibility = View.VISIBLE
        binding.squareGroup.visibility = View.GONE
        binding.sortGroup.visibility = View.GONE
        binding.interactionTitle.visibility = View.VISIBLE
        binding.chatGroup.visibility = View.GONE
        binding.backToTop.visibility = View.GONE
        binding.writePostBtn.visibility = View.GONE
        binding.chatRoomView.background = null
        binding.chatRoomTab.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        binding.chatRoomLine.visibility = View.GONE
        binding.squareView.background = null
        binding.squareTab.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        binding.squareLine.visibility = View.GONE
        binding.interactionView.setBackgroundResource(R.drawable.shape_corner7_only_top)
        binding.interactionTab.setTextColor(ContextCompat.getColor(context, R.color.colorGrey5))
        binding.interactionLine.visibility = View.VISIBLE
        requestInteractList()
    }

    /**
     * Dim overlay used while the sort popup is open.
     */
    fun showOrHideAlphaView(isShow: Boolean) {
        binding.alphaView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Unlike the other tabs, the square containers are not made visible here: the add methods or
     * the request's onNext choose which of the two appears.
     */
    fun showSquareView() {
        binding.chatRoomLayout.visibility = View.GONE
        binding.interactionLayout.visibility = View.GONE
        binding.squareGroup.visibility = View.VISIBLE
        binding.sortGroup.visibility = View.VISIBLE
        binding.interactionTitle.visibility = View.GONE
        binding.chatGroup.visibility = View.GONE
        binding.backToTop.visibility = View.VISIBLE
        binding.writePostBtn.visibility = View.VISIBLE
        showRecentGame()
        binding.chatRoomView.background = null
        binding.chatRoomTab.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        binding.chatRoomLine.visibility = View.GONE
        binding.squareView.setBackgroundResource(R.drawable.shape_corner7_only_top)
        binding.squareTab.setTextColor(ContextCompat.getColor(context, R.color.colorGrey5))
        binding.squareLine.visibility = View.VISIBLE
        binding.interactionView.background = null
        binding.interactionTab.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        binding.interactionLine.visibility = View.GONE
        // With no cached forum data a request is sent, and its onNext chooses the layout.
        // Otherwise a new view is created with the cached data, and an existing one is resumed
        // with null data, which keeps its list.
        if (mGameForum == null) {
            requestGameForum(true)
        } else if (squareType == 0) {
            addSquareView()
        } else {
            addCompactSquareView()
        }
    }

    /**
     * Forwards a new comment count for the post at position to both styles' lists, either of which
     * may be absent.
     */
    fun updateComment(commentNum: Int, position: Int) {
        gllayoutPost?.updateComment(commentNum, position)
        gllayoutPostCompact?.updateComment(commentNum, position)
    }

    /**
     * The dot follows the MMKV flag hasNewInteraction, false when unset; it is rechecked on resume
     * and after each successful forum or interaction response.
     */
    fun updateRedPointStatus() {
        if (MMKV.defaultMMKV().decodeBool("hasNewInteraction", false)) {
            binding.redPoint.visibility = View.VISIBLE
        } else {
            binding.redPoint.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Sort codes sent as postType to getRankList; each of the sort popup's three options
         * passes one of them.
         */
        const val SORT_NEW_REPLY = 0
        const val SORT_NEW_SAVE = 1
        const val SORT_NEW_RECOMMEND = 2
        /**
         * Page sizes for the forum and interaction requests; both requests ask for page 1.
         */
        const val size = 10
        const val sizeInteract = 10
    }
}
