/*
 * Builds and drives a chat-room screen: the view is inflated once, filled from a per-room message
 * cache, and then kept current by a poll loop and by the user's own sends. createLayout must run
 * first because it sets the lateinit context, binding and adapters that every other method reads.
 * Polling runs through MyHandler: each fetch result schedules the next fetch 5 s later. The
 * isRequest flag makes a poll tick skip while a send is in flight. onStop nulls the handler, and
 * responses captured under an older handler are then dropped. Fetched and sent results both go
 * through appendMessageList, which updates the last-seen id, the cache and the pending @-mention
 * list.
 */
package com.raldador.youzi.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.activity.ChatDetailActivity
import com.raldador.youzi.activity.RecordAlbumImage
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.ChatDetail
import com.raldador.youzi.bean.ChetRoomsIdMap
import com.raldador.youzi.bean.ChetRoomsInfo
import com.raldador.youzi.databinding.LayoutChatDetailBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.widget.AtSpan
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference

/**
 * isShutUp is read only in createLayout, so muting after the view is built has no effect here.
 */
class GLLayout_Chat_Detail(
    private val chatRootsBean: ChetRoomsInfo.ChatRootsBean?,
    private val chatRoomId: Int,
    private val isShutUp: Boolean
) : View.OnClickListener {
    /**
     * Tag for the delayed poll message; onStop removes only messages with this value from the
     * handler.
     */
    private val POLLING_MESSAGE_WHAT = 1
    private lateinit var context: Context
    private lateinit var binding: LayoutChatDetailBinding
    private lateinit var mAdapter: ChatDetailAdapter

    /**
     * Reply target chosen through setReplyInfo; it is passed to sendChatMessage and cleared by
     * deleteIcon or by a successful send.
     */
    private var mReplyMessage: ChatDetail.MessagesBean? = null
    private lateinit var mRobotsAdapter: MyRobotsAdapter
    /**
     * True while sendMessage's request is outstanding. It is also the flag that makes
     * appendMessageList scroll to the bottom even if the user had scrolled up.
     */
    var isRequest = false
    /**
     * Set by onResume and cleared by onStop; fetch results that arrive while it is false are
     * discarded.
     */
    private var isResume = false
    /**
     * Current poll handler, or null after onStop. Callbacks compare their captured handler against
     * this field by identity, so any change makes older requests stale.
     */
    private var myHandler: Handler? = null
    /**
     * Only ever increments, so each @-mention gets its own key in atBeanMap even when the same
     * user is mentioned twice.
     */
    private var tagNum = 0

    /**
     * Lets setRobotsInfo force one scroll to the bottom, the first time a non-empty robot list is
     * shown.
     */
    private var isFirstRequestKeyWord = true
    /**
     * Stays true until the first successful poll. Until then, appendMessageList uses
     * appendFirstMessageList and the room report is sent once.
     */
    private var isFirstRequestFl = true

    /**
     * Maps each pending mention's message id to its adapter position; appendAtCount rebuilds it on
     * every append.
     */
    private val atMsgIdsMap = LinkedHashMap<Long, Int>()
    private val atMsgIdsList = ArrayList<Long>()//@ 我的消息id

    /**
     * Registers this object as click listener for the delete, send/more and @ buttons. In the
     * shut-up state the input is hidden and the operate button is disabled.
     */
    fun createLayout(context: Context): View {
        this.context = context
        binding = LayoutChatDetailBinding.inflate(LayoutInflater.from(context))
        binding.deleteIcon.setOnClickListener(this)
        binding.operateBtn.setOnClickListener(this)
        binding.atIcon.setOnClickListener(this)
        if (isShutUp) {
            binding.chatContent.visibility = View.INVISIBLE
            binding.shutUpText.visibility = View.VISIBLE
            binding.operateBtn.isEnabled = false
        } else {
            binding.chatContent.visibility = View.VISIBLE
            binding.shutUpText.visibility = View.GONE
            binding.operateBtn.isEnabled = true
        }
        mAdapter = ChatDetailAdapter(context, chatRootsBean, this)
        val manager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = manager
        mRobotsAdapter = MyRobotsAdapter(context)
        binding.robotsRecyclerView.adapter = mRobotsAdapter
        binding.robotsRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Only afterTextChanged does work: whitespace-only input shows the "more" icon and any
        // other text shows the send icon. onClick uses the same trimmed-empty test to pick its
        // action.
        binding.chatContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence, i: Int, i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence, i: Int, i1: Int,
                i2: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable) {
                val string = binding.chatContent.text.toString()
                if (TextUtils.isEmpty(string.trim())) {
                    binding.operateBtn.setImageResource(R.mipmap.icon_more_operate)
                } else {
                    binding.operateBtn.setImageResource(R.mipmap.icon_send_message)
                }
            }
        })

        // Video selection is re-run only when scrolling settles, not on every scroll frame.
        binding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkAndPlayVideo()
                }
            }
        })

        // Creating the handler here means onResume's null check fails on the first resume, so
        // onResume starts a fetch only after an onStop.
        myHandler = MyHandler(this)
        // Delayed check so auto-play runs after the restored list has had time to lay out.
        myHandler?.postDelayed(object : Runnable {
            override fun run() {
                checkAndPlayVideo()
            }

        }, 2000)

        // Uses the same "messageList<roomId>" key that saveMessageBean writes, so the screen opens
        // with up to 300 cached messages.
        val recordedMessage = MMKV.defaultMMKV()
            .decodeParcelable("messageList$chatRoomId", ChatDetail::class.java)
        setMessageList(recordedMessage?.messages)

        return binding.root
    }

    /**
     * Scans from the last position towards the first. The first visible item with a non-empty
     * video path, other than the one already playing, stops the current video, becomes the playing
     * item, and ends the scan. Any exception only skips playback for this pass.
     */
    private fun checkAndPlayVideo() {
        try {
            val manager = binding.recyclerView.layoutManager
            for (i in mAdapter.mMessageList.size - 1 downTo 0) {
                //找到那个可见的 报错放弃播放
                val view = manager?.findViewByPosition(i)
                if (GLLayout_Baase.isViewVisible(view, -0.99f)) {
                    //优先判断是否需要播放
                    if (i != mAdapter.playVideoPosition) {
                        val videoPath: String = mAdapter.mMessageList[i]?.videoVo?.videoPath ?: ""
                        if (videoPath.isNotEmpty()) {
                            mAdapter.stopVideoPlay()
                            mAdapter.playVideoPosition = i
                            mAdapter.playVideoByPosition()
                            return
                        }

                    }
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Replaces the whole list rather than inserting a range, then jumps to the newest item if
     * there is one.
     */
    private fun setMessageList(messageList: ArrayList<ChatDetail.MessagesBean?>?) {
        mAdapter.setMessageList(messageList)
        mAdapter.notifyDataSetChanged()
        if (mAdapter.mMessageList.size > 0) {
            binding.recyclerView.scrollToPosition(mAdapter.mMessageList.size - 1)
        }

    }

    /**
     * Stores the last message's id as the room's max id, which the next fetch or send passes as
     * roomMsgId. The item count is read before appending, so the notified range covers only new
     * rows. For example, 10 rows plus 3 new ones give notifyItemRangeInserted(10, 3).
     */
    fun appendMessageList(chatDetail: ChatDetail?) {
        chatDetail?.messages?.let {
            if (it.isNotEmpty()) {
                val bean = it[it.size - 1]
                if (bean != null) {
                    ChetRoomsIdMap.setRoomMaxMsgId(chatRoomId, bean.id)
                }
            }

        }
        val itemCount: Int = mAdapter.mMessageList.size
        if (isFirstRequestFl) {
            mAdapter.appendFirstMessageList(chatDetail?.messages)
        } else {
            mAdapter.appendMessageList(chatDetail?.messages)
        }


        mAdapter.notifyItemRangeInserted(itemCount, mAdapter.mMessageList.size - itemCount)
        if (mAdapter.mMessageList.size > 0) {
            // Auto-scrolls only if the list was already at the bottom, or if this result answers
            // the user's own send.
            if (CommonUtils.isScrolledToBottom(binding.recyclerView) || isRequest) {
                binding.recyclerView.scrollToPosition(mAdapter.mMessageList.size - 1)
            }
        }
        saveMessageBean()
        appendAtCount(chatDetail?.atMsgIds)
        // Reset here, after the append, so a poll tick arriving during the append still sees the
        // send in progress.
        isRequest = false
    }

    /**
     * Merges newly reported mention ids into the pending list, then keeps only ids that match a
     * message in the adapter, in list order. Ids with no matching message are dropped, and a
     * repeated id matches its message only once.
     */
    private fun appendAtCount(atMsgIds: ArrayList<Long>?) {
        atMsgIds?.let {
            atMsgIdsList.addAll(it)
        }
        atMsgIdsMap.clear()
        val atMsgIdsTemp = ArrayList<Long>()

        for (position: Int in 0 until mAdapter.mMessageList.size) {
            val bean = mAdapter.mMessageList[position] ?: continue
            val id = bean.id
            for (id1 in atMsgIdsList) {
                if (id1 == id) {
                    atMsgIdsTemp.add(id1)
                    atMsgIdsMap[id1] = position
                    break
                }
            }
        }
        atMsgIdsList.clear()
        atMsgIdsList.addAll(atMsgIdsTemp)
        if (atMsgIdsList.size > 0) binding.atGroup.visibility = View.VISIBLE
        else binding.atGroup.visibility = View.GONE
    }

    /**
     * Caches only the newest 300 entries of mRealMessageList. For example, with 350 entries,
     * indices 50 to 349 are written.
     */
    private fun saveMessageBean() {
        val chatDetail = ChatDetail()
        val messages = ArrayList<ChatDetail.MessagesBean?>()
        if (mAdapter.mRealMessageList.size > 300) {

            for (i in (mAdapter.mRealMessageList.size - 300) until mAdapter.mRealMessageList.size) {
                messages.add(mAdapter.mRealMessageList[i])
            }
            chatDetail.messages = messages
        } else {
            chatDetail.messages = mAdapter.mRealMessageList
        }
        MMKV.defaultMMKV().encode("messageList$chatRoomId", chatDetail)
    }

    /**
     * The handler is captured at call time. After onStop or a new onResume the field differs, so
     * an error does not restart polling and a success is ignored after the account-state sync.
     */
    fun getChatMessage() {
        val roomMsgId = ChetRoomsIdMap.getRoomMaxMsgId(chatRoomId)
        val handler = myHandler
        val subscriber: RequestCallback<ChatDetail> = object : RequestCallback<ChatDetail> {
            override fun onError(e: Throwable) {
                if (handler === myHandler) pollingMessage()
            }

            override fun onNext(t: ChatDetail?) {
                CommonUtils.syncAccountState(t?.common, context)
                if (!isResume || handler !== myHandler) return
                setRobotsInfo(t?.robots)
                appendMessageList(t)
                // The next poll is scheduled only after a successful, still-current response, so
                // at most one fetch chain runs per handler.
                pollingMessage()
                if (isFirstRequestFl) {
                    // Runs once, after the first successful poll, because the flag is cleared just
                    // below.
                    GLLayout_Baase.reportPidGid(
                        context,
                        "exco",
                        "$chatRoomId",
                        t?.chatRoomFl
                    )
                    isFirstRequestFl = false
                }
            }

        }
        HttpMethods.getInstance(6)
            .markMessageRead(chatRoomId, roomMsgId, ProgressSubscriber(context, subscriber, false, false))
    }

    /**
     * 轮询获取聊天信息
     */
    private fun pollingMessage() {
        // Each poll message is a fresh Message object, because a Message cannot be queued twice.
        val message = Message()
        message.what = POLLING_MESSAGE_WHAT
        myHandler?.sendMessageDelayed(message, 5000)
    }

    /**
     * Holds the layout through a WeakReference, so queued poll messages do not keep it reachable;
     * once it is collected, ticks do nothing.
     */
    private class MyHandler(gllayoutChatDetail: GLLayout_Chat_Detail) : Handler() {
        private val mReference: WeakReference<GLLayout_Chat_Detail> = WeakReference(gllayoutChatDetail)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mReference.get()?.run {
                // While a send is in flight the fetch is skipped, but the loop is kept alive by
                // rescheduling.
                if (!isRequest) getChatMessage() else {
                    pollingMessage()
                }

            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.operateBtn) {
            // Empty input opens the image picker with a limit of 9, and only when hosted by
            // ChatDetailActivity; the result returns to that activity under request code 1664.
            val content = binding.chatContent.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                //更多功能
                if (context is ChatDetailActivity) {
                    val intent: Intent = Intent(context, RecordAlbumImage::class.java)
                    intent.putExtra("maxSelNum", 9)
                    (context as Activity).startActivityForResult(intent, 1664)
                }
            } else {
                val builder = StringBuilder()
                // Joins the did of every mention still in the text, each followed by a comma, for
                // example "a,b,".
                for (atBean: AtBean in atBeanMap.values) {
                    builder.append(atBean.did + ",")
                }
                val did = builder.toString()
                sendMessage(content, did)
            }

        } else if (v.id == R.id.deleteIcon) {
            mReplyMessage = null
            binding.replyBg.visibility = View.GONE
            binding.replyContent.visibility = View.GONE
        } else if (v.id == R.id.atIcon) {
            if (atMsgIdsList.isNotEmpty()) {
                // The pending list is ordered by position, so its last entry is the lowest mention
                // in the list. Mentions at positions 4 and 9 are visited as 9, then 4, one per
                // tap.
                val position = atMsgIdsMap[atMsgIdsList[atMsgIdsList.size - 1]]
                position?.let {
                    binding.recyclerView.scrollToPosition(it)
                    mAdapter.startAnimation(it)
                    mAdapter.notifyItemChanged(it)
                    atMsgIdsList.removeAt(atMsgIdsList.size - 1)
                    if (atMsgIdsList.size > 0) binding.atGroup.visibility = View.VISIBLE
                    else binding.atGroup.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 聊天输入框 @出发@人
     */
    fun setAtUser(message: ChatDetail.MessagesBean) {
        // Strips newlines from the input, iterating backwards so each delete leaves the unvisited
        // indices unchanged.
        val chatText = binding.chatContent.text
        for (i in chatText.length - 1 downTo 0) {
            if (chatText[i] == '\n') chatText.delete(i, i + 1)
        }
        val atUser = message.nickname?.replace("\n", "")
        // Rebuilds atBeanMap from the spans still in the text, so mentions the user deleted no
        // longer count towards the limit of three.
        resetSpan(binding.chatContent.text)
        if (atBeanMap.size >= 3) {
            CommonUtils.showToast("每次最多可以允许@3位柚友")
            return
        }
        val selectionStart = binding.chatContent.selectionStart
        // endIndex is the trailing space of "@name ". With the cursor at 0 and the name "Ann", the
        // text "@Ann " is inserted, endIndex is 4, and the span covers 0 to 5.
        val endIndex = selectionStart + (atUser?.length ?: 0) + 1
        binding.chatContent.text?.insert(selectionStart, "@$atUser ")
        // Re-reads span positions after the insert, because inserting text before existing
        // mentions shifts them.
        resetSpan(binding.chatContent.text)
        val atBean = AtBean(atUser, message.did, selectionStart, endIndex, tagNum)
        atBeanMap[atBean.tag] = atBean
        tagNum++
        val string = binding.chatContent.text.toString()
        // Re-applies every mention span on a fresh copy of the text; setTextKeepState keeps the
        // cursor where the insert left it.
        val spannableString = SpannableString(string)
        for (span: AtBean in atBeanMap.values) {
            spannableString.setSpan(
                AtSpan(context, span, binding.chatContent.textSize),
                span.startIndex,
                span.endIndex + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.chatContent.setTextKeepState(spannableString)
    }

    /**
     * 重置@tag span
     */
    private fun resetSpan(editable: Editable) {
        val spans = editable.getSpans(0, editable.length, AtSpan::class.java)
        atBeanMap.clear()
        for (span: AtSpan in spans) {
            val bean: AtBean = span.atBean
            bean.startIndex = editable.getSpanStart(span)
            // Subtracts 1 to undo the +1 that setAtUser adds to endIndex when it sets the span.
            bean.endIndex = editable.getSpanEnd(span) - 1
            atBeanMap[span.atBean.tag] = span.atBean
        }
    }

    /**
     * Starts a fetch only when onStop has cleared the handler; the new handler instance makes
     * results from before the stop stale.
     */
    fun onResume() {
        isResume = true
        if (myHandler == null) {
            myHandler = MyHandler(this)
            getChatMessage()
        }
    }

    fun onStop() {
        isResume = false
        // Removing the queued tick together with the null check in getChatMessage stops the loop;
        // a request already in flight runs but its result is ignored.
        myHandler?.removeMessages(POLLING_MESSAGE_WHAT)
        myHandler = null
    }

    /**
     * 回复信息
     */
    fun setReplyInfo(message: ChatDetail.MessagesBean) {
        mReplyMessage = message
        val content: String?

        if (!message.text.isNullOrEmpty()) {
            content = message.text
            binding.replyContent.text = "${message.nickname}：$content"
        } else if (!message.images.isNullOrEmpty()) {
            content = "[图片]"
            binding.replyContent.text = "${message.nickname}：$content"
        } else if (!message.videos.isNullOrEmpty()) {
            content = "[视频]"
            binding.replyContent.text = "${message.nickname}：$content"
        } else {
            content = "[未知消息]"
            binding.replyContent.text = "${message.nickname}：$content"
        }
        binding.replyBg.visibility = View.VISIBLE
        binding.replyContent.visibility = View.VISIBLE
        setAtUser(message)
    }

    /**
     * Mentions in the input, keyed by tag in insertion order; it supplies the dids string and the
     * limit of three.
     */
    private val atBeanMap = LinkedHashMap<Int, AtBean>()

    /**
     * startIndex and endIndex are inclusive character positions in the input, refreshed by
     * resetSpan.
     */
    class AtBean(var userName: String?, var did: String?, var startIndex: Int, var endIndex: Int, var tag: Int)

    /**
     * 收消息时，设置robotsView 重复收消息时记得过滤掉残次品信息
     */
    fun setRobotsInfo(robots: java.util.ArrayList<ChatDetail.RobotsBean?>?) {
        val filterList = ArrayList<ChatDetail.RobotsBean>()
        if (robots != null && robots.isNotEmpty()) {
            for (bean: ChatDetail.RobotsBean? in robots) {
                if (bean != null && bean.remainCount > 0 && !bean.interactKeyword.isNullOrEmpty()) {
                    filterList.add(bean)
                }
            }
        }
        if (filterList.isEmpty()) {
            binding.robotsRecyclerView.visibility = View.GONE
        } else {
            binding.robotsRecyclerView.visibility = View.VISIBLE
            mRobotsAdapter.setRobotsBeanList(filterList)
            mRobotsAdapter.notifyDataSetChanged()
            if (mAdapter.mMessageList.size > 0 && isFirstRequestKeyWord) {
                isFirstRequestKeyWord = false
                binding.recyclerView.scrollToPosition(mAdapter.mMessageList.size - 1)
            }

        }
    }

    inner class MyRobotsAdapter(val context: Context) :
        RecyclerView.Adapter<MyRobotsAdapter.MyViewHolder>() {
        private val mRobotsBeanList = ArrayList<ChatDetail.RobotsBean?>()

        override fun getItemCount(): Int {
            return mRobotsBeanList.size
        }

        fun setRobotsBeanList(robotsBeanList: ArrayList<ChatDetail.RobotsBean>?) {
            mRobotsBeanList.clear()
            robotsBeanList?.let { mRobotsBeanList.addAll(it) }
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val bean = mRobotsBeanList[position]
            bean?.let {
                // Label is keyword and remaining count, for example "hi*3". Tapping sends the
                // keyword as a message with no mentions but with any current reply target.
                holder.keyWord.text = "${it.interactKeyword}*${it.remainCount}"
                holder.itemView.setOnClickListener {
                    bean.interactKeyword?.let { it1 -> sendMessage(it1) }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_robots_key_word, parent, false)
            return MyViewHolder(inflate)
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val keyWord: TextView = itemView.findViewById(R.id.keyWord)
        }
    }

    /**
     * Sets isRequest so poll ticks skip fetching until onNext or onError clears it. Unlike
     * getChatMessage, this response is applied without checking isResume or the handler.
     */
    private fun sendMessage(content: String, dids: String = "") {
        val roomMsgId = ChetRoomsIdMap.getRoomMaxMsgId(chatRoomId)
        isRequest = true
        val subscriber: RequestCallback<ChatDetail> = object : RequestCallback<ChatDetail> {

            override fun onError(e: Throwable) {
                isRequest = false
            }

            override fun onNext(t: ChatDetail?) {
                CommonUtils.syncAccountState(t?.common, context)
                setRobotsInfo(t?.robots)
                appendMessageList(t)
                // Input, reply target and mentions are cleared only after the server answers, so a
                // failed send keeps the draft.
                binding.chatContent.setText(null)
                mReplyMessage = null
                atBeanMap.clear()
                binding.replyBg.visibility = View.GONE
                binding.replyContent.visibility = View.GONE

            }
        }
        HttpMethods.getInstance(6).sendChatMessage(chatRoomId, content, "", "",
            dids, mReplyMessage, roomMsgId, -1, ProgressSubscriber(context, subscriber, true, true))
    }
}
