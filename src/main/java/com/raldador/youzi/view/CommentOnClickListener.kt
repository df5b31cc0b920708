/*
 * Callback for a comment click, carrying its level, reply ids, dids and nickname.
 */
package com.raldador.youzi.view

interface CommentOnClickListener {
    fun onCommentClick(
        level: Int,
        reply1Id: Long?,
        reply2Id: Long?,
        reply1Did: String?,
        reply2Did: String?,
        nickName: String?
    )
}
