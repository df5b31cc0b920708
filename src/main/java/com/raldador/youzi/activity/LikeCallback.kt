/*
 * Handles a like request for one PostBean. Errors are only logged. On success it syncs account
 * state, shows a toast, updates the bean in place and redraws its row.
 */
package com.raldador.youzi.activity

import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.bean.ResultOnly
import com.raldador.youzi.util.CommonUtils

class LikeCallback(private val adapter: PostDetailActivity.MyAdapter,
                   private val postBean: PostBean,
                   private val position: Int) : RequestCallback<ResultOnly> {
    override fun onError(e: Throwable) {
        CommonUtils.logDebug(this, "like onError " + e.message)
    }

    override fun onNext(resultOnly: ResultOnly?) {
        CommonUtils.syncAccountState(resultOnly?.common, adapter.mContext)
        CommonUtils.showToast("操作成功")
        // The count and flag are changed locally rather than reloaded, so the row at position
        // shows the like straight away.
        postBean.up++
        postBean.isMyUp = true
        adapter.notifyItemChanged(position)
    }
}
