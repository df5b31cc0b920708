/*
 * Feeds a RecyclerView with a user's posts. Row 0 is a header showing the total count, and every
 * later row is a post bound in one of two layouts chosen by selectLayout: a full post card with
 * likes, an image grid and an inline video player, or a compact card with a single thumbnail.
 * Callers load rows through setNewData, which reserves the header slot, then addData, and pass the
 * header count through setTotal. Inline playback follows playVideoPosition: playVideoByPosition
 * and stopVideoPlay change it and rebind the affected row, and the full-card bind starts or
 * releases that row's player to match. Taps open comment, detail or video screens, and a like is
 * sent to the server and shown in the row once the request succeeds.
 */
package com.raldador.youzi.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import media.video.cache.proxy.ProxyCacheManager

import com.raldador.youzi.MyApplication
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.activity.CommentActivity
import com.raldador.youzi.activity.PostDetailActivity
import com.raldador.youzi.activity.VideoActivity
import com.raldador.youzi.bean.Game
import com.raldador.youzi.bean.PostBean
import com.raldador.youzi.bean.ResultOnly
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.video.MyVideoController
import com.raldador.youzi.view.PostImgAdapter
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.RoundImageView
import com.raldador.youzi.widget.ZoomButton
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV
import com.yc.video.player.VideoPlayer

class PersonalDynamicsAdapter(private val mContext: Context, private var listUserMessage: MutableList<PostBean> = mutableListOf(),
    private var selectLayout: Boolean = false, private var setOnClicklistener: SetOnClicklistener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type ids returned by getItemViewType: 0 for the header row, 1 for every post row.
     */
    private var type_zero = 0
    private val type_one = 1
    /**
     * Header count; setTotal only stores it, so a new value shows on the next bind of row 0.
     */
    private var total = 0
    //记录当前正在播放的视频位置
    var playVideoPosition: Int = -1
        /**
         * Stays -1 when nothing should play; playVideo compares each bound row's position against
         * it.
         */
        private set

    /**
     * Callback contract stored by the constructor or setOnClick; none of the binding code here
     * calls it.
     */
    interface SetOnClicklistener {
        fun onClick(position: Int)
        fun onAgree(position: Int)
        fun onRefuse(position: Int)
    }

    fun setOnClick(setOnClicklistener: SetOnClicklistener) {
        this.setOnClicklistener = setOnClicklistener
    }

    fun getListData(): List<PostBean> {
        return listUserMessage
    }

    /**
     * Switches every post row between the full card (true) and the compact card (false); the full
     * dataset is rebound because each row's layout depends on this flag.
     */
    fun setUnbind(unBinding: Boolean) {
        selectLayout = unBinding
        notifyDataSetChanged()
    }

    /**
     * Appends after whatever is already there and adds no header slot, so setNewData should run
     * first; otherwise the first appended post sits at position 0 and is drawn as the header.
     */
    fun addData(listUserMessage: List<PostBean>) {
        this.listUserMessage.addAll(listUserMessage)
        notifyDataSetChanged()
    }

    /**
     * The empty PostBean added first only fills position 0, which getItemViewType treats as the
     * header; real posts start at index 1, so a list of 5 posts gives an item count of 6.
     */
    fun setNewData(listUserMessage: List<PostBean>) {
        this.listUserMessage.clear()
        this.listUserMessage.add(PostBean())
        this.listUserMessage.addAll(listUserMessage)
        notifyDataSetChanged()
    }

    fun clearList() {
    }

    fun setTotal(toatl: Int) {
        total = toatl
    }

    /**
     * Changes the playing position without notifying, unlike playVideoByPosition; it only takes
     * effect when a row is next bound.
     */
    fun setplayVideoPosition(position: Int) {
        playVideoPosition = position
    }

    override fun getItemCount(): Int {
        return listUserMessage.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            type_zero
        } else {
            type_one
        }
    }

    /**
     * Position 0 is always the header row, so only the "全部动态" count is shown there. When total is
     * 0 the count view is hidden, and a later non-zero setTotal shows it again when the header is
     * rebound.
     */
    override fun onBindViewHolder(itemHolder: RecyclerView.ViewHolder, position: Int) {
        if (itemHolder.itemViewType == type_zero) {
            val viewHolder: ZeroViewHolder = itemHolder as ZeroViewHolder
            if (total != 0) {
                viewHolder.text_all_size.text = "全部动态" + "（" + total + "）"
                viewHolder.text_all_size.visibility = View.VISIBLE
            } else {
                viewHolder.text_all_size.visibility = View.GONE
            }
        } else {
            // The size check guards against a stale position; only the post layout is cast to
            // MyViewHolder.
            if (listUserMessage.size > position && itemHolder.itemViewType == type_one) {
                val holder = itemHolder as MyViewHolder
                // Both containers live in the same inflated item, so exactly one is made visible
                // per bind depending on selectLayout.
                holder.constrain_layout_post.visibility = if (selectLayout) View.VISIBLE else View.GONE
                holder.constraint_layout_compact.visibility = if (!selectLayout) View.VISIBLE else View.GONE

                if (selectLayout) {
                    layoutOne(holder, position)
                } else {
                    layoutTwo(holder, position)
                }
            }
        }
    }

    /**
     * 发帖子
     */
    private fun layoutOne(holder: MyViewHolder, position: Int) {
        // Full post card: fills the header, content, counters and media, then rewires every click
        // handler, because holders are reused and must not keep a previous post's state.
        val postBean = listUserMessage[position]

        CommonUtils.loadCdnImage(mContext, postBean.replyHead, holder.headImg)
        holder.userName.text = postBean.replyNickName

        if (postBean.isOfficial) {
            holder.officialImg.visibility = View.VISIBLE
            holder.officialTitle.visibility = View.VISIBLE
            holder.officialTitle.text = postBean.officialTitle
            holder.time.visibility = View.GONE

            // Clearing the listeners stops a recycled holder from keeping a non-official post's
            // click handler on an official row.
            holder.headImg.setOnClickListener(null)
            holder.userName.setOnClickListener(null)
        } else {
            holder.officialImg.visibility = View.GONE
            holder.officialTitle.visibility = View.GONE
            holder.time.visibility = View.VISIBLE
            holder.time.text = CommonUtils.formatRelativeTime(postBean.createDt)

            holder.headImg.setOnClickListener { startPlayerInfoActivity(postBean) }
            holder.userName.setOnClickListener { startPlayerInfoActivity(postBean) }
        }

        if (postBean.isTop) {
            holder.topImg.visibility = View.VISIBLE
        } else {
            holder.topImg.visibility = View.GONE
        }

        //同款游戏
        if (postBean.game != null) {
            holder.gameInfo.visibility = View.VISIBLE
            holder.gameInfo.text = "同款游戏：【${postBean.game!!.name}】去玩玩>>"
            // The click wraps the post's game in a new Game with its id copied before handing it
            // to CommonUtils.startGame.
            holder.gameInfo.setOnClickListener {
                val game = Game()
                game.game = postBean.game
                game.gameId = postBean.game!!.id
                CommonUtils.startGame(mContext, -1, game)
            }
        } else {
            holder.gameInfo.visibility = View.GONE
        }

        //帖子内容
        if (TextUtils.isEmpty(postBean.topicName) && TextUtils.isEmpty(postBean.text)) {
            holder.postContent.visibility = View.GONE
        } else {
            if (TextUtils.isEmpty(postBean.topicName)) {
                holder.postContent.visibility = View.VISIBLE
                holder.postContent.text = postBean.text
            } else {
                holder.postContent.visibility = View.VISIBLE
                // The colour span covers the "#" plus the topic name; with topicName "abc" the
                // text is "#abc " followed by the body, and indices 0 to 4 colour "#abc".
                val span = SpannableString("#" + postBean.topicName + " " + postBean.text)
                span.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorGreen)), 0, postBean.topicName.length + 1, 0)
                holder.postContent.text = span
            }
        }

        //点赞数
        holder.likeNum.text = postBean.up.toString()
        // likeImg's selected state mirrors isMyUp, and the like handlers below read it to refuse a
        // second like.
        holder.likeImg.isSelected = postBean.isMyUp

        //评论数
        holder.replyNum.text = postBean.discuss.toString()

        //不显示关注按钮
        holder.followBtn.visibility = View.GONE

        //视频 图片
        if (!TextUtils.isEmpty(postBean.videos)) {
            // Video takes priority over images: when both are set, only the video branch runs and
            // the image grid stays hidden.
            holder.recyclerView.visibility = View.GONE
            holder.videoImgGroup.visibility = View.VISIBLE
            // A single tap on the controller opens the full-screen player with MEDIA_URL prefixed
            // to the stored video path.
            holder.mController?.setOnSingleTapListener(object : MyVideoController.OnSingleTapListener {
                override fun onSingleTap() {
                    previewVideo(HttpMethods.MEDIA_URL + postBean.videos)
                }
            })
            holder.mController?.getThumb()?.let { CommonUtils.loadCdnImage(mContext, postBean.videos, it) }

            // Runs on every bind, so a rebind caused by playVideoByPosition or stopVideoPlay
            // starts or releases this row's player.
            playVideo(holder, postBean.videos, position)
        } else if (!TextUtils.isEmpty(postBean.images)) {
            holder.recyclerView.visibility = View.VISIBLE
            holder.videoImgGroup.visibility = View.GONE

            // The layout manager and PostImgAdapter are created once per holder and reused; only
            // the path list is replaced on each bind.
            if (holder.recyclerView.layoutManager == null) {
                val mLayoutManager = ScrollGridLayoutManager(mContext, 3, false)
                holder.recyclerView.layoutManager = mLayoutManager
            }
            if (holder.recyclerView.adapter == null) {
                val recyclerAdapter = PostImgAdapter(mContext)
                holder.recyclerView.adapter = recyclerAdapter
            }
            if (holder.recyclerView.adapter is PostImgAdapter) {
                (holder.recyclerView.adapter as PostImgAdapter).let {
                    // Paths are split on the full-width comma and empty pieces are dropped, so
                    // "a.jpg，b.jpg，" yields two entries.
                    val strings = postBean.images.split("，")
                    it.imgPathList.clear()
                    for (str in strings) {
                        if (str.isNotEmpty()) {
                            it.imgPathList.add(str)
                        }
                    }
                    it.notifyDataSetChanged()
                }
            }

        } else {
            holder.recyclerView.visibility = View.GONE
            holder.videoImgGroup.visibility = View.GONE
        }

        // The bound position is captured in these lambdas and passed to the detail and comment
        // screens, and to like for its notifyItemChanged.
        holder.itemView.setOnClickListener { startPostDetailActivity(postBean, position) }

        //点赞
        holder.likeImg.setOnClickListener {
            // The like and like-count views share the same check, so either one triggers a single
            // like request.
            if (!holder.likeImg.isSelected) {
                like(postBean, position)
            } else {
                CommonUtils.showToast("已经点赞过了")
            }
        }
        holder.likeNum.setOnClickListener {
            if (!holder.likeImg.isSelected) {
                like(postBean, position)
            } else {
                CommonUtils.showToast("已经点赞过了")
            }
        }

        //评论
        holder.replyImg.setOnClickListener { startCommentActivity(postBean, position) }
        holder.replyNum.setOnClickListener { startCommentActivity(postBean, position) }

        //更多
        holder.moreImg.setOnClickListener {
        }
    }

    /**
     * 评论
     **/
    private fun layoutTwo(holder: MyViewHolder, position: Int) {
        // Compact card: one thumbnail with a play overlay or an image count in place of the grid
        // and player, and text that can start with a top badge and a topic tag.
        val postBean = listUserMessage[position]
        if (postBean == null) {
            return
        }

        CommonUtils.loadCdnImage(mContext, postBean.replyHead, holder.headImgTwo)
        holder.userNameTwo.text = postBean.replyNickName

        if (postBean.isOfficial) {
            holder.officialImgTwo.visibility = View.VISIBLE
            holder.officialTitleTwo.visibility = View.VISIBLE
            holder.officialTitleTwo.text = postBean.officialTitle
            holder.replyTimeTwo.visibility = View.GONE

            holder.headImgTwo.setOnClickListener(null)
            holder.userNameTwo.setOnClickListener(null)
        } else {
            holder.officialImgTwo.visibility = View.GONE
            holder.officialTitleTwo.visibility = View.GONE
            holder.replyTimeTwo.visibility = View.VISIBLE
            // Both branches show the time of updateDt; the suffix marks whether the post was never
            // updated (equal timestamps) or has been updated since.
            holder.replyTimeTwo.text = if (postBean.createDt == postBean.updateDt) {
                CommonUtils.formatRelativeTime(postBean.updateDt) + " 发布"
            } else {
                CommonUtils.formatRelativeTime(postBean.updateDt) + " 回复"
            }

            holder.headImgTwo.setOnClickListener { startPlayerInfoActivity(postBean) }
            holder.userNameTwo.setOnClickListener { startPlayerInfoActivity(postBean) }
        }

        //帖子内容
        if (postBean.text.isNullOrEmpty() && postBean.topicName.isNullOrEmpty()) {
            holder.postContentTwo.visibility = View.GONE
        } else {
            holder.postContentTwo.visibility = View.VISIBLE

            val span = SpannableStringBuilder()

            //置顶标签
            if (postBean.isTop) {
                // The placeholder text "top" is replaced on screen by the icon, because the
                // ImageSpan covers all three characters (0 to 3).
                val topSpan = SpannableString("top")
                val image = ContextCompat.getDrawable(mContext, R.mipmap.icon_top)
                image?.setBounds(0, 0, image.intrinsicWidth, image.intrinsicHeight)
                topSpan.setSpan(image?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) }, 0, 3, 0)
                span.append(topSpan)
            }

            //话题
            if (!postBean.topicName.isNullOrEmpty()) {
                // Span indices are relative to topicSpan itself, and appending to the builder
                // keeps them in place after any top badge.
                val topicSpan = SpannableString("#" + postBean.topicName + " ")
                topicSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorGreen)), 0, postBean.topicName.length + 1, 0)
                span.append(topicSpan)
            }

            //正文内容
            span.append(postBean.text)
            holder.postContentTwo.text = span
        }

        //评论
        holder.replyNumTwo.text = postBean.discuss.toString()

        //视频 图片
        if (!TextUtils.isEmpty(postBean.videos)) {
            // For a video, the thumbnail is loaded from the video path itself and the dimmed
            // overlay and play button are shown; no player is bound in this layout.
            holder.appVideoThumTwo.visibility = View.VISIBLE
            holder.imgCountTwo.visibility = View.GONE
            holder.alphaViewTwo.visibility = View.VISIBLE
            holder.btPlayTwo.visibility = View.VISIBLE
            CommonUtils.loadCdnImage(mContext, postBean.videos, holder.appVideoThumTwo)
        } else if (!TextUtils.isEmpty(postBean.images)) {
            holder.appVideoThumTwo.visibility = View.VISIBLE
            holder.alphaViewTwo.visibility = View.GONE
            holder.btPlayTwo.visibility = View.GONE

            // Same full-width-comma split as the full card; only the first image is loaded, and a
            // count label such as "3张" appears only when there are at least two images.
            val strings = postBean.images.split("，")
            val imgPathList: MutableList<String> = mutableListOf()
            for (str in strings) {
                if (str.isNotEmpty()) {
                    imgPathList.add(str)
                }
            }
            if (imgPathList.isNotEmpty()) {
                CommonUtils.loadCdnImage(mContext, imgPathList[0], holder.appVideoThumTwo)
            }
            if (imgPathList.size > 1) {
                holder.imgCountTwo.text = "${imgPathList.size}张"
                holder.imgCountTwo.visibility = View.VISIBLE
            } else {
                holder.imgCountTwo.visibility = View.GONE
            }
        } else {
            // INVISIBLE rather than GONE keeps the thumbnail's space in the layout when the post
            // has no media.
            holder.appVideoThumTwo.visibility = View.INVISIBLE
            holder.imgCountTwo.visibility = View.GONE
            holder.alphaViewTwo.visibility = View.GONE
            holder.btPlayTwo.visibility = View.GONE
        }

        holder.itemView.setOnClickListener { startPostDetailActivity(postBean, position) }
        holder.replyImgTwo.setOnClickListener { startCommentActivity(postBean, position) }
        holder.replyNumTwo.setOnClickListener { startCommentActivity(postBean, position) }
    }

    private fun startPlayerInfoActivity(postBean: PostBean) {
    }

    private fun like(postBean: PostBean, position: Int) {
        // The id sent with the like is the "umid" value stored in MMKV, or MyApplication.getDid()
        // when that key is absent.
        var umId = MMKV.defaultMMKV().decodeString("umid", null)
        if (umId == null) {
            umId = MyApplication.getDid()
        }
        val did = umId
        val subscriber = ProgressSubscriber<ResultOnly>(mContext, object : RequestCallback<ResultOnly> {
            // On success the local counter and isMyUp are updated and the row is rebound, so the
            // button turns selected and a further tap is refused with a toast.
            override fun onNext(data: ResultOnly?) {
                CommonUtils.syncAccountState(data?.common, mContext)

                CommonUtils.showToast("操作成功")
                postBean.up = postBean.up + 1
                postBean.isMyUp = true
                notifyItemChanged(position)
            }

            // A failure is only logged; the row and its counts are left unchanged.
            override fun onError(e: Throwable) {
                CommonUtils.logDebug(this, "like onError " + e.message)
            }
        }, false, true)
        // The like is sent through postComment together with the post's ids, topic and official
        // flag.
        HttpMethods.getInstance(4).postComment(postBean.replyDid, postBean.did, postBean.postId,
            did, -1L, postBean.topicName, postBean.topicId, postBean.isOfficial, subscriber)
    }

    /**
     * Requires mContext to be an Activity, because of the cast below; the detail screen uses the
     * same request code 1, and both pass the row position as an extra.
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
     * Unlike the two screens above, this one is started without a result and without casting the
     * context.
     */
    private fun previewVideo(videoPath: String) {
        val intent = Intent(mContext, VideoActivity::class.java)
        intent.putExtra("videoUrl", videoPath)
        intent.action = "youzi.action.view.OnLineVideo"
        mContext.startActivity(intent)
    }


    /**
     * Each post holder gets its own MyVideoController, attached to its player through the
     * mController setter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == type_zero) {
            return ZeroViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_layout, parent, false))
        }
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_dynamics, parent, false)
        val holder = MyViewHolder(itemView)
        holder.mController = MyVideoController(mContext)
        return holder
    }

    inner class ZeroViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text_all_size: TextView = itemView.findViewById(R.id.text_all_size)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint_layout_compact: ConstraintLayout = itemView.findViewById(R.id.constraint_layout_compact)
        val constrain_layout_post: ConstraintLayout = itemView.findViewById(R.id.constrain_layout_post)

        //帖子
        val headImg: RoundImageView = itemView.findViewById(R.id.headImg)//头像
        val userName: TextView = itemView.findViewById(R.id.userName)//昵称
        val time: TextView = itemView.findViewById(R.id.time)//时间
        val officialImg: ImageView = itemView.findViewById(R.id.officialImg)//官方用户图标
        val officialTitle: TextView = itemView.findViewById(R.id.officialTitle)//官方用户的头衔
        val topImg: ImageView = itemView.findViewById(R.id.topImg)//置顶icon
        val moreImg: ImageView = itemView.findViewById(R.id.moreImg)//更多icon
        val replyImg: ImageView = itemView.findViewById(R.id.replyImg)//评论icon
        val replyNum: TextView = itemView.findViewById(R.id.replyNum)//评论数
        val likeImg: ImageView = itemView.findViewById(R.id.likeImg)//点赞icon
        val likeNum: TextView = itemView.findViewById(R.id.likeNum)//点赞数
        val followBtn: ZoomButton = itemView.findViewById(R.id.followBtn)//关注、已关注 按钮
        val videoImgGroup: Group = itemView.findViewById(R.id.videoImgGroup)//视频 图片

        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        //视频播放器
        val videoPlayer: VideoPlayer<com.yc.kernel.inter.AbstractVideoPlayer> = itemView.findViewById<VideoPlayer<com.yc.kernel.inter.AbstractVideoPlayer>>(R.id.videoPlayer)
        var mController: MyVideoController? = null
            set(value) {
                // The controller is handed to the player before the field is stored, so
                // holder.mController always refers to the player's current controller.
                videoPlayer.setController(value)
                field = value
            }

        val gameInfo: TextView = itemView.findViewById(R.id.gameInfo)//游戏信息
        val postContent: TextView = itemView.findViewById(R.id.postContent)//帖子内容


        //评论
        val headImgTwo: RoundImageView = itemView.findViewById(R.id.headImgTwo)
        val userNameTwo: TextView = itemView.findViewById<TextView>(R.id.userNameTwo)
        val officialImgTwo: ImageView = itemView.findViewById<ImageView>(R.id.officialImgTwo)
        val officialTitleTwo: TextView = itemView.findViewById(R.id.officialTitleTwo)
        val replyTimeTwo: TextView = itemView.findViewById(R.id.replyTimeTwo)
        val postContentTwo: TextView = itemView.findViewById(R.id.postContentTwo)
        val appVideoThumTwo: RoundImageView = itemView.findViewById(R.id.appVideoThumTwo)
        val imgCountTwo: TextView = itemView.findViewById(R.id.imgCountTwo)
        val alphaViewTwo: RoundImageView = itemView.findViewById(R.id.alphaViewTwo)
        val btPlayTwo: ImageView = itemView.findViewById(R.id.btPlayTwo)
        val replyImgTwo: ImageView = itemView.findViewById(R.id.replyImgTwo)
        val replyNumTwo: TextView = itemView.findViewById(R.id.replyNumTwo)
        init {
            // Starts with the compact container hidden; onBindViewHolder sets both containers on
            // every bind anyway.
            constraint_layout_compact.visibility = View.GONE
        }
    }

    private fun playVideo(holder: MyViewHolder, videoUrl: String, position: Int) {
        // When the row is already playing, nothing is reset, so rebinding the playing row does not
        // restart it; every other position releases its player, which stops playback when
        // playVideoPosition moves away.
        if (position == playVideoPosition && !holder.videoPlayer.isPlaying) {
            //获取播放地址
            val proxyUrl = ProxyCacheManager.getProxy(mContext).getProxyUrl(HttpMethods.MEDIA_URL + videoUrl)
            // The stream URL goes through ProxyCacheManager, which returns a proxy URL for the
            // full media URL, and the player plays that instead of the direct address.
            holder.videoPlayer.setUrl(proxyUrl)
            //设置视频比例
            holder.videoPlayer.setScreenScaleType(5)
            holder.videoPlayer.setLooping(true)
            holder.videoPlayer.start()
            holder.videoPlayer.setMute(true)
        }
        else if(position != playVideoPosition){
            holder.videoPlayer.release()
        }
    }

    //主线程调用，position是item的位置
    fun playVideoByPosition(position: Int) {
        // The payload 1 is not read, because only the two-argument onBindViewHolder is overridden;
        // RecyclerView's default payload overload calls it, so the row is fully rebound and
        // reaches playVideo.
        playVideoPosition = position
        //通知item播放
        notifyItemChanged(position, 1)
    }

    //停止视频播放
    fun stopVideoPlay() {
        // Resetting to -1 before notifying means the old row's rebind sees a position mismatch and
        // releases its player; when nothing is playing, no row is notified.
        if (playVideoPosition != -1) {
            val oldPlayPosition = playVideoPosition
            playVideoPosition = -1
            notifyItemChanged(oldPlayPosition, 1)
        }

    }
}
