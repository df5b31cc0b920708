/*
 * Binds a list of intimacy entries into RecyclerView cells. An entry with a head image shows the
 * partner's avatar, name, type and a status line, while an entry without one shows only an
 * invitation slot. The list counts as the current user's own when did equals
 * MyApplication.getDid() or the "umid" string stored in MMKV, and that choice changes both the
 * status labels and whether the text area opens MyIntimacyActivity. setDid must run before any
 * binding, and userSwitch decides whether the invitation opens the chat room directly or first
 * builds a relationship through CloseUtil.
 */
package com.raldador.youzi.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.MyApplication
import com.raldador.youzi.activity.ChatDetailActivity
import com.raldador.youzi.activity.MyIntimacyActivity
import com.raldador.youzi.activity.PlayerInfoActivity
import com.raldador.youzi.bean.ChetRoomsIdMap
import com.raldador.youzi.bean.PlayerInfo
import com.raldador.youzi.util.CloseUtil
import com.raldador.youzi.util.CommonUtils
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV

class IntimacyHeadAdapter(
    private val mContext: Context,
    private var userSwitch: Boolean,
    private var listUserMessage: MutableList<PlayerInfo.ClosesBrean> = mutableListOf()
) :
    RecyclerView.Adapter<IntimacyHeadAdapter.MyViewHolder>() {
    /**
     * lateinit: reading it before setDid throws UninitializedPropertyAccessException, and
     * onBindViewHolder reads it for state 0 and 1 rows and in the click handlers.
     */
    private lateinit var did: String

    fun addNewData(listUserMessage: MutableList<PlayerInfo.ClosesBrean>) {
        // Keeps the caller's list reference rather than a copy of it, then redraws every row.
        this.listUserMessage = listUserMessage
        notifyDataSetChanged()
    }

    fun isUserSwitch(userSwitch: Boolean) {
        // No redraw is needed, because the invitation click handler reads userSwitch at tap time,
        // so a change applies to rows already bound.
        this.userSwitch = userSwitch
    }

    fun setDid(did: String) {
        this.did = did
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val fl_invitation: FrameLayout = itemView.findViewById(R.id.fl_invitation);
        val image_intimacy_bg: ImageView = itemView.findViewById(R.id.image_intimacy_bg)
        val image_head: ImageView = itemView.findViewById(R.id.image_head)
        val textLayout: LinearLayout = itemView.findViewById(R.id.textLayout)
        val text_name: TextView = itemView.findViewById(R.id.text_name)
        val textView3: TextView = itemView.findViewById(R.id.textView3)
        val stroke_text_view: TextView = itemView.findViewById(R.id.stroke_text_view)
    }

    override fun getItemCount(): Int {
        return listUserMessage.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Guards against a position beyond the current list; in that case the row is left as it
        // was.
        if (listUserMessage.size > position) {
            // A null head marks an invitation slot; only entries with a head get their images,
            // texts and click handlers set below.
            holder.fl_invitation.visibility = if (listUserMessage[position].head == null) View.VISIBLE else View.GONE
            if (listUserMessage[position].head != null) {
                CommonUtils.loadCdnImage(mContext, listUserMessage[position].typeSquare, holder.image_intimacy_bg)
                CommonUtils.loadCdnImage(mContext, listUserMessage[position].head, holder.image_head)
                holder.text_name.text = listUserMessage[position].nickName
                holder.text_name.isSelected = true
                holder.stroke_text_view.text = listUserMessage[position].typeName
                // State 2 shows the day count; states 0 and 1 depend on who is viewing, and any
                // other state leaves textView3 unchanged.
                when (listUserMessage[position].state) {
                    2 -> {
                        holder.textView3.text = "${listUserMessage[position].days}\u5929"
                    }
                    else -> {
                        when (listUserMessage[position].state) {
                            0 -> {
                                // When did is the current user, state 0 reads 待处理; otherwise it
                                // reads 申请中 only if closeDid is the current user, and 待处理 in every
                                // other case.
                                if (did == MyApplication.getDid() || did == MMKV.defaultMMKV()
                                        .decodeString("umid", "")
                                ) {
                                    holder.textView3.text = "待处理"
                                } else {
                                    holder.textView3.text =
                                        if (listUserMessage[position].closeDid == MyApplication.getDid() || listUserMessage[position].closeDid == MMKV.defaultMMKV()
                                                .decodeString("umid", "")
                                        ) "申请中" else "待处理"
                                }
                            }

                            1 -> {
                                // For the owner, state 1 shows 申请中; for anyone else the label is
                                // 待处理 either way.
                                if (did == MyApplication.getDid() || did == MMKV.defaultMMKV()
                                        .decodeString("umid", "")
                                ) {
                                    holder.textView3.text = "申请中"
                                } else {
                                    holder.textView3.text =
                                        if (listUserMessage[position].closeDid == MyApplication.getDid() || listUserMessage[position].closeDid == MMKV.defaultMMKV()
                                                .decodeString("umid", "")
                                        ) "待处理" else "待处理"
                                }
                            }
                        }
                    }
                }
                holder.textLayout.setOnClickListener {
                    // Only the owner of the list can open MyIntimacyActivity from the text area;
                    // for other users the tap does nothing.
                    if (did == MyApplication.getDid() || did == MMKV.defaultMMKV()
                            .decodeString("umid", "")
                    ) {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                MyIntimacyActivity::class.java
                            )
                        )
                    }
                }
                holder.image_head.setOnClickListener {
                    // Opens the partner's profile, passing closeDid as playerId.
                    val intent = Intent(
                        mContext,
                        PlayerInfoActivity::class.java
                    )
                    intent.putExtra(
                        "playerId",
                        listUserMessage[position].closeDid
                    )
                    mContext.startActivity(intent)
                }
            }
            holder.fl_invitation.setOnClickListener {
                // With userSwitch on, the chat room of type 4 opens at once; otherwise the
                // relationship with did is built first, and the room opens only in onBuildSuccess.
                if (userSwitch) {
                    val roomInfo = ChetRoomsIdMap.getRoomInfoByRoomType(4)
                    val intent = Intent(mContext, ChatDetailActivity::class.java)
                    intent.putExtra("ChatRootsBean", roomInfo)
                    mContext.startActivity(intent)
                } else {
                    CloseUtil(object : CloseUtil.UpdateCLoseListener {
                        override fun onBuildSuccess() {
                            super.onBuildSuccess()
                            val roomInfo = ChetRoomsIdMap.getRoomInfoByRoomType(4)
                            val intent = Intent(mContext, ChatDetailActivity::class.java)
                            intent.putExtra("ChatRootsBean", roomInfo)
                            mContext.startActivity(intent)
                        }

                    }).buildCloseRelationship(mContext, did)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_intimacy_head, parent, false)
        return MyViewHolder(view)
    }

}
