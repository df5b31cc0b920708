/*
 * Shows game categories as a vertical tab list beside a three-column grid of the selected
 * category's games, and loads further pages as the user scrolls to the end. The category list
 * comes from the intent extras or, when they are missing or empty, from a network request.
 * bindClassifyListUI wires the tabs once that list exists. State for each category lives in maps
 * keyed by category id: cached games, last loaded page, scroll position and offset, and requests
 * in flight. Switching tabs therefore restores a cached list and scroll spot instead of fetching
 * again, while getClassifyGameList appends each new page to that cache.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.ClassifyGameList
import com.raldador.youzi.bean.Game
import com.raldador.youzi.bean.GameClassify
import com.raldador.youzi.databinding.ActivityClassfiyBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.view.GLLayout_Baase
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.zgyjlxs.R

import q.rorbin.verticaltablayout.VerticalTabLayout
import q.rorbin.verticaltablayout.adapter.TabAdapter
import q.rorbin.verticaltablayout.widget.ITabView
import q.rorbin.verticaltablayout.widget.TabView

/**
 * Every lookup of the form classifyList!![tab position] assumes the tab order matches the order of
 * classifyList, because the tab adapter below builds one tab per list entry in that order.
 */
class ClassifyActivity : BaseActivityForBind() {

    lateinit var bind: ActivityClassfiyBinding
    /**
     * Stays null until it is filled from the intent or by getAllCategory; the code reads it only
     * after a null or empty check, or after the tabs were bound from it.
     */
    var classifyList: List<GameClassify>? = null//分类导航数据

    var provinceAdapter: ProvinceAdapter? = null

    var scrollGridLayoutManager: ScrollGridLayoutManager? = null
    /**
     * Tab index to open first, taken from the "clickPosition" extra and defaulting to 0.
     */
    private var selectPosition = 0

    /**
     * Created with the activity and used only to hide the load-more bar 500 ms after a page
     * request ends.
     */
    val handler = Handler()

    /**
     * bind is assigned here, so every other member that reads bind depends on this having run
     * first.
     */
    override fun getContentRoot(): View {
        bind = ActivityClassfiyBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initViewBefore() {
        // A missing extra yields null, which sends the activity down the network path below.
        classifyList = intent.getSerializableExtra("classifyList") as List<GameClassify>?
        selectPosition = intent.getIntExtra("clickPosition", 0)
        // In this path the list arrives asynchronously and is bound at tab 0 by getAllCategory, so
        // the clickPosition extra has no effect.
        if (classifyList.isNullOrEmpty()) {
            getAllCategory()
        }
    }

    override fun initView() {
        bind.btSearch.setOnClickListener {
            val intent = Intent(this@ClassifyActivity, SearchActivity::class.java)
            startActivity(intent)
        }

        bind.btBack.setOnClickListener {
            finish()
        }

        val spacing_3 = resources.getDimension(R.dimen.dp_3).toInt()
        val spacing_3_end = resources.getDimension(R.dimen.dp_3).toInt()
        bind.recyclerViewClass.setPadding(spacing_3, 0, spacing_3_end, 0)
        // Three cells per row.
        scrollGridLayoutManager = ScrollGridLayoutManager(this, 3, true)
        bind.recyclerViewClass.layoutManager = scrollGridLayoutManager
        provinceAdapter = ProvinceAdapter(this, ArrayList())
        bind.recyclerViewClass.adapter = provinceAdapter
        // Once scrolling stops, saves where the current category was scrolled to and asks for its
        // next page if the grid has reached the bottom.
        bind.recyclerViewClass.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)

                // The non-empty check protects the indexing of classifyList by the selected tab
                // below, since the scroll listener exists before the categories may have arrived.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && classifyList != null && classifyList!!.isNotEmpty()) {
                    //recyclerview是倒置的，所以是0
                    val firstChild: View? = scrollGridLayoutManager!!.getChildAt(0)
                    if (firstChild != null) {
                        //获取列表第一个item的top距离
                        val top = firstChild.top
                        //获取列表第一个item在RecyclerView内部对应的position
                        val position = scrollGridLayoutManager!!.getPosition(firstChild)

                        // Both values are stored under the category id, not the tab index, and are
                        // read back in onTabSelected through scrollToPositionWithOffset.
                        val selectedTabPosition = bind.tabLayout.selectedTabPosition
                        val id = classifyList!![selectedTabPosition].id

                        //记录View的Top位置
                        classifyScrollOffset[id] = top
                        //记录RecyclerView的位置
                        classifyScrollPos[id] = position
                    }

                    //调用该方法 判断当前recyclerView是否滚动到底部
                    if (CommonUtils.isScrolledToBottom(recyclerView)) {
                        // A repeated scroll to the bottom while this category's page is still
                        // loading is ignored by the loadingCategories check in
                        // getClassifyGameList.
                        val selectedTabPosition = bind.tabLayout.selectedTabPosition
                        val id = classifyList!![selectedTabPosition].id
                        getClassifyGameList(id)
                    }
                }
            }
        })

        // Binds only when the list came from the intent; otherwise getAllCategory binds it when
        // its response arrives.
        if (!classifyList.isNullOrEmpty()) bindClassifyListUI(selectPosition)
    }


    override fun onResume() {
        super.onResume()
        // Sends a fixed id with the "exp" tag on every resume, so it fires again each time the
        // user comes back to this screen.
        GLLayout_Baase.reportIds(this, "exp", "1600000033000000")
    }

    //获取分类列表
    private fun getAllCategory() {
        HttpMethods.getInstance(1).getHotTags(
            ProgressSubscriber<List<GameClassify>>(
                this,
                object : RequestCallback<List<GameClassify>> {
                    override fun onNext(gameClassifyList: List<GameClassify>?) {
                        // A null or empty result leaves classifyList unset, so no tabs are ever
                        // built; onError below does nothing either.
                        if (gameClassifyList.isNullOrEmpty()) {
                            CommonUtils.logDebug(this, "getAllCategory onNext: classifyList = null,return!")
                            return
                        }
                        classifyList = gameClassifyList
                        // Always opens the first category, which also starts fetching its first
                        // page.
                        bindClassifyListUI(0)
                    }

                    override fun onError(e: Throwable) {
                    }
                },true,true
            )
        )
    }

    //分类列表初始化
    fun bindClassifyListUI(selPosition: Int) {

        bind.tabLayout.addOnTabSelectedListener(object :
            VerticalTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabView, position: Int) {
                CommonUtils.logDebug(this, "onTabReselected: $position")

            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onTabSelected(tab: TabView, position: Int) {
                CommonUtils.logDebug(this, "onTabSelected: $position")

                bind.loadMoreLayout.visibility = View.GONE
                // Hides any load-more bar left over from the category the user just left.
                val id = classifyList!![position].id

                val gameList = classifyGameMap[id]
                // With nothing cached, the grid is cleared with the shared empty list so the
                // previous category's games do not stay visible while the first page loads.
                if (gameList.isNullOrEmpty()) {
                    //没数据加载空数据
                    provinceAdapter!!.notifyDataSetChanged(nullGameList)
                    getClassifyGameList(id)
                } else {
                    provinceAdapter!!.notifyDataSetChanged(gameList)

                    // A category that was never scrolled has no saved entries, so it opens at
                    // position 0 with offset 0.
                    val position = classifyScrollPos[id]
                    val offset = classifyScrollOffset[id]
                    scrollGridLayoutManager!!.scrollToPositionWithOffset(
                            if (position != null) position else 0,
                            if (offset != null) offset else 0
                    )
                }
            }
        })


        bind.tabLayout.setTabAdapter(object : TabAdapter {
            override fun getCount(): Int {
                return classifyList?.size ?: 0
            }

            override fun getTitle(position: Int): ITabView.TabTitle {
                return ITabView.TabTitle.Builder()
                        .setContent(classifyList!![position].name)
                        .setTextColor(-0x9995, -0x1000000)
                        .setTextSize(15)
                        .build()
            }

            override fun getBackground(position: Int): Int {
                // No background, icon or badge is set for any tab; only the title is styled.
                return 0
            }

            override fun getIcon(position: Int): ITabView.TabIcon? {
                return null
            }

            override fun getBadge(position: Int): ITabView.TabBadge? {
                return null
            }
        })

        // Position 0 fetches its page directly; any other position is selected through the tab
        // layout and relies on onTabSelected to show or fetch that category's games.
        if (selPosition == 0) {
            val id = classifyList!![0].id
            getClassifyGameList(id)
        } else {
            bind.tabLayout.setTabSelected(selPosition)
        }
    }

    /**
     * Never stored in classifyGameMap, so the cast in getClassifyGameList never meets it.
     */
    var nullGameList: List<Game.GameDTO> = ArrayList()//适配器  空的游戏列表
    /**
     * Each value is an ArrayList created in getClassifyGameList and later cast back to MutableList
     * so that new pages can be appended in place.
     */
    var classifyGameMap: HashMap<Int, List<Game.GameDTO>> = HashMap()//所有的分类游戏<分类id，游戏列表>
    /**
     * Written when scrolling stops and read when a tab is selected again.
     */
    var classifyScrollPos: HashMap<Int, Int> = HashMap()//所有的分类滚动位置
    var classifyScrollOffset: HashMap<Int, Int> = HashMap()//所有的分类滚动位置偏移
    /**
     * Holds the last page that returned games. A missing entry means the next request asks for
     * page 0, and an entry of 2 means it asks for page 3.
     */
    var classifyPageNum: HashMap<Int, Int> = HashMap()//所有的分类游戏的最新页数<分类id，页数>
    /**
     * Ids whose page request is still in flight; add returning false is what blocks a second
     * request for the same id.
     */
    private val loadingCategories: HashSet<Int> = HashSet()//请求中的分类id

    //根据分类获取游戏列表数据
    fun getClassifyGameList(categoryId: Int) {
        // A category whose page is still on its way asks for no page until that one is back.
        if (!loadingCategories.add(categoryId)) return

        //显示加载更多
        bind.loadMoreLayout.visibility = View.VISIBLE

        val pageNumOld = classifyPageNum[categoryId]
        // The counter is saved only after a non-empty response, so an empty reply or a failure
        // makes the next call ask for the same page again.
        val pageNum = if (pageNumOld == null) 0 else pageNumOld + 1

        CommonUtils.logDebug(this, "getClassifyGameList: categoryId= $categoryId   pageNum= $pageNum")


        // Requests 21 games per page, which fills seven full rows of the three-column grid.
        HttpMethods.getInstance(1).getScoreBoard(categoryId, pageNum, 21,
                ProgressSubscriber<ClassifyGameList>(
                        this,
                        object : RequestCallback<ClassifyGameList> {
                            @SuppressLint("NotifyDataSetChanged")
                            override fun onNext(classifyGameList: ClassifyGameList?) {
                                // Cleared before anything else, so a later scroll can ask again
                                // even when this page was empty.
                                loadingCategories.remove(categoryId)
                                if (classifyGameList?.pageList != null && classifyGameList.pageList.size > 0) {

                                    val gameList = (classifyGameMap[categoryId] as MutableList<Game.GameDTO>?)
                                        ?: ArrayList()
                                    gameList.addAll(classifyGameList.pageList)
                                    classifyPageNum[categoryId] = pageNum
                                    classifyGameMap[categoryId] = gameList

                                    // Despite its name, map holds the selected category's id. A
                                    // page that arrives after the user switched tabs is cached but
                                    // not shown until that tab is chosen again.
                                    val map = classifyList!![bind.tabLayout.selectedTabPosition].id
                                    //只刷新当前选中的数据
                                    if (map == categoryId) provinceAdapter!!.notifyDataSetChanged(
                                            gameList
                                    )
                                } else {
                                    CommonUtils.showToast("已无更多数据")
                                }
                                val selectedTabPosition = bind.tabLayout.selectedTabPosition
                                val id = classifyList!![selectedTabPosition].id
                                // If the user has moved to another tab, onTabSelected has already
                                // hidden the bar, so only the still-selected category hides it
                                // here.
                                if (id == categoryId) handler.postDelayed(
                                   {
                                        bind.loadMoreLayout.visibility = View.GONE
                                    }, 500)

                            }

                            // The page counter is left unchanged, so the next scroll to the bottom
                            // retries the same page.
                            override fun onError(e: Throwable) {
                                loadingCategories.remove(categoryId)
                                val selectedTabPosition = bind.tabLayout.selectedTabPosition
                                val id = classifyList!![selectedTabPosition].id
                                if (id == categoryId) handler.postDelayed(
                                   {
                                        bind.loadMoreLayout.visibility = View.GONE
                                    }, 500)
                            }
                        },false,true
                )
        )
    }

    /**
     * Shows whatever list it was last handed; the activity swaps in a category's cached list
     * instead of editing the adapter's contents.
     */
    class ProvinceAdapter(
        var context: Context,
        private var gameList: List<Game.GameDTO>
    ) :
        RecyclerView.Adapter<ProvinceAdapter.MyViewHolder>() {

        override fun getItemCount(): Int {
            return gameList.size
        }

        @SuppressLint("NotifyDataSetChanged")
        fun notifyDataSetChanged(gameList: List<Game.GameDTO>) {
            // Keeps a reference to the caller's list, so a cached ArrayList that is later appended
            // to is the same object the adapter draws from.
            this.gameList = gameList
            this.notifyDataSetChanged()
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            CommonUtils.loadCdnImage(context, gameList[position].roundIcon, holder.appIcon)
            val dtUpdate = gameList[position].dtUpdate
            // dtUpdate is converted to a Long before the check. Both branches set the label's
            // visibility, because a recycled holder could otherwise keep a previous item's "new"
            // label.
            val recentlyUpdated = CommonUtils.isNewlyUpdated(dtUpdate.toLong())
            if (recentlyUpdated) {
                holder.appLabel.visibility = View.VISIBLE
                holder.appLabel.setImageResource(R.mipmap.label_new)
            } else {
                holder.appLabel.visibility = View.GONE
            }
            holder.appClass.text = gameList[position].subCategoryName
            holder.appName.text = gameList[position].name
            holder.appName.isSelected = true
            // position is captured when the cell is bound. The click wraps that game's DTO and its
            // id in a fresh Game and passes -1 to startGame.
            holder.appContentLayout.setOnClickListener {
                val game = Game()
                game.gameId = gameList[position].id
                game.game = gameList[position]
                CommonUtils.startGame(context, -1, game)
            }

            // Cell styles repeat every six items: position 7 gives 7 % 6 = 1, the yellow style.
            // Each branch sets background, both text colours and the class label background, so a
            // recycled holder never keeps another cell's colours.
            val index = position % 6
            when (index) {
                0 -> {
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg0)
                    holder.appName.setTextColor(context.resources.getColor(R.color.hotRec_textColorBlue))
                    holder.appClass.setTextColor(context.resources.getColor(R.color.hotRec_textColorBlue))
                    holder.appClass.background =
                        context.getDrawable(R.drawable.shap_bg_app_class_tv_0)
                }
                1 -> {
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg1)
                    holder.appName.setTextColor(context.resources.getColor(R.color.hotRec_textColorYellow))
                    holder.appClass.setTextColor(context.resources.getColor(R.color.hotRec_textColorYellow))
                    holder.appClass.background =
                        context.getDrawable(R.drawable.shap_bg_app_class_tv_1)
                }
                2 -> {
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg2)
                    holder.appName.setTextColor(context.resources.getColor(R.color.hotRec_textColorPink))
                    holder.appClass.setTextColor(context.resources.getColor(R.color.hotRec_textColorPink))
                    holder.appClass.background =
                        context.getDrawable(R.drawable.shap_bg_app_class_tv_2)
                }
                3 -> {
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg3)
                    holder.appName.setTextColor(context.resources.getColor(R.color.hotRec_textColorPurple))
                    holder.appClass.setTextColor(context.resources.getColor(R.color.hotRec_textColorPurple))
                    holder.appClass.background =
                        context.getDrawable(R.drawable.shap_bg_app_class_tv_3)
                }
                4 -> {
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg4)
                    holder.appName.setTextColor(context.resources.getColor(R.color.hotRec_textColorGreen))
                    holder.appClass.setTextColor(context.resources.getColor(R.color.hotRec_textColorGreen))
                    holder.appClass.background =
                        context.getDrawable(R.drawable.shap_bg_app_class_tv_4)
                }
                5 -> {
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg5)
                    holder.appName.setTextColor(context.resources.getColor(R.color.hotRec_textColorGreenBlackish))
                    holder.appClass.setTextColor(context.resources.getColor(R.color.hotRec_textColorGreenBlackish))
                    holder.appClass.background =
                        context.getDrawable(R.drawable.shap_bg_app_class_tv_5)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            // The layout is inflated with attachToRoot false, because RecyclerView attaches the
            // item view itself.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_plate_classify_gongge_6, parent, false)
            return MyViewHolder(view)
        }

        /**
         * Looks up each cell's views once, so onBindViewHolder does not search the layout on every
         * bind.
         */
        inner class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var contentLayout: LinearLayout = itemView.findViewById(R.id.contentLayout)
            var appContentLayout: CardView = itemView.findViewById(R.id.appContentLayout)

            var appIcon: ImageView = itemView.findViewById(R.id.appIcon)
            var appLabel: ImageView = itemView.findViewById(R.id.appLabel)
            var appClass: TextView = itemView.findViewById(R.id.appClass)
            var appName: TextView = itemView.findViewById(R.id.appName)
        }
    }

}
