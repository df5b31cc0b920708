/*
 * Shows the details of one message that was passed in as a Parcelable Intent extra named "msg".
 * initViewBefore reads the extra, and initView then fills in the title, content and formatted
 * creation time. If the extra is missing, the back button and header still work but the message
 * fields stay blank.
 */
package com.raldador.youzi.activity

import com.raldador.youzi.bean.MsgList
import com.raldador.youzi.util.CommonUtils
import com.raldador.zgyjlxs.R
import com.raldador.youzi.databinding.ActivityMessageDetailsBinding

class MessageDetailsActivity : BaseActivity(){
    private val binding by lazy { ActivityMessageDetailsBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)) }
    private var msg: MsgList.Msg? = null

    override fun getContentId(): Int = R.layout.activity_message_details

    override fun initViewBefore() {
        // This must run before initView, which reads msg, and the result is null when the extra is
        // absent.
        msg = intent.getParcelableExtra("msg")
    }

    override fun initView() {
        binding.activityTitleLayout.btBack.setOnClickListener { finish() }
        binding.activityTitleLayout.tvTitle.text = "消息详情"

        msg?.let {
            binding.messageTitle.text =it.title
            binding.messageContent.text = it.content
            binding.messageTime.text =CommonUtils.formatDateTime(it.createDt)
        }
    }
}
