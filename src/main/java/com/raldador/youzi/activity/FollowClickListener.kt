/*
 * Sends a follow request for the post author's replyDid and throws if the adapter has no
 * mPostBean.
 */
package com.raldador.youzi.activity

import android.view.View

class FollowClickListener(private val adapter: PostDetailActivity.MyAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.follow(adapter.mPostBean!!.replyDid)
    }
}
