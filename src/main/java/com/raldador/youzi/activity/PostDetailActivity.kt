/*
 * Shows one post with its paged comments, and lets the user like the post or a comment, follow the
 * author, and write comments or replies. It also counts what it added, so the opening screen can
 * update its own list on exit. initViewBefore reads position, postId and did from the Intent and
 * fetches the first page. That response replaces mCommentList, stores md5 and sets page to 2, and
 * later page requests send both back. setReplyInfo picks the target of the next sendReply. A
 * successful send inserts the new item locally, bumps newCommentNum or newReplyNumMap, and
 * resetReplyInfo returns the target to a plain comment on the post. MyAdapter draws the post as
 * row 0 and comment i as row i + 1.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.MyApplication
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.bean.PostDetail
import com.raldador.youzi.databinding.ActivityPostDetailBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.video.MyVideoController
import com.raldador.youzi.view.CommentOnClickListener
import com.raldador.youzi.view.PostImgAdapter
import com.raldador.youzi.view.ReplyAdapter
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.RoundImageView
import com.raldador.youzi.widget.ZoomButton
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV
import com.yc.kernel.inter.AbstractVideoPlayer
import com.yc.video.player.VideoPlayer
import media.video.cache.proxy.ProxyCacheManager

/**
 * Implementing View.OnClickListener lets the back button, the dimming overlay and the send button
 * share the one onClick below.
 */
class PostDetailActivity : BaseActivityForBind(), View.OnClickListener {
   lateinit var binding: ActivityPostDetailBinding
   /**
    * Page size sent with every comment-list request and handed to each ReplyAdapter.
    */
   private val size : Int = 10
   /**
    * Index of this post in the caller's list, read from the Intent and sent back unchanged by
    * exit.
    */
   private var position: Int = 0
   /**
    * getLongExtra defaults to 0, so after initViewBefore a missing extra yields 0 rather than
    * null; requests send -1 only while this is still null.
    */
   private var postId: Long? = null
   private var did: String? = null
    /**
     * Value from the latest list response, sent back with the next page request; the first-page
     * request sends an empty string instead.
     */
    var md5 : String? = null
   private var mDetailBean: PostDetail.DetailBean? = null
   /**
    * initView hands this same list object to mAdapter, so adding or clearing here changes what the
    * adapter shows; only a notify call is needed afterwards.
    */
   val mCommentList = ArrayList<PostDetail.DetailBean>()
   lateinit var mAdapter: MyAdapter
   /**
    * Next page number to request: set to 2 by a first-page load and advanced only when a later
    * page comes back non-empty.
    */
   var page = 1
   /**
    * sendReply's callback treats 2 as a new comment on the post (appendCommentList) and 3 as a
    * reply under a comment (appendReplyList).
    */
   private var level = 2

   /**
    * Reply targets chosen by setReplyInfo; null means no target and is sent as -1 for the ids.
    */
   private var reply1Id: Long? = null
   private var reply2Id: Long? = null
   private var reply1Did: String? = null
   private var reply2Did: String? = null

   /**
    * Keys are the commented-on comment ids (or -1 when the reply had none), and values are the
    * replies added from this screen; MyAdapter hands each count to its ReplyAdapter, and exit adds
    * them all up.
    */
   private var newReplyNumMap = HashMap<Long, Int>()  // 每次点击回复后更新数据，离开页面后更新外边列表评论数量
   private var newCommentNum = 0  // 新增评论数量，退出页面后更新外面评论数量
   /**
    * Starts at creation time, so a send tap within the first 1000 ms after the screen opens is
    * ignored by onClick.
    */
   private var clickTime: Long = System.currentTimeMillis()
   var myHandler: Handler = Handler()
   /**
    * Set by MyAdapter.playVideo so onDestroy can release the player that row 0 started.
    */
   private var mVideoPlayer: VideoPlayer<AbstractVideoPlayer>? = null
   override fun getContentRoot(): View {
      // binding must exist before initView and the request callbacks touch it.
      binding = ActivityPostDetailBinding.inflate(LayoutInflater.from(this))
      return binding.root
   }

   override fun initView() {
      binding.titleLayout.btBack.setOnClickListener(this)
      binding.alphaLayout.setOnClickListener(this)
      binding.send.setOnClickListener(this)
      mAdapter = MyAdapter(this)
      binding.recyclerView.adapter = mAdapter
      mAdapter.mCommentList = mCommentList
      binding.recyclerView.layoutManager = LinearLayoutManager(this)
      binding.titleLayout.tvTitle.text = "帖子正文"
      // The overlay is visible while the input has focus; tapping it (see onClick) hides the
      // keyboard and moves focus to the list, which fires this listener with hasFocus false and
      // hides it again.
      binding.replyContent.onFocusChangeListener =
         View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
               binding.alphaLayout.visibility = View.VISIBLE
            } else {
               binding.alphaLayout.visibility = View.GONE
            }
         }
      binding.replyContent.addTextChangedListener(object : TextWatcher {
         override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
         }

         override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
         }

         // The send button is shown only while there is text; sendReply still checks for empty
         // content on its own.
         override fun afterTextChanged(s: Editable) {
            if (binding.replyContent.text == null || binding.replyContent.text.isEmpty()
            ) {
               binding.send.visibility = View.GONE
            } else {
               binding.send.visibility = View.VISIBLE
            }
         }
      })

      // On each stop of scrolling the list is compared with total + newCommentNum. Comments sent
      // from here are added to mCommentList without changing mDetailBean.total. Example: total 25,
      // newCommentNum 1, 26 loaded gives the no-more toast; 20 loaded requests another page.
      binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
         override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
               if (CommonUtils.isScrolledToBottom(recyclerView)) {
                  if (mCommentList.size >= (mDetailBean?.total ?: 0) + newCommentNum) {
                     CommonUtils.showToast("已无更多数据")
                     return
                  }
               }

               if (CommonUtils.isScrolledToBottom(recyclerView)) {
                  if (mCommentList.size < (mDetailBean?.total ?: 0) + newCommentNum) {
                     // replyBottomLayout doubles as an in-flight flag: it is shown before the
                     // request and hidden by MoreCommentListCallback on success or error, so a
                     // second bottom scroll during a pending load starts nothing.
                     if (binding.replyBottomLayout.visibility == View.GONE) {
                        binding.replyBottomLayout.visibility = View.VISIBLE
                        requestMoreCommentList()
                     }
                  }
               }
            }
         }
      })
      // Pull-to-refresh reloads page 1, which also clears the local counters and the reply target.
      binding.swipeRefreshLayout.setOnRefreshListener { requestPostDetail() }
   }

   override fun initViewBefore() {
      position = intent.getIntExtra("position", 0)
      postId = intent.getLongExtra("postId", 0)
      did = intent.getStringExtra("did")
      // Runs once at startup, after the extras are read, so the first request carries this post's
      // id and did.
      requestPostDetail()
   }

   override fun onBackPressed() {
      // Going through exit sets the comment-count result before finishing.
      exit()
   }

   override fun onDestroy() {
      // Releasing before super.onDestroy stops playback started by row 0; clearing the field drops
      // the activity's reference to the player.
      mVideoPlayer?.release()
      mVideoPlayer = null
      super.onDestroy()
   }

   override fun onClick(v: View?) {
      when (v?.id) {
         R.id.btBack -> exit()
         // Taps less than 1000 ms after the last accepted one are dropped. Example: taps at t and
         // t+600 ms send once; a third tap at t+1200 ms sends again.
         R.id.send -> if (System.currentTimeMillis() - clickTime > 1000) {
            clickTime = System.currentTimeMillis()
            sendReply()
         }
         R.id.alphaLayout -> {
            hideSoftKeyboard()
            binding.recyclerView.requestFocus()
         }
         else -> {}
      }
   }


   /**
    * A new Intent for this screen re-reads the extras, refetches page 1 and runs initView again,
    * which builds a new MyAdapter over the same mCommentList.
    */
   override fun onNewIntent(intent: Intent?) {
      super.onNewIntent(intent)
      if (intent != null) {
         position = intent.getIntExtra("position", 0)
          postId = intent.getLongExtra("postId", 0)
          did = intent.getStringExtra("did")
         requestPostDetail()
         initView()
      }
   }

   /**
    * Always asks for page 1 with an empty md5; the response (not this call) resets paging and
    * local counters.
    */
   private fun requestPostDetail() {
      val method = HttpMethods.getInstance(4)
      method.getReplyList("",
         1,
         size,
         postId ?: -1,
         did,
         ProgressSubscriber(
            this, object : RequestCallback<PostDetail> {
               override fun onNext(postDetail: PostDetail?) {
                  // Account state is synced before the null check, so it runs even when the
                  // response has no detail.
                  CommonUtils.syncAccountState(postDetail?.common, this@PostDetailActivity)
                  binding.swipeRefreshLayout.isRefreshing = false
                  // A response without detail keeps the current list, page and counters and only
                  // stops the refresh spinner.
                  if (postDetail != null && postDetail.detail != null) {
                     md5 = postDetail.md5
                     page = 2
                     mCommentList.clear()
                     // Counters and reply target are reset together with the list, so afterwards
                     // they count only what is added after this load.
                     newCommentNum = 0
                     newReplyNumMap.clear()
                     resetReplyInfo()
                     mDetailBean = postDetail.detail
                     mDetailBean!!.posts?.let { mCommentList.addAll(it) }
                     // Row 0 is drawn from mPostBean, so the post header is set before the adapter
                     // is notified.
                     mAdapter.mPostBean = postDetail.detail!!.post
                     mAdapter.notifyDataSetChanged()
                  }
               }

               override fun onError(e: Throwable?) {
                  binding.swipeRefreshLayout.isRefreshing = false
               }
            }, true, true
         )
      )
   }

   /**
    * Uses the md5 and page left by the previous response; page is not advanced here but in
    * MoreCommentListCallback.
    */
   private fun requestMoreCommentList() {
      val method = HttpMethods.getInstance(4)
      method.getReplyList(
         md5,
         page,
         size,
         postId ?: -1,
         did,
         ProgressSubscriber(
            this, MoreCommentListCallback(this), false, true
         )
      )
   }

   /**
    * A named callback for the page-load request; it reaches the activity through a nullable field
    * set in init and dereferences it with !!.
    */
   class MoreCommentListCallback(activity: PostDetailActivity) :
      RequestCallback<PostDetail> {
      var activity: PostDetailActivity? = null
      override fun onNext(postDetail: PostDetail?) {
         CommonUtils.syncAccountState(postDetail?.common, activity)
         // The loader is hidden first in every outcome, which also re-arms the bottom-scroll
         // trigger.
         activity!!.binding.replyBottomLayout.visibility = View.GONE
         // Only a non-empty page moves the cursor. Example: page 3 returning 10 items makes page
         // 4; an empty page leaves page at 3, so the next bottom scroll asks for page 3 again.
         if (postDetail != null && postDetail.detail != null && !postDetail.detail!!.posts.isNullOrEmpty()) {
            activity!!.md5 = postDetail.md5
            activity!!.page ++
            activity!!.mCommentList.addAll(postDetail.detail!!.posts!!)
            activity!!.mAdapter.notifyDataSetChanged()
         }
      }

      override fun onError(e: Throwable) {
         activity!!.binding.replyBottomLayout.visibility = View.GONE
      }

      init {
         this.activity = activity
      }
   }

   /**
    * Sends the typed content to the target chosen by setReplyInfo, or to the post itself with the
    * default level 2.
    */
   private fun sendReply() {
      val content = binding.replyContent.text.toString()
      if (content.isEmpty()) {
         CommonUtils.showToast("评论或回复内容不能为空")
         return
      }
      val kv = MMKV.defaultMMKV()
      // The id stored under "umid" is preferred; MyApplication.getDid() is used when none is
      // stored.
      var umID = kv.decodeString("umid", null)
      if (umID == null) {
         umID = MyApplication.getDid()
      }
      val method = HttpMethods.getInstance(4)
      method.publishReply(
         mDetailBean?.post?.did,
         level,
         mDetailBean?.post?.postId ?: -1,
         reply1Id ?: -1,
         reply2Id ?: -1,
         reply1Did, reply2Did, content, umID, mDetailBean?.post?.topicId ?: -1, mDetailBean?.post?.topicName,
         ProgressSubscriber(
            this,
            object : RequestCallback<PostBean> {
               override fun onNext(postBean: PostBean?) {
                  // level is read when the response arrives, not captured when the request is
                  // sent, so the branch follows whatever setReplyInfo last stored.
                  if (level == 2) {
                     appendCommentList(postBean)
                  } else if (level == 3) {
                     appendReplyList(postBean)
                  }
                  // Reached only on success; on error the text and reply target stay, so the user
                  // can press send again.
                  resetReplyInfo()
                  CommonUtils.showToast("评论成功")
               }

               override fun onError(e: Throwable) {
                  CommonUtils.logDebug(this, "sendReply onError " + e.message)
               }
            }, true, true
         )
      )
   }

   /**
    * Called from the post's reply buttons with level 2, and through CommentClickListener from a
    * ReplyAdapter. The next sendReply targets this comment until resetReplyInfo runs after a
    * successful send or a refresh.
    */
   fun setReplyInfo(level: Int, reply1Id: Long?, reply2Id: Long?, reply1Did: String?, reply2Did: String?, nickName: String?) {
      // Requesting focus for the keyboard also shows the dimming overlay through the focus
      // listener in initView.
      showSoftKeyboard()
      binding.replyContent.hint = "回复$nickName:"
      this.level = level
      this.reply1Id = reply1Id
      this.reply2Id = reply2Id
      this.reply1Did = reply1Did
      this.reply2Did = reply2Did
   }

   /**
    * Inner so the adapter can read the activity's postId, did, md5 and newReplyNumMap and call
    * setReplyInfo, and so playVideo can store the player in mVideoPlayer.
    */
   inner class MyAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      val activity get() = this@PostDetailActivity
      private var TYPE_CONTENT: Int = 0
      private val TYPE_COMMENT: Int = 1
      var mPostBean: PostBean? = null
      /**
       * initView replaces this with the activity's list; the empty list here is used only before
       * that.
       */
      var mCommentList: ArrayList<PostDetail.DetailBean> = ArrayList()
      override fun getItemCount(): Int {
         // The extra row is the post itself, so row 0 is shown even when there are no comments.
         return mCommentList.size + 1
      }

      override fun getItemViewType(position: Int): Int {
         return if (position == 0) {
            TYPE_CONTENT
         } else {
            TYPE_COMMENT
         }
      }

      override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
         if (viewHolder is ContentViewHolder) {
            val holder: MyAdapter.ContentViewHolder = viewHolder
            // Without a post bean the header row is left as it is.
            val postBean = mPostBean ?: return
            CommonUtils.loadCdnImage(mContext, postBean.replyHead, holder.headImg)
            holder.userName.text = postBean.replyNickName
            // Official posts hide the time and remove the head and name click listeners, so
            // tapping them does nothing.
            if (postBean.isOfficial) {
               holder.officialImg.visibility = View.VISIBLE
               holder.officialTitle.visibility = View.VISIBLE
               holder.officialTitle.text = postBean.officialTitle
               holder.time.visibility = View.GONE
               holder.headImg.setOnClickListener(null)
               holder.userName.setOnClickListener(null)
            } else {
               holder.officialImg.visibility = View.GONE
               holder.officialTitle.visibility = View.GONE
               holder.time.visibility = View.VISIBLE
               holder.time.text = CommonUtils.formatRelativeTime(postBean.createDt)
               holder.headImg.setOnClickListener(PlayerInfoClickListener(this))
               holder.userName.setOnClickListener(PlayerInfoClickListener2(this))
            }

            if (postBean.isTop) {
               holder.topImg.visibility = View.VISIBLE
            } else {
               holder.topImg.visibility = View.GONE
            }

            if (postBean.game != null) {
               holder.gameInfo.visibility = View.VISIBLE
               val game = postBean.game!!
               holder.gameInfo.text = "同款游戏：【" + game.name + "】去玩玩>>"
               holder.gameInfo.setOnClickListener(GameInfoClickListener())
            } else {
               holder.gameInfo.visibility = View.GONE
            }

            if (TextUtils.isEmpty(postBean.topicName) && TextUtils.isEmpty(postBean.text)) {
               holder.postContent.visibility = View.GONE
            } else {
               if (TextUtils.isEmpty(postBean.topicName)) {
                  holder.postContent.visibility = View.VISIBLE
                  holder.postContent.text = postBean.text
               } else {
                  holder.postContent.visibility = View.VISIBLE
                  // Example: topic "abc" and text "hi" give "#abc hi", and the span from 0 to
                  // length + 1 colours "#abc" green.
                  val text = "#" + postBean.topicName + " " + postBean.text
                  val style = SpannableString(text)
                  val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorGreen))
                  style.setSpan(colorSpan, 0, postBean.topicName!!.length + 1, 0)
                  holder.postContent.text = style
               }
            }

            holder.likeNum.text = postBean.up.toString()
            holder.likeImg.isSelected = postBean.isMyUp
            holder.replyNum.text = postBean.discuss.toString()
            holder.allComment.text = "全部评论 " + postBean.discuss
            // The follow button is hidden for the user's own post, matched against the device did
            // or the stored umid, and for authors already followed. A null replyDid skips the
            // own-post checks.
            if ((postBean.replyDid == null)) {
               if (!postBean.isMyFollow) {
                  holder.followBtn.visibility = View.VISIBLE
                  holder.followBtn.setOnClickListener(FollowClickListener())
               } else {
                  holder.followBtn.visibility = View.GONE
               }
            } else if ((postBean.replyDid == MyApplication.getDid())) {
               holder.followBtn.visibility = View.GONE
            } else if ((postBean.replyDid == MMKV.defaultMMKV().decodeString("umid", ""))) {
               holder.followBtn.visibility = View.GONE
            } else if (!postBean.isMyFollow) {
               holder.followBtn.visibility = View.VISIBLE
               holder.followBtn.setOnClickListener(FollowClickListener())
            } else {
               holder.followBtn.visibility = View.GONE
            }

            // A video takes precedence over images, and playVideo runs on every bind of row 0.
            if (!TextUtils.isEmpty(postBean.videos)) {
               holder.recyclerView.visibility = View.GONE
               holder.videoPlayer.visibility = View.VISIBLE
               playVideo(holder, postBean.videos!!)
            } else {
               if (!TextUtils.isEmpty(postBean.images)) {
                  holder.recyclerView.visibility = View.VISIBLE
                  holder.videoPlayer.visibility = View.GONE

                  // The layout manager and adapter are created once per holder and reused on later
                  // binds.
                  if (holder.recyclerView.layoutManager == null) {
                     val layoutManager = ScrollGridLayoutManager(mContext, 3, false)
                     holder.recyclerView.layoutManager = layoutManager
                  }

                  if (holder.recyclerView.adapter == null) {
                     holder.recyclerView.adapter = PostImgAdapter(mContext)
                  }

                  if ((holder.recyclerView.adapter is PostImgAdapter)) {
                     val adapter = holder.recyclerView.adapter as PostImgAdapter
                     // Split on the full-width comma with empty pieces dropped. Example:
                     // "a.jpg，，b.jpg，" gives [a.jpg, b.jpg].
                     val images = postBean.images!!.split("，")
                     adapter.imgPathList.clear()
                     for (img in images) {
                        if (img.isNotEmpty()) {
                           adapter.imgPathList.add(img)
                        }
                     }
                     adapter.notifyDataSetChanged()
                  }
               } else {
                  holder.recyclerView.visibility = View.GONE
                  holder.videoPlayer.visibility = View.GONE
               }
            }
            // Like listeners capture this holder and adapter position so LikeCallback can rebind
            // the same row on error.
            holder.likeImg.setOnClickListener(LikeImgClickListener(holder, position))
            holder.likeNum.setOnClickListener(LikeNumClickListener(holder, position))
            holder.replyImg.setOnClickListener(ReplyImgClickListener())
            holder.replyNum.setOnClickListener(ReplyNumClickListener())
            holder.itemView.setOnClickListener(ItemClickListener())
         } else if ((viewHolder is CommentViewHolder)) {
            val commentViewHolder = viewHolder

            // Row i shows list index i - 1, because row 0 is the post.
            val detailBean: PostDetail.DetailBean = mCommentList[position - 1]
            // A comment without a post bean returns early, leaving whatever the recycled holder
            // showed.
            val commentBean = detailBean.post ?: return
            CommonUtils.loadCdnImage(mContext, commentBean.replyHead, commentViewHolder.headImg)
            commentViewHolder.userName.text = commentBean.replyNickName
            commentViewHolder.headImg.setOnClickListener(PostPlayerInfoClickListener(this, commentBean))
            commentViewHolder.userName.setOnClickListener(PostPlayerInfoClickListener2(this, commentBean))
            commentViewHolder.time.text = CommonUtils.formatRelativeTime(commentBean.createDt)
            commentViewHolder.commentText.text = commentBean.text
            commentViewHolder.likeNum.text = commentBean.up.toString()
            commentViewHolder.likeImg.isSelected = commentBean.isMyUp
            if (detailBean.posts != null && detailBean.posts!!.size > 0) {
               if (commentViewHolder.recyclerView.layoutManager == null) {
                  val layoutManager = ScrollGridLayoutManager(mContext, 1, false)
                  commentViewHolder.recyclerView.layoutManager = layoutManager
               }

               if (commentViewHolder.recyclerView.adapter == null) {
                  // The nested ReplyAdapter gets size, postId, did and md5 as they are when this
                  // holder first needs one; later binds update only newReplyNum, detailBean and
                  // listener.
                  commentViewHolder.recyclerView.adapter = ReplyAdapter(mContext, size, postId, did, md5)
               }

               if ((commentViewHolder.recyclerView.adapter is ReplyAdapter)) {
                  val adapter = commentViewHolder.recyclerView.adapter as ReplyAdapter
                  // Replies added from this screen for this comment, or 0 when there are none.
                  adapter.newReplyNum = newReplyNumMap[commentBean.id] ?: 0
                  adapter.detailBean = detailBean
                  adapter.listener = CommentClickListener(this)
                  adapter.notifyDataSetChanged()
               }
               commentViewHolder.recyclerView.visibility = View.VISIBLE
            } else {
               commentViewHolder.recyclerView.visibility = View.GONE
            }

            commentViewHolder.likeImg.setOnClickListener(CommentLikeImgClickListener(commentViewHolder, commentBean, position))
            commentViewHolder.likeNum.setOnClickListener(CommentLikeNumClickListener(commentViewHolder, commentBean, position))
            commentViewHolder.itemView.setOnClickListener(CommentItemClickListener(commentBean))
         }
      }

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         if (viewType == TYPE_CONTENT) {
            return ContentViewHolder(
               LayoutInflater.from(mContext).inflate(R.layout.item_post_detail, parent, false)
            ).apply {
               // Each content holder gets its own controller, which playVideo attaches to the
               // player.
               myVideoController = MyVideoController(mContext)
            }
         } else {
            return CommentViewHolder(
               LayoutInflater.from(mContext).inflate(R.layout.item_comment_content, parent, false)
            )
         }
      }

      /**
       * Sends a like toggle for postBean, which is mPostBean for row 0 or a comment bean for other
       * rows, together with the enclosing post's owner, id, topic and official flag. LikeCallback
       * updates the bean only on success.
       */
      fun like(postBean: PostBean, position: Int) {
         var umID = MMKV.defaultMMKV().decodeString("umid", null)
         if (umID == null) {
            umID = MyApplication.getDid()
         }
         val method = HttpMethods.getInstance(4)
         method.postComment(
            postBean.replyDid,
            mPostBean?.did,
            mPostBean?.postId ?: -1,
            umID,
            postBean.id,
            mPostBean?.topicName, mPostBean?.topicId ?: -1,
            mPostBean?.isOfficial ?: false,
            ProgressSubscriber(
               mContext,
               LikeCallback(postBean, position),
               false,
               true
            )
         )
      }

      /**
       * On success FollowCallback marks the post as followed and rebinds row 0, which hides the
       * follow button; errors are ignored.
       */
      fun follow(id: String?) {
         val apiMethods = HttpMethods.getInstance(4)
         apiMethods.getDetailById(
            id,
            ProgressSubscriber(mContext, FollowCallback(), false, true)
         )
      }

      /**
       * Stores the player in the activity for onDestroy, loads the thumbnail from
       * mPostBean.videos, and plays CDN_URL + path through the local cache proxy, looping and
       * muted.
       */
      private fun playVideo(holder: ContentViewHolder, videoUrl: String) {
         mVideoPlayer = holder.videoPlayer
         holder.videoPlayer.setController(holder.myVideoController)
         CommonUtils.loadCdnImage(mContext, mPostBean!!.videos, holder.myVideoController.thumb)
         holder.myVideoController.setOnSingleTapListener(SingleTapListener(this, videoUrl))
         val proxy = ProxyCacheManager.getProxy(mContext)
         val proxyUrl = proxy.getProxyUrl(HttpMethods.CDN_URL + videoUrl)
         holder.videoPlayer.setUrl(proxyUrl)
         holder.videoPlayer.setScreenScaleType(5)
         holder.videoPlayer.setLooping(true)
         holder.videoPlayer.start()
         holder.videoPlayer.setMute(true)
      }

      /**
       * Opens VideoActivity with the given path in the "videoUrl" extra and the custom action
       * string.
       */
      fun previewVideo(videoPath: String) {
         val intent = Intent(mContext, VideoActivity::class.java)
         intent.putExtra("videoUrl", videoPath)
         intent.action = "youzi.action.view.OnLineVideo"
         mContext.startActivity(intent)
      }

      /**
       * Opens the profile screen for the given did in the "playerId" extra.
       */
      fun startPlayerInfoActivity(did: String?) {
         val intent = Intent(mContext, PlayerInfoActivity::class.java)
         intent.putExtra("playerId", did)
         mContext.startActivity(intent)
      }

      inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         lateinit var myVideoController: MyVideoController
         val headImg: RoundImageView = itemView.findViewById(R.id.headImg)
         val userName: TextView = itemView.findViewById(R.id.userName)
         val topImg: ImageView = itemView.findViewById(R.id.topImg)
         val officialImg: ImageView = itemView.findViewById(R.id.officialImg)
         val officialTitle: TextView = itemView.findViewById(R.id.officialTitle)
         val gameInfo: TextView = itemView.findViewById(R.id.gameInfo)
         val time: TextView = itemView.findViewById(R.id.time)
         val followBtn: ZoomButton = itemView.findViewById(R.id.followBtn)
         val postContent: TextView = itemView.findViewById(R.id.postContent)
         val videoPlayer: VideoPlayer<AbstractVideoPlayer> = itemView.findViewById(R.id.videoPlayer)
         val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
         val likeImg: ImageView = itemView.findViewById(R.id.likeImg)
         val likeNum: TextView = itemView.findViewById(R.id.likeNum)
         val replyImg: ImageView = itemView.findViewById(R.id.replyImg)
         val replyNum: TextView = itemView.findViewById(R.id.replyNum)
         val moreImg: ImageView = itemView.findViewById(R.id.moreImg)
         val allComment: TextView = itemView.findViewById(R.id.allComment)
      }

      inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         val headImg: RoundImageView = itemView.findViewById(R.id.headImg)
         val userName: TextView = itemView.findViewById(R.id.userName)
         val time: TextView = itemView.findViewById(R.id.time)
         val likeImg: ImageView = itemView.findViewById(R.id.likeImg)
         val likeNum: TextView = itemView.findViewById(R.id.likeNum)
         val commentText: TextView = itemView.findViewById(R.id.commentText)
         val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
      }

      inner class FollowCallback : RequestCallback<Any?> {
         override fun onNext(result: Any?) {
            mPostBean?.isMyFollow = true
            notifyItemChanged(0)
         }

         override fun onError(e: Throwable?) {
         }
      }

      /**
       * The click listeners already toggled the views. On success the bean is flipped to match, so
       * rebinds show the same state; on error the row is rebound from the unchanged bean. Example:
       * up 5, not liked, shows 6 on tap; success stores 6 and liked, error redraws 5.
       */
      inner class LikeCallback(val postBean: PostBean, val position: Int) : RequestCallback<Any?> {
         override fun onNext(result: Any?) {
            postBean.isMyUp = !postBean.isMyUp
            postBean.up = if (postBean.isMyUp) postBean.up + 1 else postBean.up - 1
         }

         override fun onError(e: Throwable?) {
            notifyItemChanged(position)
         }
      }

      /**
       * Tapping anywhere else on the post row opens the author's profile.
       */
      inner class ItemClickListener : View.OnClickListener {
         override fun onClick(v: View) {
            val postBean = mPostBean ?: return
            val intent = Intent(mContext, PlayerInfoActivity::class.java)
            intent.putExtra("playerId", postBean.replyDid)
            mContext.startActivity(intent)
         }
      }

      /**
       * Passes the tap to GameClickListener only when the post still has a game.
       */
      inner class GameInfoClickListener : View.OnClickListener {
         override fun onClick(v: View) {
            val postBean = mPostBean ?: return
            if (postBean.game != null) {
               GameClickListener(this@MyAdapter).onClick(v)
            }
         }
      }

      inner class FollowClickListener : View.OnClickListener {
         override fun onClick(v: View) {
            follow(mPostBean?.replyDid)
         }
      }

      /**
       * Replying from the post row targets the post itself at level 2, with reply1Id set to the
       * post id and the author as reply1Did.
       */
      inner class ReplyImgClickListener : View.OnClickListener {
         override fun onClick(v: View) {
            val postBean = mPostBean ?: return
            setReplyInfo(2, postBean.id, null, postBean.replyDid, null, postBean.replyNickName)
         }
      }

      /**
       * The new count is read back from the TextView, not the bean, so taps made before a response
       * arrives build on the displayed number.
       */
      inner class LikeImgClickListener(val holder: ContentViewHolder, val position: Int) : View.OnClickListener {
         override fun onClick(v: View) {
            val postBean = mPostBean ?: return
            holder.likeImg.isSelected = !holder.likeImg.isSelected
            val likeNum = holder.likeNum.text.toString().toInt()
            if (holder.likeImg.isSelected) {
               holder.likeNum.text = (likeNum + 1).toString()
            } else {
               holder.likeNum.text = (likeNum - 1).toString()
            }
            like(postBean, position)
         }
      }

      /**
       * Same steps as LikeImgClickListener, so tapping the count or the icon behaves alike.
       */
      inner class LikeNumClickListener(val holder: ContentViewHolder, val position: Int) : View.OnClickListener {
         override fun onClick(v: View) {
            val postBean = mPostBean ?: return
            holder.likeImg.isSelected = !holder.likeImg.isSelected
            val likeNum = holder.likeNum.text.toString().toInt()
            if (holder.likeImg.isSelected) {
               holder.likeNum.text = (likeNum + 1).toString()
            } else {
               holder.likeNum.text = (likeNum - 1).toString()
            }
            like(postBean, position)
         }
      }

      /**
       * Same target as ReplyImgClickListener, so the reply count and the reply icon act alike.
       */
      inner class ReplyNumClickListener : View.OnClickListener {
         override fun onClick(v: View) {
            val postBean = mPostBean ?: return
            setReplyInfo(2, postBean.id, null, postBean.replyDid, null, postBean.replyNickName)
         }
      }

      /**
       * Tapping a comment row opens the commenter's profile.
       */
      inner class CommentItemClickListener(val postBean: PostBean) : View.OnClickListener {
         override fun onClick(v: View) {
            startPlayerInfoActivity(postBean.replyDid)
         }
      }

      /**
       * Optimistic like toggle for a comment row; like() reports the result through LikeCallback
       * with this row's position.
       */
      inner class CommentLikeImgClickListener(
         val commentViewHolder: CommentViewHolder,
         val postBean: PostBean,
         val position: Int
      ) : View.OnClickListener {
         override fun onClick(v: View) {
            commentViewHolder.likeImg.isSelected = !commentViewHolder.likeImg.isSelected
            val likeNum = commentViewHolder.likeNum.text.toString().toInt()
            if (commentViewHolder.likeImg.isSelected) {
               commentViewHolder.likeNum.text = (likeNum + 1).toString()
            } else {
               commentViewHolder.likeNum.text = (likeNum - 1).toString()
            }
            like(postBean, position)
         }
      }

      inner class CommentLikeNumClickListener(
         val commentViewHolder: CommentViewHolder,
         val postBean: PostBean,
         val position: Int
      ) : View.OnClickListener {
         override fun onClick(v: View) {
            commentViewHolder.likeImg.isSelected = !commentViewHolder.likeImg.isSelected
            val likeNum = commentViewHolder.likeNum.text.toString().toInt()
            if (commentViewHolder.likeImg.isSelected) {
               commentViewHolder.likeNum.text = (likeNum + 1).toString()
            } else {
               commentViewHolder.likeNum.text = (likeNum - 1).toString()
            }
            like(postBean, position)
         }
      }
   }

   /**
    * The new comment is wrapped in a DetailBean with no replies and placed at list index 0, which
    * is adapter row 1 below the post. newCommentNum keeps the bottom-scroll check and exit's count
    * in step.
    */
   private fun appendCommentList(postBean: PostBean?) {
      val detailBean: PostDetail.DetailBean = PostDetail.DetailBean()
      detailBean.post = postBean
      mCommentList.add(0, detailBean)
      mAdapter.notifyItemInserted(1)  // 加在列表最前面
      newCommentNum++
   }

   private fun appendReplyList(postBean: PostBean?) {
      // 未找到对应评论时默认取第一条
      var position: Int = 0
      // Finds the comment whose post id equals the reply's reply1Id; the first match wins.
      for (i in mCommentList.indices) {
         if (postBean?.reply1Id == mCommentList[i].post?.id) {
            position = i
            break
         }
      }
      val mDetailBean = mCommentList[position]
      val detailBean = PostDetail.DetailBean()
      detailBean.post = postBean
      if (mDetailBean.posts == null) {
         mDetailBean.posts = ArrayList()
      }
      // The reply goes first in that comment's replies, and only that comment's row (list index +
      // 1) is rebound.
      mDetailBean.posts!!.add(0, detailBean)
      mAdapter.notifyItemChanged(position + 1)
      // Counts the reply under reply1Id, or -1 when it has none, for ReplyAdapter and exit.
      newReplyNumMap[postBean?.reply1Id ?: -1] =
         (newReplyNumMap[postBean?.reply1Id ?: -1] ?: 0) + 1
   }

   private fun exit() {
      // Example: discuss 10, one new comment, two replies under one comment and one under another
      // give 10 + 1 + 3 = 14.
      var commentNum = mDetailBean?.post?.discuss ?: 0
      commentNum += newCommentNum
      for (key in newReplyNumMap.keys) {
         commentNum += newReplyNumMap[key] ?: 0
      }
      val intent = Intent()
      intent.putExtra("commentNum", commentNum)
      intent.putExtra("position", position)
      // The count and the caller's list position travel back in the result Intent under result
      // code 1666.
      setResult(1666, intent)
      finish()
   }

   /**
    * Returns to a plain comment on the post. Clearing the text also hides the send button through
    * the TextWatcher, and moving focus to the list hides the overlay.
    */
   private fun resetReplyInfo() {
      level = 2
      reply1Id = null
      reply2Id = null
      reply1Did = null
      reply2Did = null
      binding.replyContent.setText(null)
      binding.replyContent.hint = "来都来了，写点什么吧"
      hideSoftKeyboard()
      binding.recyclerView.requestFocus()
   }

   private fun hideSoftKeyboard() {
      // The null-safe cast and call make this do nothing when no input method service is returned.
      val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
      imm?.hideSoftInputFromWindow(binding.replyContent.windowToken, 0)
   }

   private fun showSoftKeyboard() {
      // Focus is requested first so showSoftInput has a focused view to attach the keyboard to.
      binding.replyContent.requestFocus()
      val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
      imm?.showSoftInput(binding.replyContent, 0)
   }
}
