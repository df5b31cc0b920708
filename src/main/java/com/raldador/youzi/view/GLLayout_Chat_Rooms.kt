package com.raldador.youzi.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.activity.ChatDetailActivity
import com.raldador.youzi.activity.HongBaoRoomActivity
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.ChatDetail
import com.raldador.youzi.bean.ChetRoomsIdMap
import com.raldador.youzi.bean.ChetRoomsInfo
import com.raldador.youzi.databinding.ItemChetRoomsBinding
import com.raldador.youzi.databinding.LayoutChetRoomsBinding
import com.raldador.youzi.service.ChetRoomsInfoService
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.util.RxBus
import com.tencent.mmkv.MMKV

/**
 * The chat-room tab of the game forum: the red-packet room on top, then the chat rooms with their
 * unread counts, kept current from the rooms info that ChetRoomsInfoService posts.
 */
class GLLayout_Chat_Rooms(val context: Context) {
    private lateinit var binding: LayoutChetRoomsBinding
    private lateinit var chetRoomsAdapter: ChetRoomsAdapter

    fun createLayout(): View {
        binding = LayoutChetRoomsBinding.inflate(LayoutInflater.from(context))
        chetRoomsAdapter = ChetRoomsAdapter(context, MMKV.defaultMMKV().decodeParcelable("ChetRoomsInfo", ChetRoomsInfo::class.java))
        binding.recycleViewChetRooms.layoutManager = LinearLayoutManager(context)
        binding.recycleViewChetRooms.adapter = chetRoomsAdapter
        binding.hongBaoRoomBg.setOnClickListener { context.startActivity(Intent(context, HongBaoRoomActivity::class.java)) }
        RxBus.getInstance().observe(ChetRoomsInfo::class.java).subscribe { chetRoomsAdapter.notifyDataSetChanged(it) }
        return binding.root
    }

    fun onResume() {
        chetRoomsAdapter.notifyDataSetChanged(MMKV.defaultMMKV().decodeParcelable("ChetRoomsInfo", ChetRoomsInfo::class.java))
    }

    fun getChetRoomsAdapter(): ChetRoomsAdapter = chetRoomsAdapter

    class ChetRoomsAdapter(private val context: Context, private var info: ChetRoomsInfo?) :
        RecyclerView.Adapter<ChetRoomsAdapter.MyViewHolder>() {

        class MyViewHolder(val binding: ItemChetRoomsBinding) : RecyclerView.ViewHolder(binding.root)

        @SuppressLint("NotifyDataSetChanged")
        fun notifyDataSetChanged(info: ChetRoomsInfo?) {
            if (info != null) {
                this.info = info
                notifyDataSetChanged()
            }
        }

        /**
         * Marks every room read: stores each room's newest message id as the last one seen (the
         * ids syncChatRooms sends), as opening the room does; then ChetRoomsInfoService syncs at
         * once and posts the new counts to this list and the forum tab's badge.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun allRead() {
            val rooms = info?.chatRoots ?: return
            var left = rooms.size
            val roomDone = {
                if (--left == 0) context.startService(Intent(context, ChetRoomsInfoService::class.java)
                    .putExtra(ChetRoomsInfoService.loopStrategyKey, ChetRoomsInfoService.strategyForceLoop))
            }
            rooms.forEach { room ->
                room.unReadNum = 0
                room.atNum = 0
                HttpMethods.getInstance(6).markMessageRead(room.id, ChetRoomsIdMap.getRoomMaxMsgId(room.id),
                    ProgressSubscriber(context, object : RequestCallback<ChatDetail?> {
                        override fun onNext(t: ChatDetail?) {
                            t?.messages?.lastOrNull()?.let { ChetRoomsIdMap.setRoomMaxMsgId(room.id, it.id) }
                            roomDone()
                        }

                        override fun onError(e: Throwable?) = roomDone()
                    }))
            }
            notifyDataSetChanged()
        }

        override fun getItemCount() = info?.chatRoots?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MyViewHolder(ItemChetRoomsBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val room = info!!.chatRoots!![position]
            val b = holder.binding
            CommonUtils.loadCdnImage(context, room.icon, b.roomIcon)
            b.roomName.text = room.name
            b.latestUserName.text = room.latestUserName
            b.latestUserMsg.text = room.latestUserMsg
            b.unreadNum.setBubbleNum(room.unReadNum)
            b.unreadNum.visibility = if (room.unReadNum > 0) View.VISIBLE else View.GONE
            b.atMe.visibility = if (room.atNum > 0) View.VISIBLE else View.GONE
            b.noNotify.visibility = if (ChetRoomsIdMap.getRoomNotifyState(room.id) != 0) View.VISIBLE else View.GONE
            b.bgRoom.setOnClickListener {
                context.startActivity(Intent(context, ChatDetailActivity::class.java).putExtra("ChatRootsBean", room))
            }
        }
    }
}
