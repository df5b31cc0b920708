/*
 * Shows an exchange shop screen: a horizontal row of category tabs above a two-column grid of
 * goods, filled from one feature-list request. Fetched categories are copied into shoppingInfo,
 * which both adapters read from, and tapping a tab calls refreshSelectTab to swap the grid's list
 * and restore the scroll spot saved for that tab. A scroll listener records, each time the grid
 * comes to rest, the first visible item and its top offset, keyed by the current tab index. The
 * avatar and the coin balance are read from MMKV, the balance again on every resume so it shows
 * exchanges made on other screens.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.Account
import com.raldador.youzi.bean.ShoppingInfo
import com.raldador.youzi.bean.UserInfo
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.RoundImageView
import com.raldador.youzi.widget.ZoomButton
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV

class ShoppingActivity : BaseActivity(), View.OnClickListener {
    private var mUserInfo: UserInfo? = null
    private lateinit var tabAdapter: TabAdapter
    private lateinit var goodsAdapter: GoodsAdapter

    private lateinit var scrollGridLayoutManager: ScrollGridLayoutManager

    /**
     * Copy of the categories from the last non-empty response; its indices match tab positions in
     * TabAdapter and the keys of the two maps below.
     */
    private val shoppingInfo = ArrayList<ShoppingInfo.ListBean>()
    /**
     * Index of the tab whose goods fill the grid; starts at 0 and is changed only by
     * refreshSelectTab.
     */
    private var currentSelectTab = 0

    /**
     * Per tab, the adapter position of the first visible grid item when scrolling last stopped,
     * for example tab 2 mapped to 14.
     */
    private val lastPositionMap = HashMap<Int, Int>()
    /**
     * Per tab, the top pixel offset of that item, negative when it is partly scrolled off, so the
     * position and offset together restore the exact spot.
     */
    private val lastOffsetMap = HashMap<Int, Int>()

    override fun getContentId(): Int {
        return R.layout.activity_shopping
    }

    override fun initViewBefore() {

    }

    override fun initView() {
        findViewById<ImageView>(R.id.btBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvRecord).setOnClickListener(this)
        findViewById<ZoomButton>(R.id.taskBtn).setOnClickListener(this)
        // Assigning flags replaces every paint flag, anti-aliasing included, with underline alone,
        // which is why anti-aliasing is turned back on in the next line.
        findViewById<TextView>(R.id.tvRecord).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.tvRecord).paint.isAntiAlias = true


        // The avatar is loaded once here, while the balance is refreshed in onResume.
        refreshUserInfo()


        tabAdapter = TabAdapter(this)
        findViewById<RecyclerView>(R.id.tabRecyclerView).adapter = tabAdapter
        findViewById<RecyclerView>(R.id.tabRecyclerView).layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)

        goodsAdapter = GoodsAdapter(this)
        findViewById<RecyclerView>(R.id.goodsRecyclerView).adapter = goodsAdapter
        scrollGridLayoutManager = ScrollGridLayoutManager(this, 2,true)
        findViewById<RecyclerView>(R.id.goodsRecyclerView).layoutManager = scrollGridLayoutManager
        findViewById<RecyclerView>(R.id.goodsRecyclerView).setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state is recorded, so a fling saves one final resting spot instead
                // of every intermediate frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstView: View? = scrollGridLayoutManager.getChildAt(0)
                    if (firstView != null) {
                        //计算向上滑动的距离
                        val firstTop: Int = firstView.top

                        //计算当前显示的第一个view在数据里的位置
                        val firstPosition: Int = scrollGridLayoutManager.getPosition(firstView)
                        // Stored under the tab shown when scrolling stopped, so each tab keeps its
                        // own spot independently.
                        lastOffsetMap[currentSelectTab] = firstTop
                        lastPositionMap[currentSelectTab] = firstPosition
                    }
                }
            }
        })

        // Runs after both adapters and the layout manager are set up, because the response
        // callback uses them.
        getGoodsList()
    }

    private fun getGoodsList() {
        HttpMethods.getInstance(4).getFeatureList(ProgressSubscriber(this, object : RequestCallback<ShoppingInfo> {
            override fun onNext(shoppingInfoTemp: ShoppingInfo?) {
                // Account state is synced before the list check, so it happens even when the list
                // is null or empty.
                CommonUtils.syncAccountState(shoppingInfoTemp?.common, this@ShoppingActivity)

                // A null or empty list leaves the previously shown tabs and goods untouched.
                if (shoppingInfoTemp != null && shoppingInfoTemp.list != null && !shoppingInfoTemp.list.isEmpty()) {
                    // Cleared and refilled rather than replaced, so the same list object stays in
                    // use.
                    shoppingInfo.clear()
                    for (temp in shoppingInfoTemp.list) {
                        shoppingInfo.add(temp)
                    }
                    tabAdapter.setShoppingInfoList(shoppingInfo)
                    tabAdapter.selectTab = currentSelectTab
                    tabAdapter.notifyDataSetChanged()
                    if (shoppingInfo.size > 0) {
                        // The grid shows the first category's goods after each load.
                        goodsAdapter.setGoodsList(shoppingInfo[0]?.exchangeSelectorVos)
                        goodsAdapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onError(e: Throwable?) {

            }
        }))

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btBack -> {
                finish()
            }

            R.id.tvRecord -> {
                startActivity(Intent(this, ExHistoryActivity::class.java))
            }

            R.id.taskBtn -> {
                startActivity(Intent(this, WelfareActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so the balance reflects exchanges made on other screens.
        refreshAccount()
    }

    fun refreshAccount() {
        // Without a stored account the balance shows "0"; otherwise the currency value is shown as
        // an integer.
        val account = MMKV.defaultMMKV().decodeParcelable("account", Account::class.java)
        if (account != null) {
            findViewById<TextView>(R.id.accountNum).text = "${account.currency.toInt()}"
        } else {
            findViewById<TextView>(R.id.accountNum).text = "0"
        }
    }

    /**
     * Keeps its own copy of the list, so later changes to shoppingInfo are not seen until
     * setShoppingInfoList is called again.
     */
    private class TabAdapter internal constructor(private val mContext: Context) : RecyclerView.Adapter<TabAdapter.MyViewHolder>() {

        private var mInfoList = ArrayList<ShoppingInfo.ListBean>()
        /**
         * Position drawn as highlighted; set by the activity after loading and by this adapter's
         * own click handler.
         */
        var selectTab = 0

        fun setShoppingInfoList(infoList: ArrayList<ShoppingInfo.ListBean>?) {
            mInfoList.clear()
            if (infoList != null) {
                this.mInfoList.addAll(infoList)
            }
        }

        internal inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tabText = itemView.findViewById<TextView>(R.id.tabText)
            val line = itemView.findViewById<View>(R.id.line)
        }

        override fun getItemCount(): Int {
            return mInfoList.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val tab = mInfoList[position]
            holder.tabText.setText(tab?.name)
            // Both branches use the same text size; only the color and the visibility of the
            // underline view differ.
            if (position == selectTab) {
                holder.line.visibility = View.VISIBLE
                holder.tabText.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange))
                holder.tabText.setTextSize(15f)
            } else {
                holder.line.visibility = View.INVISIBLE
                holder.tabText.setTextColor(ContextCompat.getColor(mContext, R.color.colorGrey4))
                holder.tabText.setTextSize(15f)
            }
            holder.itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    (mContext as ShoppingActivity).refreshSelectTab(position)
                    selectTab = position
                    // Rebinding every row moves the highlight and refreshes the positions captured
                    // by each row's listener.
                    notifyDataSetChanged()
                }

            })

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shopping_tab, parent, false))
        }
    }


    /**
     * Holds a copy of one category's goods; the activity swaps it via setGoodsList and then calls
     * notifyDataSetChanged.
     */
    private class GoodsAdapter internal constructor(private val mContext: Context) : RecyclerView.Adapter<GoodsAdapter.MyViewHolder>() {

        private var mExchangeSelectorVosList = ArrayList<ShoppingInfo.ExchangeSelectorVosBean>()

        fun setGoodsList(exchangeSelectorVos: List<ShoppingInfo.ExchangeSelectorVosBean>?) {
            mExchangeSelectorVosList.clear()
            if (exchangeSelectorVos != null) {
                this.mExchangeSelectorVosList.addAll(exchangeSelectorVos)
            }
        }

        internal inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val img = itemView.findViewById<ImageView>(R.id.img)
            val titleText = itemView.findViewById<TextView>(R.id.titleText)
            val limitText = itemView.findViewById<TextView>(R.id.limitText)
            val valueText = itemView.findViewById<TextView>(R.id.valueText)
            val accountCount = itemView.findViewById<TextView>(R.id.accountCount)
            val bugButton = itemView.findViewById<ZoomButton>(R.id.bugButton)
        }

        override fun getItemCount(): Int {
            return mExchangeSelectorVosList.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Nothing is bound when the selector or its goods is null.
            val selector = mExchangeSelectorVosList[position]
            selector?.also {
                val goods = selector.goods

                goods?.let {
                    holder.titleText.text = goods.name
                    holder.valueText.text = "价值￥${goods.price}"
                    holder.accountCount.text = goods.coinNumber.toString()
                    CommonUtils.loadCdnImage(mContext, goods.goodImg, holder.img)
                    // Only a positive limit shows the per-person note; zero or below hides it but
                    // keeps its space.
                    if (goods.limitPerson > 0) {
                        holder.limitText.visibility = View.VISIBLE
                        holder.limitText.text = "（每人限${goods.limitPerson}份）"
                    } else {
                        holder.limitText.visibility = View.INVISIBLE
                    }

                    // 0：可兑换，1：已达到每人限购次数
                    var status = 0
                    // A limit of 0 means no limit and never gives status 1. With a limit of 2 and
                    // personCount 2, status becomes 1.
                    if (goods.limitPerson != 0 && selector.personCount >= goods.limitPerson) {
                        status = 1
                    }

                    when (status) {
                        0 -> {
                            holder.bugButton.setBackgroundResource(R.drawable.shap_button_positive)
                            holder.bugButton.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                            holder.bugButton.setText("马上抢")
                        }
                        1 -> {
                            holder.bugButton.setBackgroundResource(R.drawable.shape_bg_stroke_grey)
                            holder.bugButton.setTextColor(ContextCompat.getColor(mContext, R.color.colorGrey3))
                            holder.bugButton.setText("已兑换")
                        }
                    }
                    // Fixed copy of the status that both click listeners below read.
                    val finalStatus = status
                    holder.bugButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            when (finalStatus) {
                                0 -> {
                                    gotoGoodsDetail(goods)
                                }
                                1 -> {
                                    showLimitDialog(goods.limitPerson)
                                }
                            }

                        }

                    })
                    // Tapping the row opens details only when the item can be exchanged; a limited
                    // item reacts only through its button, which shows the limit dialog.
                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (finalStatus == 0) {
                                gotoGoodsDetail(goods)
                            }
                        }
                    })
                }
            }


        }

        private fun gotoGoodsDetail(goods: ShoppingInfo.GoodsBean) {
            val intent = Intent(mContext, ExConfirmActivity::class.java)
            // The goods object goes to ExConfirmActivity under the extra key "goods".
            intent.putExtra("goods", goods)
            mContext.startActivity(intent)
        }

        private fun showLimitDialog(limitNum: Int?) {
            MyAlertDialog.Builder(mContext).setTitle("温馨提示")
                    .setMessage("      该商品每人限购${limitNum}次，您已兑换过，不能重复兑换，请选择其他商品吧~")
                    .setPositiveButton("看看其他商品", null)
                    .build().show()
        }

        private fun showSellOutDialog() {
            MyAlertDialog.Builder(mContext).setTitle("温馨提示")
                    .setMessage("      今日已兑光，明天早点来哟~\n" +
                            "每日11:00更新库存")
                    .setPositiveButton("看看其他商品", null)
                    .build().show()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shopping_goods, parent, false))
        }
    }

    fun refreshSelectTab(position: Int) {
        // A tap on the tab already shown is ignored, so its grid and scroll spot are not reset.
        if (currentSelectTab != position && shoppingInfo.size >= position) {
            goodsAdapter.setGoodsList(shoppingInfo[position]?.exchangeSelectorVos)
            goodsAdapter.notifyDataSetChanged()
            currentSelectTab = position
            //跳转位置
            val currentPosition: Int? = lastPositionMap[position]
            //跳转偏移量
            val currentOffset: Int? = lastOffsetMap[position]
            // A tab never scrolled has no saved entries and opens at position 0 with offset 0, the
            // top.
            scrollGridLayoutManager.scrollToPositionWithOffset(currentPosition ?: 0, currentOffset ?: 0)
        }
    }

    /**
     * Without stored user info the avatar keeps its layout default.
     */
    fun refreshUserInfo() {
        mUserInfo = MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo::class.java)
        if (mUserInfo != null) {
            CommonUtils.loadCdnImage(this, mUserInfo!!.head, findViewById<RoundImageView>(R.id.userHeadImg))
        }
    }
}
