/*
 * Shows a weekly ranking screen with a this-week tab and a last-week tab, each holding a ranked
 * list plus the user's own entry. requestNationList fetches a RankInfo. setRankInfo then copies
 * its lists and own entries into the fields, redraws both tabs, picks which tab's views to show
 * from the underline visibility, and saves the own this-week entry through show(). initView wires
 * the click handlers and adapters and fills the name and avatar from the MMKV "userInfo" parcel.
 * It also subscribes to TaskInfo events on RxBus before loading tasks, and hands the result to
 * both adapters. The lateinit lists and adapters set in initView must exist before setRankInfo
 * runs.
 */
package com.raldador.youzi.activity

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View

import com.raldador.youzi.MyApplication
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.RankInfo
import com.raldador.youzi.bean.TaskInfo
import com.raldador.youzi.bean.UserInfo
import com.raldador.youzi.databinding.ActivityUserRankBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.util.RxBus
import com.raldador.youzi.util.TaskRewardManager
import com.raldador.youzi.view.GLLayout_Baase
import com.raldador.youzi.view.RankAdapter
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV

import rx.Subscription
import rx.functions.Action1

import java.util.ArrayList

class UserRankActivity : BaseActivityForBind(), View.OnClickListener {
    private lateinit var userRankBinding: ActivityUserRankBinding
    private lateinit var mRankAdapter: RankAdapter
    private lateinit var mLastRankAdapter: RankAdapter
    /**
     * Both lists are cleared and refilled on every setRankInfo call, and the adapters receive
     * these same list objects.
     */
    private lateinit var mRankInfo: ArrayList<RankInfo.RankingBean>
    private lateinit var mLastRankInfo: ArrayList<RankInfo.RankingBean>
    /**
     * The user's own entries, taken from a response's my and preMy. They stay null until a
     * non-null response arrives, and keep their old values when the response is null.
     */
    private var thisWeekRankInfo: RankInfo.RankingBean? = null
    private var lastWeekRankInfo: RankInfo.RankingBean? = null
    private lateinit var mSubscription: Subscription
    private var mUserInfo: UserInfo? = null
    private lateinit var mTaskUtil: TaskRewardManager
    /**
     * Stays -1 until the first TaskInfo event, then holds whatever findTaskOfType returns for 13;
     * the value is passed to both adapters.
     */
    private var taskType = -1

    override fun getContentRoot(): View {
        userRankBinding = ActivityUserRankBinding.inflate(LayoutInflater.from(this));
        return userRankBinding.root
    }

    override fun initViewBefore() {
        requestNationList()
    }

    override fun initView() {
        // Inflates a second binding and makes it the content view, so every later method works on
        // this view tree rather than the one built in getContentRoot.
        userRankBinding = ActivityUserRankBinding.inflate(LayoutInflater.from(this));
        setContentView(userRankBinding.getRoot())

        userRankBinding.goBack.setOnClickListener(this)
        userRankBinding.thisWeekRank.setOnClickListener(this)
        userRankBinding.thisWeekLine.setOnClickListener(this)
        userRankBinding.lastWeekRank.setOnClickListener(this)
        userRankBinding.lastWeekLine.setOnClickListener(this)
        userRankBinding.operateNotice.setOnClickListener(this)
        userRankBinding.infoLayout.myRankBgImg.setOnClickListener(this)

        mRankAdapter = RankAdapter(this, 1)
        userRankBinding.rankRecyclerView.adapter = mRankAdapter
        val layoutManager = ScrollGridLayoutManager(this, 1, true)
        userRankBinding.rankRecyclerView.layoutManager = layoutManager

        mLastRankAdapter = RankAdapter(this, 1)
        userRankBinding.lastRankRecycler.adapter = mLastRankAdapter
        val lastLayoutManager = ScrollGridLayoutManager(this, 1, true)
        userRankBinding.lastRankRecycler.layoutManager = lastLayoutManager

        mRankInfo = ArrayList<RankInfo.RankingBean>()
        mLastRankInfo = ArrayList<RankInfo.RankingBean>()
        mUserInfo = MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo::class.java)
        if (mUserInfo != null) {
            userRankBinding.infoLayout.userName.text = mUserInfo!!.nickName
            CommonUtils.loadCdnImage(this, mUserInfo!!.head, userRankBinding.infoLayout.headImg)
        } else {
            // Falls back to the first six characters of the device id; getDID() must return at
            // least six characters or substring throws.
            userRankBinding.infoLayout.userName.text = MyApplication.getDID().substring(0, 6)
        }

        showLoginUI()

        mTaskUtil = TaskRewardManager(this)
        // Each TaskInfo event recomputes taskType and claims the reward for type 12 when
        // findTaskOfType finds it (any result other than -1). It then pushes the new state to both
        // adapters.
        mSubscription = RxBus.getDefault().toObservable(TaskInfo::class.java).subscribe(object : Action1<TaskInfo> {
            override fun call(taskInfo: TaskInfo?) {
                taskType = mTaskUtil.findTaskOfType(taskInfo, 13)

                val rankTaskType = mTaskUtil.findTaskOfType(taskInfo, 12)
                if (rankTaskType != -1) {
                    mTaskUtil.claimReward(12, -1, 0)
                }

                mRankAdapter.setTaskInfo(mTaskUtil, taskType)
                mLastRankAdapter.setTaskInfo(mTaskUtil, taskType)
            }
        })
        // Called after the subscription is in place, so the handler already exists when task
        // loading posts its results.
        mTaskUtil.loadTasks()
    }

    private fun showLoginUI() {
        userRankBinding!!.infoLayout.loginAccountGroup.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        if (v.id == R.id.goBack) {
            finish()
        } else if (v.id == R.id.thisWeekRank || v.id == R.id.thisWeekLine) {
            // The underline's visibility doubles as the selected-tab flag. Tapping the tab that is
            // already selected returns here, so neither the redraw nor the exposure report
            // repeats.
            if (userRankBinding.thisWeekLine.visibility == View.VISIBLE) {
                return
            }
            userRankBinding.thisWeekRank.setTextColor(resources.getColor(R.color.colorPrimary))
            userRankBinding.thisWeekRank.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            userRankBinding.thisWeekLine.visibility = View.VISIBLE
            userRankBinding.lastWeekRank.setTextColor(resources.getColor(R.color.colorMainTabTextUncheck))
            userRankBinding.lastWeekRank.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            userRankBinding.lastWeekLine.visibility = View.GONE
            showThisWeekRankList()
            userRankBinding.infoLayout.infoLayout.visibility = View.VISIBLE
            userRankBinding.lastWeekGroup.visibility = View.GONE

            //gl上报
            GLLayout_Baase.reportIds(this, "exp", "1700000018000000")
        } else if (v.id == R.id.lastWeekRank || v.id == R.id.lastWeekLine) {
            if (userRankBinding.lastWeekLine.visibility == View.VISIBLE) {
                return
            }
            userRankBinding.lastWeekRank.setTextColor(resources.getColor(R.color.colorPrimary))
            userRankBinding.lastWeekRank.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            userRankBinding.lastWeekLine.visibility = View.VISIBLE
            userRankBinding.thisWeekRank.setTextColor(resources.getColor(R.color.colorMainTabTextUncheck))
            userRankBinding.thisWeekRank.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            userRankBinding.thisWeekLine.visibility = View.GONE
            // Switching to last week hides the whole this-week area, including the empty-list
            // placeholder, and shows the last-week group instead.
            userRankBinding.noRankGroup.visibility = View.GONE
            userRankBinding.rankRecyclerView.visibility = View.GONE
            userRankBinding.infoLayout.infoLayout.visibility = View.GONE
            userRankBinding.lastWeekGroup.visibility = View.VISIBLE

            //gl上报
            GLLayout_Baase.reportIds(this, "exp", "1700000019000000")
        } else if (v.id == R.id.operateNotice) {
            showPointRuleDialog()
        } else if (v.id == R.id.myRankBgImg) {
            val intent = Intent(this, PlayerInfoActivity::class.java);
            val accUid = MMKV.defaultMMKV().decodeString("umid", null)
            // Uses the stored "umid" when present, otherwise the device id; the value goes to
            // PlayerInfoActivity as "playerId" with request code 1663.
            var idOrName = accUid ?: MyApplication.getDID()
            intent.putExtra("playerId", idOrName);
            startActivityForResult(intent, 1663);
        }
    }

    private fun showPointRuleDialog() {
        val builder = MyAlertDialog.Builder(this)
        val view = View.inflate(this, R.layout.dialog_point_rule, null);
        val dialog = builder.setCustomView(view).build();
        // The close button only dismisses; the dialog keeps no other state.
        view.findViewById<View>(R.id.btClose).setOnClickListener({ v ->
            dialog.dismiss();
        });
        dialog.show();
    }

    private fun showThisWeekRankList() {
        // An empty list swaps the recycler for the no-rank placeholder. A non-empty list rebinds
        // the adapter to mRankInfo and refreshes it.
        if (mRankInfo.size > 0) {
            userRankBinding.rankRecyclerView.visibility = View.VISIBLE
            userRankBinding.noRankGroup.visibility = View.GONE
            mRankAdapter.setRankingBeanList(mRankInfo)
            mRankAdapter.notifyDataSetChanged()
        } else {
            userRankBinding.rankRecyclerView.visibility = View.GONE
            userRankBinding.noRankGroup.visibility = View.VISIBLE
        }
    }

    private fun updateMyLastWeekInfo() {
        // Without a last-week entry, both the last-week tab and its underline are hidden, and
        // mLastRankInfo is not handed to its adapter on this call.
        if (lastWeekRankInfo == null) {
            userRankBinding.lastWeekRank.visibility = View.GONE
            userRankBinding.lastWeekLine.visibility = View.GONE
            return
        }

        userRankBinding.lastWeekRank.visibility = View.VISIBLE
        // When no user info was stored under "userInfo", the name shown in the info panel is reused.
        if (mUserInfo != null) {
            userRankBinding.lastRankLayout.lastUserName.text = mUserInfo!!.nickName
            CommonUtils.loadCdnImage(this, mUserInfo!!.head, userRankBinding.lastRankLayout.lastHeadImg)
        } else {
            userRankBinding.lastRankLayout.lastUserName.text = userRankBinding.infoLayout.userName.text
        }
        // Zero or negative ranks show the not-ranked label, so rank 0 or -1 gives "未上榜" while rank
        // 5 gives "5".
        if (lastWeekRankInfo!!.rank <= 0) {
            userRankBinding.lastRankLayout.lastRankNum.text = "未上榜"
        } else {
            userRankBinding.lastRankLayout.lastRankNum.text = lastWeekRankInfo!!.rank.toString()
        }
        userRankBinding.lastRankLayout.lastTimeNum.text = CommonUtils.formatDuration(lastWeekRankInfo!!.second)
        userRankBinding.lastRankLayout.lastAdNum.text = lastWeekRankInfo!!.ads.toString()
        userRankBinding.lastRankLayout.lastPointNum.text = lastWeekRankInfo!!.points.toString()
        // The same duration, ad count and points also go to a second set of views. The ad text
        // gets a 个 suffix, so ads = 3 shows "3个".
        userRankBinding.lastRankLayout.time.text = CommonUtils.formatDuration(lastWeekRankInfo!!.second)
        userRankBinding.lastRankLayout.ad.text = "${lastWeekRankInfo!!.ads}个"
        userRankBinding.lastRankLayout.point.text = lastWeekRankInfo!!.points.toString()
        mLastRankAdapter.setRankingBeanList(mLastRankInfo)
        mLastRankAdapter.notifyDataSetChanged()

    }

    private fun updateMyThisWeekInfo() {
        // With no own entry yet, this shows the rank button and zeroed stats, the same button
        // state an unranked entry gets below.
        if (thisWeekRankInfo == null) {
            userRankBinding.infoLayout.rankButton.visibility = View.VISIBLE
            userRankBinding.infoLayout.rankingOrderText.visibility = View.GONE
            userRankBinding.infoLayout.gameTime.text = "0分"
            userRankBinding.infoLayout.gameAd.text = "0"
            userRankBinding.infoLayout.gamePoint.text = "0"
            return
        }

        // For rank 1 or higher, the button gives way to the rank number.
        if (thisWeekRankInfo!!.rank <= 0) {
            userRankBinding.infoLayout.rankButton.visibility = View.VISIBLE
            userRankBinding.infoLayout.rankingOrderText.visibility = View.GONE
        } else {
            userRankBinding.infoLayout.rankButton.visibility = View.GONE
            userRankBinding.infoLayout.rankingOrderText.visibility = View.VISIBLE
            userRankBinding.infoLayout.rankingOrderText.text = thisWeekRankInfo!!.rank.toString()
        }
        userRankBinding.infoLayout.gameTime.text = CommonUtils.formatDuration(thisWeekRankInfo!!.second)
        userRankBinding.infoLayout.gameAd.text = thisWeekRankInfo!!.ads.toString()
        userRankBinding.infoLayout.gamePoint.text = thisWeekRankInfo!!.points.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // mSubscription is lateinit, so this relies on initView having run. Unsubscribing stops
        // the RxBus handler from touching the adapters after the activity is destroyed.
        if (!mSubscription.isUnsubscribed) {
            mSubscription.unsubscribe()
        }
    }

    fun requestNationList() {
        HttpMethods.getInstance(4).getGameDetail(0, ProgressSubscriber<RankInfo>(this, object : RequestCallback<RankInfo> {

            override fun onError(e: Throwable) {
                // Errors are only logged and setRankInfo is not called, so the screen keeps what
                // it showed before.
                CommonUtils.logDebug(this, "requestLeftRecMatrixData onError " + e.message)
            }

            override fun onNext(t: RankInfo?) {
                // t may be null, in which case setRankInfo clears both lists but leaves the own
                // entries as they were.
                CommonUtils.syncAccountState(t?.common, this@UserRankActivity)
                setRankInfo(t)
            }
        }, false, false))
    }

    /**
     * Clears and refills both lists, then redraws the this-week list and both own-entry panels
     * before choosing which tab's views to show.
     */
    fun setRankInfo(item: RankInfo?) {
        mRankInfo.clear()
        mLastRankInfo.clear()
        if (item != null) {
            thisWeekRankInfo = item.my
            lastWeekRankInfo = item.preMy
            if (item.list != null) {
                mRankInfo.addAll(item.list)
            }
            if (item.preList != null) {
                mLastRankInfo.addAll(item.preList)
            }
        }

        // This call always binds the new list to the adapter; the else branch below hides the
        // recycler again when the last-week tab is selected.
        showThisWeekRankList()
        updateMyThisWeekInfo()
        updateMyLastWeekInfo()
        // thisWeekLine visibility is the selected-tab state set in onClick, so a refresh keeps the
        // user on the tab they chose and reports the matching exposure id.
        if (userRankBinding.thisWeekLine.visibility == View.VISIBLE) {
            //默认显示本周榜
            showThisWeekRankList()
            userRankBinding.infoLayout.infoLayout.visibility = View.VISIBLE
            userRankBinding.lastWeekGroup.visibility = View.GONE
            //gl上报
            GLLayout_Baase.reportIds(this, "exp", "1700000018000000")
        } else {
            userRankBinding.noRankGroup.visibility = View.GONE
            userRankBinding.rankRecyclerView.visibility = View.GONE
            userRankBinding.infoLayout.infoLayout.visibility = View.GONE
            userRankBinding.lastWeekGroup.visibility = View.VISIBLE
            //gl上报
            GLLayout_Baase.reportIds(this, "exp", "1700000019000000")
        }
        show()
    }

    fun show() {
        // Only a non-null entry is stored, under "RankingBean2", with the current time in
        // milliseconds under "rankTime2". Otherwise the previously stored pair stays.
        if (thisWeekRankInfo != null) {
            MMKV.defaultMMKV().encode("RankingBean2", thisWeekRankInfo)
            //设置上次刷新时间为当前时间
            MMKV.defaultMMKV().encode("rankTime2", System.currentTimeMillis())
        }
    }

    fun startShakeAnimationTask() {
        // Only toggles the red dot's visibility; nothing here starts or stops an animation.
        userRankBinding.infoLayout.redPoint.visibility = View.VISIBLE
    }

    fun stopShakeAnimationTask() {
        userRankBinding.infoLayout.redPoint.visibility = View.GONE
    }

}
