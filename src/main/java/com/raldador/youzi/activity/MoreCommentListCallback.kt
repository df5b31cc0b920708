/*
 * Appends the next page of comments to the activity's list. It stores md5 and advances page only
 * when the page is not empty. Success and error both hide the reply bottom bar after 500 ms.
 */
package com.raldador.youzi.activity

import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.PostDetail
import com.raldador.youzi.util.CommonUtils

class MoreCommentListCallback(val activity: PostDetailActivity) : RequestCallback<PostDetail?> {
    override fun onError(e: Throwable?) {
        activity.myHandler.postDelayed(HideReplyBottomRunnable(this), 500)
    }

    override fun onNext(postDetail: PostDetail?) {
        CommonUtils.syncAccountState(postDetail?.common, activity)
        val posts = postDetail?.detail?.posts
        val size = posts?.size ?: 0
        if (size > 0) {
            activity.md5 = postDetail!!.md5
            activity.page++
            val size1 = activity.mCommentList.size
            activity.mCommentList.addAll(posts!!)
            activity.mAdapter.mCommentList = activity.mCommentList
            // Adapter rows are one ahead of list indexes. For example, 10 loaded comments plus 5
            // new ones notify rows 11 to 15.
            activity.mAdapter.notifyItemRangeInserted(size1 + 1, size)
        } else {
            CommonUtils.showToast("已无更多数据")
        }
        // The hide runs on both the empty and the non-empty path.
        activity.myHandler.postDelayed(HideReplyBottomRunnable2(this), 500)
    }
}
