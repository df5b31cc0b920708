/*
 * Handles the follow request's result. Errors are only logged. On success it syncs account state,
 * shows a toast and redraws the adapter's first row, which holds the post.
 */
package com.raldador.youzi.activity

import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.ResultOnly
import com.raldador.youzi.util.CommonUtils

class FollowCallback(private val adapter: PostDetailActivity.MyAdapter) : RequestCallback<ResultOnly> {
    override fun onError(e: Throwable) {
        CommonUtils.logDebug(this, "follow onError " + e.message)
    }

    override fun onNext(resultOnly: ResultOnly?) {
        CommonUtils.syncAccountState(resultOnly?.common, adapter.mContext)
        CommonUtils.showToast("已关注")
        // This flips the flag rather than setting it to true. When mPostBean is null, the
        // safe-call assignment does nothing.
        adapter.mPostBean?.isMyFollow = !(adapter.mPostBean?.isMyFollow ?: true)
        adapter.notifyItemChanged(0)
    }
}
