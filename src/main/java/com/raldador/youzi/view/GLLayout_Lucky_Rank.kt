/*
 * Builds a lucky-value leaderboard view. createLayout inflates the layout, connects a RecyclerView
 * to the inner adapter and fills the header from the cached user profile. It must run before the
 * other methods because it sets the lateinit binding and context. getLuckyRank then requests the
 * ranking, and its success callback passes the caller's own entry to setMyRanking and the list to
 * setRankingBeanList, which copies it into the adapter. Rows open a player info screen when tapped
 * and offer follow or unfollow buttons, and both buttons go through the adapter's follow request.
 */
package com.raldador.youzi.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.MyApplication
import com.raldador.youzi.activity.PlayerInfoActivity
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.LuckyRank
import com.raldador.youzi.bean.ResultOnly
import com.raldador.youzi.bean.UserInfo
import com.raldador.youzi.databinding.LayoutLuckyRankBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.ZoomButton
import com.raldador.zgyjlxs.R
import com.beizi.fusion.R as FusionR
import com.tencent.mmkv.MMKV

class GLLayout_Lucky_Rank {
    private lateinit var binding: LayoutLuckyRankBinding
    private lateinit var context: Context
    private lateinit var luckyRankAdapter: LuckyRankAdapter
    private var mUserInfo: UserInfo? = null
    /**
     * Holds the last received ranking. setRankingBeanList clears and refills it, and the adapter
     * receives the same elements in its own list rather than this list.
     */
    private val mRankingBeanList: MutableList<LuckyRank.RankingBean> = ArrayList()

    fun createLayout(context: Context): View {
        this.context = context
        binding = LayoutLuckyRankBinding.inflate(LayoutInflater.from(context))
        luckyRankAdapter = LuckyRankAdapter(context)
        binding.rankRecyclerView.adapter = luckyRankAdapter
        binding.rankRecyclerView.layoutManager = LinearLayoutManager(context)
        // Profile cached under "userInfo". When it is absent, the header shows only a shortened
        // device id and gets no click handlers.
        mUserInfo = MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo::class.java)
        if (mUserInfo != null) {
            binding.infoLayout.userName.text = mUserInfo?.nickName
            CommonUtils.loadImageUrl(context, mUserInfo?.head, binding.infoLayout.headImg)

            // 点击昵称或头像打开玩家信息页
            val umid = MMKV.defaultMMKV().decodeString(
                "umid",
                null
            )
            // A stored umid takes priority over the device id as the id passed to the player
            // screen.
            val playerId = umid ?: MyApplication.getDID()
            val intent = Intent(context, PlayerInfoActivity::class.java)
            intent.putExtra("playerId", playerId)
            // Name and avatar share one intent. The context is cast to Activity, so createLayout
            // needs an Activity context for these clicks.
            binding.infoLayout.userName.setOnClickListener {
                (context as Activity).startActivityForResult(intent, 1663)
            }
            binding.infoLayout.headImg.setOnClickListener {
                (context as Activity).startActivityForResult(intent, 1663)
            }
        } else {
            // Shows the first six characters of the device id, so an id like "a1b2c3d4" becomes
            // "a1b2c3".
            binding.infoLayout.userName.text = MyApplication.getDID().substring(0, 6)
        }
        return binding.root
    }

    /**
     * Only onNext updates the view. When the request fails, the header and list keep whatever they
     * showed before.
     */
    fun getLuckyRank() {
        HttpMethods.getInstance(6).getBannerList(
            ProgressSubscriber(
                context,
                object : RequestCallback<LuckyRank> {
                    /**
                     * 成功返回
                     */
                    override fun onNext(luckyRank: LuckyRank?) {
                        // Account state is synced first, then the header and list are refreshed
                        // from the same response. A null response reaches both setters as null.
                        CommonUtils.syncAccountState(luckyRank?.common, context)
                        setMyRanking(luckyRank?.my)
                        setRankingBeanList(luckyRank?.ranking)
                    }

                    /**
                     * 错误信息返回
                     */
                    override fun onError(e: Throwable) {
                    }
                }, true, true
            )
        )
    }

    fun setMyRanking(rankingBean: LuckyRank.RankingBean?) {
        // A missing entry is shown like an unranked one, with the lucky value forced to zero.
        if (rankingBean == null) {
            binding.infoLayout.rankButton.visibility = View.VISIBLE
            binding.infoLayout.rankingOrderText.visibility = View.GONE
            binding.infoLayout.luckyNum.text = "0幸运值"
            return
        }
        // A rank of zero or below means unranked, so rankButton replaces the number. A rank of 5
        // instead hides the button and shows "5".
        if (rankingBean.rank <= 0) {
            binding.infoLayout.rankButton.visibility = View.VISIBLE
            binding.infoLayout.rankingOrderText.visibility = View.GONE
        } else {
            binding.infoLayout.rankButton.visibility = View.GONE
            binding.infoLayout.rankingOrderText.visibility = View.VISIBLE
            binding.infoLayout.rankingOrderText.text = rankingBean.rank.toString()
        }
        // The lucky value is base followed by the unit label, so base 120 shows "120幸运值".
        binding.infoLayout.luckyNum.text = rankingBean.base.toString() + "幸运值"
    }

    fun setRankingBeanList(rankingBeanList: List<LuckyRank.RankingBean>?) {
        // Cleared before refilling so that a null or empty response empties the leaderboard
        // instead of keeping old rows.
        mRankingBeanList.clear()
        if (rankingBeanList != null) {
            mRankingBeanList.addAll(rankingBeanList)
        }
        // The adapter is updated only when rows exist. When the list is empty, the RecyclerView is
        // just hidden, so the adapter keeps its previous rows behind the visible noRankGroup.
        if (mRankingBeanList.size > 0) {
            luckyRankAdapter.setRankingBeanList(mRankingBeanList)
            luckyRankAdapter.notifyDataSetChanged()
            binding.rankRecyclerView.visibility = View.VISIBLE
            binding.noRankGroup.visibility = View.GONE
        } else {
            binding.rankRecyclerView.visibility = View.GONE
            binding.noRankGroup.visibility = View.VISIBLE
        }
    }

    inner class LuckyRankAdapter(val context: Context) :
        RecyclerView.Adapter<LuckyRankAdapter.MyViewHolder>() {
        /**
         * A separate list from the outer one but holding the same bean objects, so follow toggles
         * change beans that both lists reference.
         */
        val mRankingBeanList: MutableList<LuckyRank.RankingBean> = ArrayList()

        /**
         * Sends the same request for both following and unfollowing. On success it inverts the
         * local flag at position and rebinds that row, so the follow and cancelFollow buttons
         * swap. The position is the index captured when the row was bound.
         */
        fun follow(id: String, position: Int) {
            HttpMethods.getInstance(4).getDetailById(
                id,
                ProgressSubscriber(
                    context,
                    object : RequestCallback<ResultOnly> {
                        override fun onError(e: Throwable) {
                            CommonUtils.logDebug(this, "follow onError " + e.message)
                        }

                        override fun onNext(resultOnly: ResultOnly?) {
                            CommonUtils.syncAccountState(resultOnly?.common, context)
                            CommonUtils.showToast("操作成功")
                            mRankingBeanList[position].isFollowFlag =
                                !(mRankingBeanList[position].isFollowFlag)
                            notifyItemChanged(position)
                        }
                    }, false, true
                )
            )
        }

        /**
         * Replaces the contents without notifying. The caller triggers notifyDataSetChanged
         * afterwards.
         */
        fun setRankingBeanList(rankingBeanList: List<LuckyRank.RankingBean>?) {
            mRankingBeanList.clear()
            if (rankingBeanList != null) {
                mRankingBeanList.addAll(rankingBeanList)
            }
        }

        override fun getItemCount(): Int {
            return mRankingBeanList.size
        }

        override fun onBindViewHolder(
            holder: MyViewHolder,
            position: Int
        ) {
            val bean: LuckyRank.RankingBean? = mRankingBeanList[position]
            if (bean != null) {
                // The first three rows get a gradient background and a medal icon with empty text.
                // Every branch sets both background and text because holders are recycled, and a
                // row reused from the top three would otherwise keep its medal.
                if (position == 0) {
                    holder.parentLayout.setBackgroundResource(R.drawable.shape_gradient_yellow)
                    holder.rankingOrderText.setBackgroundResource(R.mipmap.icon_rank_first)
                    holder.rankingOrderText.text = ""
                } else if (position == 1) {
                    holder.parentLayout.setBackgroundResource(R.drawable.shape_gradient_blue)
                    holder.rankingOrderText.setBackgroundResource(R.mipmap.icon_rank_second)
                    holder.rankingOrderText.text = ""
                } else if (position == 2) {
                    holder.parentLayout.setBackgroundResource(R.drawable.shape_gradient_red)
                    holder.rankingOrderText.setBackgroundResource(R.mipmap.icon_rank_third)
                    holder.rankingOrderText.text = ""
                } else {
                    holder.parentLayout.setBackgroundColor(context.resources.getColor(FusionR.color.white))
                    holder.rankingOrderText.background = null
                    // Rank numbers are one-based, so position 3 shows "4".
                    holder.rankingOrderText.text = "" + (position + 1)
                }
                CommonUtils.loadImageUrl(context, bean.head, holder.userHeadImg)
                holder.userName.text = bean.nickname
                holder.luckyNum.text = bean.base.toString() + "幸运值"
                // Tapping a row opens that player's info using their did, with the same request
                // code as the header.
                holder.itemView.setOnClickListener { v ->
                    val intent = Intent(context, PlayerInfoActivity::class.java)
                    intent.putExtra("playerId", bean.did)
                    (context as Activity).startActivityForResult(intent, 1663)
                }

                // 如果是自己（本机did或本地缓存的umid），不显示关注按钮
                if (bean.did != null && (bean.did == MyApplication.getDID() || bean.did == MMKV.defaultMMKV()
                        .decodeString("umid", ""))
                ) {
                    holder.follow.visibility = View.GONE
                    holder.cancelFollow.visibility = View.GONE
                } else if (bean.isFollowFlag) {
                    // Players other than the user show cancelFollow when already followed and
                    // follow otherwise.
                    holder.follow.visibility = View.GONE
                    holder.cancelFollow.visibility = View.VISIBLE
                } else {
                    holder.follow.visibility = View.VISIBLE
                    holder.cancelFollow.visibility = View.GONE
                }
                // Listeners are set even on hidden buttons. The click uses the bean and position
                // captured at this bind.
                holder.follow.setOnClickListener(View.OnClickListener {
                    follow(bean.did, position)
                })
                // Unfollowing needs confirmation in a non-cancelable dialog, and only the positive
                // button sends the request.
                holder.cancelFollow.setOnClickListener(View.OnClickListener {
                    MyAlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle("确认不再关注？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认"
                        ) { v -> follow(bean.did, position) }
                        .build().show()
                })
            }
        }

        /**
         * Each row inflates item_lucky_rank without attaching it to the parent, leaving attachment
         * to the RecyclerView.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_lucky_rank, parent, false)
            return MyViewHolder(view)
        }

        /**
         * Looks up every row view once at creation so that binding does not search the view
         * hierarchy again.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val parentLayout: ConstraintLayout = itemView.findViewById(R.id.parentLayout)
            val rankingOrderText: TextView = itemView.findViewById(R.id.rankingOrderText)
            val userHeadImg: ImageView = itemView.findViewById(R.id.userHeadImg)
            val userName: TextView = itemView.findViewById(R.id.userName)
            val luckyNum: TextView = itemView.findViewById(R.id.luckyNum)
            val follow: ZoomButton = itemView.findViewById(R.id.follow)
            val cancelFollow: ZoomButton = itemView.findViewById(R.id.cancelFollow)
        }
    }
}
