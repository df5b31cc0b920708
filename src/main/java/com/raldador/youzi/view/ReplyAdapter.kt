/*
 * Shows the second-level replies under one comment floor as a RecyclerView list that starts short
 * and grows on tap. Setting detailBean fills allReplyList with every reply it carries and
 * replyList with only the first few; only replyList is rendered. While the known total is larger
 * than what is shown, the last row shows a footer. Tapping it copies allReplyList into replyList
 * and, if the total is still not reached, fetches the next page into allReplyList so the next tap
 * can show it. Tapping a row reports the floor and reply to listener.
 */
package com.raldador.youzi.view

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.activity.PlayerInfoActivity
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.bean.PostDetail
import com.raldador.youzi.bean.PostMore
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.widget.RoundImageView
import com.raldador.zgyjlxs.R

class ReplyAdapter(val mContext: Context, val size: Int, val postId: Long?, val did: String?, val md5: String?) :
        RecyclerView.Adapter<ReplyAdapter.MyViewHolder>() {
    var listener: CommentOnClickListener? = null
    var allReplyList = ArrayList<PostBean?>()
    var replyList = ArrayList<PostBean?>()
    /**
     * Server-reported reply total for the floor, taken from detailBean.total and 0 when missing;
     * the footer and fetch checks add newReplyNum to it.
     */
    var replyNum = 0
    var reply1Id: Long = -1
    var reply1Did: String? = null
    /**
     * Next page to request; it only increases when a page returns posts, so an empty or failed
     * response makes the next tap ask for the same page again.
     */
    var replyPage = 2

    /**
     * 设置楼层二级回复
     */
    var detailBean: PostDetail.DetailBean? = null
        set(value) {
            field = value
            this.replyList.clear()
            this.allReplyList.clear()
            // The loop runs zero times when value or its posts list is null, which leaves both
            // lists empty.
            for (i in 0 until if (value != null && value.posts != null)
                value.posts.size
            else
                0) {
                // newReplyNum is read here, so it must be set before detailBean for the initial
                // cut to use it; with newReplyNum 1, the first 3 replies are shown.
                if (i < newReplyNum + 2) {
                    replyList.add(value!!.posts[i].post)
                }
                allReplyList.add(value!!.posts[i].post)
            }
            this.replyNum = value?.total ?: 0
            this.reply1Id = if (value != null && value.post != null)
                value.post.id
            else
                -1
            this.reply1Did = if (value != null && value.post != null)
                value.post.replyDid
            else
                null
        }

    /**
     * 楼层新增的二级回复数
     */
    var newReplyNum = 0

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headImg: RoundImageView = itemView.findViewById(R.id.headImg)
        val userName: TextView = itemView.findViewById(R.id.userName)
        val time: TextView = itemView.findViewById(R.id.time)
        val likeImg: ImageView = itemView.findViewById(R.id.likeImg)
        val likeNum: TextView = itemView.findViewById(R.id.likeNum)
        val replyText: TextView = itemView.findViewById(R.id.replyText)
        val moreReplyLayout: LinearLayout = itemView.findViewById(R.id.moreReplyLayout)
        val replyNum: TextView = itemView.findViewById(R.id.replyNum)

    }

    /**
     * 请求更多回复
     */
    private fun requestMoreReplyList() {
        // Stops when every cached reply is already shown; for example, with 3 shown, 3 cached and
        // newReplyNum 0, only the toast appears.
        if (replyList.size >= allReplyList.size + newReplyNum) {
            CommonUtils.showToast("已无更多数据")
            return
        }
        val size = replyList.size
        replyList.clear()
        replyList.addAll(allReplyList)
        // Repaints the old last row, so the row that carried the "load more" footer is rebound and
        // can hide it, and inserts the rows after it.
        notifyItemChanged(size - 1)
        // With 3 rows shown and 10 cached, this inserts 7 rows starting at position 3.
        notifyItemRangeInserted(size, replyList.size - size)

        // Fetched posts go only into allReplyList, so they become visible on the next footer tap
        // and not on this one.
        if (replyList.size < replyNum + newReplyNum) {
            HttpMethods.getInstance(4).getSubReplyList(md5, replyPage, this.size, postId ?: 0L, reply1Id, did, ProgressSubscriber(mContext, object : RequestCallback<PostMore?> {
                override fun onNext(data: PostMore?) {
                    CommonUtils.syncAccountState(data?.common, mContext)
                    if (data != null && data.posts != null && data.posts.size > 0) {
                        this@ReplyAdapter.replyPage++
                        allReplyList.addAll(data.posts)
                    }
                }

                // Failures are ignored; allReplyList and replyPage stay unchanged.
                override fun onError(e: Throwable?) {}
            }, false, false))
        }
    }

    /**
     * 打开用户主页
     */
    private fun startPlayerInfoActivity(did: String?) {
        val intent = Intent(mContext, PlayerInfoActivity::class.java)
        intent.putExtra("playerId", did)
        mContext.startActivity(intent)
    }

    override fun getItemCount(): Int {
        return replyList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = replyList[position]
        if (bean == null) {
            return
        }
        CommonUtils.loadCdnImage(mContext, bean.replyHead, holder.headImg)
        holder.userName.text = bean.replyNickName
        holder.headImg.setOnClickListener { startPlayerInfoActivity(bean.replyDid) }
        holder.userName.setOnClickListener { startPlayerInfoActivity(bean.replyDid) }
        if (TextUtils.isEmpty(bean.reply2NickName)) {
            holder.replyText.text = bean.text
        } else {
            // The two-character prefix comes first, which is why the highlighted span below starts
            // at index 2.
            val string = SpannableString("回复" + bean.reply2NickName + "：" + bean.text)
            val span = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorBlue))
            // Colours just the nickname: for a three-letter name the span covers characters 2 to
            // 5, after the prefix and before the colon.
            string.setSpan(span, 2, 2 + (bean.reply2NickName?.length ?: 0), 0)
            holder.replyText.text = string
        }
        holder.time.text = CommonUtils.formatRelativeTime(bean.createDt)
        holder.likeNum.text = bean.up.toString()
        // The footer appears only on the final row, and only while fewer rows are shown than the
        // total; every other row hides it, because a rebound view may still show it from an
        // earlier bind.
        if ((replyNum + newReplyNum) > replyList.size && position == replyList.size - 1) {
            holder.replyNum.text = "共" + (replyNum + newReplyNum) + "条回复，点击加载更多"
            holder.moreReplyLayout.visibility = View.VISIBLE
            holder.moreReplyLayout.setOnClickListener { requestMoreReplyList() }
        } else {
            holder.moreReplyLayout.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            if (listener != null) {
                // Passes the constant 3 with the floor id and replier ids, so the listener can
                // target this specific reply.
                listener!!.onCommentClick(3, reply1Id, bean.id, reply1Did, bean.replyDid, bean.replyNickName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_reply_content,
                parent, false))
    }

}
