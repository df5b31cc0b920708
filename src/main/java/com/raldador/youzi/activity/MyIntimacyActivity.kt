/*
 * Lists the user's close relationships from the server and lets each row act on one through
 * CloseUtil. The activity is CloseUtil's listener, and every successful build, agree, refuse,
 * cancel or relieve reloads the whole list. A reload replaces closes and redraws the adapter,
 * which reads closes directly, so rows and row count come from the last reply.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.ChetRoomsIdMap
import com.raldador.youzi.bean.CloseList
import com.raldador.youzi.bean.PlayerInfo
import com.raldador.youzi.databinding.ActivityMyIntimacyBinding
import com.raldador.youzi.databinding.ItemMyIntimacyBinding
import com.raldador.youzi.util.CloseUtil
import com.raldador.youzi.util.CommonUtils

/**
 * The user's close relationships: established ones can be relieved or chatted in, requests to the
 * user agreed to or refused, and the user's own pending requests cancelled.
 */
class MyIntimacyActivity : BaseActivityForBind(), CloseUtil.UpdateCLoseListener {
    private lateinit var binding: ActivityMyIntimacyBinding
    /**
     * Created with the activity as its listener, so its success callbacks arrive in the overrides
     * below.
     */
    private val closeUtil = CloseUtil(this)
    /**
     * Starts empty so the adapter can be attached before the first reply; load() replaces it as a
     * whole.
     */
    private var closes: List<PlayerInfo.ClosesBrean> = emptyList()

    override fun getContentRoot(): View {
        binding = ActivityMyIntimacyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {}

    override fun initView() {
        binding.btBack.setOnClickListener { finish() }
        binding.tvTitle.text = "我的亲密关系"
        binding.unbindGroup.visibility = View.GONE
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter is set once; load() only swaps the data and notifies it.
        binding.recyclerview.adapter = Adapter()
        load()
    }

    private fun load() {
        HttpMethods.getInstance(HttpMethods.USER_SERVER).getConfig(ProgressSubscriber(this, object : RequestCallback<CloseList> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onNext(list: CloseList?) {
                // A null reply or null list gives an empty list and shows the no-record tip.
                closes = list?.closes ?: emptyList()
                binding.noRecord.visibility = if (closes.isEmpty()) View.VISIBLE else View.GONE
                // The whole list is replaced, so old rows cannot be matched to new ones and
                // everything is redrawn.
                binding.recyclerview.adapter?.notifyDataSetChanged()
            }
        }))
    }

    /**
     * Each success reloads from the server instead of editing the row, so the rows show the
     * server's state.
     */
    override fun onBuildSuccess() = load()
    override fun onAgreeSuccess() = load()
    override fun onRefuseSuccess() = load()
    override fun onCancelSuccess() = load()
    override fun onRelieveSuccess() = load()

    private inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        inner class Holder(val item: ItemMyIntimacyBinding) : RecyclerView.ViewHolder(item.root)

        override fun getItemCount() = closes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemMyIntimacyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val close = closes[position]
            val item = holder.item
            // State 1 is treated as the user's own pending request, 2 as established, and any
            // other value as a request to the user awaiting an answer.
            val mine = close.state == 1
            val other = close.closeDid
            val context = this@MyIntimacyActivity
            // Rows are recycled, so every visibility is set on each bind instead of relying on the
            // layout's defaults.
            item.noGroup.visibility = View.GONE
            item.closeGroup.visibility = View.VISIBLE
            CommonUtils.loadCdnImage(context, close.head, item.imageView)
            item.nickName.text = close.nickName
            item.relationshipText.text = close.typeName
            val established = close.state == 2
            // An established row shows its day count, e.g. days = 12 gives "12天"; other rows show
            // one of two status texts by whether the request is the user's.
            item.noticeText.text = if (established) "${close.days}天" else if (mine) "申请中" else "待处理"
            item.relieveText.visibility = if (established) View.VISIBLE else View.GONE
            item.gotoText.visibility = if (established) View.VISIBLE else View.GONE
            // Buttons per case: established gets relieve and chat, own pending gets cancel, others
            // get agree and refuse.
            item.cancelText.visibility = if (!established && mine) View.VISIBLE else View.GONE
            item.agreeText.visibility = if (!established && !mine) View.VISIBLE else View.GONE
            // Refuse always takes agree's visibility, since both answer a request made to the
            // user.
            item.refuseText.visibility = item.agreeText.visibility
            // A missing type is passed on as -1.
            val type = close.type ?: -1
            item.relieveText.setOnClickListener { closeUtil.relieveCloseRelationship(context, other, type) }
            item.cancelText.setOnClickListener { closeUtil.cancelCloseRelationship(context, other, type, null) }
            item.agreeText.setOnClickListener { closeUtil.agreeCloseRelationship(context, other, type, null) }
            item.refuseText.setOnClickListener { closeUtil.refuseCloseRelationship(context, other, type, null) }
            item.gotoText.setOnClickListener {
                // The chat opens the room ChetRoomsIdMap returns for room type 4, the same room
                // for every row.
                startActivity(Intent(context, ChatDetailActivity::class.java)
                    .putExtra("ChatRootsBean", ChetRoomsIdMap.getRoomInfoByRoomType(4)))
            }
        }
    }
}
