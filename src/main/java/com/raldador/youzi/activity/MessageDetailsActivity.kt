package com.raldador.youzi.activity

import com.raldador.youzi.bean.MsgList
import com.raldador.youzi.util.CommonUtils
import com.raldador.zgyjlxs.R
import kotlinx.android.synthetic.main.activity_message_details.*

class MessageDetailsActivity : BaseActivity(){
    private var msg: MsgList.Msg? = null

    override fun getContentId(): Int = R.layout.activity_message_details

    override fun initViewBefore() {
        // Read before initView so the views below can be filled in; null when the extra is absent.
        msg = intent.getParcelableExtra("msg")
    }

    override fun initView() {
        btBack.setOnClickListener { finish() }
        tvTitle.text = "消息详情"

        // With no message passed, the title is still set but the detail fields stay as in the
        // layout.
        msg?.let {
            messageTitle.text =it.title
            messageContent.text = it.content
            messageTime.text =CommonUtils.formatDateTime(it.createDt)
        }
    }
}
