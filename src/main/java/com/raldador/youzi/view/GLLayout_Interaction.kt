/*
 * Shows community interaction notices (likes, follows, comments and moderation notices) in a
 * pull-to-refresh list that loads more pages at the bottom. createLayout fills the list from the
 * constructor's Interact, and onResume later replaces it with a new one. Pull-to-refresh asks
 * gllayoutGameForum for a fresh list, and stopRefresh ends the spinner. Reaching the bottom
 * appends pages through requestMoreInteractionList. The outer class and MyAdapter share one list
 * instance, and the page counter is a companion field. createLayout must run before any other
 * method because binding, context and mAdapter are lateinit.
 */
package com.raldador.youzi.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.activity.PlayerInfoActivity
import com.raldador.youzi.activity.PostDetailActivity
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.Interact
import com.raldador.youzi.databinding.LayoutRecyclerviewAndMoreBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.widget.RoundImageView
import com.raldador.zgyjlxs.R

/**
 * 社区 - 互动
 */
class GLLayout_Interaction(val gllayoutGameForum: GLLayout_Game_Forum, var interact: Interact?) {

    /**
     * Set in createLayout; onResume, requestMoreInteractionList and stopRefresh throw if they are
     * called before it.
     */
    private lateinit var binding: LayoutRecyclerviewAndMoreBinding
    private lateinit var context: Context // 上下文
    private lateinit var mAdapter: MyAdapter
    /**
     * The same instance is handed to the adapter, so clearing or appending here changes what the
     * adapter shows before it is notified.
     */
    private var mInteractBeanList: ArrayList<Interact.InteractBean> = ArrayList()

    fun createLayout(context: Context): View {
        this.context = context
        binding = LayoutRecyclerviewAndMoreBinding.inflate(LayoutInflater.from(context))

        mAdapter = MyAdapter(context)
        // The first page comes from the constructor's Interact, so load-more requests start at
        // page 2. Because pageInteract lives in the companion, this also resets it for every
        // instance.
        pageInteract = 2

        // The empty-state view is shown by default and hidden only when the list has at least one
        // item, so both a null list and an empty list show it.
        binding.noInteraction.visibility = View.VISIBLE

        if (interact?.list != null) {
            mInteractBeanList.addAll(interact!!.list)
            if (interact!!.list.size > 0) {
                binding.noInteraction.visibility = View.GONE
            }
        }
        // Shares the list by reference, not by copy; later addAll and clear calls on
        // mInteractBeanList reach the adapter.
        mAdapter.mInteractBeanList = mInteractBeanList
        binding.recyclerView.adapter = mAdapter
        val layoutManager = ScrollGridLayoutManager(context, 1, true)
        binding.recyclerView.layoutManager = layoutManager

        // 下拉刷新时重新请求互动列表
        binding.swipeRefreshLayout.setOnRefreshListener {
            gllayoutGameForum.requestInteractList()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only an idle scroll settled at the bottom is checked. The first check stops when
                // everything is loaded, and the second starts a load-more only if one isn't
                // already running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (CommonUtils.isScrolledToBottom(recyclerView)) {
                        // A null interact or total counts as 0, so any list size reaches this "no
                        // more data" branch. total is not updated by load-more responses, so it
                        // stays from the last Interact given to the constructor or onResume.
                        if (mInteractBeanList.size >= (interact?.total ?: 0)) {
                            CommonUtils.showToast("已无更多数据")
                            return
                        }
                    }
                    if (CommonUtils.isScrolledToBottom(recyclerView)) {
                        if (mInteractBeanList.size < (interact?.total ?: 0)) {
                            // The footer's visibility works as an in-flight guard: it is GONE only
                            // while no request is pending. Example: total 25 and 10 items shown
                            // gives page 2 and then 20 items; the next scroll gives page 3 and 25
                            // items; the next shows the toast.
                            if (binding.postBottomLayout.visibility == View.GONE) {
                                binding.postBottomLayout.visibility = View.VISIBLE
                                requestMoreInteractionList()
                            }
                        }
                    }
                }
            }
        })

        return binding.root
    }

    /**
     * A null Interact is ignored and keeps the current list. Otherwise the list and the page
     * counter are rebuilt in the same way as in createLayout.
     */
    fun onResume(interact: Interact?) {
        if (interact != null) {
            this.interact = interact
            pageInteract = 2
            mInteractBeanList.clear()
            binding.noInteraction.visibility = View.VISIBLE

            if (interact.list != null) {
                mInteractBeanList.addAll(interact.list)
                if (interact.list.size > 0) {
                    binding.noInteraction.visibility = View.GONE
                }
            }
            // A full notify is used because the whole list was cleared and refilled.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 加载更多互动列表数据
     */
    fun requestMoreInteractionList() {
        // Requests page pageInteract with a page size of 10, matching the step that pageInteract++
        // assumes.
        HttpMethods.getInstance(4).let { httpHelper ->
            httpHelper.getTagList(pageInteract, 10,
                ProgressSubscriber(
                    context, object : RequestCallback<Interact> {
                        override fun onError(e: Throwable?) {
                            // Hides the footer after a 500 ms delay, which also clears the
                            // load-more guard so the next bottom scroll can retry the same page.
                            myHandler.postDelayed({
                                binding.postBottomLayout.visibility = View.GONE
                            }, 500)
                        }

                        // The parameter shadows the interact field, so the field and its total
                        // stay unchanged.
                        override fun onNext(interact: Interact?) {
                            CommonUtils.syncAccountState(interact?.common, context)
                            if (interact?.list != null && interact.list.size > 0) {
                                // The size is taken before addAll so the inserted range starts at
                                // the old end. For example, 10 items plus 10 new ones gives a
                                // notify for positions 10 to 19.
                                val currentSize = mInteractBeanList.size
                                mInteractBeanList.addAll(interact.list)
                                mAdapter.notifyItemRangeInserted(currentSize, interact.list.size)
                                // Advances only after a non-empty page, so an empty reply keeps
                                // the same page number for the next attempt.
                                pageInteract++
                            } else {
                                CommonUtils.showToast("已无更多数据")
                            }
                            // Runs on both the success and empty branches, so the guard is always
                            // released.
                            myHandler.postDelayed({
                                binding.postBottomLayout.visibility = View.GONE
                            }, 500)
                        }
                    }, false, true
                )
            )
        }
    }

    /**
     * Handler() binds to the looper of the thread that builds this object. It is initialized at
     * construction, before any method can post to it.
     */
    private var myHandler = Handler()

    inner class MyAdapter(val mContext: Context) : RecyclerView.Adapter<MyAdapter.MyViewHolder>() {

        // Replaced in createLayout by the outer list; until then it is an empty list of its own.
        var mInteractBeanList: ArrayList<Interact.InteractBean> = ArrayList()

        fun startPlayerInfoActivity(did: String?) {
            val intent = Intent(mContext, PlayerInfoActivity::class.java)
            // The player id goes under "playerId", while the post screen receives "did" and
            // "postId".
            intent.putExtra("playerId", did)
            mContext.startActivity(intent)
        }

        fun startPostDetailActivity(did: String?, postId: Long?) {
            val intent = Intent(mContext, PostDetailActivity::class.java)
            intent.putExtra("did", did)
            intent.putExtra("postId", postId)
            mContext.startActivity(intent)
        }

        override fun getItemCount(): Int {
            return mInteractBeanList.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val data = mInteractBeanList[position]
            if (data != null) {
                holder.time.text = CommonUtils.formatRelativeTime(data.createDt)
                // Click listeners are cleared first because holders are recycled; each branch then
                // sets only the listeners its row type needs.
                holder.headImg.setOnClickListener(null)
                holder.itemView.setOnClickListener(null)
                // The type picks the row layout: 1 like, 2 follow, 3 comment, 4 post closed, 5
                // muted. Types 4 and 5 use the official avatar, hide the user name and set no
                // click listeners.
                when (data.type) {
                    // 点赞我的
                    1 -> {
                        // 头像
                        CommonUtils.loadCdnImage(mContext, data.head, holder.headImg)
                        holder.userName.visibility = View.VISIBLE
                        holder.userName.text = data.nickName
                        // 互动信息
                        holder.interactionInfo.visibility = View.VISIBLE
                        // For example, up = 3 gives "等3人点赞了我的动态".
                        holder.interactionInfo.text = "等" + data.up + "人点赞了我的动态"
                        holder.title.text = data.topicName

                        holder.headImg.setOnClickListener {
                            startPlayerInfoActivity(data.interactDid)
                        }
                        holder.itemView.setOnClickListener {
                            startPostDetailActivity(data.postDid, data.postId)
                        }
                    }
                    // 关注我的
                    2 -> {
                        // 头像
                        CommonUtils.loadCdnImage(mContext, data.head, holder.headImg)
                        holder.userName.visibility = View.VISIBLE
                        // Follow rows have no linked post, so only the avatar is clickable and the
                        // row itself is not.
                        holder.userName.text = data.nickName + " 关注了我"
                        // 互动信息
                        holder.interactionInfo.visibility = View.GONE
                        holder.title.text = data.topicName

                        holder.headImg.setOnClickListener {
                            startPlayerInfoActivity(data.interactDid)
                        }
                    }
                    // 评论我的
                    3 -> {
                        // 头像
                        CommonUtils.loadCdnImage(mContext, data.head, holder.headImg)
                        holder.userName.visibility = View.VISIBLE
                        holder.userName.text = data.nickName + " 评论了我的动态："
                        // 互动信息
                        holder.interactionInfo.visibility = View.VISIBLE
                        holder.interactionInfo.text = data.text
                        holder.title.text = data.topicName

                        holder.headImg.setOnClickListener {
                            startPlayerInfoActivity(data.interactDid)
                        }
                        holder.itemView.setOnClickListener {
                            startPostDetailActivity(data.postDid, data.postId)
                        }
                    }
                    // 不良言论-关帖
                    4 -> {
                        // 头像
                        CommonUtils.loadResourceImage(mContext, R.mipmap.icon_official_head, holder.headImg)
                        holder.userName.visibility = View.GONE
                        // 互动信息
                        holder.interactionInfo.visibility = View.VISIBLE
                        holder.interactionInfo.text = "该贴涉及不良言论，已被平台关闭，请谨慎发表言论。"
                        // For a closed post, data.text goes into the title, while topicName is
                        // used in the other types.
                        holder.title.text = data.text
                    }
                    // 不良言论-禁言
                    5 -> {
                        // 头像
                        CommonUtils.loadResourceImage(mContext, R.mipmap.icon_official_head, holder.headImg)
                        holder.userName.visibility = View.GONE
                        // 互动信息
                        holder.interactionInfo.visibility = View.VISIBLE
                        // data.text is placed inside the notice as the end of the mute period.
                        holder.interactionInfo.text = "由于您发布不良言论，您已被平台禁言到" + data.text + "，请谨慎发表言论"
                        holder.title.text = data.topicName
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // Inflates with the parent and attachToRoot false, so RecyclerView attaches the view
            // and the item's layout params come from the parent.
            val view: View =
                LayoutInflater.from(mContext).inflate(R.layout.item_interaction, parent, false)
            return MyViewHolder(view)
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            // 头像
            val headImg: RoundImageView = itemView.findViewById(R.id.headImg)
            // 用户名称
            val userName: TextView = itemView.findViewById(R.id.userName)
            // 互动信息
            val interactionInfo: TextView = itemView.findViewById(R.id.interactionInfo)
            // 时间
            val time: TextView = itemView.findViewById(R.id.time)
            // 标题
            val title: TextView = itemView.findViewById(R.id.title)
        }
    }

    fun stopRefresh() {
        // Only stops the spinner; list contents are updated separately through onResume.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * As a companion field, pageInteract is shared by every instance and is reset to 2 by each
     * createLayout and each non-null onResume.
     */
    companion object {
        // 加载更多（互动消息）
        var pageInteract = 2
    }
}
