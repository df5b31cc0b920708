/*
 * Opens player info for the main post's replyDid and requires the adapter's mPostBean to be set.
 */
package com.raldador.youzi.activity

import android.view.View

class PlayerInfoClickListener(private val adapter: PostDetailActivity.MyAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.startPlayerInfoActivity(adapter.mPostBean!!.replyDid)
    }
}
