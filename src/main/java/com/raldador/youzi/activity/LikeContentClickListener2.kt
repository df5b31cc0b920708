/*
 * Likes the adapter's mPostBean at the given position unless the like icon is already selected. It
 * throws if mPostBean is null.
 */
package com.raldador.youzi.activity

import android.view.View
import com.raldador.youzi.util.CommonUtils

class LikeContentClickListener2(private val adapter: PostDetailActivity.MyAdapter,
                                private val holder: PostDetailActivity.MyAdapter.ContentViewHolder,
                                private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!holder.likeImg.isSelected) {
            adapter.like(adapter.mPostBean!!, position)
        } else {
            CommonUtils.showToast("已经点赞过了")
        }
    }
}
