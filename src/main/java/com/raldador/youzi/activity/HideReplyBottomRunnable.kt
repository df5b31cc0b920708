/*
 * Hides the activity's replyBottomLayout. MoreCommentListCallback posts it 500 ms after a failed
 * comment request.
 */
package com.raldador.youzi.activity

import android.view.View

class HideReplyBottomRunnable(private val callback: MoreCommentListCallback) : Runnable {
    override fun run() {
        callback.activity.binding.replyBottomLayout.visibility = View.GONE
    }
}
