/*
 * Runs one chat room screen. The room, an optional media record, a related game id and a keyword
 * are read from the launching intent. A ViewPager is then built whose first page is the chat
 * layout and, for room type 3, a second lucky-rank page. Tab taps and page swipes both go through
 * switchChatRoom and switchLuckyRank, so the highlighted tab follows the current page. Images are
 * uploaded on an IO coroutine by uploadImg, which then hands the joined results to sendMessage on
 * the main thread. initViewBefore must run before initView, onNewIntent repeats both on the same
 * instance, and lifecycle calls are forwarded to the chat layout.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.ChatDetail
import com.raldador.youzi.bean.ChetRoomsIdMap
import com.raldador.youzi.bean.ChetRoomsInfo
import com.raldador.youzi.bean.EventMediaRecord
import com.raldador.youzi.databinding.ActivityChatDetailBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.view.GLLayout_Chat_Detail
import com.raldador.youzi.view.GLLayout_Lucky_Rank
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.RoundImageView
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ChatDetailActivity : BaseActivityForBind(), View.OnClickListener, CoroutineScope by MainScope() {

    /**
     * When it carries a file path and mediaType 1, initView uploads that file instead of sending
     * the keyword.
     */
    private var eventMediaRecord: EventMediaRecord? = null

    /**
     * -1 means no related game. The value goes with the next message and is reset to -1 after a
     * successful send.
     */
    private var relatedGameId: Int = -1
    private var keyWord: String? = null

    private lateinit var binding: ActivityChatDetailBinding

    private var chatRoomInfo: ChetRoomsInfo.ChatRootsBean? = null

    private val viewList = ArrayList<View>()
    private lateinit var adapter: SamplePagerAdapter

    private var chatLayout: GLLayout_Chat_Detail? = null
    private var luckyRankLayout: GLLayout_Lucky_Rank? = null

    companion object {
        /**
         * The numbers 1 to 4 appear in two groups (TYPE_GAME..TYPE_CLOSE and the *_CHAT_ROOM
         * names), so a value alone cannot tell which group it came from.
         */
        const val TYPE_NORMAL = 0
        const val TYPE_GAME = 1
        const val TYPE_CARD = 2
        const val TYPE_LUCKY = 3
        const val TYPE_CLOSE = 4
        const val TYPE_AD = 100

        const val TYPE_NORMAL_MINE = -1
        const val TYPE_WELCOME = -2
        const val TYPE_CLOSE_MINE = -3
        const val TYPE_CLOSE_MINE_SUCCESS = -4
        const val TYPE_CLOSE_SUCCESS = -5

        const val TYPE_GAME_CHAT_ROOM = 1
        const val TYPE_CARD_CHAT_ROOM = 2
        const val TYPE_LUCKY_CHAT_ROOM = 3
        const val TYPE_CLOSE_CHAT_ROOM = 4
    }

    override fun getContentRoot(): View {
        binding = ActivityChatDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {
        // A missing extra leaves chatRoomInfo null. These keys must match the ones the launching
        // code puts in the intent.
        chatRoomInfo = intent.getParcelableExtra<ChetRoomsInfo.ChatRootsBean>("ChatRootsBean")
        eventMediaRecord = intent.getSerializableExtra("eventMediaRecord") as EventMediaRecord?
        relatedGameId = intent.getIntExtra("relatedGameId", -1)
        keyWord = intent.getStringExtra("keyWord")

        // finish() returns normally, so any code that runs after this still depends on safe calls
        // and the room id fallback of 0.
        if (chatRoomInfo == null) {
            CommonUtils.showToast("当前聊天室不存在，请重试")
            finish()
        }
    }

    override fun initView() {
        binding.btBack.setOnClickListener(this)
        binding.moreImg.setOnClickListener(this)
        binding.chatView.setOnClickListener(this)
        binding.rankView.setOnClickListener(this)
        binding.tvTitle.text = chatRoomInfo?.name

        val kv = MMKV.defaultMMKV()
        // The flag is stored per room under "ruler" plus the id. It is written only when the rules
        // dialog is confirmed, so the dialog reappears until the user confirms it. A null id gives
        // the single key "rulernull".
        if (!kv.decodeBool("ruler${chatRoomInfo?.id}", false)) {
            showChatRoomRulesDialog()
        }


        // onNewIntent runs initView again on the same activity, so the old pages are dropped here
        // before new ones are built. A fresh adapter is also set, and the page change listener
        // replaces the one added on an earlier pass.
        viewList.clear()

        // A missing room falls back to id 0 and to a room that is not shut up.
        chatLayout = GLLayout_Chat_Detail(
            chatRoomInfo,
            chatRoomInfo?.id ?: 0,
            chatRoomInfo?.isShutUp ?: false
        )
        // The chat layout is always page 0, and the tab and page listeners rely on that. The !!
        // throws if createLayout returns null.
        viewList.add(chatLayout?.createLayout(this)!!)
        chatLayout?.getChatMessage()

        //房间类型为 3 时额外显示排行页
        if (chatRoomInfo?.roomType == 3) {
            luckyRankLayout = GLLayout_Lucky_Rank()
            viewList.add(luckyRankLayout?.createLayout(this@ChatDetailActivity)!!)
            // Starts with the chat tab highlighted, which matches the page 0 selected below.
            switchChatRoom()
        } else {
            // Without a rank page both tabs are hidden, so only page 0 can be shown.
            hideTab()
        }

        adapter = SamplePagerAdapter()
        adapter.setViews(viewList)
        binding.chatViewPager.setAdapter(adapter)
        binding.chatViewPager.setCurrentItem(0)
        binding.chatViewPager.clearOnPageChangeListeners()
        binding.chatViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only two pages can exist, so any non-zero position is the rank page. The rank is
            // fetched again on every selection, including when onClick sets currentItem to 1.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    switchChatRoom()
                } else {
                    luckyRankLayout?.getLuckyRank()
                    switchLuckyRank()
                }
            }

        })

        if (eventMediaRecord?.fileSavePath != null) {
            if (eventMediaRecord?.mediaType == 1) { //图片
                //上传文件
                val imgPathList = ArrayList<String>()
                imgPathList.add(eventMediaRecord!!.fileSavePath)
                uploadImg(imgPathList)
                // Returning here skips the keyword send, so a launch that carries both an image
                // record and a keyword sends only the image.
                return
            }
        }
        if (!keyWord.isNullOrEmpty()) {
            // The keyword goes out as text with no image, linked to relatedGameId.
            sendMessage(keyWord!!, "", relatedGameId)
        }
    }

    /**
     * Serves prebuilt views rather than creating pages, so the page count and order are exactly
     * those of the list passed to setViews.
     */
    private class SamplePagerAdapter : PagerAdapter() {
        private val viewList = ArrayList<View>()

        /**
         * Create the page for the given position.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The same view object is added each time. destroyItem must remove it before it can be
            // added again, because a view cannot have two parents.
            container.addView(viewList[position])
            return viewList[position]
        }

        /**
         * Copies the list, so clearing the activity's viewList does not change the adapter until
         * setViews is called again.
         */
        fun setViews(views: ArrayList<View>?) {
            viewList.clear()
            if (views != null) {
                viewList.addAll(views)
            }
        }

        /**
         * Removes the specified page from the container.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(viewList[position])
        }

        /**
         * Get the number of pages that the adapter has.
         */
        override fun getCount(): Int {
            return viewList.size
        }

        /**
         * Returns true if the value returned from [instantiateItem] (in this case, the page View)
         * is associated with the page within the view pager.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    private fun hideTab() {
        binding.chatView.visibility = View.GONE
        binding.chatTab.visibility = View.GONE
        binding.chatLine.visibility = View.GONE

        binding.rankView.visibility = View.GONE
        binding.rankTab.visibility = View.GONE
        binding.rankLine.visibility = View.GONE
    }

    /**
     * The selected tab gets colorGrey5, bold text and a visible underline, and the other tab gets
     * titleTextColor and normal text. switchLuckyRank is the mirror image.
     */
    private fun switchChatRoom() {
        binding.chatView.visibility = View.VISIBLE
        binding.rankView.visibility = View.VISIBLE

        binding.chatTab.visibility = View.VISIBLE
        binding.rankTab.visibility = View.VISIBLE

        binding.chatTab.setTextColor(ContextCompat.getColor(this, R.color.colorGrey5))
        binding.chatTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.chatLine.visibility = View.VISIBLE

        binding.rankTab.setTextColor(ContextCompat.getColor(this, R.color.titleTextColor))
        binding.rankTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.rankLine.visibility = View.GONE
    }

    private fun switchLuckyRank() {
        binding.chatView.visibility = View.VISIBLE
        binding.rankView.visibility = View.VISIBLE

        binding.chatTab.visibility = View.VISIBLE
        binding.rankTab.visibility = View.VISIBLE

        binding.rankTab.setTextColor(ContextCompat.getColor(this, R.color.colorGrey5))
        binding.rankTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.rankLine.visibility = View.VISIBLE

        binding.chatTab.setTextColor(ContextCompat.getColor(this, R.color.titleTextColor))
        binding.chatTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.chatLine.visibility = View.GONE
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btBack) {
            finish()
        } else if (view.id == R.id.moreImg) {
            showIntroduceDialog()
        } else if (view.id == R.id.chatView) {
            // The underline doubles as the selected-tab flag, so tapping a tab that is already
            // selected does nothing. Setting currentItem then fires onPageSelected, which repeats
            // the switch and, for page 1, loads the rank.
            if (binding.chatLine.visibility != View.VISIBLE) {
                switchChatRoom()
                binding.chatViewPager.currentItem = 0
            }
        } else if (view.id == R.id.rankView) {
            if (binding.rankLine.visibility != View.VISIBLE) {
                switchLuckyRank()
                binding.chatViewPager.currentItem = 1
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showChatRoomRulesDialog() {

        // Not cancelable, so only the sure button closes it, and that button also writes the seen
        // flag.
        val builder = MyAlertDialog.Builder(this).setCancelable(false)
        val view = View.inflate(this, R.layout.dialog_chat_room_ruler, null)
        val rulerTitle = view.findViewById<TextView>(R.id.rulerTitle)
        val rulerMessage = view.findViewById<TextView>(R.id.rulerMessage)
        rulerTitle.text = "【${chatRoomInfo?.name}】规则"
        rulerMessage.text = chatRoomInfo?.rule

        val dialog = builder.setCustomView(view).build()
        view.findViewById<View>(R.id.sure).setOnClickListener {
            val kv = MMKV.defaultMMKV()
            kv.encode("ruler${chatRoomInfo?.id}", true)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showIntroduceDialog() {
        val inflater = layoutInflater
        val view: View = inflater.inflate(R.layout.dialog_chat_introduce, null)


        val dialog = MyAlertDialog.Builder(this)
            .setCustomView(view)
            .setGravity(Gravity.BOTTOM)
            .build()

        val roomImg = view.findViewById<RoundImageView>(R.id.roomImg)
        val roomName = view.findViewById<TextView>(R.id.roomName)
        val introduce = view.findViewById<TextView>(R.id.introduce)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)
        val notifyBg = view.findViewById<View>(R.id.notifyBg)
        val rulerBg = view.findViewById<View>(R.id.rulerBg)

        CommonUtils.loadCdnImage(this, chatRoomInfo?.icon, roomImg)
        roomName.text = chatRoomInfo?.name
        introduce.text = chatRoomInfo?.detail

        // Stored states map to buttons as 0 to radioButton1, 1 to radioButton3 and 2 to
        // radioButton2. Any other value leaves no button checked.
        val state = ChetRoomsIdMap.getRoomNotifyState(chatRoomInfo?.id ?: 0)
        when (state) {
            0 -> {
                radioGroup.check(R.id.radioButton1)
            }
            1 -> {
                radioGroup.check(R.id.radioButton3)
            }
            2 -> {
                radioGroup.check(R.id.radioButton2)
            }
        }

        // The listener is registered after the initial check, so restoring the saved state does
        // not write it back. The mapping is the reverse of the one above; for example, checking
        // radioButton2 stores 2.
        radioGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.radioButton1 -> {
                    ChetRoomsIdMap.setRoomNotifyState(
                        chatRoomInfo?.id ?: 0, 0
                    )
                }
                R.id.radioButton2 -> {
                    ChetRoomsIdMap.setRoomNotifyState(
                        chatRoomInfo?.id ?: 0, 2
                    )
                }
                R.id.radioButton3 -> {
                    ChetRoomsIdMap.setRoomNotifyState(
                        chatRoomInfo?.id ?: 0, 1
                    )
                }
            }
        }
        // Opens the rules dialog again even if it was already confirmed; confirming it rewrites
        // the same flag.
        rulerBg.setOnClickListener {
            showChatRoomRulesDialog()
            dialog.dismiss()
        }
        val window = dialog.window
        // The animation is set on the window before show() so that it is used when the dialog
        // appears.
        window?.setWindowAnimations(R.style.DialogBottomAnimation)
        dialog.show()

        val quite = view.findViewById<TextView>(R.id.quite)
        quite.setOnClickListener {
            // Leaving closes the dialog first and then the whole activity.
            dialog.dismiss()
            finish()
        }
    }

    private fun sendMessage(text: String = "", imgPath: String = "", gameId: Int = -1) {
        // The flag stays true while the request runs. In this class it is cleared only in onError.
        chatLayout?.isRequest = true

        // The room's largest known message id is sent with the request, using 0 as the room id
        // when it is missing.
        val lastMsg = ChetRoomsIdMap.getRoomMaxMsgId(chatRoomInfo?.id ?: 0)
        HttpMethods.getInstance(6).sendChatMessage(
            chatRoomInfo?.id ?: 0,
            text,
            imgPath,
            "",
            "",
            null,
            lastMsg,
            gameId,
            ProgressSubscriber(
                this,
                object : RequestCallback<ChatDetail?> {
                    override fun onError(e: Throwable) {
                        chatLayout?.isRequest = false
                    }

                    override fun onNext(chatDetail: ChatDetail?) {
                        CommonUtils.syncAccountState(chatDetail?.common, this@ChatDetailActivity)
                        // After success the game link is dropped, so later messages are not tied
                        // to that game. Robots are updated before the returned messages are
                        // appended.
                        relatedGameId = -1
                        chatLayout?.setRobotsInfo(chatDetail?.robots)
                        chatLayout?.appendMessageList(chatDetail)
                    }
                }, true, true
            )
        )
    }

    private fun uploadImg(imgPathList: ArrayList<String>) {
        // Runs in the activity's MainScope, so onDestroy's cancel() also stops pending uploads.
        launch(Dispatchers.IO) {
            //处理图片
            val sb = StringBuilder()
            for (i in imgPathList.indices) {
                // Each async is awaited as soon as it starts, so uploads run one at a time in list
                // order. For example, two paths whose uploads return r1 and r2 give "r1，r2，", with
                // a trailing separator.
                val deferred = async {
                    val result = HttpMethods.getInstance(5).uploadFile("chatroom", imgPathList[i])
                    result
                }
                sb.append(deferred.await()).append("，")
            }
            CommonUtils.logDebug(this, "uploadImageSuccess: $sb")
            // Switches back to the main thread because sendMessage touches chatLayout and starts a
            // ProgressSubscriber bound to this activity.
            launch(Dispatchers.Main) {
                sendMessage("", sb.toString(), relatedGameId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1664 with RESULT_OK is handled. A null intent, a missing list or an
        // empty list is ignored.
        if (requestCode == 1664 && resultCode == Activity.RESULT_OK) {
            if (data == null) return
            val imgList = data.getStringArrayListExtra("selImagePathList")
            if (imgList != null && imgList.size > 0) {
                //上传图片
                uploadImg(imgList)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes initViewBefore read the new extras instead of the ones
        // the activity was first launched with.
        setIntent(intent)
        // The current chat layout is stopped before initView replaces it with a new one.
        chatLayout?.onStop()
        initViewBefore()
        initView()
    }

    override fun onResume() {
        super.onResume()
        chatLayout?.onResume()
    }

    override fun onStop() {
        super.onStop()
        chatLayout?.onStop()
    }

    override fun onDestroy() {
        // Cancels the scope before super so that upload coroutines cannot reach sendMessage after
        // the activity is destroyed.
        cancel()
        super.onDestroy()
    }
}
