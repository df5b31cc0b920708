/*
 * Shows a chat room's messages in a RecyclerView, choosing each row's layout from the message's ad
 * flag, robot type, sender id and relationship state, and opens a bottom profile dialog when a
 * sender is tapped. The loaders setMessageList, appendFirstMessageList and appendMessageList fill
 * an ad-free list and a displayed list, and splice placeholder ad beans into the displayed list
 * every 20 messages. Binding reads only the displayed list: the view type picks the holder, and
 * each holder branch fills the sender header, the reply preview and its own card. A video row
 * plays only at playVideoPosition, and one row flashes at the position given to startAnimation;
 * both take effect on the next bind of that row. Relationship buttons call CloseUtil, and its
 * success callbacks return here and reopen the chat screen.
 */
package com.raldador.youzi.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import media.video.cache.proxy.ProxyCacheManager

import com.raldador.youzi.MyApplication
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.activity.ChatDetailActivity
import com.raldador.youzi.activity.FansListActivity
import com.raldador.youzi.activity.FollowListActivity
import com.raldador.youzi.activity.MyIntimacyActivity
import com.raldador.youzi.activity.PlayerInfoActivity
import com.raldador.youzi.activity.VideoActivity
import com.raldador.youzi.analysissdk.FuseAdManager
import com.raldador.youzi.bean.ChatDetail
import com.raldador.youzi.bean.ChetRoomsInfo
import com.raldador.youzi.bean.Game
import com.raldador.youzi.bean.PlayerInfo
import com.raldador.youzi.bean.ResultOnly
import com.raldador.youzi.util.CloseUtil
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.video.MyVideoController
import com.raldador.youzi.widget.RoundImageView
import com.raldador.youzi.widget.StrokeTextView
import com.raldador.youzi.widget.ZoomButton
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV
import com.yc.kernel.inter.AbstractVideoPlayer
import com.yc.video.player.VideoPlayer

/**
 * Adapter for one chat room. It also implements CloseUtil.UpdateCLoseListener, so relationship
 * requests started from rows or from the profile dialog report back here. mContext must be an
 * Activity whenever an ad row is bound, because the ad branch casts it. chatRootsBean goes to
 * CloseUtil and into the intent that reopens ChatDetailActivity. mDetail receives reply and
 * @-mention requests from long presses; when it is null, those gestures do nothing.
 */
class ChatDetailAdapter(private val mContext: Context, val chatRootsBean: ChetRoomsInfo.ChatRootsBean?, private val mDetail: GLLayout_Chat_Detail?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CloseUtil.UpdateCLoseListener {

    /**
     * Root view of the profile layout that showUserInfoDialog inflated most recently.
     * bindingUserInfo looks up its children here, so it must run after that method.
     */
    private var inflate: View? = null
    /**
     * Profile dialog built by showUserInfoDialog. The dialog's buttons and focusPlayerSwitch
     * dismiss it through this field.
     */
    var dialog: Dialog? = null
    /**
     * Set before the profile request is sent, and cleared on a request error or when the dialog is
     * dismissed. While it is true, taps on names and avatars send no request.
     */
    private var isShowDialog = false //弹窗控制，是否正在显示个人主页弹窗
    /**
     * insertAd puts 20 real messages between ads, so from the first ad onward each ad is 21 slots
     * after the one before it.
     */
    private val INSERT_AD_INTERVAL = 20 //聊天广告插入间隔

    private val INSERT_AD_FIRST = 4 //聊天广告首条广告位置(多少条消息后添加)

    /**
     * Ad manager singleton, assigned in the init block at the end of the class and used only by ad
     * rows.
     */
    private val mADAllianceSDK: FuseAdManager
    val mRealMessageList = ArrayList<ChatDetail.MessagesBean?>()

    /**
     * mMessageList：插入广告后List
     * mRealMessageList：配合mMessageList使用，不会插入广告Bean
     */
    val mMessageList = ArrayList<ChatDetail.MessagesBean?>()
    /**
     * Displayed index of the one game row that may play its video; -1 means none. playVideo
     * compares each bound row with this value, so a change takes effect only after the row is
     * rebound.
     */
    var playVideoPosition = -1
    /**
     * Agree, build and refuse results reopen ChatDetailActivity with the same room bean so the
     * room shows the new relationship. Cancel and relieve results only show a toast.
     */
    override fun onAgreeSuccess() {
        restartChatDetail()
    }

    override fun onBuildSuccess() {
        restartChatDetail()
    }

    override fun onCancelSuccess() {
        CommonUtils.showToast("取消亲密关系请求成功")
    }

    override fun onRefuseSuccess() {
        restartChatDetail()
    }

    override fun onRelieveSuccess() {
        CommonUtils.showToast("解除亲密关系成功")
    }

    /**
     * Built with this adapter as its listener, so the results of the relationship requests it
     * sends arrive in the callbacks above.
     */
    val mCloseUtil = CloseUtil(this)
    /**
     * Displayed index to flash once; -1 means none. startAnimation sets it, and the animation's
     * start callback resets it.
     */
    private var animationPosition = -1

    /**
     * Holder for plain messages, both the viewer's and others': text, image list, optional game
     * link, and the sender header that every message row has.
     */
    private inner class NormalViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userHeadImg: RoundImageView
        var userName: TextView
        var time: TextView
        var replyContent: TextView
        var chatContent: TextView
        var recyclerView: RecyclerView
        var gameBg: View
        var gameImg: ImageView
        var gameInfo: TextView
        var gameGroup: Group
        var bgAnimation: View

        init {
            userHeadImg = itemView.findViewById(R.id.userHeadImg)
            userName = itemView.findViewById(R.id.userName)
            time = itemView.findViewById(com.beizi.ad.R.id.time)
            replyContent = itemView.findViewById(R.id.replyContent)
            chatContent = itemView.findViewById(R.id.chatContent)
            recyclerView = itemView.findViewById(R.id.recyclerView)
            gameBg = itemView.findViewById(R.id.gameBg)
            gameImg = itemView.findViewById(R.id.gameImg)
            gameInfo = itemView.findViewById(R.id.gameInfo)
            gameGroup = itemView.findViewById(R.id.gameGroup)
            bgAnimation = itemView.findViewById(R.id.bgAnimation)
        }
    }

    /**
     * Holder for game-video messages: sender header, text, video card with the player, and the
     * game's icon, name, online count and play button.
     */
    private inner class GameViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The setter passes the controller to videoPlayer before storing it, so the player always
         * uses the controller this field holds. onCreateViewHolder assigns one controller per
         * holder.
         */
        var mController: MyVideoController? = null
            set(value) {
                videoPlayer.setController(value)
                field = value
            }
        var userHeadImg: RoundImageView
        var userName: TextView
        var time: TextView
        var replyContent: TextView
        var chatContent: TextView
        var videoCardView: CardView
        var videoPlayer: VideoPlayer<AbstractVideoPlayer>
        var appIcon: ImageView
        var appName: TextView
        var appPlayNum: TextView
        var appPlayButton: ZoomButton
        var progressBar: ProgressBar
        var bgAnimation: View

        init {
            userHeadImg = itemView.findViewById(R.id.userHeadImg)
            userName = itemView.findViewById(R.id.userName)
            time = itemView.findViewById(com.beizi.ad.R.id.time)
            replyContent = itemView.findViewById(R.id.replyContent)
            chatContent = itemView.findViewById(R.id.chatContent)
            videoCardView = itemView.findViewById(R.id.videoCardView)
            // The view is cast to the generic player type; the type argument is not checked at run
            // time.
            videoPlayer = itemView.findViewById<View>(R.id.videoPlayer) as VideoPlayer<AbstractVideoPlayer>
            appIcon = itemView.findViewById(R.id.appIcon)
            appName = itemView.findViewById(R.id.appName)
            appPlayNum = itemView.findViewById(R.id.appPlayNum)
            appPlayButton = itemView.findViewById(R.id.appPlayButton)
            progressBar = itemView.findViewById(R.id.progressBarVideoLoad)
            bgAnimation = itemView.findViewById(R.id.bgAnimation)
        }
    }

    /**
     * Holder for prize-card messages: header, text and a card with the prize image and amount.
     */
    private inner class CardViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userHeadImg: RoundImageView
        var userName: TextView
        var time: TextView
        var replyContent: TextView
        var chatContent: TextView
        var receiveTitle: ImageView
        var cardView: CardView
        var cardContent: TextView
        var cardReward: ImageView
        var bgAnimation: View

        init {
            userHeadImg = itemView.findViewById(R.id.userHeadImg)
            userName = itemView.findViewById(R.id.userName)
            time = itemView.findViewById(com.beizi.ad.R.id.time)
            replyContent = itemView.findViewById(R.id.replyContent)
            chatContent = itemView.findViewById(R.id.chatContent)
            receiveTitle = itemView.findViewById(R.id.receiveTitle)
            cardView = itemView.findViewById(R.id.cardView)
            cardContent = itemView.findViewById(R.id.cardContent)
            cardReward = itemView.findViewById(R.id.cardReward)
            bgAnimation = itemView.findViewById(R.id.bgAnimation)
        }
    }

    /**
     * Holder for fortune messages: header, text and a card with background image, overall fortune,
     * lucky colour, lucky number and advice text.
     */
    private inner class LuckyViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userHeadImg: RoundImageView
        var userName: TextView
        var time: TextView
        var replyContent: TextView
        var chatContent: TextView
        var luckyCardView: CardView
        var luckyBg: ImageView
        var luckyPoint: TextView
        var luckyColor: TextView
        var luckyNum: TextView
        var shouldDo: TextView
        var bgAnimation: View

        init {
            userHeadImg = itemView.findViewById(R.id.userHeadImg)
            userName = itemView.findViewById(R.id.userName)
            time = itemView.findViewById(com.beizi.ad.R.id.time)
            replyContent = itemView.findViewById(R.id.replyContent)
            chatContent = itemView.findViewById(R.id.chatContent)
            luckyCardView = itemView.findViewById(R.id.luckyCardView)
            luckyBg = itemView.findViewById(R.id.luckyBg)
            luckyPoint = itemView.findViewById(R.id.luckyPoint)
            luckyColor = itemView.findViewById(R.id.luckyColor)
            luckyNum = itemView.findViewById(R.id.luckyNum)
            shouldDo = itemView.findViewById(R.id.shouldDo)
            bgAnimation = itemView.findViewById(R.id.bgAnimation)
        }
    }

    /**
     * Holder for a pending relationship request. The cancel, refuse and agree buttons are shown
     * according to the viewer's role in the request.
     */
    private inner class CloseViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userHeadImg: RoundImageView = itemView.findViewById(R.id.userHeadImg)
        val userName: TextView = itemView.findViewById(R.id.userName)
        val time: TextView = itemView.findViewById(com.beizi.ad.R.id.time)
        val bgAnimation: View = itemView.findViewById(R.id.bgAnimation)
        val closeBgView: View = itemView.findViewById(R.id.closeBgView)
        val headImg: RoundImageView = itemView.findViewById(R.id.headImg)
        val nickName: TextView = itemView.findViewById(R.id.nickName)
        val closeHeadImg: RoundImageView = itemView.findViewById(R.id.closeHeadImg)
        val closeNickName: TextView = itemView.findViewById(R.id.closeNickName)
        val relationshipText: StrokeTextView = itemView.findViewById(R.id.relationshipText)
        val cancelClose: ZoomButton = itemView.findViewById(R.id.cancelClose)
        val refuseClose: ZoomButton = itemView.findViewById(R.id.refuseClose)
        val agreeClose: ZoomButton = itemView.findViewById(R.id.agreeClose)
        val placeholderView: View = itemView.findViewById(R.id.placeholderView)

    }

    /**
     * Holder for a completed relationship. It shows both parties and the relationship name and has
     * no action buttons.
     */
    private inner class CloseSuccessViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userHeadImg: RoundImageView = itemView.findViewById(R.id.userHeadImg)
        val userName: TextView = itemView.findViewById(R.id.userName)
        val time: TextView = itemView.findViewById(com.beizi.ad.R.id.time)
        val bgAnimation: View = itemView.findViewById(R.id.bgAnimation)
        val closeBgView: View = itemView.findViewById(R.id.closeBgView)
        val headImg: RoundImageView = itemView.findViewById(R.id.headImg)
        val nickName: TextView = itemView.findViewById(R.id.nickName)
        val closeHeadImg: RoundImageView = itemView.findViewById(R.id.closeHeadImg)
        val closeNickName: TextView = itemView.findViewById(R.id.closeNickName)
        val relationshipText: StrokeTextView = itemView.findViewById(R.id.relationshipText)
    }

    /**
     * Holder for an ad slot; the loaded ad view is added to patchAdContainer.
     */
    private inner class AdViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var patchAdContainer: FrameLayout

        init {
            patchAdContainer = itemView.findViewById(R.id.patchAdContainer)
        }
    }

    /**
     * Holder for the welcome message, which is text only.
     */
    private inner class WelComeViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var chatContent: TextView

        init {
            chatContent = itemView.findViewById(R.id.chatContent)
        }
    }

    /**
     * Flashes a row's background. It turns the view pink at start, then runs alpha 1 → 0.2 → 0.2 →
     * 1 over 1000 ms. repeatCount 2 with REVERSE gives three passes, about 3 s in all, and the
     * background is removed at the end.
     */
    private fun animation(view: View) {
        val animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.2f, 0.2f, 1.0f)
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.duration = 1000
        animator.repeatCount = 2
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPink))
                // Resetting here means later rebinds of the same position do not start the flash
                // again.
                animationPosition = -1
            }

            override fun onAnimationEnd(animation: Animator?) {
                view.background = null
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })
        animator.start()
    }

    /**
     * 据td获取用户信息
     *
     * @param id
     */
    private fun getPlayerInfo(id: String) {
        // Stops a second profile request while one is in flight or its dialog is open.
        if (isShowDialog) {
            return
        }
        isShowDialog = true
        // Fetches the profile for this id. On a non-null result the dialog is built first and then
        // filled, because bindingUserInfo reads its views from the layout that showUserInfoDialog
        // inflates.
        HttpMethods.getInstance(4).getUserByDid(id, ProgressSubscriber(mContext, object : RequestCallback<PlayerInfo?> {
            override fun onError(e: Throwable?) {
                isShowDialog = false
            }

            override fun onNext(playerInfo: PlayerInfo?) {
                if (playerInfo != null) {
                    showUserInfoDialog(id)
                    bindingUserInfo(id, playerInfo)
                }
            }
        }, false, true))
    }

    /**
     * Builds a new bottom dialog from a freshly inflated layout each time, stores the layout in
     * inflate and the dialog in dialog, and shows it.
     */
    private fun showUserInfoDialog(id: String) {
        inflate = View.inflate(mContext, R.layout.layout_user_info, null)
        dialog = Dialog(mContext, R.style.common_dialog)
        dialog!!.setContentView(inflate!!)
        if (!id.isNullOrEmpty()) {
            getPlayerInfo(id)
        }
        val playerHeadImg = inflate!!.findViewById<ImageView>(R.id.playerHeadImg)
        val playerName = inflate!!.findViewById<TextView>(R.id.playerName)
        val closeText = inflate!!.findViewById<TextView>(R.id.closeText)
        val myCloseText = inflate!!.findViewById<TextView>(R.id.myCloseText)
        // Treats the profile as the viewer's own when the id equals MyApplication.getDid() or the
        // string stored under "umid" in MMKV. The same two-way check appears wherever this class
        // decides mine versus others. On the viewer's own profile, the entry for building a
        // relationship is hidden and the entry for the viewer's relationship page is shown.
        if (id == MyApplication.getDid() || id == MMKV.defaultMMKV().decodeString("umid", "")) {
            closeText?.visibility = View.INVISIBLE
            myCloseText?.visibility = View.VISIBLE
        } else {
            closeText?.visibility = View.VISIBLE
            myCloseText?.visibility = View.GONE
        }
        // Tapping the avatar or the name opens the full player page and then closes the dialog.
        playerHeadImg?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startPlayerInfoActivity(id)
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
        })
        playerName?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startPlayerInfoActivity(id)
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
        })
        // Starts a relationship request toward this player through CloseUtil; the result comes
        // back through the listener callbacks above.
        closeText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mCloseUtil.buildCloseRelationship(mContext, id, chatRootsBean)
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
        })
        myCloseText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mContext.startActivity(Intent(mContext, MyIntimacyActivity::class.java))
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
        })
        // The width is set to the full screen width only when the inflated root already has layout
        // params; otherwise params stays null.
        val params = inflate!!.layoutParams
        if (params != null) {
            params.width = mContext.resources.displayMetrics.widthPixels
        }
        inflate!!.layoutParams = params
        val window = dialog!!.window
        window!!.setGravity(Gravity.BOTTOM)
        dialog?.window?.setWindowAnimations(R.style.DialogBottomAnimation)
        dialog?.show()
        // Clears the guard flag on dismissal so the next tap on a sender can open a new profile.
        dialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                isShowDialog = false
            }
        })
    }

    /**
     * Opens the player page with the id under the "playerId" extra.
     */
    private fun startPlayerInfoActivity(did: String) {
        val intent = Intent(mContext, PlayerInfoActivity::class.java)
        intent.putExtra("playerId", did)
        mContext.startActivity(intent)
    }

    /**
     * Reopens ChatDetailActivity with the current room bean under the "ChatRootsBean" extra, so
     * the room is shown again with fresh data after a relationship change.
     */
    private fun restartChatDetail() {
        val bean = chatRootsBean
        val intent = Intent(mContext, ChatDetailActivity::class.java)
        intent.putExtra("ChatRootsBean", bean)
        mContext.startActivity(intent)
    }

    /**
     * Fills the dialog built by showUserInfoDialog with playerInfo. Every view lookup is
     * null-safe, so a view missing from the layout is skipped and does not cause a failure.
     */
    private fun bindingUserInfo(id: String, playerInfo: PlayerInfo) {
        val playerHeadImg = inflate?.findViewById<ImageView>(R.id.playerHeadImg)
        val playerName = inflate?.findViewById<TextView>(R.id.playerName)
        val followNumText = inflate?.findViewById<TextView>(R.id.followNumText)
        val followTag = inflate?.findViewById<TextView>(R.id.followTag)
        val fansNumText = inflate?.findViewById<TextView>(R.id.fansNumText)
        val fansTag = inflate?.findViewById<TextView>(R.id.fansTag)
        val btFocus = inflate?.findViewById<ZoomButton>(R.id.btFocus)
        val btCancelFocus = inflate?.findViewById<ZoomButton>(R.id.btCancelFocus)
        val userMessageRecycler = inflate?.findViewById<RecyclerView>(R.id.userMessageRecycler)
        val closeRecycler = inflate?.findViewById<RecyclerView>(R.id.closeRecycler)
        val gameTitle = inflate?.findViewById<TextView>(R.id.gameTitle)
        val playerGamesRecycler = inflate?.findViewById<RecyclerView>(R.id.playerGamesRecycler)

        //绑定头像
        CommonUtils.loadCdnImage(mContext, playerInfo.head, playerHeadImg)
        playerName?.isSelected = true
        playerName?.text = playerInfo.nickName

        // The follow and fans counts and their tags all open the matching list screen for this
        // player under "playerId".
        followNumText?.text = playerInfo.followCount.toString()
        fansNumText?.text = playerInfo.fansCount.toString()
        followNumText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(mContext, FollowListActivity::class.java)
                intent.putExtra("playerId", id)
                mContext.startActivity(intent)
            }
        })
        followTag?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(mContext, FollowListActivity::class.java)
                intent.putExtra("playerId", id)
                mContext.startActivity(intent)
            }
        })
        fansNumText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(mContext, FansListActivity::class.java)
                intent.putExtra("playerId", id)
                mContext.startActivity(intent)
            }
        })

        fansTag?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(mContext, FansListActivity::class.java)
                intent.putExtra("playerId", id)
                mContext.startActivity(intent)
            }
        })

        // Shows the labels from getUserInfo as a horizontal strip.
        val mineAdapter = MineAdapter(mContext)
        mineAdapter.addNewData(getUserInfo(playerInfo))
        userMessageRecycler?.adapter = mineAdapter
        userMessageRecycler?.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        //更新亲密关系
        val closeAdapter = CloseAdapter(mContext, id)
        // The cap is set before addNewData notifies, so the first layout pass already uses the
        // profile's closeMax in getItemCount.
        closeAdapter.maxCloseNum = playerInfo.closeMax

        closeRecycler?.adapter = closeAdapter
        closeRecycler?.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        // The closes list is cast to ArrayList for addNewData. A null list leaves only the
        // invitation tile: with closeMax 3, min(0 + 1, 3) gives 1 tile.
        closeAdapter.addNewData(playerInfo.closes as ArrayList<PlayerInfo.ClosesBrean>?)

        //更新关注
        if (id == MyApplication.getDid() || id == MMKV.defaultMMKV().decodeString("umid", "")) {
            btFocus?.visibility = View.GONE
            btCancelFocus?.visibility = View.GONE
        } else {
            val focusFlag = playerInfo.followFlag
            if (focusFlag) {
                btFocus?.visibility = View.GONE
                btCancelFocus?.visibility = View.VISIBLE
            } else {
                btFocus?.visibility = View.VISIBLE
                btCancelFocus?.visibility = View.GONE
            }
        }
        // Both buttons call focusPlayerSwitch with the same id, so the request itself does not
        // carry which way to switch.
        btFocus?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                focusPlayerSwitch(id)
            }
        })
        btCancelFocus?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                focusPlayerSwitch(id)
            }
        })

        //绑定用户玩过的游戏
        val playerGamesAdapter = PlayerGamesAdapter(mContext)
        // A four-column grid; PlayerGamesAdapter shows at most 4 games, so the grid is a single
        // row.
        playerGamesAdapter.gameList = playerInfo.list
        playerGamesRecycler?.adapter = playerGamesAdapter
        playerGamesRecycler?.layoutManager = GridLayoutManager(mContext, 4)
        val gameList = playerInfo.list
        // Hides the title and the grid when the game list is null or empty.
        if (gameList == null || gameList.isNullOrEmpty()) {
            gameTitle?.visibility = View.GONE
            playerGamesRecycler?.visibility = View.GONE
        } else {
            gameTitle?.visibility = View.VISIBLE
            playerGamesRecycler?.visibility = View.VISIBLE
        }
    }


    /**
     * Builds the label strip in the order sex, birthday2, constellation, address, and skips any
     * null field. A sex of null or -1 adds nothing, 1 adds "男", 0 adds "女", and any other value
     * adds an empty label. Example: sex 1 with only address set gives ["男", address]. MineAdapter
     * turns the two sex labels into icons.
     */
    private fun getUserInfo(playerInfo: PlayerInfo): List<String> {
        //性别、生日、星座、地区
        val messageList = ArrayList<String>()

        //添加性别
        if (playerInfo.sex != null && playerInfo.sex != -1) {
            var sex = ""
            if (playerInfo.sex != null) {
                if (playerInfo.sex == 1) {
                    sex = "男"
                } else if (playerInfo.sex == 0) {
                    sex = "女"
                }
                messageList.add(sex)
            }
        }
        if (playerInfo.birthday2 != null) {
            messageList.add(playerInfo.birthday2!!)
        }
        if (playerInfo.constellation != null) {
            messageList.add(playerInfo.constellation!!)
        }
        if (playerInfo.address != null) {
            messageList.add(playerInfo.address!!)
        }
        return messageList
    }

    /**
     * Sends the follow toggle for this id. On success it syncs the account state from the
     * response's common part, shows a toast and closes the dialog. Errors are ignored, and the
     * dialog stays open.
     */
    private fun focusPlayerSwitch(did: String) {
        HttpMethods.getInstance(4).getDetailById(did, ProgressSubscriber(mContext, object : RequestCallback<ResultOnly?> {
            override fun onError(e: Throwable) {}
            override fun onNext(resultOnly: ResultOnly?) {
                CommonUtils.syncAccountState(resultOnly?.common, mContext)
                CommonUtils.showToast("操作成功")
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
        }, false, true))
    }

    /**
     * Shows or hides the sender header: avatar, name and relative time from message.dt. The click
     * and long-press listeners are attached only when the header is shown.
     */
    private fun setUserInfo(isNeedShowUserInfo: Boolean, userHeadImg: RoundImageView, userName: TextView, time: TextView, message: ChatDetail.MessagesBean) {
        if (isNeedShowUserInfo) {
            userHeadImg.visibility = View.VISIBLE
            userName.visibility = View.VISIBLE
            time.visibility = View.VISIBLE
            CommonUtils.loadCdnImage(mContext, message.head, userHeadImg)
            userName.text = message.nickname
            time.text = CommonUtils.formatRelativeTime(message.dt)
            userName.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A name tap opens the profile only for non-robot senders. An avatar tap needs
                    // only a non-empty did.
                    if (!message.isIsRobot) getPlayerInfo(message.did)
                }
            })
            userHeadImg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!message.did.isNullOrEmpty()) {
                        getPlayerInfo(message.did)
                    }
                }
            })
            // A long press on the avatar asks mDetail to @-mention this sender, and returning true
            // marks the long press as handled.
            userHeadImg.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    if (!message.did.isNullOrEmpty()) {
                        if (mDetail != null) {
                            mDetail.setAtUser(message)
                        }
                    }
                    return true
                }
            })
        } else {
            userHeadImg.visibility = View.GONE
            userName.visibility = View.GONE
            time.visibility = View.GONE
        }
    }

    /**
     * Quotes the replied-to message as its nickname, a colon and its text. Without text, the quote
     * falls back to "[图片]" when images are set, then "[视频]" when videos are set, then "[未知消息]".
     * Example: empty text with both images and videos set gives nickname:[图片].
     */
    private fun showReplyContent(replyContent: TextView, message: ChatDetail.MessagesBean) {
        if (message.returnMsg == null) {
            replyContent.visibility = View.GONE
        } else {
            replyContent.visibility = View.VISIBLE
            val returnMsg = message.returnMsg
            if (returnMsg!!.text.isNullOrEmpty()) {
                if (returnMsg.images.isNullOrEmpty()) {
                    if (returnMsg.videos.isNullOrEmpty()) {
                        replyContent.text = returnMsg.nickname + ":[未知消息]"
                    } else {
                        replyContent.text = returnMsg.nickname + ":[视频]"
                    }
                } else {
                    replyContent.text = returnMsg.nickname + ":[图片]"
                }
            } else {
                replyContent.text = returnMsg.nickname + ":" + returnMsg.text
            }
        }
    }

    /**
     * Maps each view type to a layout and a holder. The viewer's and others' variants share a
     * holder class and differ only in layout. Types not listed, including CHAT_OTHER and any robot
     * type other than 0 to 4, get the others' plain layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CHAT_WELCOME) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_welcome_message, parent, false)
            WelComeViewHolder(view)
        } else if (viewType == CHAT_AD) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_post_ad, parent, false)
            AdViewHolder(view)
        } else if (viewType == CHAT_GAME) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_game_message, parent, false)
            val gameViewHolder = GameViewHolder(view)
            // Each game holder gets its own controller at creation, and the setter attaches it to
            // that holder's player.
            gameViewHolder.mController = MyVideoController(mContext)
            gameViewHolder
        } else if (viewType == CHAT_LUCKY) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_lucky_message, parent, false)
            LuckyViewHolder(view)
        } else if (viewType == CHAT_CARD) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_card_message, parent, false)
            CardViewHolder(view)
        } else if (viewType == CHAT_CLOSE_SUCCESS_MINE) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_close_success_mine_message, parent, false)
            CloseSuccessViewHolder(view)
        } else if (viewType == CHAT_CLOSE_SUCCESS_OTHERS) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_close_success_message, parent, false)
            CloseSuccessViewHolder(view)
        } else if (viewType == CHAT_CLOSE_MINE) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_close_mine_message, parent, false)
            CloseViewHolder(view)
        } else if (viewType == CHAT_CLOSE_OTHERS) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_close_message, parent, false)
            CloseViewHolder(view)
        } else if (viewType == CHAT_MINE) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_normal_mine_message, parent, false)
            NormalViewHolder(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_normal_message, parent, false)
            NormalViewHolder(view)
        }
    }

    /**
     * Replaces both lists with the same messages and inserts no ads. It does not notify the view,
     * so the caller must refresh it.
     */
    fun setMessageList(messageList: ArrayList<ChatDetail.MessagesBean?>?) {
        mRealMessageList.clear()
        mMessageList.clear()

        if (messageList != null) {
            mRealMessageList.addAll(messageList)
            mMessageList.addAll(messageList)
        }
    }

    /**
     * Appends to both lists, then runs insertBeforeAd over the whole displayed list, so ad
     * positions are counted back from its end. It does not notify the view.
     */
    fun appendFirstMessageList(messageList: ArrayList<ChatDetail.MessagesBean?>?) {
        if (messageList != null) {
            mRealMessageList.addAll(messageList)
            mMessageList.addAll(messageList)
        }

        insertBeforeAd()
    }

    /**
     * The ad-free list receives the batch first. insertAd then splices ad beans into the caller's
     * list object in place, and only then is that list appended to the displayed list.
     */
    fun appendMessageList(messageList: ArrayList<ChatDetail.MessagesBean?>?) {
        if (messageList != null) {
            mRealMessageList.addAll(messageList)
            insertAd(messageList)
            mMessageList.addAll(messageList)
        }
    }

    /**
     * Rebinds the row at playVideoPosition. The payload is not read, because only the two-argument
     * onBindViewHolder is overridden, so a full bind runs and playVideo starts the video in that
     * row.
     */
    fun playVideoByPosition() {
        notifyItemChanged(playVideoPosition, 1)
    }

    /**
     * Clears the index before notifying so the rebind sees a mismatch and releases that row's
     * player. Nothing happens when no row is playing.
     */
    fun stopVideoPlay() {
        val position = playVideoPosition
        if (position != -1) {
            playVideoPosition = -1
            notifyItemChanged(position, 1)
        }
    }

    /**
     * Ads are checked first. Any other non-robot message is the viewer's or others' by sender id.
     * robotType 0 is the welcome row, and robotType 4 is a relationship message whose layout
     * depends on chatClose and its closeState, where 2 means completed. Every other robot type is
     * returned as it is, so 1, 2 and 3 become the game, card and lucky types. A null entry falls
     * through to 0, CHAT_OTHER.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mMessageList[position] != null && mMessageList[position]!!.isAd) {
            CHAT_AD
        } else if (mMessageList[position] != null && !mMessageList[position]!!.isIsRobot) {
            val did = mMessageList[position]?.did
            if (did != null && (did == MyApplication.getDid() || did == MMKV.defaultMMKV().decodeString("umid", ""))) CHAT_MINE else CHAT_OTHER
        } else if (mMessageList[position]?.robotType == 0) {
            CHAT_WELCOME
        } else if (mMessageList[position]?.robotType == 4) {
            val did = if (mMessageList[position] != null) mMessageList[position]!!.did else null
            // A robotType 4 message without chatClose is drawn as a plain message of the viewer or
            // of others.
            if (mMessageList[position]?.chatClose == null) {
                if (did != null && (did == MyApplication.getDid() || did == MMKV.defaultMMKV().decodeString("umid", ""))) CHAT_MINE else CHAT_OTHER
            } else {
                if (mMessageList[position]!!.chatClose!!.closeState == 2) {
                    if (did != null && (did == MyApplication.getDid() || did == MMKV.defaultMMKV().decodeString("umid", ""))) CHAT_CLOSE_SUCCESS_MINE else CHAT_CLOSE_SUCCESS_OTHERS
                } else if (did != null && (did == MyApplication.getDid() || did == MMKV.defaultMMKV().decodeString("umid", ""))) {
                    CHAT_CLOSE_MINE
                } else {
                    CHAT_CLOSE_OTHERS
                }
            }
        } else {
            mMessageList[position]?.robotType ?: 0
        }
    }

    override fun getItemCount(): Int {
        return mMessageList.size
    }

    /**
     * Null entries bind nothing. The header is hidden when the previous row has the same non-null
     * did, so a run of messages from one sender shows one header. Example: rows 5 and 6 both from
     * the same did means row 6 has no avatar, name or time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = mMessageList[position] ?: return
        var isNeedShowUserInfo = true
        if (position > 0 && mMessageList.size > position - 1) {
            if (mMessageList[position - 1]?.did != null && mMessageList[position - 1]?.did == message.did) {
                isNeedShowUserInfo = false
            }
        }

        if (holder is WelComeViewHolder) {
            val welComeHolder = holder
            welComeHolder.chatContent.visibility = View.VISIBLE
            welComeHolder.chatContent.text = message.text
        } else if (holder is NormalViewHolder) {
            val normalHolder = holder
            // Runs the flash only on the row whose position startAnimation recorded.
            if (position == animationPosition) {
                animation(normalHolder.bgAnimation)
            }

            setUserInfo(isNeedShowUserInfo, normalHolder.userHeadImg, normalHolder.userName, normalHolder.time, message)
            showReplyContent(normalHolder.replyContent, message)
            if (message.text.isNullOrEmpty()) {
                normalHolder.chatContent.visibility = View.GONE
            } else {
                normalHolder.chatContent.visibility = View.VISIBLE
                normalHolder.chatContent.text = message.text
            }

            // message.images is one string joined with full-width commas "，". It is split, empty
            // pieces are dropped, and the layout manager and PostImgAdapter are created once per
            // holder and reused on later binds.
            if (message.images.isNullOrEmpty()) {
                normalHolder.recyclerView.visibility = View.GONE
            } else {
                normalHolder.recyclerView.visibility = View.VISIBLE
                if (normalHolder.recyclerView.layoutManager == null) {
                    val layoutManager1 = LinearLayoutManager(mContext)
                    normalHolder.recyclerView.layoutManager = layoutManager1
                }
                if (normalHolder.recyclerView.adapter == null) {
                    val adapter = PostImgAdapter(mContext, R.layout.item_message_img)
                    normalHolder.recyclerView.adapter = adapter
                }
                if (normalHolder.recyclerView.adapter is PostImgAdapter) {
                    val imgMessageAdapter = normalHolder.recyclerView.adapter as PostImgAdapter
                    val messageImgs = message.images.split("，")
                    imgMessageAdapter.imgPathList.clear()
                    for (s in messageImgs) {
                        if (s.isNotEmpty()) {
                            imgMessageAdapter.imgPathList.add(s)
                        }
                    }
                    imgMessageAdapter.notifyDataSetChanged()
                }
            }

            //判断是否有游戏信息
            if (message.gameVo != null) {
                // Shows the game link as 【name】去玩玩>>. A tap on its background builds a Game
                // holding gameVo and its id and passes it to CommonUtils.startGame.
                normalHolder.gameGroup.visibility = View.VISIBLE
                val gameVo = message.gameVo
                normalHolder.gameInfo.text = "【" + gameVo!!.name + "】去玩玩>>"
                CommonUtils.loadCdnImage(mContext, gameVo.squareIcon, normalHolder.gameImg)
                normalHolder.gameBg.setOnClickListener {
                    CommonUtils.startGame(mContext, -1, Game().apply {
                        this.game = message.gameVo
                        this.gameId = gameVo.id
                    })
                }
            } else {
                normalHolder.gameGroup.visibility = View.GONE
            }

            // A long press on the row hands the message to mDetail as the reply target. Returning
            // false leaves the long press unhandled.
            normalHolder.itemView.setOnLongClickListener {
                mDetail?.setReplyInfo(message)
                false
            }
        } else if (holder is GameViewHolder) {
            val gameHolder = holder
            if (position == animationPosition) {
                animation(gameHolder.bgAnimation)
            }
            setUserInfo(isNeedShowUserInfo, gameHolder.userHeadImg, gameHolder.userName, gameHolder.time, message)
            showReplyContent(gameHolder.replyContent, message)
            gameHolder.chatContent.text = message.text

            // The video card is shown only when the message has both videoVo and its game.
            val videoVo = message.videoVo
            val gameVo = videoVo?.game
            if (videoVo != null && gameVo != null) {
                gameHolder.videoCardView.visibility = View.VISIBLE
                gameHolder.appName.text = gameVo.name
                gameHolder.appName.isSelected = true
                CommonUtils.loadCdnImage(mContext, gameVo.roundIcon, gameHolder.appIcon)
                // The online count is an integer in [minPlaying, maxPlaying], drawn from a
                // generator seeded with the application's randomId. Example: min 100 and max 200
                // give nextInt(101), which is 0..100, plus 100, which is 100..200.
                val maxPlaying = gameVo.maxPlaying
                val minPlaying = gameVo.minPlaying
                val myApplication = mContext.applicationContext as MyApplication
                val id = myApplication.randomId
                val random = CommonUtils.seedRandom(id)
                var playerNum = random.nextInt(maxPlaying - minPlaying + 1) + minPlaying

                gameHolder.appPlayNum.text = String.format(mContext.getString(R.string.playing_num), playerNum)

                // Loads a thumbnail from the video path into the controller's thumb view, when the
                // controller has one.
                if (gameHolder.mController != null && gameHolder.mController!!.thumb != null) {
                    CommonUtils.loadCdnImage(mContext, videoVo.videoPath, gameHolder.mController!!.thumb)
                }
                val videoPlayer = gameHolder.videoPlayer
                // playVideo starts this row's video or releases its player, depending on
                // playVideoPosition.
                playVideo(videoPlayer, videoVo.videoPath, position)
                if (gameHolder.mController != null) {
                    // A single tap on the video and a tap on the play button both start the same
                    // game.
                    gameHolder.mController?.setOnSingleTapListener(object : MyVideoController.OnSingleTapListener {
                        override fun onSingleTap() {
                            CommonUtils.startGame(mContext, -1, Game().apply {
                                this.game = videoVo.game
                                this.gameId = gameVo.id
                            })
                        }
                    })
                }
                gameHolder.appPlayButton.setOnClickListener{
                    CommonUtils.startGame(mContext, -1, Game().apply {
                        this.game = videoVo.game
                        this.gameId = gameVo.id
                    })
                }
            } else {
                gameHolder.videoCardView.visibility = View.GONE
            }
            gameHolder.itemView.setOnLongClickListener {
                mDetail?.setReplyInfo(message)
                false
            }
        } else if (holder is LuckyViewHolder) {
            val luckyHolder = holder
            if (position == animationPosition) {
                animation(luckyHolder.bgAnimation)
            }
            setUserInfo(isNeedShowUserInfo, luckyHolder.userHeadImg, luckyHolder.userName, luckyHolder.time, message)
            showReplyContent(luckyHolder.replyContent, message)
            luckyHolder.chatContent.text = message.text

            val chatLucky = message.chatLucky
            if (chatLucky != null) {
                luckyHolder.luckyCardView.visibility = View.VISIBLE
                CommonUtils.loadCdnImage(mContext, chatLucky.img, luckyHolder.luckyBg)
                luckyHolder.luckyPoint.text = "整体运势：" + chatLucky.base
                luckyHolder.luckyColor.text = "幸运颜色：" + chatLucky.color
                luckyHolder.luckyNum.text = "幸运数字：" + chatLucky.number

                // The advice text is whatever story.toString() returns.
                luckyHolder.shouldDo.text = chatLucky.story.toString()
            } else {
                luckyHolder.luckyCardView.visibility = View.GONE
            }

            luckyHolder.itemView.setOnLongClickListener {
                mDetail?.setReplyInfo(message)
                false
            }
        } else if (holder is CardViewHolder) {
            val cardHolder = holder
            if (position == animationPosition) {
                animation(cardHolder.bgAnimation)
            }
            setUserInfo(isNeedShowUserInfo, cardHolder.userHeadImg, cardHolder.userName, cardHolder.time, message)
            showReplyContent(cardHolder.replyContent, message)
            cardHolder.chatContent.text = message.text

            val chatPrize = message.chatPrize
            if (chatPrize != null) {
                cardHolder.cardView.visibility = View.VISIBLE
                // Shows the prize as its name, " * ", and its amount.
                cardHolder.cardContent.text = chatPrize.name + " * " + chatPrize.number
                CommonUtils.loadCdnImage(mContext, chatPrize.bigImage, cardHolder.cardReward)
            } else {
                cardHolder.cardView.visibility = View.GONE
            }

            cardHolder.itemView.setOnLongClickListener {
                mDetail?.setReplyInfo(message)
                false
            }
        } else if (holder is AdViewHolder) {
            // Asks the ad manager to load a native chat-room ad into this row's container. The
            // cast requires mContext to be an Activity.
            mADAllianceSDK.showChatRoomNativeAd(mContext as Activity, holder.patchAdContainer, object : FuseAdManager.AdCallback {

                // sceneId and posId are fixed when the callback is created and sent with every ad
                // log. posId is empty when posIdBean is null.
                var sceneId = FuseAdManager.nativeAdChatRoomKey
                var posId: String? = FuseAdManager.posIdBean.let { if (it == null) "" else it.nativeAdChatRoom }

                override fun onLoadSuccess(view: View?) {
                    try {
                        if (view == null) {
                            holder.patchAdContainer.removeAllViews()
                            return
                        }
                        // A View can have only one parent, so a loaded view still attached
                        // elsewhere, such as to another row, is detached before it is added. Any
                        // exception here is swallowed, and the container stays as it was.
                        val parent = view.parent as ViewGroup?
                        if (parent != null) {
                            parent.removeView(view)
                        }
                        holder.patchAdContainer.removeAllViews()
                        holder.patchAdContainer.addView(view)
                        holder.patchAdContainer.bringToFront()
                    } catch (e: Exception) {
                    }

                }

                // On a load error the container is cleared and the error is logged with the scene
                // and position ids.
                override fun onError(code: String?, msg: String?) {
                    holder.patchAdContainer.removeAllViews()
                    CommonUtils.logAdEvent(mContext, "f", "e", -1, sceneId, posId)
                }

                // The overload with error info calls the default first, then clears the container
                // and logs the extra info.
                override fun onError(adErrorInfo: String?, code: String?, msg: String?) {
                    super.onError(adErrorInfo, code, msg)
                    holder.patchAdContainer.removeAllViews()
                    CommonUtils.logAdEventWithError(mContext, "f", "e", -1, adErrorInfo, sceneId, posId)
                }

                // Skipping or closing the ad empties the slot. The ad bean stays in the list, so
                // the row remains as an empty container.
                override fun onAdSkip() {
                    holder.patchAdContainer.removeAllViews()
                }

                override fun onAdClose() {
                    holder.patchAdContainer.removeAllViews()
                }

                // Clicks and impressions are logged through CommonUtils with the same scene and
                // position ids as errors.
                override fun onAdClick() {
                    CommonUtils.logAdEvent(mContext, "f", "d", -1, sceneId, posId)
                }

                override fun onAdShow() {
                    CommonUtils.logAdEvent(mContext, "f", "o", -1, sceneId, posId)
                }

                override fun onAdShow(adInfo: String?) {
                    super.onAdShow(adInfo)
                    CommonUtils.logAdEventInfo(mContext, "f", "o", -1, adInfo, sceneId, posId)
                }

            })
        } else if (holder is CloseViewHolder) {
            val closeHolder = holder
            if (position == animationPosition) {
                animation(closeHolder.bgAnimation)
            }
            setUserInfo(isNeedShowUserInfo, closeHolder.userHeadImg, closeHolder.userName, closeHolder.time, message)
            // Relationship rows without chatClose stop after the header.
            val chatClose = message.chatClose ?: return
            CommonUtils.loadCdnImage(mContext, chatClose.head, closeHolder.headImg)
            CommonUtils.loadCdnImage(mContext, chatClose.closeHead, closeHolder.closeHeadImg)
            closeHolder.nickName.text = chatClose.nickName
            closeHolder.closeNickName.text = chatClose.closeNickName
            closeHolder.relationshipText.text = chatClose.typeName
            // The buttons follow the viewer's role. The requester, whose id is chatClose.did, sees
            // only cancel. The target, whose id is closeDid, sees refuse and agree. Anyone else
            // sees no button.
            if (chatClose.did == MyApplication.getDid() || chatClose.did == MMKV.defaultMMKV().decodeString("umid", "")) {
                closeHolder.cancelClose.visibility = View.VISIBLE
                closeHolder.refuseClose.visibility = View.GONE
                closeHolder.agreeClose.visibility = View.GONE
            } else {
                if (chatClose.closeDid == MyApplication.getDid() || chatClose.closeDid == MMKV.defaultMMKV().decodeString("umid", "")) {
                    closeHolder.cancelClose.visibility = View.GONE
                    closeHolder.refuseClose.visibility = View.VISIBLE
                    closeHolder.agreeClose.visibility = View.VISIBLE
                } else {
                    closeHolder.cancelClose.visibility = View.GONE
                    closeHolder.refuseClose.visibility = View.GONE
                    closeHolder.agreeClose.visibility = View.GONE
                }
            }
            // Cancel passes closeDid, the other party from the requester's side. Refuse and agree
            // pass did, the requester. Results come back through the UpdateCLoseListener
            // callbacks.
            closeHolder.cancelClose.setOnClickListener { mCloseUtil.cancelCloseRelationship(mContext, chatClose.closeDid, chatClose.closeType, chatRootsBean) }
            closeHolder.refuseClose.setOnClickListener { mCloseUtil.refuseCloseRelationship(mContext, chatClose.did, chatClose.closeType, chatRootsBean) }
            closeHolder.agreeClose.setOnClickListener { mCloseUtil.agreeCloseRelationship(mContext, chatClose.did, chatClose.closeType, chatRootsBean) }
        } else if (holder is CloseSuccessViewHolder) {
            val closeHolder = holder
            if (position == animationPosition) {
                animation(closeHolder.bgAnimation)
            }
            setUserInfo(isNeedShowUserInfo, closeHolder.userHeadImg, closeHolder.userName, closeHolder.time, message)

            // Hidden first so a recycled row without chatClose does not show the previous card.
            closeHolder.closeBgView.visibility = View.GONE
            val chatClose = message.chatClose
            if (chatClose != null) {
                closeHolder.closeBgView.visibility = View.VISIBLE
                CommonUtils.loadCdnImage(mContext, chatClose.head, closeHolder.headImg)
                CommonUtils.loadCdnImage(mContext, chatClose.closeHead, closeHolder.closeHeadImg)
                closeHolder.nickName.text = chatClose.nickName
                closeHolder.closeNickName.text = chatClose.closeNickName
                closeHolder.relationshipText.text = chatClose.typeName
            }
        }
    }

    /**
     * Only records the position. The flash runs the next time that row is bound, so the caller
     * must cause a rebind, for example with notifyItemChanged.
     */
    fun startAnimation(position: Int) {
        animationPosition = position
    }

    /**
     * Starts playback only for playVideoPosition and only when the player is not already playing,
     * so rebinding the playing row does not restart it. Every other row releases its player. The
     * path is prefixed with a fixed base address and passed through the ProxyCacheManager proxy,
     * then played looped and muted.
     */
    private fun playVideo(videoPlayer: VideoPlayer<AbstractVideoPlayer>, url: String, position: Int) {
        //如果和所播的item位置一致播放视频
        if (position == playVideoPosition && !videoPlayer.isPlaying) {
            videoPlayer.setUrl(ProxyCacheManager.getProxy(mContext).getProxyUrl("http://cdn.videohost.example/" + url))
            videoPlayer.setScreenScaleType(5)
            videoPlayer.setLooping(true)
            videoPlayer.start()
            videoPlayer.setMute(true)
        } else if (position != playVideoPosition) {
            videoPlayer.release()
        }
    }

    /**
     * Opens VideoActivity with the path under the "videoUrl" extra and a custom action string.
     */
    private fun previewVideo(videoPath: String){
        val intent = Intent(mContext, VideoActivity::class.java)
        intent.putExtra("videoUrl", videoPath)
        intent.setAction("youzi.action.view.OnLineVideo")
        mContext.startActivity(intent)
    }

    /**
     * Grid of the games a player has played, in the profile dialog.
     */
    inner class PlayerGamesAdapter(val context: Context) : RecyclerView.Adapter<PlayerGamesAdapter.MyViewHolder>() {

        var gameList: List<PlayerInfo.PlayerGame>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_plate_gongge_6_small, parent, false)
            return MyViewHolder(view)
        }

        override fun getItemCount(): Int {
            // Shows at most 4 cells: 7 games give 4 cells, and a null list gives 0.
            return Math.min(gameList?.size ?: 0, 4)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            CommonUtils.loadCdnImage(context, gameList?.get(position)?.game?.squareIcon, holder.appIcon)
            holder.appName.text = gameList?.get(position)?.game?.name
            // Each cell gets a listener object built from this adapter and the cell's position.
            holder.itemView.setOnClickListener(PlayerGamesAdapterItemClickListener(this, position))
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val appIcon: RoundImageView = itemView.findViewById(R.id.appIcon)
            val appName: TextView = itemView.findViewById(R.id.appName)
        }
    }

    /**
     * Relationship tiles in the profile dialog: one tile per existing relationship plus one
     * invitation tile, capped at maxCloseNum. did is the profile owner's id and decides the status
     * labels.
     */
    inner class CloseAdapter(val mContext: Context, val did: String) : RecyclerView.Adapter<CloseAdapter.MyViewHolder>() {
        /**
         * Gives code that holds only this inner adapter access to the enclosing chat adapter.
         */
        val chatDetailAdapter get() = this@ChatDetailAdapter
        private val mListUserMessage = ArrayList<PlayerInfo.ClosesBrean>()
        /**
         * Maximum number of tiles, set from the profile's closeMax. With 0, no tile is shown.
         */
        var maxCloseNum = 0

        /**
         * Copies the given entries into a list this adapter owns. A null list leaves it empty.
         */
        fun addNewData(listUserMessage: ArrayList<PlayerInfo.ClosesBrean>?) {
            mListUserMessage.clear()
            listUserMessage?.let { mListUserMessage.addAll(it) }
            this.notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_intimacy_head, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Positions inside the list show a relationship, and the one position after the last
            // entry shows the invitation tile.
            if (mListUserMessage.size > position) {
                holder.invitationBg.visibility = View.GONE
                holder.closeGroup.visibility = View.VISIBLE
                val brean = mListUserMessage[position] ?: return
                CommonUtils.loadCdnImage(mContext, brean.typeSquare, holder.imageBg)
                CommonUtils.loadCdnImage(mContext, brean.head, holder.imageHead)
                holder.nameText.text = brean.nickName
                holder.strokeText.text = brean.typeName
                // State 2 shows the days of the relationship, e.g. 12 gives "12天". States 0 and 1
                // show "待处理" or "申请中" according to who is viewing.
                val state = brean.state
                if (state != null) {
                    if (state == 2) {
                        holder.textView3.text = brean.days.toString() + "天"
                    } else if (state == 0) {
                        // State 0: the viewer's own profile shows "待处理". On another profile, "申请中"
                        // appears when brean.closeDid is the viewer, and "待处理" otherwise. State 1
                        // shows "申请中" on the viewer's own profile and "待处理" elsewhere.
                        holder.textView3.text = if (did == MyApplication.getDid() || did == MMKV.defaultMMKV().decodeString("umid", "")) "待处理" else if (brean.closeDid == MyApplication.getDid() || brean.closeDid == MMKV.defaultMMKV().decodeString("umid", "")) "申请中" else "待处理"
                    } else if (state == 1) {
                        holder.textView3.text = if (did == MyApplication.getDid() || did == MMKV.defaultMMKV().decodeString("umid", "")) "申请中" else "待处理"
                    }
                }
                holder.textLayout.setOnClickListener(CloseAdapterIntimacyClickListener(this))
                holder.imageHead.setOnClickListener(CloseAdapterPlayerClickListener(this, brean))
            } else {
                holder.closeGroup.visibility = View.GONE
                holder.invitationBg.visibility = View.VISIBLE
                holder.invitationBg.setOnClickListener(CloseAdapterRelationClickListener(this))
            }
        }

        override fun getItemCount(): Int {
            // One extra slot for the invitation tile, capped. Example: 2 relationships and max 5
            // give min(3, 5) = 3 tiles, the last being the invitation. With 5 relationships and
            // max 5 the result is 5, and there is no invitation tile.
            return Math.min(mListUserMessage.size + 1, maxCloseNum)
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val closeGroup: Group = itemView.findViewById(R.id.closeGroup)
            val invitationBg: FrameLayout = itemView.findViewById(R.id.fl_invitation)
            val imageBg: ImageView = itemView.findViewById(R.id.image_intimacy_bg)
            val imageHead: ImageView = itemView.findViewById(R.id.image_head)
            val textView3: TextView = itemView.findViewById(R.id.textView3)
            val nameText: TextView = itemView.findViewById(R.id.text_name)
            val strokeText: TextView = itemView.findViewById(R.id.stroke_text_view)
            val textLayout: LinearLayout = itemView.findViewById(R.id.textLayout)

        }
    }

    /**
     * Strip of short profile labels such as sex, birthday, constellation and region.
     */
    inner class MineAdapter(val mContext: Context, private var listUserMessage: List<String> = ArrayList<String>()) : RecyclerView.Adapter<MineAdapter.MyViewHolder>() {

        /**
         * Replaces the list reference without copying it and redraws.
         */
        fun addNewData(listUserMessage: List<String>) {
            this.listUserMessage = listUserMessage
            this.notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_user_message, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Hides both views first so a recycled holder shows only the one view its label needs.
            // "男" and "女" become sex icons, and any other label is shown as text.
            if (listUserMessage.size > position) {
                with(holder.nameText) { visibility = View.GONE; }
                with(holder.imageView) { visibility = View.GONE; }
                if (listUserMessage[position] == "男") {
                    holder.imageView.visibility = View.VISIBLE
                    holder.imageView.setImageResource(R.mipmap.icon_sex_male)
                } else if (listUserMessage[position] == "女") {
                    holder.imageView.visibility = View.VISIBLE
                    holder.imageView.setImageResource(R.mipmap.icon_sex_female)
                } else {
                    holder.nameText.visibility = View.VISIBLE
                    holder.nameText.text = listUserMessage[position]
                }
                holder.nameText.setOnClickListener {
                    holder.nameText.isSelected = true
                }
            }
        }

        override fun getItemCount(): Int {
            return listUserMessage.size
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameText: TextView = itemView.findViewById(R.id.text_name)
            val imageView: ImageView = itemView.findViewById(R.id.imageView)
        }
    }

    /**
     * Splices ad placeholders into a new batch before it is appended to mMessageList, so that the
     * 20-message spacing goes on across the join. The same ad bean instance fills every inserted
     * slot.
     */
    private fun insertAd(messageList: ArrayList<ChatDetail.MessagesBean?>) {
        var realItemCount = 0
        // Scans from last to first, and each ad found overwrites realItemCount. It therefore ends
        // as one past the earliest ad in the displayed list, or 0 when there is none.
        for (i in mMessageList.indices.reversed()) {
            val bean = mMessageList[i]
            if (bean != null && bean.isAd) {
                realItemCount = i + 1
            }
        }
        val adBean = ChatDetail.MessagesBean()
        adBean.isAd = true
        // num is the count of displayed items from that point, modulo 21. The first new ad goes at
        // batch index 20 - num. Example: 47 items past the point gives 47 % 21 = 5, so the first
        // ad lands at index 15.
        var num = (mMessageList.size - realItemCount) % (INSERT_AD_INTERVAL + 1)
        // Nothing is inserted when the batch cannot fill the slots before the next ad. With num 5,
        // a batch shorter than 15 gets no ads.
        if (messageList.size < INSERT_AD_INTERVAL - num) return
        messageList.add(INSERT_AD_INTERVAL - num, adBean)
        // Counts further ads that fit after the first. Example with num 0 and 45 messages: the
        // first ad goes at 20 and the size becomes 46, then (46 - 20 - 1) / 20 = 1 more ad.
        var adCount = (messageList.size - (INSERT_AD_INTERVAL - num) - 1) / INSERT_AD_INTERVAL
        var i = 1
        while (i <= adCount) {
            // Each later ad lands 21 slots after the one before. In the example above the second
            // ad goes at 1*20 + 1 + 20 - 0 = 41, leaving 20 messages between the ads.
            messageList.add(i * INSERT_AD_INTERVAL + i + INSERT_AD_INTERVAL - num, adBean)
            i++
        }
    }

    /**
     * Inserts ad placeholders into the whole displayed list, counted from its end: the last 4
     * items follow the nearest ad, and earlier ads follow every 20 items before that. A list of
     * fewer than 4 items gets none.
     */
    private fun insertBeforeAd() {
        if (mMessageList.size < INSERT_AD_FIRST) return
        val adBean = ChatDetail.MessagesBean()
        adBean.isAd = true
        // Example: 30 items gives i = (30 - 4) / 20 = 1. With i = 1 an ad goes at 30 - 4 - 20 = 6
        // and the size becomes 31; with i = 0 an ad goes at 31 - 4 = 27. That leaves 20 items
        // between the ads and 4 after the last one. Inserting the earlier ad first keeps the later
        // index correct, because the size is read again on each pass.
        var i = (mMessageList.size - INSERT_AD_FIRST) / INSERT_AD_INTERVAL
        while (i >= 0) {
            mMessageList.add(mMessageList.size - INSERT_AD_FIRST - i * INSERT_AD_INTERVAL, adBean)
            i--
        }
    }



    /**
     * View-type codes. The values are distinct so onCreateViewHolder can tell them apart.
     * CHAT_GAME, CHAT_CARD and CHAT_LUCKY equal robot types 1, 2 and 3, because getItemViewType
     * returns those robot types as they are.
     */
    companion object {
        private const val CHAT_WELCOME = -2
        private const val CHAT_GAME = 1
        private const val CHAT_CARD = 2
        private const val CHAT_LUCKY = 3

        private const val CHAT_MINE = -1
        private const val CHAT_OTHER = 0
        private const val CHAT_AD = 100
        private const val CHAT_CLOSE_OTHERS = 4
        private const val CHAT_CLOSE_MINE = -3
        private const val CHAT_CLOSE_SUCCESS_MINE = -4
        private const val CHAT_CLOSE_SUCCESS_OTHERS = -5

    }

    init {
        // Assigns the ad manager field, which is declared without an initializer.
        mADAllianceSDK = FuseAdManager.getInstance()
    }
}
