/*
 * Shows a feedback screen for the game whose id arrives in the "gid" extra, and sends the chosen
 * reason to the server. On opening it logs an exposure event and stores the current time under
 * "lastFeedback" in the default MMKV store. Picking a radio option enables the submit text and
 * sets gameFeedStr. Submit then sends gid and gameFeedStr through HttpMethods. Tapping the outer
 * frame or pressing back cancels with the same report code.
 */
package com.raldador.youzi.widget

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.raldador.youzi.R
import com.raldador.youzi.activity.BaseActivity
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.InforBean
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.view.GLLayout_Baase
import com.tencent.mmkv.MMKV

/**
 * 反馈弹窗
 */
class FeedbackDialog : BaseActivity() {
    /**
     * Holds the "gid" extra read in initView; every report and the submit call use it, so initView
     * must run before any listener fires.
     */
    var stringExtra: String = ""
    override fun initViewBefore() {

    }

    override fun initView() {
        stringExtra = intent.getStringExtra("gid")
        GLLayout_Baase.reportIds(this, "exp", "2100000070000000")
        // Overwritten each time the screen opens, so it always holds the latest open time in
        // milliseconds.
        MMKV.defaultMMKV().encode("lastFeedback", System.currentTimeMillis())
        (findViewById<RadioGroup>(R.id.radioGroup_gender))
            .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    // Submit only becomes usable after a choice, so gameFeedStr is normally set
                    // before it is sent.
                    findViewById<TextView>(R.id.text_sure).isEnabled=true
                    findViewById<TextView>(R.id.text_sure)
                        .setTextColor(ContextCompat.getColor(this@FeedbackDialog, R.color.colorAccent))
                    // Each known radio button maps to a fixed reason text. Any other id leaves the
                    // previous reason in place.
                    when(checkedId){
                        R.id.radioButton_one ->{
                            gameFeedStr="游戏无聊,不好玩"
                        }
                        R.id.radioButton_four ->{
                            gameFeedStr="游戏内容敏感"
                        }
                        R.id.radioButton_five ->{
                            gameFeedStr="广告太多,影响体验"
                        }
                        R.id.radioButton_three ->{
                            gameFeedStr="游戏无法正常运行"
                        }
                        R.id.radioButton_two ->{
                            gameFeedStr="游戏卡顿,体验差"
                        }
                    }
                }

            })
        findViewById<FrameLayout>(R.id.fl_layout1).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                GLLayout_Baase.reportPidGid(this@FeedbackDialog, "expo", "2100000071000000",stringExtra)
                //反馈取消
                finish()
            }

        })
        // The listener does nothing, but setting it makes the view clickable, so it takes taps
        // itself.
        findViewById<LinearLayout>(R.id.ll_layout2).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

            }

        })
        findViewById<TextView>(R.id.text_sure).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                GLLayout_Baase.reportPidGid(this@FeedbackDialog, "expo", "2100000072000000",stringExtra)
                //反馈提交
                HttpMethods.getInstance(4).submitFeedback(this@FeedbackDialog,stringExtra,"",gameFeedStr,
                    ProgressSubscriber(this@FeedbackDialog, object : RequestCallback<InforBean?> {
                        // On success it shows the text from the server and closes the screen.
                        override fun onNext(data: InforBean?) {
                            CommonUtils.showToast("${data?.text}")
                            finish()

                        }

                        // On failure it shows the error message and keeps the screen open, so the
                        // user can submit again.
                        override fun onError(e: Throwable) {
                            CommonUtils.showToast("${e.message}")
                        }
                    }))

            }

        })
    }

    override fun getContentId(): Int {
        return R.layout.feedback_dialog
    }
    /**
     * Empty until a radio option is checked.
     */
    var gameFeedStr= ""
    /**
     * Back works like tapping the outer frame: the same cancel code is reported, then the screen
     * closes.
     */
    override fun onBackPressed() {
        GLLayout_Baase.reportPidGid(this, "expo", "2100000071000000",stringExtra)
        //反馈取消
        finish()
    }
}
