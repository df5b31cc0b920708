/*
 * Shows the comments and nested replies of one post, and lets the user page through them, post a
 * comment or reply, and like a comment. initViewBefore reads the intent extras and calls
 * requestPostDetail, which resets all local state and loads page one. Scrolling to the bottom
 * calls requestMoreCommentList, which appends later pages using the stored md5 and page. sendReply
 * publishes text to the target chosen by setReplyInfo and then inserts the result locally; the
 * counts of these local additions are added up in exit and returned to the caller. CommentAdapter
 * and the activity share one list, and each row hands its nested replies to a ReplyAdapter.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.MyApplication
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.bean.PostDetail
import com.raldador.youzi.bean.ResultOnly
import com.raldador.youzi.databinding.ActivityCommentBinding
import com.raldador.youzi.util.AndroidBug5497Workaround
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.view.CommentOnClickListener
import com.raldador.youzi.view.ReplyAdapter
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.RoundImageView
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV

class CommentActivity : BaseActivityForBind(), View.OnClickListener {
    private lateinit var commentBinding: ActivityCommentBinding

    private lateinit var adapter: CommentAdapter

    /**
     * Row index supplied by the caller; it is sent back unchanged in exit so the caller can update
     * that row's count.
     */
    private var position = 0
    /**
     * getLongExtra never returns null, so a missing extra gives 0, not null, and the later "?: -1"
     * fallbacks do not apply to it.
     */
    private var postId: Long? = null
    private var did: String? = null
    /**
     * Set from the first-page response; its total limits paging, and its post supplies the ids
     * sent when publishing and liking.
     */
    private var mDetailBean: PostDetail.DetailBean? = null
    /**
     * Taken from every successful list response and sent with the next page request; the first
     * request sends an empty string instead.
     */
    private var md5: String? = null
    private var myHandler = Handler()
    /**
     * The next page to fetch: set to 2 after page one loads and raised by one only when a later
     * page returns rows.
     */
    private var page = 1
    private val size = 10

    /**
     * Number of top-level comments this screen has posted, added to the post's discuss count in
     * exit.
     */
    private var newCommentNum = 0

    /**
     * This same instance is assigned to the adapter, so changes made here and then notified are
     * what the list shows; replacing it with a new list would break that link.
     */
    private val mCommentList: ArrayList<PostDetail.DetailBean> = ArrayList()

    // 2 回复某一个帖子 3 回复用户
    private var level = 2
    /**
     * The reply target fields stay null for level 2; setReplyInfo fills them for replies, and
     * resetReplyInfo clears them again.
     */
    private var reply1Id: Long? = null
    private var reply2Id: Long? = null
    private var reply1Did: String? = null
    private var reply2Did: String? = null
    /**
     * Maps a top-level comment id to the number of replies posted under it on this screen;
     * ReplyAdapter receives the value for its row, and exit adds up all the values.
     */
    private var newReplyNumMap = HashMap<Long, Int>()

    override fun getContentRoot(): View {
        commentBinding = ActivityCommentBinding.inflate(LayoutInflater.from(this))
        return commentBinding.root
    }

    override fun initView() {
        AndroidBug5497Workaround.assistActivity(this)

        commentBinding.blankBg.setOnClickListener(this)
        commentBinding.alphaLayout.setOnClickListener(this)
        commentBinding.send.setOnClickListener(this)

        adapter = CommentAdapter(this)
        // The adapter gets the activity's list rather than a copy, so appendCommentList and
        // appendReplyList only need to notify it.
        adapter.mCommentList = mCommentList
        commentBinding.recyclerView.adapter = adapter
        commentBinding.recyclerView.layoutManager = ScrollGridLayoutManager(this, 1, true)
        commentBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once scrolling stops at the bottom, a toast is shown if the loaded count has
                // reached the total; if mDetailBean is null the total counts as 0, which also
                // gives the toast. Otherwise the footer's visibility acts as an in-flight guard.
                // For example, with a total of 25 and 20 loaded, a hidden footer is shown and the
                // next page is requested. Further bottom hits do nothing until the footer is
                // hidden again, 500 ms after a response or an error.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // SCROLL_STATE_DRAGGING：拖动      SCROLL_STATE_SETTLING：惯性滑动     SCROLL_STATE_IDLE：停止滑动
                    // 判断RecyclerView的滚动状态是否已经滚动到底部，true：滑动到最底部，false：没有滑动到最底部
                    if (CommonUtils.isScrolledToBottom(recyclerView) && mCommentList.size >= (mDetailBean?.total ?: 0)) {
                        CommonUtils.showToast("已无更多数据")
                    } else if (CommonUtils.isScrolledToBottom(recyclerView) && mCommentList.size < (mDetailBean?.total ?: 0)) {
                        if (commentBinding.replyBottomLayout.visibility == View.GONE) {
                            commentBinding.replyBottomLayout.visibility = View.VISIBLE
                            requestMoreCommentList()
                        }
                    }
                }
            }

        })
        // The dim overlay is shown only while the input has focus. Tapping the overlay moves focus
        // to the list, which hides the overlay again.
        commentBinding.replyContent.onFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
            if (isFocus) {
                commentBinding.alphaLayout.visibility = View.VISIBLE
            } else {
                commentBinding.alphaLayout.visibility = View.GONE
            }
        }
        commentBinding.replyContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The send button appears only when there is text; sendReply still checks for empty
            // content on its own.
            override fun afterTextChanged(s: Editable) {
                if (commentBinding.replyContent.text.isNullOrEmpty()) {
                    commentBinding.send.visibility = View.GONE
                } else {
                    commentBinding.send.visibility = View.VISIBLE
                }
            }

        })
    }

    override fun initViewBefore() {
        // All three extras fall back to defaults: 0 for position, 0 for postId, and null for did.
        position = intent.getIntExtra("position", 0)
        postId = intent.getLongExtra("postId", 0L)
        did = intent.getStringExtra("did")
        requestPostDetail()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.blankBg -> {
                exit()
            }

            R.id.alphaLayout -> {
                hideSoftKeyboard()
                commentBinding.recyclerView.requestFocus()
            }

            R.id.send -> {
                // A send is accepted only when more than 1000 ms have passed since the last
                // accepted one. clickTime starts when the activity is constructed, so a tap in the
                // first second is also ignored.
                if (System.currentTimeMillis() - clickTime > 1000) {
                    clickTime = System.currentTimeMillis()
                    sendReply()
                }
            }
        }
    }

    private fun exit() {
        // The returned count is discuss plus new comments plus all new replies. For example,
        // discuss 12, two new comments and a map of {5:1, 8:2} gives 12+2+3 = 17.
        val totalNum = (mDetailBean?.post?.discuss ?: 0) + newCommentNum
        var newReplyNumTotal = totalNum
        val it: Iterator<Long> = newReplyNumMap.keys.iterator()
        while (it.hasNext()) {
            val key = it.next()
            val value = newReplyNumMap[key] ?: 0
            newReplyNumTotal += value
        }
        val intent = Intent()
        intent.putExtra("commentNum", newReplyNumTotal)
        intent.putExtra("position", position)
        // The caller receives result code 1666 with the new count and its original row position.
        setResult(1666, intent)
        finish()
    }

    override fun onBackPressed() {
        // Back goes through exit, so the result is set before the activity finishes.
        exit()
    }

    private var clickTime = System.currentTimeMillis()

    private fun hideSoftKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(commentBinding.replyContent.windowToken, 0) //强制隐藏键盘
    }

    private fun requestMoreCommentList() {
        // Continues from the stored md5 and page; md5 must come from an earlier response for the
        // request to carry it.
        HttpMethods.getInstance(4).getReplyList(md5, page, size, postId ?: -1, did, ProgressSubscriber<PostDetail?>(this, object : RequestCallback<PostDetail?> {
            override fun onError(e: Throwable?) {
                myHandler.postDelayed({
                    commentBinding.replyBottomLayout.visibility = View.GONE
                }, 500)
            }

            override fun onNext(t: PostDetail?) {
                CommonUtils.syncAccountState(t?.common, this@CommentActivity)

                // A missing or empty page appends nothing and leaves page unchanged, so the same
                // page is asked for again next time.
                if (t?.detail?.posts != null && t.detail.posts.size > 0) {
                    md5 = t.md5
                    page += 1
                    // The old size is the index of the first appended row.
                    val startPosition = mCommentList.size
                    mCommentList.addAll(t.detail.posts)
                    // The range starts at the old size and covers exactly the appended rows, which
                    // are reported as inserted.
                    adapter.notifyItemRangeInserted(startPosition, mCommentList.size - startPosition)
                } else {
                    CommonUtils.showToast("已无更多数据")
                }

                // The footer is hidden after the same 500 ms delay on both the success and error
                // paths; this also reopens the scroll guard.
                myHandler.postDelayed({
                    commentBinding.replyBottomLayout.visibility = View.GONE
                }, 500)
            }

        }, false, true))
    }

    private fun requestPostDetail() {
        // Always asks for page one with an empty md5 and replaces everything loaded so far.
        HttpMethods.getInstance(4).getReplyList("", 1, size, postId ?: -1, did, ProgressSubscriber<PostDetail?>(this, object : RequestCallback<PostDetail?> {
            override fun onError(e: Throwable?) {}
            override fun onNext(t: PostDetail?) {
                CommonUtils.syncAccountState(t?.common, this@CommentActivity)

                if (t?.detail != null) {
                    md5 = t.md5
                    // Page one has just been loaded, so the next request is for page two.
                    page = 2
                    mCommentList.clear()
                    // Local counters and the reply target are cleared together with the list,
                    // because the rebuilt list already holds the server's data.
                    newCommentNum = 0
                    newReplyNumMap.clear()
                    resetReplyInfo()
                    mDetailBean = t.detail
                    // The title uses the server's discuss count only; comments added locally do
                    // not change it.
                    commentBinding.tvTitle.text = "全部评论 ${mDetailBean?.post?.discuss ?: 0}"
                    if (t.detail.posts != null) {
                        mCommentList.addAll(t.detail.posts)
                    }
                    adapter.notifyDataSetChanged()
                }
            }

        }, true, true))
    }

    /**
     * An inner class, so it reads the activity's size, postId, did, md5 and newReplyNumMap
     * directly.
     */
    inner class CommentAdapter(val mContext: Context) : RecyclerView.Adapter<CommentAdapter.MyViewHolder>() {
        var mCommentList: ArrayList<PostDetail.DetailBean> = ArrayList()

        private fun like(postBean: PostBean, position: Int) {
            val mmkv = MMKV.defaultMMKV()
            // The device id is the MMKV "umid" value, or MyApplication.getDid() if none is stored.
            val deviceId = mmkv.decodeString("umid", null) ?: MyApplication.getDid()
            HttpMethods.getInstance(4).postComment(postBean.replyDid, mDetailBean?.post?.did, mDetailBean?.post?.postId ?: -1, deviceId, postBean.id, mDetailBean?.post?.topicName, mDetailBean?.post?.topicId ?: -1, mDetailBean?.post?.isOfficial ?: false, ProgressSubscriber<ResultOnly?>(mContext, object : RequestCallback<ResultOnly?> {
                override fun onError(e: Throwable) {
                    CommonUtils.logDebug(this, "follow onError ${e.message}")
                }

                override fun onNext(t: ResultOnly?) {
                    CommonUtils.syncAccountState(t?.common, mContext)

                    CommonUtils.showToast("操作成功")
                    // After success the like is applied locally, with the count raised by one and
                    // the mark set, and only this row is redrawn instead of reloading the list.
                    postBean.up += 1
                    postBean.isMyUp = true
                    notifyItemChanged(position)
                }

            }, false, true))
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val headImg: RoundImageView = itemView.findViewById(R.id.headImg)
            val userName: TextView = itemView.findViewById(R.id.userName)
            val time: TextView = itemView.findViewById(R.id.time)
            val likeImg: ImageView = itemView.findViewById(R.id.likeImg)
            val likeNum: TextView = itemView.findViewById(R.id.likeNum)
            val commentText: TextView = itemView.findViewById(R.id.commentText)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        }

        private fun startPlayerInfoActivity(postBean: PostBean) {
            val intent = Intent(mContext, PlayerInfoActivity::class.java)
            intent.putExtra("playerId", postBean.replyDid)
            mContext.startActivity(intent)
        }

        override fun getItemCount(): Int {
            return mCommentList.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val data = mCommentList[position] ?: return
            data.post?.let { postBean ->
                CommonUtils.loadCdnImage(mContext, postBean.replyHead, holder.headImg)
                holder.userName.text = postBean.replyNickName

                holder.headImg.setOnClickListener {
                    startPlayerInfoActivity(postBean)
                }
                holder.userName.setOnClickListener {
                    startPlayerInfoActivity(postBean)
                }
                holder.time.text = CommonUtils.formatRelativeTime(postBean.createDt)
                holder.commentText.text = postBean.text
                holder.likeNum.text = postBean.up.toString()
                holder.likeImg.isSelected = postBean.isMyUp
                if (data.posts != null && data.posts.size > 0) {
                    // Holders are recycled, so each holder creates its layout manager and
                    // ReplyAdapter only once. ReplyAdapter's constructor arguments, including md5,
                    // are those at creation time, while newReplyNum, detailBean and listener are
                    // overwritten on every bind so a reused holder shows its current row.
                    if (holder.recyclerView.layoutManager == null) {
                        val linearLayoutManager = ScrollGridLayoutManager(mContext, 1, false)
                        holder.recyclerView.layoutManager = linearLayoutManager
                    }
                    if (holder.recyclerView.adapter == null) {
                        holder.recyclerView.adapter = ReplyAdapter(mContext, size, postId, did, md5)
                    }
                    if (holder.recyclerView.adapter is ReplyAdapter) {
                        (holder.recyclerView.adapter as ReplyAdapter).newReplyNum = this@CommentActivity.newReplyNumMap[postBean.id] ?: 0
                        (holder.recyclerView.adapter as ReplyAdapter).detailBean = data
                        (holder.recyclerView.adapter as ReplyAdapter).listener = object : CommentOnClickListener {
                            override fun onCommentClick(level: Int, reply1Id: Long?, reply2Id: Long?, reply1Did: String?, reply2Did: String?, nickName: String?) {
                                // A tap inside the nested replies passes its reply target up to
                                // the activity's input.
                                setReplyInfo(level, reply1Id, reply2Id, reply1Did, reply2Did, nickName)
                            }
                        }
                        (holder.recyclerView.adapter as ReplyAdapter).notifyDataSetChanged()
                    }
                    holder.recyclerView.visibility = View.VISIBLE
                } else {
                    holder.recyclerView.visibility = View.GONE
                }
                // Whether a like is allowed depends on the image's selected state, which the bind
                // sets from isMyUp.
                holder.likeImg.setOnClickListener {
                    if (holder.likeImg.isSelected == false) {
                        like(postBean, position)
                    } else {
                        CommonUtils.showToast("已经点赞过了")
                    }
                }
                holder.likeNum.setOnClickListener {
                    if (holder.likeImg.isSelected == false) {
                        like(postBean, position)
                    } else {
                        CommonUtils.showToast("已经点赞过了")
                    }
                }
                holder.itemView.setOnClickListener {
                    // Tapping a comment row targets a level 3 reply, where reply1Id and reply1Did
                    // are that comment's id and author and the second-level fields are null.
                    setReplyInfo(3, postBean.id, null, postBean.replyDid, null, postBean.replyNickName)
                }
            }
        }

        // 创建自定义view（子ViewHolder的item布局），
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_comment_content, parent, false)
            return MyViewHolder(inflate)
        }

    }

    private fun appendCommentList(postBean: PostBean?) {
        val detailBean = PostDetail.DetailBean()
        detailBean.post = postBean
        // A new comment is wrapped in an empty DetailBean and placed at index 0, so the newest
        // comment appears first.
        mCommentList.add(0, detailBean)
        adapter.notifyItemInserted(0)
        newCommentNum += 1
    }

    private fun appendReplyList(postBean: PostBean?) {
        var index = 0
        // The parent row is the first top-level comment whose id equals the new reply's reply1Id.
        for (i in 0 until mCommentList.size) {
            if (postBean?.reply1Id == mCommentList[i]?.post?.id) {
                index = i
                break
            }
        }
        val detailBean = mCommentList[index]
        if (detailBean != null) {
            val replyBean = PostDetail.DetailBean()
            replyBean.post = postBean
            if (detailBean.posts == null) {
                detailBean.posts = java.util.ArrayList()
            }
            // The reply goes to the front of the parent's nested list, which is created if absent.
            // The row is redrawn, and the count is stored under reply1Id, or under -1 when it is
            // null.
            detailBean.posts.add(0, replyBean)
            adapter.notifyItemChanged(index)
            newReplyNumMap[postBean?.reply1Id ?: -1] = (newReplyNumMap[postBean?.reply1Id ?: -1] ?: 0) + 1
        }
    }

    private fun sendReply() {
        // Where the text goes depends on level and the reply fields: level 2 comments on the post,
        // and level 3 replies to the stored target.
        val content = commentBinding.replyContent.text.toString()
        if (content.isEmpty()) {
            CommonUtils.showToast("评论或回复内容不能为空")
            return
        }
        val mmkv = MMKV.defaultMMKV()
        val deviceId = mmkv.decodeString("umid", null) ?: MyApplication.getDid()

        HttpMethods.getInstance(4).publishReply(mDetailBean?.post?.did, level, mDetailBean?.post?.postId ?: -1, reply1Id ?: -1, reply2Id ?: -1, reply1Did, reply2Did, content, deviceId, mDetailBean?.post?.topicId ?: -1, mDetailBean?.post?.topicName, ProgressSubscriber<PostBean?>(this, object : RequestCallback<PostBean?> {
            override fun onError(e: Throwable) {
                CommonUtils.logDebug(this, "sendReply onError ${e.message}")
            }

            override fun onNext(t: PostBean?) {
                // Because level is read when the response arrives, a reply target changed while
                // the request is in flight decides where the result is inserted.
                if (level == 2) {
                    appendCommentList(t)
                } else if (level == 3) {
                    appendReplyList(t)
                }
                // Clears the input and returns the target to level 2 after each successful send.
                resetReplyInfo()
                CommonUtils.showToast("评论成功")
            }
        }, true, true))
    }

    private fun showSoftKeyboard() {
        // Focus is requested first; this also shows the dim overlay through the focus listener.
        commentBinding.replyContent.requestFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(commentBinding.replyContent, 0)
    }

    private fun resetReplyInfo() {
        // Restores the default state of a level 2 comment on the post with no targets, an empty
        // input and the default hint. It then hides the keyboard and moves focus to the list.
        level = 2
        reply1Id = null
        reply2Id = null
        reply1Did = null
        reply2Did = null
        commentBinding.replyContent.setText(null)
        commentBinding.replyContent.hint = "来都来了，写点什么吧"
        hideSoftKeyboard()
        commentBinding.recyclerView.requestFocus()
    }

    /**
     * Called from comment rows and from the nested reply listener. The target it stores stays in
     * place until a send succeeds or the post detail is reloaded.
     */
    fun setReplyInfo(level: Int, reply1Id: Long?, reply2Id: Long?, reply1Did: String?, reply2Did: String?, nickName: String?) {
        showSoftKeyboard()
        commentBinding.replyContent.hint = "回复$nickName:"
        this.level = level
        this.reply1Id = reply1Id
        this.reply2Id = reply2Id
        this.reply1Did = reply1Did
        this.reply2Did = reply2Did
    }
}
