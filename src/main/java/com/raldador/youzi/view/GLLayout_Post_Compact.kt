/*
 * Shows one forum board's posts in a scrolling list with pull-to-refresh and paged loading, and
 * places native ad slots among the posts. The first page comes from the GameForum passed in at
 * construction or to onResume; later pages are fetched by requestMorePostList and appended to
 * mPostBeanList. The outer class and its adapter share that one list, so every change here must be
 * followed by an adapter notify call. createLayout must run before any other public method,
 * because it sets the lateinit context, binding and adapter. Refresh is handed to the owning
 * GLLayout_Game_Forum, which is expected to call onResume with the new data and then stopRefresh.
 */
package com.raldador.youzi.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.analysissdk.FuseAdManager
import com.raldador.youzi.activity.CommentActivity
import com.raldador.youzi.activity.PlayerInfoActivity
import com.raldador.youzi.activity.PostDetailActivity
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.GameForum
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.databinding.LayoutPlatePostBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.widget.RoundImageView
import com.raldador.zgyjlxs.R

/**
 * postType is sent with every page request; gameForum supplies the first page, the total post
 * count and the board md5 used in later requests.
 */
class GLLayout_Post_Compact(
    val gllayoutGameForum: GLLayout_Game_Forum, var gameForum: GameForum?,
    var postType: Int
) {
    /**
     * Set only in createLayout; if addPost, onResume, requestMorePostList or stopRefresh runs
     * before it, Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var binding: LayoutPlatePostBinding
    private lateinit var mAdapter: MyAdapter
    private val mADAllianceSDK = FuseAdManager.getInstance()
    /**
     * Number of ad slots currently in mPostBeanList; the end-of-data checks add it to the server
     * total, because the list holds posts plus ads.
     */
    private var adNum = 0
    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object, so the
     * delayed footer-hiding runnables run on that thread.
     */
    private var myHandler = Handler()
    /**
     * The same list object is handed to the adapter in createLayout, so posts and ad markers live
     * in one list that both classes read and change.
     */
    private var mPostBeanList = ArrayList<PostBean>()

    /**
     * Adds up to two ad markers to the list in place, at index 3 and then index 7, and counts each
     * one in adNum. The second check runs after the first insertion, so a list of 6 posts grows to
     * 7 and then gets a second ad appended at index 7, ending with 8 items. A list of 10 posts
     * ends as 12 items with adNum raised by 2, while a list of 2 posts gets no ad.
     */
    private fun insertAd(postBeanList: ArrayList<PostBean>) {
        //插入广告
        val bean = PostBean()
        // Only isAd is set; getItemViewType reads it to pick the ad row type. Both slots hold this
        // same PostBean instance.
        bean.isAd = true
        if (postBeanList.size > 2) {
            // At size 3 this appends at the end, since add(index) allows index == size.
            postBeanList.add(3, bean)
            adNum++
        }
        if (postBeanList.size > 6) {
            postBeanList.add(7, bean)
            adNum++
        }
    }

    /**
     * Puts a new post at the top and scrolls there. Every later index shifts by one, including the
     * ad slots.
     */
    fun addPost(postBean: PostBean) {
        mPostBeanList.add(0, postBean)
        mAdapter.notifyItemInserted(0)
        scrollTop()
    }

    /**
     * Must be called once before any other public method. It returns the root view for the host to
     * attach.
     */
    fun createLayout(context: Context): View {
        this.context = context
        binding = LayoutPlatePostBinding.inflate(LayoutInflater.from(context))
        mAdapter = MyAdapter(context)
        // Resets the shared counter, so the next requestMorePostList asks for page 2.
        page = 2

        // When the forum or its list is null, the list starts empty and no ads are inserted.
        gameForum?.list?.let {
            mPostBeanList.addAll(it)
            adNum = 0
            insertAd(mPostBeanList)
        }
        // Gives the adapter a reference to the same list, not a copy.
        mAdapter.mPostBeanList = mPostBeanList
        //配置recyclerView
        binding.recyclerView.adapter = mAdapter
        val layoutManager = ScrollGridLayoutManager(context, 1, true)
        binding.recyclerView.layoutManager = layoutManager
        // 下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Only starts the request; the spinner stays on until stopRefresh is called.
            gllayoutGameForum.requestGameForum(false)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //是否获取更多帖子
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Runs only when scrolling stops. For example, with total 25, page one gives
                    // 10 posts plus 2 ads, and 12 is below 27, so loading continues. Page two
                    // brings the size to 24 against 29. Page three brings 5 posts plus 1 ad,
                    // making 30 against 30, so the toast is shown.
                    if (CommonUtils.isScrolledToBottom(recyclerView)
                        && mPostBeanList.size >= (gameForum?.total ?: 0) + adNum
                    ) {
                        CommonUtils.showToast("已无更多数据")
                        // Ends this callback so the load branch below is not evaluated.
                        return
                    }

                    if (CommonUtils.isScrolledToBottom(recyclerView) && mPostBeanList.size < (gameForum?.total
                            ?: 0) + adNum
                    ) {
                        // The footer's visibility works as an in-flight flag. A new request starts
                        // only while the footer is GONE, and requestMorePostList hides it 500 ms
                        // after a reply or an error.
                        val postBottomLayout: LinearLayout = binding.postBottomLayout
                        if (postBottomLayout.visibility == View.GONE) {
                            //更新加载
                            postBottomLayout.visibility = View.VISIBLE
                            requestMorePostList()
                        }
                    }
                }
            }
        })

        // Speeds above 1000 pixels per second on the vertical axis, in either direction, ask the
        // host to show the back-to-top button.
        binding.recyclerView.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                // 快速滑动时显示回到顶部按钮
                if (Math.abs(velocityY) > 1000) {
                    gllayoutGameForum.showBackToTop()
                }
                // Returning false lets RecyclerView carry out its normal fling as well.
                return false
            }
        }

        return binding.root
    }

    /**
     * Replaces the list with a fresh first page and inserts its ads again. A null forum updates
     * only postType and leaves the shown list, page counter and adNum unchanged.
     */
    fun onResume(gameForum: GameForum?, postType: Int) {
        this.postType = postType
        if(gameForum == null){
            return
        }
        this.gameForum = gameForum
        // Resets the shared page counter, so the next load-more request again asks for page 2.
        page = 2
        mPostBeanList.clear()

        gameForum.list?.let {
            mPostBeanList.addAll(it)
        }
        adNum = 0
        //插入广告
        insertAd(mPostBeanList)
        // A full rebind is used because the whole content changed.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Binds two row types from mPostBeanList: compact post rows and native ad rows, chosen by the
     * isAd flag.
     */
    inner class MyAdapter(val mContext: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var TYPE_POST: Int = 0
        private val TYPE_AD = 1
        var mPostBeanList: ArrayList<PostBean> = ArrayList()

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (viewHolder is MyViewHolder) {
                val holder:MyViewHolder= viewHolder
                // The item at this position can be any post or ad marker, since the outer class
                // inserts and appends into the shared list.
                val postBean = mPostBeanList[position]

                postBean?.let {
                    // 设置 UI 数据
                    CommonUtils.loadCdnImage(mContext, postBean.replyHead, holder.headImg)
                    holder.userName.text = postBean.replyNickName
                    // Rows are recycled, so every branch sets each view's visibility and click
                    // listener explicitly. Otherwise a row would keep the state of the post it
                    // showed before.
                    if (postBean.isOfficial) {
                        holder.officialImg.visibility = View.VISIBLE
                        holder.officialTitle.visibility = View.VISIBLE
                        holder.officialTitle.text = postBean.officialTitle
                        holder.replyTime.visibility = View.GONE
                        // Clearing the listeners keeps official posts from opening the player page
                        // through a listener left over from an earlier post.
                        holder.headImg.setOnClickListener(null)
                        holder.userName.setOnClickListener(null)
                    } else {
                        holder.officialImg.visibility = View.GONE
                        holder.officialTitle.visibility = View.GONE
                        holder.replyTime.visibility = View.VISIBLE
                        // Equal create and update times mean the post was never replied to, so it
                        // gets the posted suffix; otherwise it gets the replied suffix. Both use
                        // updateDt.
                        if(postBean.createDt == postBean.updateDt){
                            holder.replyTime.text = CommonUtils.formatRelativeTime(postBean.updateDt) +" 发布"
                        }else{
                            holder.replyTime.text = CommonUtils.formatRelativeTime(postBean.updateDt) +" 回复"
                        }

                        holder.headImg.setOnClickListener {
                            startPlayerInfoActivity(postBean)
                        }
                        holder.userName.setOnClickListener {
                            startPlayerInfoActivity(postBean)
                        }
                    }

                    //设置话题和置顶标签
                    if (TextUtils.isEmpty(postBean.text) && TextUtils.isEmpty(postBean.topicName)) {
                        // Hides the text view only when both the body and the topic are empty.
                        holder.postContent.visibility = View.GONE
                    } else {
                        holder.postContent.visibility = View.VISIBLE
                        val spannableStringBuilder = SpannableStringBuilder()
                        if (postBean.isTop) {
                            // The three placeholder characters are covered by the image span
                            // below, so the top icon is drawn in their place.
                            val spannableString = SpannableString("top")
                            val drawable = ContextCompat.getDrawable(mContext,R.mipmap.icon_top)
                            // An ImageSpan draws using the drawable's bounds, so they are set to
                            // its intrinsic size first.
                            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            spannableString.setSpan(drawable?.let {
                                ImageSpan(
                                    it,
                                    DynamicDrawableSpan.ALIGN_BASELINE
                                )
                            }, 0, 3, 0)
                            spannableStringBuilder.append(spannableString)
                        }

                        //设置 “话题”字段
                        if (!TextUtils.isEmpty((postBean.topicName))) {
                            // The color span runs from 0 to topicName.length + 1, covering the '#'
                            // and the name but not the trailing space. For example, topic "abc"
                            // gives "#abc " with color on indices 0 to 3.
                            val topicKey = "#" + postBean.topicName
                            val tmpSpannable = SpannableString("$topicKey ")
                            tmpSpannable.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.colorGreen)),
                                0,
                                postBean.topicName.length + 1,
                                0
                            )
                            spannableStringBuilder.append(tmpSpannable)
                        }
                        //显示帖子文本
                        spannableStringBuilder.append(postBean.text)
                        // The content is built in this order: top icon, then topic, then body
                        // text.
                        holder.postContent.text = spannableStringBuilder
                    }


                    holder.replyNum.text = postBean.discuss.toString()
                    // A video takes priority over images. The videos value itself is loaded as the
                    // thumbnail, and the play overlay is shown with the image count hidden.
                    if (!TextUtils.isEmpty(postBean.videos)) {
                        holder.appVideoThum.visibility = View.VISIBLE
                        holder.imgCount.visibility = View.GONE
                        holder.alphaView.visibility = View.VISIBLE
                        holder.btPlay.visibility = View.VISIBLE
                        CommonUtils.loadCdnImage(mContext, postBean.videos, holder.appVideoThum)
                    } else if (!TextUtils.isEmpty(postBean.images)) {
                        holder.appVideoThum.visibility = View.VISIBLE
                        holder.alphaView.visibility = View.GONE
                        holder.btPlay.visibility = View.GONE
                        // Image paths are split on the full-width comma, and empty pieces are
                        // dropped. For example, "a，，b" gives two images, so "a" becomes the
                        // thumbnail and the count label reads 2.
                        val images = postBean.images
                            .split("，")

                        //过滤为空的字段
                        val imagesList = ArrayList<String>()
                        for (image in images) {
                            if (image.length > 0) {
                                imagesList.add(image)
                            }
                        }
                        if (imagesList.isNotEmpty())
                            CommonUtils.loadCdnImage(mContext, imagesList[0], holder.appVideoThum)

                        // The count label appears only for two or more images.
                        if (imagesList.size>1) {
                            holder.imgCount.text = "" + imagesList.size + "张"
                            holder.imgCount.visibility = View.VISIBLE
                        } else {
                            holder.imgCount.visibility = View.GONE
                        }
                    } else {
                        // INVISIBLE, not GONE, so the thumbnail keeps its space in the row layout.
                        holder.appVideoThum.visibility = View.INVISIBLE
                        holder.imgCount.visibility = View.GONE
                        holder.alphaView.visibility = View.GONE
                        holder.btPlay.visibility = View.GONE
                    }

                    //查看详情
                    holder.itemView.setOnClickListener {
                        // adapterPosition is read at click time, so posts inserted after binding
                        // are counted. The position is sent to the detail page, and updateComment
                        // later receives it back.
                        startPostDetailActivity(postBean, holder.adapterPosition)
                    }
                    //跳转回复列表
                    holder.replyImg.setOnClickListener {
                        // Tapping the reply icon or the reply count opens the comment page with
                        // the same extras.
                        startCommentActivity(postBean, holder.adapterPosition)
                    }
                    holder.replyNum.setOnClickListener {
                        startCommentActivity(postBean, holder.adapterPosition)
                    }

                }
            }else if(viewHolder is AdViewHolder){
                // Every bind asks FuseAdManager for a new native ad for this container. mContext
                // must be an Activity, or the cast throws ClassCastException.
                val holder:AdViewHolder = viewHolder
                mADAllianceSDK.showForumSquareNativeAd((mContext as Activity),
                    holder.patchAdContainer, object : FuseAdManager.AdCallback {
                        // Scene and position ids are captured once per bind and attached to every
                        // log event below. posId falls back to an empty string when no posIdBean
                        // is loaded.
                        var sceneId = FuseAdManager.nativeAdForumSquareKey
                        var posId: String? =
                            if (FuseAdManager.posIdBean == null) "" else FuseAdManager.posIdBean.nativeAdForumSquare

                        override fun onAdShow(adDataKey: String?) {
                            super.onAdShow(adDataKey)
                            CommonUtils.logAdEventInfo(
                                mContext,
                                "f",
                                "o",
                                -1,
                                adDataKey,
                                sceneId,
                                posId
                            )
                        }
                        // The no-argument show callback logs without an ad data key; the overload
                        // above also passes the key.
                        override fun onAdShow() {
                            CommonUtils.logAdEvent(mContext, "f", "o", -1, sceneId, posId)
                        }

                        // Close, skip and both error callbacks empty the container, so no stale ad
                        // view stays in a recycled row.
                        override fun onAdClose() {
                            holder.patchAdContainer.removeAllViews()
                        }

                        override fun onAdClick() {
                            CommonUtils.logAdEvent(mContext, "f", "d", -1, sceneId, posId)
                        }

                        // A view can have only one parent, so the ad view is detached from any
                        // earlier container before it replaces this container's content. Without
                        // that, addView would throw IllegalStateException.
                        override fun onLoadSuccess(view: View?) {
                            if (view == null) {
                                return
                            }
                            //如果广告View已有父布局，先从中移除
                            try {
                                val parent = view.parent
                                parent?.let {
                                    (it as ViewGroup).removeView(view)
                                }
                                //移除
                                holder.patchAdContainer.removeAllViews()
                                //添加
                                holder.patchAdContainer.addView(view)
                                //置顶
                                holder.patchAdContainer.bringToFront()
                            }catch (ex: java.lang.Exception){
                            }

                        }

                        override fun onError(code: String, msg: String) {
                            holder.patchAdContainer.removeAllViews()
                            CommonUtils.logAdEvent(mContext, "f", "e", -1, sceneId, posId)
                        }

                        // This overload also logs the error detail through logAdEventWithError.
                        override fun onError(adErrorInfo: String?, code: String?, message: String?) {
                            super.onError(adErrorInfo, code, message)
                            holder.patchAdContainer.removeAllViews()
                            CommonUtils.logAdEventWithError(mContext, "f", "e", -1, adErrorInfo, sceneId, posId)
                        }

                        override fun onAdSkip() {
                            holder.patchAdContainer.removeAllViews()
                        }
                    })
            }
        }

        /**
         * Like the detail page, this starts with request code 1 and the tapped post's did, postId
         * and current list position.
         */
        private fun startCommentActivity(postBean: PostBean, position: Int) {
            val intent = Intent(
                mContext,
                CommentActivity::class.java
            )
            intent.putExtra("did", postBean.did)
            intent.putExtra("postId", postBean.postId)
            intent.putExtra("position", position)
            (mContext as Activity).startActivityForResult(intent, 1)
        }

        override fun getItemViewType(position: Int): Int {
            // Any item not marked as an ad, including an isAd value of false, binds as a post row.
            return if (mPostBeanList[position]?.isAd == true) {
                TYPE_AD
            } else TYPE_POST
        }

        override fun getItemCount(): Int {
            return mPostBeanList.size
        }

        /**
         * Opens the profile of the user in replyDid, the author shown in the row's header.
         */
        private fun startPlayerInfoActivity(postBean: PostBean) {
            val intent = Intent(mContext, PlayerInfoActivity::class.java)
            intent.putExtra("playerId", postBean.replyDid)
            mContext.startActivity(intent)
        }
        private fun startPostDetailActivity(postBean: PostBean, position: Int) {
            val intent = Intent(
                mContext,
                PostDetailActivity::class.java
            )
            intent.putExtra("did", postBean.did)
            intent.putExtra("postId", postBean.postId)
            intent.putExtra("position", position)
            (mContext as Activity).startActivityForResult(intent, 1)
        }
        /**
         * Inflating with the parent and attachToRoot set to false keeps the layout params the
         * RecyclerView needs, while letting the RecyclerView attach the row itself.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == TYPE_AD) {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_post_ad, viewGroup, false)
                AdViewHolder(view)
            } else {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_post_compact, viewGroup, false)
                MyViewHolder(view)
            }
        }


        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val headImg: RoundImageView = itemView.findViewById(R.id.headImg)
            val userName: TextView = itemView.findViewById(R.id.userName)
            val officialImg: ImageView = itemView.findViewById(R.id.officialImg)
            val officialTitle: TextView = itemView.findViewById(R.id.officialTitle)
            val replyTime: TextView = itemView.findViewById(R.id.replyTime)
            val postContent: TextView = itemView.findViewById(R.id.postContent)

            val appVideoThum: RoundImageView = itemView.findViewById(R.id.appVideoThum)
            val imgCount: TextView = itemView.findViewById(R.id.imgCount)
            val alphaView: RoundImageView = itemView.findViewById(R.id.alphaView)
            val btPlay: ImageView = itemView.findViewById(R.id.btPlay)

            val replyImg: ImageView = itemView.findViewById(R.id.replyImg)
            val replyNum: TextView = itemView.findViewById(R.id.replyNum)
        }
        inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val patchAdContainer: FrameLayout = itemView.findViewById(R.id.patchAdContainer)
        }
    }

    /**
     * Fetches the page held in the shared counter for the current board md5 and postType. The
     * counter advances only when that page returns posts.
     */
    fun requestMorePostList() {
        HttpMethods.getInstance(4).getRankList(gameForum?.md5, page,10, postType,
            ProgressSubscriber(context, object : RequestCallback<GameForum> {
                override fun onError(e: Throwable?) {
                    // On failure the footer is hidden after 500 ms and the counter stays the same,
                    // so the next scroll to the bottom retries the same page.
                    myHandler.postDelayed(Runnable {
                        run {
                            val postBottomLayout: LinearLayout =
                                binding.postBottomLayout
                            postBottomLayout.visibility = View.GONE
                        }
                    }, 500)
                }

                override fun onNext(gameForum: GameForum?) {
                    CommonUtils.syncAccountState(gameForum?.common, context)
                    val postBeanList = gameForum?.list
                    if (postBeanList != null && postBeanList.isNotEmpty()) {
                        // New items start at the old list size, so this page's ads land at
                        // startIndex + 3 and startIndex + 7 once the page is appended.
                        val startIndex = mPostBeanList.size
                        //插入广告
                        insertAd(postBeanList)
                        mPostBeanList.addAll(postBeanList)
                        // The second argument is the count of added items, ads included.
                        // It starts counting at the first new index.
                        mAdapter.notifyItemRangeInserted(
                            startIndex,
                            postBeanList.size
                        )
                        // The counter advances only after a non-empty page, so an empty reply
                        // makes the next request ask for the same page again.
                        page++
                    } else {
                        // An empty or missing list changes neither the items nor adNum.
                        CommonUtils.showToast("已无更多数据")
                    }
                    // The footer is hidden after 500 ms in both cases. Until then the scroll
                    // listener will not start another request.
                    myHandler.postDelayed(Runnable {
                        run {
                            val postBottomLayout: LinearLayout =
                                binding.postBottomLayout
                            postBottomLayout.visibility = View.GONE
                        }
                    }, 500)
                }

            }, false, true)
        )
    }

    // 添加文章滚动置顶
    fun scrollTop() {
        //先嵌套滚动
        binding.recyclerView.nestedScrollBy(0, -900)
        //再定位到第一项
        binding.recyclerView.scrollToPosition(0)
    }

    //停止刷新动画
    fun stopRefresh() {
        // Only turns off the spinner; the list content is changed by onResume.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Sets a post's reply count after the detail or comment page returns it. Negative counts and
     * positions at or past the list end are ignored.
     */
    fun updateComment(commentNum: Int, position: Int) {
        if (commentNum < 0 || mPostBeanList.size <= position) {
            return
        }
        // The index refers to the shared list, ads included, so it is the same position that was
        // sent with the intent.
        val postBean: PostBean? = mPostBeanList[position]
        postBean?.discuss = commentNum
        // Rebinds only that row, so its reply count text is updated.
        mAdapter.notifyItemChanged(position)
    }


    /**
     * The counter is read as the page argument of every load-more request and increased after each
     * non-empty page.
     */
    companion object {
        /**
         * Kept in the companion, so every instance shares one page counter. createLayout and
         * onResume reset it.
         */
        var page: Int = 2
    }



}
