/*
 * Passes a comment click's reply level, reply ids, dids and nickname unchanged to the adapter's
 * activity through setReplyInfo.
 */
package com.raldador.youzi.activity

import com.raldador.youzi.view.CommentOnClickListener

class CommentClickListener(private val adapter: PostDetailActivity.MyAdapter) : CommentOnClickListener {
    override fun onCommentClick(level: Int, reply1Id: Long?, reply2Id: Long?, reply1Did: String?, reply2Did: String?, nickName: String?) {
        adapter.activity.setReplyInfo(level, reply1Id, reply2Id, reply1Did, reply2Did, nickName)
    }
}
