/*
 * Draws the sign-in task from a TaskInfo: first the copy cached in MMKV, then each one posted on
 * RxBus, while TaskRewardManager reloads tasks and claims rewards. show() redraws everything from
 * the info it is given, so cached and fresh data can arrive in either order. The RxBus
 * subscription is kept and ended in onDestroy.
 */
package com.raldador.youzi.activity

import android.view.View
import com.raldador.youzi.bean.TaskInfo
import com.raldador.youzi.databinding.ActivitySignBinding
import com.raldador.youzi.util.RxBus
import com.raldador.youzi.util.TaskRewardManager
import com.tencent.mmkv.MMKV
import rx.Subscription

/**
 * Daily sign-in: the ten rewards of the sign task (days 1 to 7, then 14, 21 and 30), the days
 * signed so far, and claiming today's reward.
 */
class SignActivity : BaseActivityForBind() {
    private lateinit var binding: ActivitySignBinding
    private val taskUtil by lazy { TaskRewardManager(this) }
    private var subscription: Subscription? = null

    override fun getContentRoot(): View {
        binding = ActivitySignBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {}

    override fun initView() {
        binding.closeBtn.setOnClickListener { finish() }
        subscription = RxBus.getInstance().observe(TaskInfo::class.java).subscribe { show(it) }
        // A cached TaskInfo, when there is one, is drawn at once, before the server replies.
        MMKV.defaultMMKV().decodeParcelable("TaskInfo3", TaskInfo::class.java)?.let { show(it) }
        taskUtil.loadTasks()
    }

    private fun show(info: TaskInfo) {
        // Takes the last task whose activityType is 2; without it, or without a day list, show()
        // leaves the screen as it is.
        val sign = info.tasks?.lastOrNull { it?.activityType == 2 } ?: return
        val days = sign.taskVos?.getOrNull(0)?.taskVos ?: return
        val step = sign.step
        val b = binding
        val dayTexts = listOf(b.prizeDay1, b.prizeDay2, b.prizeDay3, b.prizeDay4, b.prizeDay5, b.prizeDay6, b.prizeDay7, b.prizeDay8, b.prizeDay9, b.prizeDay10)
        val counts = listOf(b.prizeCount1, b.prizeCount2, b.prizeCount3, b.prizeCount4, b.prizeCount5, b.prizeCount6, b.prizeCount7, b.prizeCount8, b.prizeCount9, b.prizeCount10)
        val circles = listOf(b.circle1, b.circle2, b.circle3, b.circle4, b.circle5, b.circle6, b.circle7, b.circle8, b.circle9, b.circle10)
        // Only as many slots as both lists allow: 8 days fill slots 1 to 8 and leave 9 and 10
        // untouched, and days beyond 10 are ignored.
        for (i in 0 until minOf(days.size, dayTexts.size)) {
            // Slots 0 to 6 are days 1 to 7 and slots 7 to 9 take the 14, 21 and 30 day labels.
            dayTexts[i].text = if (i < 7) "${i + 1}天" else listOf("14天", "21天", "30天")[i - 7]
            // The first prize's parameter is the shown count; a day without prizes shows an empty
            // text.
            counts[i].text = days[i].prizes?.getOrNull(0)?.parameter?.toString() ?: ""
            // Every slot below step gets its circle, e.g. step 3 marks days 1 to 3; INVISIBLE
            // keeps the other circles' space.
            circles[i].visibility = if (i < step) View.VISIBLE else View.INVISIBLE
        }
        // The bars fill between the long-run rewards: 7 to 14, 14 to 21 and 21 to 30 days.
        listOf(b.signProgress1 to (7 to 14), b.signProgress2 to (14 to 21), b.signProgress3 to (21 to 30)).forEach { (bar, range) ->
            bar.max = range.second - range.first
            // Example with 17 days signed: bar 1 is 10 clamped to its max 7 (full), bar 2 is 3 of
            // 7, bar 3 is -4 clamped to 0 of 9.
            bar.progress = (sign.loginTimes - range.first).coerceIn(0, bar.max)
        }
        b.singDayText.text = "已签到${sign.loginTimes}天"
        // Index step - 1; step 0 gives index -1, so today is null and the button is disabled.
        val today = days.getOrNull(step - 1)
        // Claimable only when that day's task is complete and isOffer is false.
        val claimable = today != null && today.isComplete && !today.isOffer
        b.completeBtn.isEnabled = claimable
        // The listener captures this call's claimable and today; each later show() sets a new one.
        b.completeBtn.setOnClickListener { if (claimable) taskUtil.completeTask(today!!.id) }
    }

    override fun onDestroy() {
        // Ends the RxBus subscription so no TaskInfo reaches show() after the screen is destroyed.
        subscription?.unsubscribe()
        super.onDestroy()
    }
}
