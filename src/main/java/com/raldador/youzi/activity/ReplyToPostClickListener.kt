/*
 * Sets reply level 3 aimed at the given post, passing its id and replyDid as the first-level
 * target and its nickname.
 */
package com.raldador.youzi.activity

import android.view.View
import com.raldador.youzi.bean.PostBean

class ReplyToPostClickListener(private val adapter: PostDetailActivity.MyAdapter,
                               private val postBean: PostBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.activity.setReplyInfo(3, postBean.id, null, postBean.replyDid, null, postBean.replyNickName)
    }
}
