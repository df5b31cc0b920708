/*
 * Likes a comment through the adapter only when the holder's like icon is not selected. If it is
 * selected, it shows an already-liked toast and sends no request.
 */
package com.raldador.youzi.activity

import android.view.View
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.util.CommonUtils

class LikeCommentClickListener(private val adapter: PostDetailActivity.MyAdapter,
                               private val holder: PostDetailActivity.MyAdapter.CommentViewHolder,
                               private val postBean: PostBean,
                               private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!holder.likeImg.isSelected) {
            adapter.like(postBean, position)
        } else {
            CommonUtils.showToast("已经点赞过了")
        }
    }
}
