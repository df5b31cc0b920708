/*
 * Sets reply level 2 with all ids and dids null, passing only the main post's replyNickName;
 * mPostBean must be non-null.
 */
package com.raldador.youzi.activity

import android.view.View

class ReplyClickListener3(private val adapter: PostDetailActivity.MyAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.activity.setReplyInfo(2, null, null, null, null, adapter.mPostBean!!.replyNickName)
    }
}
