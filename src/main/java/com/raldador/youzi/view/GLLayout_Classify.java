/*
 * Shows a classification screen: a vertical tab bar of categories fetched from the server, beside
 * a three-column grid of the selected category's games, loaded page by page. init inflates the
 * layout and starts getAllCategory. Once categories arrive, the tabs are built and the first
 * category's games are requested through loadClassifyGames. Maps keyed by category id cache the
 * loaded games, the current page and the last scroll position, so switching tabs can redraw from
 * cache instead of refetching. A scroll listener saves the position on each stop and asks for the
 * next page at the bottom, while loadingCategories allows one request in flight per category.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.activity.SearchActivity;
import com.raldador.youzi.bean.ClassifyGameList;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.GameClassify;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.zgyjlxs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;
import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * 板块id： 1600000033000000
 */

public class GLLayout_Classify extends GLLayout_Baase {

    /**
     * Kept from init so the network callbacks and the adapter can use it after init returns.
     */
    Context context;

    VerticalTabLayout tabLayout;
    LinearLayout loadMoreLayout;
    RecyclerView recyclerView;
    ClassifyGameAdapter adapter;
    ScrollGridLayoutManager layoutManager;

    /**
     * Posts the delayed 500 ms hide of the load-more view after a page request finishes.
     */
    Handler handler = new Handler();

    /**
     * Null until getAllCategory receives a non-empty list. The selected tab index from tabLayout
     * indexes into it to find the current category id.
     */
    List<GameClassify> categories;
    /**
     * Shared empty list shown while a category with no cached games is fetched, so the grid clears
     * instead of keeping the previous tab's games.
     */
    List<Game.GameDTO> emptyGames = new ArrayList<>();

    // 分类及对应的游戏  容量： 所有分类下已加载的所有游戏
    HashMap<Integer, List<Game.GameDTO>> gamesByCategory = new HashMap<>();
    // 各分类下游戏列表，上次滑动到的位置【对应adapter中的index】  容量： 所有分类
    HashMap<Integer, Integer> positionByCategory = new HashMap<>();
    // 各分类下游戏列表，上次滑动到的位置【距离顶部距离】  容量： 所有分类
    HashMap<Integer, Integer> offsetByCategory = new HashMap<>();
    // 各分类下游戏列表，当前的 页码  容量： 所有分类
    HashMap<Integer, Integer> pageByCategory = new HashMap<>();
    // 正在请求中的分类，同一分类同时只发一个请求
    HashSet<Integer> loadingCategories = new HashSet<>();



    public GLLayout_Classify(Context context) {
        this(context, null);
    }

    public GLLayout_Classify(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    void init(Context context) {
        this.context = context;

        reportIds(context, "exp", "1600000033000000");

        getAllCategory();

        View view = View.inflate(context, R.layout.layout_plate_classfiy, null);

        tabLayout = view.findViewById(R.id.tabLayout);
        loadMoreLayout = view.findViewById(R.id.loadMoreLayout);
        recyclerView = view.findViewById(R.id.recyclerViewClass);
        view.findViewById(R.id.btSearch).setOnClickListener(v
                -> context.startActivity(new Intent(context, SearchActivity.class)));

        recyclerView.setPadding((int) context.getResources().getDimension(R.dimen.dp_3), 0,
                (int) context.getResources().getDimension(R.dimen.dp_3), 0);
        // Three columns per row, so each 21-game page request fills seven full rows.
        layoutManager = new ScrollGridLayoutManager(context, 3, true);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with an empty list, which notifyDataSetChanged(List) replaces once a category's
        // games are ready.
        adapter = new ClassifyGameAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so saving the position and paging run
                // once per finished scroll or fling rather than on every frame.
                if (newState == 0) {
                    if (categories != null && categories.size() > 0){
                        // The first attached child is the topmost visible item. Its adapter
                        // position and top offset (negative when partly scrolled off) are stored
                        // under the selected category id. onTabSelected later passes them to
                        // scrollToPositionWithOffset to restore the view.
                        View firstView = layoutManager.getChildAt(0);
                        if (firstView != null) {
                            int offset = firstView.getTop();
                            int position = layoutManager.getPosition(firstView);
                            offsetByCategory.put(categories.get(tabLayout.getSelectedTabPosition()).getId(), offset);
                            positionByCategory.put(categories.get(tabLayout.getSelectedTabPosition()).getId(), position);
                        }

                        // Reaching the bottom asks for the selected category's next page. Repeat
                        // calls while that request is pending are dropped by loadingCategories.
                        if (CommonUtils.isScrolledToBottom(recyclerView)) {
                            loadClassifyGames(categories.get(tabLayout.getSelectedTabPosition()).getId());
                        }
                    }
                }
            }
        });

        addView(view,  new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Fetches the category list. A null or empty list is only logged, leaving no tabs and no
     * games. A non-empty list is stored, the tab listener and tab adapter are installed, and page
     * 0 of the first category is requested. onError does nothing.
     */
    public void getAllCategory() {
        HttpMethods.getInstance(1).getHotTags(new ProgressSubscriber<List<GameClassify>>(context, new RequestCallback<List<GameClassify>>() {
            @Override
            public void onNext(List<GameClassify> categoryList) {
                if (categoryList != null && categoryList.size() > 0) {
                    categories = categoryList;
                    tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabView tab, int position) {
                            CommonUtils.logDebug(this, "onTabSelected: " + position);
                            loadMoreLayout.setVisibility(View.GONE);
                            Integer categoryId = categories.get(position).getId();
                            List<Game.GameDTO> games = gamesByCategory.get(categoryId);
                            if (games != null && games.size() > 0) {
                                adapter.notifyDataSetChanged(games);
                                Integer pos = positionByCategory.get(categoryId);
                                Integer offset = offsetByCategory.get(categoryId);
                                layoutManager.scrollToPositionWithOffset(pos == null ? 0 : pos,
                                        offset == null ? 0 : offset);
                            } else {
                                adapter.notifyDataSetChanged(emptyGames);
                                loadClassifyGames(categoryId);
                            }
                        }

                        @Override
                        public void onTabReselected(TabView tab, int position) {
                            CommonUtils.logDebug(this, "onTabReselected: " + position);
                        }
                    });
                    tabLayout.setTabAdapter(new q.rorbin.verticaltablayout.adapter.TabAdapter() {
                        @Override
                        public int getCount() {
                            return categories.size();
                        }

                        @Override
                        public ITabView.TabTitle getTitle(int position) {
                            return new ITabView.TabTitle.Builder()
                                    .setContent(categories.get(position).getName())
                                    .setTextColor(0xFFFF666B, Color.BLACK)
                                    .setTextSize(15)
                                    .build();
                        }

                        @Override
                        public ITabView.TabBadge getBadge(int position) {
                            return null;
                        }

                        @Override
                        public ITabView.TabIcon getIcon(int position) {
                            return null;
                        }

                        @Override
                        public int getBackground(int position) {
                            return 0;
                        }
                    });
                    // Loads the first category directly; its games reach the grid only while its
                    // tab is the selected one.
                    loadClassifyGames(categories.get(0).getId());
                } else {
                    CommonUtils.logDebug(this, "getAllCategory onNext: classifyList = null,return!");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, true, true));
    }

    /**
     * Requests a category's next page of 21 games. No stored page gives page 0, and a stored n
     * gives n + 1, so after pages 0 and 1 succeed the next call asks for 2. The stored page moves
     * forward only when a response has games, so after an empty or failed response the next call
     * asks for the same page again. New games are appended to the cached list, and the grid
     * refreshes only if the category is still the selected tab.
     */
    public void loadClassifyGames(int categoryId) {
        // Shown before the in-flight check, so it also appears when the call returns early below.
        loadMoreLayout.setVisibility(View.VISIBLE);
        // HashSet.add returns false when the id is already present, so a second call for a
        // category with a request in flight stops here. Both callbacks remove the id so that later
        // calls can proceed.
        if (!loadingCategories.add(categoryId)) {
            return;
        }
        Integer page = pageByCategory.get(categoryId);
        Integer panum = page == null ? 0 : page + 1;
        CommonUtils.logDebug(this, "getClassifyGameList: categoryId= " + categoryId + "   panum= " + panum);
        // Effectively final copy of the page number, used by the callback to record it as the
        // category's current page on success.
        int finalPage = panum;
        HttpMethods.getInstance(1).getScoreBoard(categoryId, panum, 21, new ProgressSubscriber<ClassifyGameList>(context, new RequestCallback<ClassifyGameList>() {
            @Override
            public void onNext(ClassifyGameList gameList) {
                loadingCategories.remove(categoryId);
                if (gameList != null && gameList.getPageList() != null && gameList.getPageList().size() > 0) {
                    // The cached list is extended in place and is the same object the adapter
                    // holds while this category is shown. Appending and then calling
                    // notifyDataSetChanged(games) therefore shows the old and new games together.
                    List<Game.GameDTO> games = gamesByCategory.get(categoryId);
                    if (games == null) {
                        games = new ArrayList<>();
                    }
                    games.addAll(gameList.getPageList());
                    pageByCategory.put(categoryId, finalPage);
                    gamesByCategory.put(categoryId, games);
                    if (categories.get(tabLayout.getSelectedTabPosition()).getId() == categoryId) {
                        adapter.notifyDataSetChanged(games);
                    }
                } else {
                    // Reached when the response holds no games; the page counter is left
                    // unchanged.
                    CommonUtils.showToast("已无更多数据");
                }
                // The delayed hide runs only for the selected category, so a response for a tab
                // the user has left does not touch the view of the current tab.
                if (categories.get(tabLayout.getSelectedTabPosition()).getId() == categoryId) {
                    handler.postDelayed(() -> loadMoreLayout.setVisibility(View.GONE), 500);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Clearing the pending flag lets the next bottom scroll or tab selection retry the
                // same page, since pageByCategory was not advanced.
                loadingCategories.remove(categoryId);
                if (categories.get(tabLayout.getSelectedTabPosition()).getId() == categoryId) {
                    handler.postDelayed(() -> loadMoreLayout.setVisibility(View.GONE), 500);
                }
            }
        }, false, true));
    }

    /**
     * Reports no exposure data for this layout.
     */
    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        return null;
    }

    /**
     * Binds a category's games to grid cells. The list reference is swapped whole by
     * notifyDataSetChanged(List), not copied.
     */
    class ClassifyGameAdapter extends RecyclerView.Adapter<ClassifyGameAdapter.ClassifyGameViewHolder> {

        final Context context;
        List<Game.GameDTO> games;

        public ClassifyGameAdapter(Context context, List<Game.GameDTO> games) {
            this.context = context;
            this.games = games;
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindViewHolder(@NonNull ClassifyGameViewHolder holder, int position) {
            CommonUtils.loadCdnImage(context, games.get(position).getRoundIcon(), holder.iconView);
            // dtUpdate is parsed with Long.parseLong, so a null or non-numeric value throws
            // NumberFormatException here. The else branch hides the label, which also clears it on
            // a recycled holder.
            if (CommonUtils.isNewlyUpdated(Long.parseLong(games.get(position).getDtUpdate()))) {
                holder.labelView.setVisibility(View.VISIBLE);
                holder.labelView.setImageResource(R.mipmap.label_new);
            } else {
                holder.labelView.setVisibility(View.GONE);
            }
            holder.classView.setText(games.get(position).getSubCategoryName());
            holder.nameView.setText(games.get(position).getName());
            holder.nameView.setSelected(true);
            // The listener captures the position at bind time. It stays in step with the data
            // because every change goes through a full refresh that rebinds each cell.
            holder.appContentLayout.setOnClickListener(v -> onItemClick(position, v));

            // Six colour schemes cycle by position: position 7 gives 7 % 6 = 1, the yellow scheme,
            // and position 12 gives 0, the blue one. With three columns, each pair of rows uses
            // all six once.
            switch (position % 6) {
                case 0:
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg0);
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorBlue));
                    holder.classView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorBlue));
                    holder.classView.setBackground(context.getDrawable(R.drawable.shap_bg_app_class_tv_0));
                    break;
                case 1:
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg1);
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorYellow));
                    holder.classView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorYellow));
                    holder.classView.setBackground(context.getDrawable(R.drawable.shap_bg_app_class_tv_1));
                    break;
                case 2:
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg2);
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPink));
                    holder.classView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPink));
                    holder.classView.setBackground(context.getDrawable(R.drawable.shap_bg_app_class_tv_2));
                    break;
                case 3:
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg3);
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPurple));
                    holder.classView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPurple));
                    holder.classView.setBackground(context.getDrawable(R.drawable.shap_bg_app_class_tv_3));
                    break;
                case 4:
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg4);
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreen));
                    holder.classView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreen));
                    holder.classView.setBackground(context.getDrawable(R.drawable.shap_bg_app_class_tv_4));
                    break;
                case 5:
                    holder.appContentLayout.setBackgroundResource(R.drawable.shap_gongge6_big_bg5);
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreenBlackish));
                    holder.classView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreenBlackish));
                    holder.classView.setBackground(context.getDrawable(R.drawable.shap_bg_app_class_tv_5));
                    break;
            }
        }

        @NonNull
        @Override
        public ClassifyGameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_classify_gongge_6, parent, false);
            return new ClassifyGameViewHolder(view);
        }


        @Override
        public int getItemCount() {
            return games.size();
        }

        /**
         * Wraps the tapped entry in a new Game carrying its id and data, then passes it to
         * CommonUtils.startGame with -1 as the second argument.
         */
        private void onItemClick(int position, View view) {
            Game game = new Game();
            game.setGameId(games.get(position).getId());
            game.setGame(games.get(position));
            CommonUtils.startGame(context, -1, game);
        }

        /**
         * Replaces the list reference and redraws every cell. Callers pass either a category's
         * cached list or emptyGames.
         */
        public void notifyDataSetChanged(List<Game.GameDTO> games) {
            this.games = games;
            notifyDataSetChanged();
        }

        /**
         * Holds one grid cell's views, looked up once for each inflated item view.
         */
        class ClassifyGameViewHolder extends RecyclerView.ViewHolder {

            LinearLayout contentLayout;
            CardView appContentLayout;
            ImageView iconView;
            ImageView labelView;
            TextView classView;
            TextView nameView;

            public ClassifyGameViewHolder(@NonNull View itemView) {
                super(itemView);

                contentLayout = itemView.findViewById(R.id.contentLayout);
                appContentLayout = itemView.findViewById(R.id.appContentLayout);
                iconView = itemView.findViewById(R.id.appIcon);
                labelView = itemView.findViewById(R.id.appLabel);
                classView = itemView.findViewById(R.id.appClass);
                nameView = itemView.findViewById(R.id.appName);
            }
        }
    }

}
