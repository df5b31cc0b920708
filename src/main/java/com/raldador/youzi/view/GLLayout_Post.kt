/*
 * Builds and drives a scrolling feed of forum posts with ad rows mixed in. createLayout inflates
 * the view, fills the list from the GameForum passed in, splices ad placeholders into it, and
 * wires up the refresh, paging and fling listeners. The outer mPostBeanList and the adapter's list
 * are the same ArrayList, so onResume, addPost, requestMorePostList and updateComment change it
 * and then call the matching notify method. Video autoplay is coordinated through
 * playVideoPosition: checkAndPlayVideo picks a row and rebinding makes playVideo start or release
 * each player. createLayout must run before the other public methods, because binding and mAdapter
 * are lateinit.
 */
package com.raldador.youzi.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import media.video.cache.proxy.ProxyCacheManager
import com.raldador.youzi.MyApplication
import com.raldador.youzi.analysissdk.AdCallbackHelper
import com.raldador.youzi.analysissdk.FuseAdManager
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.activity.CommentActivity
import com.raldador.youzi.activity.PlayerInfoActivity
import com.raldador.youzi.activity.PostDetailActivity
import com.raldador.youzi.activity.VideoActivity
import com.raldador.youzi.bean.Game
import com.raldador.youzi.bean.GameForum
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.bean.ResultOnly
import com.raldador.youzi.databinding.LayoutPlatePostBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.video.MyVideoController
import com.raldador.youzi.widget.RoundImageView
import com.raldador.youzi.widget.ZoomButton
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV
import com.yc.video.player.VideoPlayer
import kotlin.math.abs

class GLLayout_Post(val gllayoutGameForum: GLLayout_Game_Forum, var gameForum: GameForum?, var postType: Int) {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object; every
     * delayed task here (first autoplay check, hiding the loading footer) runs on it.
     */
    private var myHandler = Handler()
    private lateinit var binding: LayoutPlatePostBinding
    private lateinit var context: Context
    /**
     * Counts the ad placeholders inserted into mPostBeanList since the last reset. The end-of-data
     * check compares the list size with gameForum.total plus this count, so every insertAd call
     * must add to it.
     */
    private var adNum: Int = 0
    private lateinit var mAdapter: MyAdapter
    private var mPostBeanList: ArrayList<PostBean> = ArrayList()

    /**
     * Adapter position of the row whose video should be playing, or -1 when none is. playVideo
     * compares each bound row with it to decide between starting and releasing.
     */
    private var playVideoPosition = -1

    private val mADAllianceSDK: FuseAdManager = FuseAdManager.getInstance()

    companion object {
        // This lives in the companion object, so every GLLayout_Post shares it. It starts at 2
        // because page 1 arrives with the GameForum passed in. createLayout and onResume reset it
        // to 2.
        var page: Int = 2 //页码
    }

    /**
     * Splices ad placeholders into the given list in place, counting each one in adNum. A single
     * PostBean with isAd = true is reused for every slot, and getItemViewType only reads its isAd
     * flag.
     */
    private fun insertAd(postBeanList: ArrayList<PostBean>) {
        val post = PostBean()
        post.isAd = true

        val currentTimeMillis = System.currentTimeMillis()
        // If "firstRunTime" was never stored, the default is the current time, so the difference
        // below is about zero and the lighter ad pattern in the else branch is used.
        val firstRunTime = MMKV.defaultMMKV().decodeLong("firstRunTime", System.currentTimeMillis())
        //首次运行超过12小时后插入更多广告
        if (currentTimeMillis - firstRunTime > 12 * 60 * 60 * 1000) {
            //第3个
            if (postBeanList.size > 1) {
                postBeanList.add(2, post)
                adNum = adNum + 1
            }
            //第6个
            if (postBeanList.size > 4) {
                postBeanList.add(5, post)
                adNum = adNum + 1
            }
            //第9个
            if (postBeanList.size > 7) {
                postBeanList.add(8, post)
                adNum = adNum + 1
            }
        } else {
            //第4个
            if (postBeanList.size > 2) {
                // Before the twelve hours, at most two ads are added. With 10 posts they land at
                // index 3 and then index 6, giving 12 rows and adNum + 2. With only 2 posts, no ad
                // is added at all.
                postBeanList.add(3, post)
                adNum = adNum + 1
            }
            //第7个
            if (postBeanList.size > 5) {
                postBeanList.add(6, post)
                adNum = adNum + 1
            }
        }

    }

    /**
     * Puts a new post at the top, animates only that row, then scrolls to it. adNum is not
     * touched, because the new row is a post, not an ad.
     */
    fun addPost(postBean: PostBean) {
        mPostBeanList.add(0, postBean)
        mAdapter.notifyItemInserted(0)
        scrollTop()
    }

    fun createLayout(context: Context): View {
        this.context = context
        binding = LayoutPlatePostBinding.inflate(LayoutInflater.from(context))
        mAdapter = MyAdapter(context)
        // Resets the shared page counter, since the posts in gameForum.list count as page 1 and
        // the next request must ask for page 2.
        page = 2
        if (gameForum?.list != null) {
            mPostBeanList.addAll(gameForum!!.list)
            // adNum is cleared before insertAd so that the end-of-data check only counts ads in
            // the current list.
            adNum = 0
            insertAd(mPostBeanList)
        }

        // The adapter gets a reference to the same ArrayList, not a copy. Every later change to
        // mPostBeanList in this class is therefore what the adapter shows, as long as a notify
        // call follows.
        mAdapter.mPostBeanList = mPostBeanList
        binding.recyclerView.apply {
            adapter = mAdapter
            val layoutManager = ScrollGridLayoutManager(context, 1, true)
            setLayoutManager(layoutManager)
        }
        // A pull-to-refresh hands reloading to the parent layout. stopRefresh is the public way to
        // clear the spinner afterwards.
        binding.swipeRefreshLayout.setOnRefreshListener {
            gllayoutGameForum.requestGameForum(false)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                super.onScrollStateChanged(recyclerView, newState)
                // Work is done only when scrolling settles, so autoplay and paging are not
                // triggered on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkAndPlayVideo()
                    if (CommonUtils.isScrolledToBottom(recyclerView)) {
                        // Example: total 25 posts plus 5 ads gives 30; once 30 rows are loaded,
                        // reaching the bottom only shows the toast. A null gameForum counts as
                        // total 0, so any list shows the toast.
                        if (mPostBeanList.size >= (gameForum?.total ?: 0) + adNum) {
                            CommonUtils.showToast("已无更多数据")
                            return
                        }
                    }
                    if (CommonUtils.isScrolledToBottom(recyclerView)) {
                        if (mPostBeanList.size < (gameForum?.total ?: 0) + adNum) {
                            // The visibility of the loading footer also serves as an in-flight
                            // flag. While it is visible, further bottom hits do not send another
                            // request; requestMorePostList hides it again after its response or
                            // error.
                            if (binding.postBottomLayout.visibility == View.GONE) {
                                binding.postBottomLayout.visibility = View.VISIBLE
                                requestMorePostList()
                            }
                        }

                    }
                }
            }
        })
        binding.recyclerView.setOnFlingListener(object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                // Only a fast vertical fling, over 1000 pixels per second in either direction,
                // offers the back-to-top control. Returning false leaves the fling to the
                // RecyclerView's normal handling.
                if (abs(velocityY) > 1000) {
                    gllayoutGameForum.showBackToTop()
                }
                return false
            }
        })
        // Runs one autoplay check two seconds after the layout is built, so a visible video starts
        // without waiting for the user to scroll.
        myHandler.postDelayed(object : Runnable {
            override fun run() {
                checkAndPlayVideo()
            }
        }, 2000)

        return binding.root
    }

    /**
     * postType is always updated. The list is rebuilt only when a new GameForum is given, and that
     * rebuild resets the page counter and adNum just as createLayout does. Because mAdapter is
     * used, this requires createLayout to have run.
     */
    fun onResume(gameForum: GameForum?, postType: Int) {
        this.postType = postType
        if (gameForum != null) {
            this.gameForum = gameForum
            page = 2
            mPostBeanList.clear()

            if (this.gameForum?.list != null) {
                mPostBeanList.addAll(this.gameForum!!.list)
            }
            adNum = 0
            insertAd(mPostBeanList)
            // A full dataset change is used because both the contents and the count of rows may
            // differ completely from before.
            mAdapter.notifyDataSetChanged()
        }
    }

    //请求更多数据
    fun requestMorePostList() {
        // Requests 10 posts for the current page, using the forum's md5 and postType. A non-empty
        // result gets its own ads spliced in before it is appended, so the ad indexes are relative
        // to the start of the new batch. Only that range is notified, and page advances only when
        // posts arrived. Both success and error hide the loading footer after 500 ms, which
        // re-enables paging in the scroll listener.
        HttpMethods.getInstance(4)
                .getRankList(gameForum?.md5, page, 10, postType, ProgressSubscriber(context,
                        object : RequestCallback<GameForum> {
                            override fun onNext(postList: GameForum?) {

                                CommonUtils.syncAccountState(postList?.common, context)
                                if (postList?.list != null && postList.list.size > 0) {
                                    val startIndex = mPostBeanList.size
                                    insertAd(postList.list)
                                    mPostBeanList.addAll(postList.list)
                                    // startIndex is taken before the append. Example: 13 rows plus
                                    // a batch of 10 posts with 3 ads inserts range (13, 13).
                                    mAdapter.notifyItemRangeInserted(startIndex, mPostBeanList.size - startIndex)
                                    page++
                                } else {
                                    CommonUtils.showToast("已无更多数据")
                                }
                                myHandler.postDelayed(object : Runnable {
                                    override fun run() {
                                        binding.postBottomLayout.visibility = View.GONE
                                    }
                                }, 500)
                            }

                            override fun onError(e: Throwable?) {
                                myHandler.postDelayed(object : Runnable {
                                    override fun run() {
                                        binding.postBottomLayout.visibility = View.GONE
                                    }
                                }, 500)
                            }
                        }, false, true
                ))
    }

    /**
     * The nested scroll by -900 pixels lets nested-scrolling parents scroll as well, then the list
     * jumps to its first row.
     */
    fun scrollTop() {
        binding?.recyclerView?.nestedScrollBy(0, -900)
        binding?.recyclerView?.scrollToPosition(0)
    }

    fun stopRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Negative counts and positions past the end are ignored. The position is a row index that
     * counts ad rows, which is the index the comment and detail screens receive as the "position"
     * extra.
     */
    fun updateComment(commentNum: Int, position: Int) {
        if (commentNum >= 0 && mPostBeanList.size > position) {
            mPostBeanList[position]?.discuss = commentNum
            mAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Walks every row and finds the first one whose view exists and passes the visibility helper
     * with 0.99f, is not already playing, and has a non-empty video. The order matters:
     * stopVideoPlay reads the old playVideoPosition, so it must run before the new value is
     * assigned. Rows without a view give null to the helper.
     */
    private fun checkAndPlayVideo() {
        try {
            val layoutManager = binding?.recyclerView?.layoutManager
            for (position in 0 until mPostBeanList.size) {
                val itemView = layoutManager?.findViewByPosition(position)
                if (GLLayout_Baase.isViewVisible(itemView, 0.99f) && position != playVideoPosition) {
                    if (mPostBeanList[position]?.videos?.isNotEmpty() == true) {
                        mAdapter.stopVideoPlay()
                        playVideoPosition = position
                        mAdapter.playVideoByPosition()
                        break
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * An inner class, so it reads and writes the outer playVideoPosition directly. It overrides
     * only the two-argument onBindViewHolder, so the payload notifications from
     * playVideoByPosition and stopVideoPlay cause a full rebind, which is what calls playVideo.
     */
    inner class MyAdapter(val mContext: Context) : RecyclerView.Adapter<ViewHolder>() {
        var mPostBeanList: ArrayList<PostBean> = ArrayList()

        private var TYPE_POST = 0
        private val TYPE_AD = 1

        inner class MyViewHolder(itemView: View) : ViewHolder(itemView) {
            /**
             * The setter attaches the controller to this row's videoPlayer before storing it.
             * onCreateViewHolder assigns it once per post holder.
             */
            var mController: MyVideoController? = null
                set(value) {
                    this.videoPlayer.setController(value)
                    field = value
                }

            val headImg: RoundImageView = itemView.findViewById(R.id.headImg)
            val userName: TextView = itemView.findViewById(R.id.userName)
            val topImg: ImageView = itemView.findViewById(R.id.topImg)
            val officialImg: ImageView = itemView.findViewById(R.id.officialImg)
            val officialTitle: TextView = itemView.findViewById(R.id.officialTitle)
            val gameInfo: TextView = itemView.findViewById(R.id.gameInfo)
            val time: TextView = itemView.findViewById(com.beizi.ad.R.id.time)
            val followBtn: ZoomButton = itemView.findViewById(R.id.followBtn)
            val postContent: TextView = itemView.findViewById(R.id.postContent)
            val videoPlayer: VideoPlayer<com.yc.kernel.inter.AbstractVideoPlayer> = itemView.findViewById(R.id.videoPlayer)
            val videoImgGroup: Group = itemView.findViewById(R.id.videoImgGroup)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            val likeImg: ImageView = itemView.findViewById(R.id.likeImg)
            val likeNum: TextView = itemView.findViewById(R.id.likeNum)
            val replyImg: ImageView = itemView.findViewById(R.id.replyImg)
            val replyNum: TextView = itemView.findViewById(R.id.replyNum)
            val moreImg: ImageView = itemView.findViewById(R.id.moreImg)
        }

        inner class AdViewHolder(itemView: View) : ViewHolder(itemView) {
            val patchAdContainer: FrameLayout = itemView.findViewById(R.id.patchAdContainer)
        }

        override fun getItemCount(): Int {
            return mPostBeanList.size
        }

        /**
         * Rows are told apart only by the isAd flag that insertAd sets; everything else becomes a
         * post row.
         */
        override fun getItemViewType(position: Int): Int {
            val post = mPostBeanList[position];
            if (post != null && post.isAd) {
                return TYPE_AD;
            } else {
                return TYPE_POST;
            }
        }

        /**
         * Holders are recycled, so every branch below sets visibility and click listeners in both
         * directions. This keeps state from an earlier post from leaking into the next one.
         */
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            if (viewHolder is MyViewHolder) {
                val myViewHolder = viewHolder
                val postBean = mPostBeanList.get(position)
                if (postBean == null) {
                    return
                }
                CommonUtils.loadCdnImage(mContext, postBean.replyHead, myViewHolder.headImg)
                myViewHolder.userName.setText(postBean.replyNickName)
                if (postBean.isOfficial) {
                    myViewHolder.officialImg.setVisibility(View.VISIBLE)
                    myViewHolder.officialTitle.setVisibility(View.VISIBLE)
                    myViewHolder.officialTitle.setText(postBean.officialTitle)
                    myViewHolder.time.setVisibility(View.GONE)
                    // Official posts clear the avatar and name listeners that a recycled holder
                    // may still carry from a regular user's post.
                    myViewHolder.headImg.setOnClickListener(null)
                    myViewHolder.userName.setOnClickListener(null)
                }
                //普通用户
                else {
                    myViewHolder.officialImg.setVisibility(View.GONE)
                    myViewHolder.officialTitle.setVisibility(View.GONE)
                    myViewHolder.time.setVisibility(View.VISIBLE)
                    myViewHolder.time.setText(CommonUtils.formatRelativeTime(postBean.createDt))
                    myViewHolder.headImg.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            startPlayerInfoActivity(postBean)
                        }
                    })
                    myViewHolder.userName.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            startPlayerInfoActivity(postBean)
                        }
                    })
                }
                if (postBean.isTop) {
                    myViewHolder.topImg.setVisibility(View.VISIBLE)
                } else {
                    myViewHolder.topImg.setVisibility(View.GONE)
                }
                if (postBean.game != null) {
                    myViewHolder.gameInfo.setVisibility(View.VISIBLE)
                    myViewHolder.gameInfo.setText("同款游戏：【" + postBean.game!!.name + "】去玩玩>>")
                    myViewHolder.gameInfo.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val game = Game()
                            game.game = postBean.game
                            game.gameId = postBean.game!!.id
                            CommonUtils.startGame(mContext, -1, game)
                        }
                    })
                } else {
                    myViewHolder.gameInfo.setVisibility(View.GONE)
                }
                if (TextUtils.isEmpty(postBean.topicName) && TextUtils.isEmpty(postBean.text)) {
                    myViewHolder.postContent.setVisibility(View.GONE)
                } else if (TextUtils.isEmpty(postBean.topicName)) {
                    myViewHolder.postContent.setVisibility(View.VISIBLE)
                    myViewHolder.postContent.setText(postBean.text)
                } else {
                    myViewHolder.postContent.setVisibility(View.VISIBLE)
                    // The colour span covers the '#' and the topic name. For topicName "abc" and
                    // text "hi", the string is "#abc hi" and the span runs from 0 to 4, covering
                    // "#abc".
                    val spannString = "#" + postBean.topicName + " " + postBean.text
                    val spannableString: SpannableString = SpannableString(spannString)
                    val colorSpan: ForegroundColorSpan = ForegroundColorSpan(
                            ContextCompat.getColor(mContext, R.color.colorGreen))
                    spannableString.setSpan(colorSpan, 0, postBean.topicName.length + 1, 0)
                    myViewHolder.postContent.setText(spannableString)
                }
                myViewHolder.likeNum.setText(postBean.up.toString())
                myViewHolder.likeImg.setSelected(postBean.isMyUp)
                myViewHolder.replyNum.setText(postBean.discuss.toString())
                // The follow button is hidden when the author's replyDid matches this device's did
                // or the stored "umid", or when the post is already followed. A null replyDid only
                // hides it if isMyFollow is true.
                if ((postBean.replyDid != null && (postBean.replyDid == MyApplication.getDid() || postBean.replyDid == MMKV.defaultMMKV()
                                .decodeString("umid", ""))
                                ) || postBean.isMyFollow) {
                    myViewHolder.followBtn.setVisibility(View.GONE)
                } else {
                    myViewHolder.followBtn.setVisibility(View.VISIBLE)
                    myViewHolder.followBtn.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            follow(postBean.replyDid, postBean, position)
                        }
                    })
                }
                // Video rows hide the image grid, send a tap on the player to a full-screen
                // preview, load the thumbnail, and let playVideo decide whether this row plays or
                // releases.
                if (!TextUtils.isEmpty(postBean.videos)) {
                    myViewHolder.recyclerView.setVisibility(View.GONE)
                    myViewHolder.videoImgGroup.setVisibility(View.VISIBLE)
                    myViewHolder.mController?.setOnSingleTapListener(object : MyVideoController.OnSingleTapListener {
                        override fun onSingleTap() {
                            previewVideo(HttpMethods.MEDIA_URL + postBean.videos)
                        }
                    })
                    myViewHolder.mController?.thumb?.let { CommonUtils.loadCdnImage(mContext, postBean.videos, it) }
                    playVideo(myViewHolder, postBean.videos, position)
                } else if (!TextUtils.isEmpty(postBean.images)) {
                    myViewHolder.recyclerView.setVisibility(View.VISIBLE)
                    myViewHolder.videoImgGroup.setVisibility(View.GONE)
                    // The grid's layout manager and PostImgAdapter are created on first bind and
                    // reused when the holder is recycled; only their image list is replaced.
                    if (myViewHolder.recyclerView.getLayoutManager() == null) {
                        val layoutManager = ScrollGridLayoutManager(mContext, 3, false)
                        myViewHolder.recyclerView.setLayoutManager(layoutManager)
                    }
                    if (myViewHolder.recyclerView.getAdapter() == null) {
                        val adapter = PostImgAdapter(mContext)
                        myViewHolder.recyclerView.setAdapter(adapter)
                    }
                    val postImgAdapter = myViewHolder.recyclerView.getAdapter()
                    if (postImgAdapter is PostImgAdapter) {
                        // Images are split on the full-width comma "，" and empty pieces are
                        // dropped, so "a，，b" yields two images.
                        val imgStrArray = postBean.images!!.split("，")
                        postImgAdapter?.imgPathList?.clear()
                        imgStrArray.forEach { item ->
                            if (item.isNotEmpty()) {
                                postImgAdapter.imgPathList.add(item)
                            }
                        }
                        postImgAdapter.notifyDataSetChanged()
                    }
                } else {
                    myViewHolder.recyclerView.setVisibility(View.GONE)
                    myViewHolder.videoImgGroup.setVisibility(View.GONE)
                }
                myViewHolder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Navigation uses adapterPosition, read at click time, while like and
                        // follow use the position captured at bind time.
                        startPostDetailActivity(postBean, myViewHolder.adapterPosition)
                    }
                })
                myViewHolder.likeImg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The selected state of likeImg, set from isMyUp, is the only check that
                        // stops a second like request.
                        if (!myViewHolder.likeImg.isSelected) {
                            like(postBean, position)
                        } else {
                            CommonUtils.showToast("已经点赞过了")
                        }
                    }
                })
                myViewHolder.likeNum.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (!myViewHolder.likeImg.isSelected) {
                            like(postBean, position)
                        } else {
                            CommonUtils.showToast("已经点赞过了")
                        }
                    }
                })
                myViewHolder.replyImg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        startCommentActivity(postBean, myViewHolder.adapterPosition)
                    }
                })
                myViewHolder.replyNum.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        startCommentActivity(postBean, myViewHolder.adapterPosition)
                    }
                })
                myViewHolder.moreImg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                    }
                })
            } else if (viewHolder is AdViewHolder) {
                var myViewHolder: AdViewHolder = viewHolder as AdViewHolder
                // mContext is cast to Activity, so this adapter needs an Activity context to bind
                // ad rows. sceneId and posId are fixed when the callback is created; posId is
                // empty when posIdBean is null.
                mADAllianceSDK.showForumSquareNativeAd(mContext as Activity, myViewHolder.patchAdContainer, object : FuseAdManager.AdCallback {
                    var sceneId: String? = FuseAdManager.nativeAdForumSquareKey;
                    var posId: String? = FuseAdManager.posIdBean.let { if (it == null) "" else it.nativeAdForumSquare };

                    override fun onAdShow() {
                        CommonUtils.logAdEvent(
                                mContext, "f", "o", -1, sceneId, posId)
                    }

                    override fun onAdClose() {
                        myViewHolder?.patchAdContainer?.removeAllViews()
                    }

                    override fun onAdSkip() {
                        myViewHolder?.patchAdContainer?.removeAllViews()
                    }

                    // A null view just empties the slot. A view that still has a parent is
                    // detached first, because Android refuses to add a view that already has a
                    // parent. Then the container is cleared so that only one ad is shown.
                    override fun onLoadSuccess(view: View?) {
                        try {
                            if (view == null) {
                                myViewHolder?.patchAdContainer?.removeAllViews()
                                return
                            }
                            val parent = view.parent as ViewGroup?
                            if (parent != null) {
                                parent.removeView(view)
                            }
                            myViewHolder?.patchAdContainer?.removeAllViews()
                            myViewHolder?.patchAdContainer?.addView(view)
                            myViewHolder?.patchAdContainer?.bringToFront()
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    override fun onAdClick() {
                        CommonUtils.logAdEvent(
                                mContext, "f", "d", -1, sceneId, posId)
                    }

                    override fun onError(code: String?, msg: String?) {
                        myViewHolder?.patchAdContainer?.removeAllViews()
                        CommonUtils.logAdEvent(
                                mContext, "f", "e", -1, sceneId, posId)
                    }

                    // The overloads that receive adInfo or adErrorInfo also pass those strings to
                    // AdCallbackHelper before logging them.
                    override fun onAdShow(adInfo: String?) {
                        AdCallbackHelper.notifyAdShow(this, adInfo)
                        CommonUtils.logAdEventInfo(
                                mContext, "f", "o", -1, adInfo, sceneId, posId)
                    }

                    override fun onError(adErrorInfo: String?, code: String?, msg: String?) {
                        AdCallbackHelper.notifyAdError(this, adErrorInfo, code, msg)
                        myViewHolder?.patchAdContainer?.removeAllViews()
                        CommonUtils.logAdEventWithError(
                                mContext, "f", "e", -1, adErrorInfo, sceneId, posId)
                    }
                }
                )

            }
        }

        /**
         * Each post holder gets its own MyVideoController, which the mController setter attaches
         * to that holder's player.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            if (viewType == TYPE_AD) {
                val convertView = LayoutInflater.from(mContext).inflate(R.layout.item_post_ad, parent, false)
                return AdViewHolder(convertView)
            } else {
                val convertView = LayoutInflater.from(mContext).inflate(R.layout.item_post, parent, false)
                val holder = MyViewHolder(convertView)
                holder.mController = MyVideoController(mContext)
                return holder
            }
        }

        /**
         * On success, isMyFollow is flipped and the row is rebound. The follow check in
         * onBindViewHolder then hides the button. Errors are only logged, so the button stays
         * visible.
         */
        private fun follow(id: String, postBean: PostBean, position: Int) {
            HttpMethods.getInstance(4)
                    .getDetailById(id, ProgressSubscriber(mContext, object : RequestCallback<ResultOnly> {
                        override fun onNext(resultOnly: ResultOnly?) {

                            CommonUtils.syncAccountState(resultOnly?.common, mContext)
                            CommonUtils.showToast("已关注")
                            postBean.isMyFollow = !postBean.isMyFollow
                            notifyItemChanged(position)
                        }

                        override fun onError(e: Throwable) {
                            CommonUtils.logDebug(this, "follow onError " + e.message)
                        }
                    }, false, true))
        }

        private fun like(postBean: PostBean, position: Int) {
            // The stored "umid" is preferred as the liker's identity; the application's did is
            // used only when no umid was saved.
            val umid = MMKV.defaultMMKV().decodeString("umid", null)
            val did = if (umid != null) umid else MyApplication.getDid()
            //点赞
            HttpMethods.getInstance(4)
                    .postComment(postBean.replyDid, postBean.did, postBean.postId, did, -1L, postBean.topicName, postBean.topicId, postBean.isOfficial, ProgressSubscriber(mContext, object : RequestCallback<ResultOnly> {
                        override fun onNext(resultOnly: ResultOnly?) {
                            CommonUtils.syncAccountState(resultOnly?.common, mContext)
                            CommonUtils.showToast("操作成功")
                            // Local state is updated only after the server accepts the like. The
                            // rebind then shows the new count and marks likeImg as selected.
                            postBean.up++
                            postBean.isMyUp = true
                            notifyItemChanged(position)
                        }

                        override fun onError(e: Throwable) {
                            CommonUtils.logDebug(this, "like onError " + e.message)
                        }
                    }, false, true))
        }

        /**
         * Starts the row only when it is the chosen autoplay position and not already playing. It
         * plays looped and muted through the local proxy cache URL for MEDIA_URL plus the path.
         * Any other position releases its player, which is how stopVideoPlay silences the previous
         * row once playVideoPosition has changed.
         */
        private fun playVideo(holder: MyViewHolder, videoPath: String, position: Int) {
            if (position == playVideoPosition && !holder.videoPlayer.isPlaying) {
                holder.videoPlayer.setUrl(ProxyCacheManager.getProxy(mContext)
                        .getProxyUrl(HttpMethods.MEDIA_URL + videoPath))
                holder.videoPlayer.setScreenScaleType(5)
                holder.videoPlayer.setLooping(true)
                holder.videoPlayer.start()
                holder.videoPlayer.setMute(true)
            } else if (position != playVideoPosition) {
                holder.videoPlayer.release()
            }
        }

        private fun previewVideo(videoPath: String?) {
            val intent = Intent(mContext, VideoActivity::class.java)
            intent.putExtra("videoUrl", videoPath)
            intent.action = "youzi.action.view.OnLineVideo"
            mContext.startActivity(intent)
        }

        /**
         * Rebinding the chosen row reaches playVideo with a matching position, which starts
         * playback.
         */
        fun playVideoByPosition() {
            notifyItemChanged(playVideoPosition, 1)
        }

        /**
         * playVideoPosition is cleared before the old row is rebound, so the rebind sees a
         * mismatch and releases that row's player. Nothing happens if no row was playing.
         */
        fun stopVideoPlay() {
            if (playVideoPosition != -1) {
                val tmpPosition = playVideoPosition
                playVideoPosition = -1
                notifyItemChanged(tmpPosition, 1)
            }
        }

        /**
         * Started with request code 1 and the row index as "position", which counts ad rows and so
         * matches updateComment's indexing.
         */
        private fun startCommentActivity(postBean: PostBean, position: Int) {
            val intent = Intent(mContext, CommentActivity::class.java)
            intent.putExtra("did", postBean.did)
            intent.putExtra("postId", postBean.postId)
            intent.putExtra("position", position)
            (mContext as Activity).startActivityForResult(intent, 1)
        }

        private fun startPostDetailActivity(postBean: PostBean, position: Int) {
            val intent = Intent(mContext, PostDetailActivity::class.java)
            intent.putExtra("did", postBean.did)
            intent.putExtra("postId", postBean.postId)
            intent.putExtra("position", position)
            (mContext as Activity).startActivityForResult(intent, 1)
        }

        /**
         * Opens the author's profile using replyDid as "playerId". Official posts never reach
         * this, because their listeners are cleared during binding.
         */
        private fun startPlayerInfoActivity(postBean: PostBean) {
            val intent = Intent(mContext, PlayerInfoActivity::class.java)
            intent.putExtra("playerId", postBean.replyDid)
            mContext.startActivity(intent)
        }
    }
}
