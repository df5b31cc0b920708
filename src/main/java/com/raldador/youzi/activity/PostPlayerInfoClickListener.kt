/*
 * Opens player info for the replyDid of the PostBean captured when the listener was created, not
 * the adapter's main post.
 */
package com.raldador.youzi.activity

import android.view.View
import com.raldador.youzi.bean.PostBean

class PostPlayerInfoClickListener(private val adapter: PostDetailActivity.MyAdapter,
                                  private val postBean: PostBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.startPlayerInfoActivity(postBean.replyDid)
    }
}
