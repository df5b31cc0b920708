/*
 * Runs a game search screen: the user types a keyword, a paged request goes through HttpMethods,
 * and the returned games fill a vertical result list. A four-column recommend grid and a feedback
 * link are shown around that list. The screen switches between a pre-search state (history chips
 * from MMKV and hot-search chips from a topic request) and a result state, tracked by
 * showBeforeSearch, which the back button and the clear icon use to return. search() starts paging
 * at page 0 and sets currentSearch, mSearchResult and games; requestMoreResult() appends later
 * pages to those same fields when the list is scrolled to the bottom. Search history is kept as a
 * JSON list of at most eight strings, newest first.
 */
package com.raldador.youzi.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.bean.SearchResult;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.view.GLLayout_Baase;
import com.raldador.youzi.widget.HistoryFlowLayout;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Index of the last requested result page; static, so every instance of this activity shares
     * it. search() resets it to 0 on success; requestMoreResult() increments it before requesting
     * and undoes the step when a page fails or comes back empty.
     */
    public static int pageNum = 0;
    public static int pageSize = 10;
    /**
     * Keyword of the last search that succeeded; paging requests reuse it, so editing the box
     * after a search does not change which keyword later pages are fetched for.
     */
    private String currentSearch;
    private Group beforeSearchGroup;
    private Group nullResultGroup;
    private Group recommendGroup;
    private EditText searchContentEdit;
    private TextView searchText;
    private ImageView deleteIcon;
    private TextView clearHistoryText;
    private HistoryFlowLayout historyLayout;
    private HistoryFlowLayout hotSearchLayout;
    private HistoryFlowLayout hotTypeLayout;
    private RecyclerView resultRecyclerView;
    private RecyclerView recommendRecyclerView;
    private TextView feedBackText;
    private RecommendAdapter mRecommendAdapter;

    /**
     * True while the pre-search history and hot-search views are showing; backPressed() closes the
     * screen only in this state and otherwise returns to it.
     */
    private boolean showBeforeSearch = true;
    private GameListAdapter mAdapter;
    /**
     * Games gathered across all fetched pages of the current search; each successful search
     * replaces it with a fresh list, and requestMoreResult() appends to it.
     */
    private List<Game> games;
    private Gson gson = new Gson();
    private ArrayList<String> historyList;
    /**
     * Time in milliseconds of the last accepted search, 0 until one is accepted, used to reject
     * searches that come within 2000 ms of it.
     */
    private long searchTime;
    /**
     * Created with the looper of the thread that constructs the activity; used to hide the loading
     * footer after a delay.
     */
    private Handler handler = new Handler();
    private LinearLayout findBottomLayout;
    /**
     * Most recent page result, whose page list holds every game fetched so far, so isLastPage()
     * reflects the newest page while the list stays complete.
     */
    private SearchResult mSearchResult;

    @Override
    public int getContentId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViewBefore() {

    }

    @Override
    public void initView() {
        searchContentEdit = findViewById(R.id.searchContentEdit);
        deleteIcon = findViewById(R.id.deleteIcon);
        searchText = findViewById(R.id.searchText);
        beforeSearchGroup = findViewById(R.id.beforeSearchGroup);
        nullResultGroup = findViewById(R.id.nullResultGroup);
        recommendGroup = findViewById(R.id.recommendGroup);
        clearHistoryText = findViewById(R.id.clearHistoryText);
        historyLayout = findViewById(R.id.historyLayout);
        hotSearchLayout = findViewById(R.id.hotSearchLayout);
        hotTypeLayout = findViewById(R.id.hotTypeLayout);
        resultRecyclerView = findViewById(R.id.resultRecyclerView);
        feedBackText = findViewById(R.id.feedBackText);
        recommendRecyclerView = findViewById(R.id.recommendRecyclerView);
        findBottomLayout = findViewById(R.id.findBottomLayout);

        findViewById(R.id.btBack).setOnClickListener(this);
        feedBackText.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        searchText.setOnClickListener(this);
        clearHistoryText.setOnClickListener(this);

        mAdapter = new GameListAdapter(this);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultRecyclerView.setAdapter(mAdapter);

        mRecommendAdapter = new RecommendAdapter(this);
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recommendRecyclerView.setAdapter(mRecommendAdapter);


        // The prompt up to and including the full-width question mark takes indices 0 to 10, so
        // the span from 11 to 15 (end exclusive) covers exactly the last four characters.
        SpannableString styledText = new SpannableString("没有找到你想要的结果？告诉我们");
        //把“告诉我们”四个字设置为蓝色
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#1890FF")), 11, 15, 0);

        feedBackText.setMovementMethod(LinkMovementMethod.getInstance());
        feedBackText.setHintTextColor(Color.TRANSPARENT);
        feedBackText.setText(styledText);

        resultRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is checked, so a fling is checked once, after it settles. At
                // the bottom, the last page gives a toast and any other page triggers a request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (CommonUtils.isScrolledToBottom(recyclerView) && mSearchResult.isLastPage()) {

                        CommonUtils.showToast("已无更多数据");
                    }else if (CommonUtils.isScrolledToBottom(recyclerView) && !mSearchResult.isLastPage()) {

                        // The footer's visibility serves as the in-flight flag. It is shown here
                        // before the request and hidden again when the page arrives, fails or is
                        // empty, so repeated scrolls during a request don't ask for the same page
                        // twice.
                        if (findBottomLayout.getVisibility() == View.GONE) {
                            findBottomLayout.setVisibility(View.VISIBLE);
                            requestMoreResult();
                        }
                    }
                }
            }

        });

        searchContentEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Done, Next, Send or a hardware Enter key-down all run the search. Returning true
            // marks the action as handled, so the keyboard's default action, such as moving focus,
            // does not also run.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND || ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event.getAction()))) {
                search();
                return true;
            }
            return false;
        });

        /**
         * 搜索框输入监听
         */
        searchContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty after trim, so the clear icon stays hidden
                // for "   ".
                String keyword = searchContentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    deleteIcon.setVisibility(View.GONE);
                } else {
                    deleteIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        showSoftKeyboard(searchContentEdit);
        // The icon is hidden here because the watcher only runs once the text changes.
        deleteIcon.setVisibility(View.GONE);
        gson = new Gson();
        showBeforeSearch = true;
        beforeSearchGroup.setVisibility(View.VISIBLE);
        // History is drawn from storage at once, while the hot-search chips and the recommend grid
        // are filled only when the topic request returns.
        getHistoryList();
        getHotSearchInfo();
    }

    /**
     * 显示软键盘
     *
     * @param v 显示的对象
     */
    private void showSoftKeyboard(EditText v) {
        if (v == null) {
            return;
        }
        // The 100 ms delay gives the view time to be laid out and take focus before the keyboard
        // is requested.
        v.postDelayed(() -> {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getSystemService(SearchActivity.this.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                // Flag value 1 is InputMethodManager.SHOW_IMPLICIT.
                inputManager.showSoftInput(v, 1);
            }
        }, 100);

    }


    @Override
    public void onBackPressed() {
        backPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btBack) {
            backPressed();
        } else if (v.getId() == R.id.searchText) {
            search();
        } else if (v.getId() == R.id.deleteIcon) {
            // Emptying the box also fires afterTextChanged, which hides this icon. The result
            // views are reset only when a search result is on screen.
            searchContentEdit.setText("");
            if (!showBeforeSearch) {
                resultRecyclerView.setVisibility(View.GONE);
                feedBackText.setVisibility(View.GONE);
                nullResultGroup.setVisibility(View.GONE);
                recommendGroup.setVisibility(View.GONE);
                beforeSearchGroup.setVisibility(View.VISIBLE);
                showBeforeSearch = true;
            }
        } else if (v.getId() == R.id.clearHistoryText) {
            // Storing an empty string makes getHistoryList() return early on its next read, and
            // replacing the in-memory list means the next search starts a new history.
            MMKV.defaultMMKV().encode("historyListJson", "");
            historyList = new ArrayList<>();
            historyLayout.removeAllViews();
        } else if (v.getId() == R.id.feedBackText) {
            FeedbackActivity.Companion.startActivity(SearchActivity.this, 3, -1);
        }
    }

    /**
     * 返回：搜索结果页回到搜索前页面，否则关闭页面
     */
    private void backPressed() {
        // In the result state, back restores the same set of pre-search views that the clear icon
        // restores instead of finishing the activity.
        if (showBeforeSearch) {
            finish();
        } else {
            resultRecyclerView.setVisibility(View.GONE);
            feedBackText.setVisibility(View.GONE);
            nullResultGroup.setVisibility(View.GONE);
            recommendGroup.setVisibility(View.GONE);
            beforeSearchGroup.setVisibility(View.VISIBLE);
            showBeforeSearch = true;
        }
    }

    /**
     * 搜索游戏
     */
    private void search() {
        String keyword = searchContentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            CommonUtils.showToast("搜索内容不能为空");
            return;
        }
        long nowSearchTime = System.currentTimeMillis();
        // Example: a search at 10 000 ms after one accepted at 9 000 ms gives a gap of 1 000,
        // which is under 2000, so it is rejected with a toast. searchTime is not updated on
        // rejection, so the window always runs from the last accepted search. The first search
        // always passes because searchTime starts at 0.
        boolean frequentPlay = nowSearchTime - searchTime < 2000;//2秒内频繁搜索
        if (frequentPlay) {
            CommonUtils.showToast("搜索太频繁啦，歇会儿再来吧");
            return;
        }
        searchTime = nowSearchTime;
        hideKeyboard(searchContentEdit);
        // The keyword goes into history before the request is sent, so it is kept even if the
        // request fails.
        setHistoryList(keyword);
        beforeSearchGroup.setVisibility(View.GONE);
        // The state flips before the response arrives, so back returns to the pre-search view even
        // while the request is running.
        showBeforeSearch = false;
        // A successful new search restarts paging; the first request asks for page 0 and
        // requestMoreResult then asks for 1, 2, and so on.
        HttpMethods.getInstance(1).searchByName(keyword, 0, pageSize,
                new ProgressSubscriber<SearchResult>(this, new RequestCallback<SearchResult>() {
                    @Override
                    public void onNext(SearchResult searchResult) {
                        // Paging state changes only on success, so a failed search leaves the
                        // previous keyword and page index in place for further scrolling.
                        currentSearch = keyword;
                        pageNum = 0;
                        mSearchResult = searchResult;
                        games = new ArrayList<>();
                        if (searchResult != null && searchResult.getPageList() != null && searchResult.getPageList().size() > 0) {
                            GLLayout_Baase.reportIds(SearchActivity.this, "exp", "2000000050000000");
                            // Each returned GameDTO is wrapped in a Game carrying its id, the type
                            // that both adapters and CommonUtils.startGame take.
                            for (Game.GameDTO game : searchResult.getPageList()) {
                                Game g = new Game();
                                g.setGameId(game.getId());
                                g.setGame(game);
                                games.add(g);
                            }
                            // Three or fewer results also show the recommend grid below the list,
                            // while four or more show the list alone. An empty or null page shows
                            // the no-result group and the grid but no list.
                            if (games.size() <= 3) {
                                resultRecyclerView.setVisibility(View.VISIBLE);
                                feedBackText.setVisibility(View.VISIBLE);
                                nullResultGroup.setVisibility(View.GONE);
                                recommendGroup.setVisibility(View.VISIBLE);
                            } else {
                                resultRecyclerView.setVisibility(View.VISIBLE);
                                feedBackText.setVisibility(View.VISIBLE);
                                nullResultGroup.setVisibility(View.GONE);
                                recommendGroup.setVisibility(View.GONE);
                            }
                        } else { // 无搜索结果
                            GLLayout_Baase.reportIds(SearchActivity.this, "exp", "2000000049000000");
                            resultRecyclerView.setVisibility(View.GONE);
                            feedBackText.setVisibility(View.VISIBLE);
                            nullResultGroup.setVisibility(View.VISIBLE);
                            recommendGroup.setVisibility(View.VISIBLE);
                        }
                        // setGameList copies the games into the adapter's own list, so
                        // notifyDataSetChanged is needed afterwards for the rows to be rebound.
                        mAdapter.setGameList(games);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommonUtils.logDebug(this, "getSearchResult onError: " + e);
                    }
                }, false, true));

    }

    /**
     * 分页获取搜索结果
     */
    private void requestMoreResult() {
        // pageNum is incremented before the call, so after a search that fetched page 0 the first
        // bottom scroll asks for page 1.
        HttpMethods.getInstance(1).searchByName(currentSearch, ++pageNum, pageSize,
                new ProgressSubscriber<SearchResult>(this, new RequestCallback<SearchResult>() {
                    @Override
                    public void onNext(SearchResult searchResult) {

                        if (searchResult != null && searchResult.getPageList() != null && searchResult.getPageList().size() > 0) {
                            // New games are appended to the shared games list, which the adapter
                            // then copies in full.
                            for (Game.GameDTO game : searchResult.getPageList()) {
                                Game g = new Game();
                                g.setGameId(game.getId());
                                g.setGame(game);
                                games.add(g);
                            }
                            // The new page is added to the accumulated page list, and that merged
                            // list is placed on the new result. mSearchResult therefore keeps the
                            // newest isLastPage flag and every game fetched so far.
                            mSearchResult.getPageList().addAll(searchResult.getPageList());
                            searchResult.setPageList(mSearchResult.getPageList());
                            mSearchResult = searchResult;
                            mAdapter.setGameList(games);
                            mAdapter.notifyDataSetChanged();

                            // The footer is hidden only after 500 ms, so the scroll listener
                            // cannot start another request within that window.
                            handler.postDelayed(() -> {
                                hideFindBottomLayout();
                            }, 500);
                        } else { // 无更多结果
                            // An empty page hides the footer so a later scroll can ask for the
                            // same page again.
                            pageNum--;
                            findBottomLayout.setVisibility(View.GONE);
                            CommonUtils.logDebug(this, "requestMoreResult_搜索 onNext: searchResult == null,return!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoing the increment makes the next bottom scroll retry the same page.
                        pageNum--;
                        findBottomLayout.setVisibility(View.GONE);
                        CommonUtils.logDebug(this, "requestMoreResult onError: " + e);
                    }

                    private void hideFindBottomLayout() {
                        findBottomLayout.setVisibility(View.GONE);
                    }
                }, false, true));

    }

    /**
     * 加载历史记录
     */
    private void getHistoryList() {
        String json = MMKV.defaultMMKV().decodeString("historyListJson");
        // A missing or empty stored value leaves the current chips as they are.
        if (TextUtils.isEmpty(json)) return;
        historyList = gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (historyList == null) return;

        // The layout is cleared first so that each call rebuilds the chips from the stored list
        // instead of adding duplicates.
        historyLayout.removeAllViews();
        for (String history : historyList) {
            // Rendering stops at the first empty entry.
            if (TextUtils.isEmpty(history)) return;
            HistoryFlowLayout.MarginLayoutParams itemLayoutParams = new HistoryFlowLayout.MarginLayoutParams(HistoryFlowLayout.MarginLayoutParams.WRAP_CONTENT, HistoryFlowLayout.MarginLayoutParams.WRAP_CONTENT);
            itemLayoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dp_10), (int) getResources().getDimension(R.dimen.dp_12));
            View flowLayout = getLayoutInflater().inflate(R.layout.item_history_search, null);
            TextView textView = (TextView) flowLayout.findViewById(R.id.tv_content);
            textView.setText(history);
            historyLayout.addView(flowLayout, itemLayoutParams);
            // Tapping a chip puts its text in the box with the cursor at the end and runs
            // search(), which also moves that entry to the front of the history.
            textView.setOnClickListener(view -> {
                searchContentEdit.setText(history);
                searchContentEdit.setSelection(history.length());
                search();
                GLLayout_Baase.reportPidGid(this, "expo", "2000000052000000", null);
            });
        }
    }

    /**
     * 设置历史记录
     */
    private void setHistoryList(String keyword) {
        if (historyList == null) historyList = new ArrayList<>();
        // Removing before inserting keeps entries unique. With [a, b, c], searching b gives [b, a,
        // c]; with eight entries, a new keyword makes nine and the oldest, at the end, is dropped.
        historyList.remove(keyword);
        historyList.add(0, keyword);
        if (historyList.size() > 8) historyList.remove(historyList.size() - 1);
        String json = gson.toJson(historyList);
        MMKV.defaultMMKV().encode("historyListJson", json);
        // Reading back from storage redraws the chips in the new order.
        getHistoryList();
    }

    /**
     * 显示热门搜索游戏列表
     */
    private void showHotSearchGames(List<Game> gameList) {
        // A null list leaves the current chips. Otherwise the chips are rebuilt, stopping at the
        // first game that is null or has no name.
        if (gameList == null) return;

        hotSearchLayout.removeAllViews();
        for (Game game : gameList) {
            if (game == null || game.getGame() == null || TextUtils.isEmpty(game.getGame().getName()))
                return;
            HistoryFlowLayout.MarginLayoutParams itemLayoutParams = new HistoryFlowLayout.MarginLayoutParams(HistoryFlowLayout.MarginLayoutParams.WRAP_CONTENT, HistoryFlowLayout.MarginLayoutParams.WRAP_CONTENT);
            itemLayoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dp_10), (int) getResources().getDimension(R.dimen.dp_12));
            View flowLayout = getLayoutInflater().inflate(R.layout.item_history_search, null);
            TextView textView = (TextView) flowLayout.findViewById(R.id.tv_content);
            textView.setText(game.getGame().getName());
            hotSearchLayout.addView(flowLayout, itemLayoutParams);
            // Hot-search chips open the game directly through CommonUtils.startGame rather than
            // searching for its name.
            textView.setOnClickListener(view -> {
                CommonUtils.startGame(this, -1, game);
                GLLayout_Baase.reportPidGid(this, "expo", "2000000051000000", null);
            });
        }
    }

    /**
     * 隐藏键盘
     *
     * @param edit
     */
    public void hideKeyboard(EditText edit) {
        if (edit == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With flags 0, the keyboard attached to the edit's window is hidden however it was
            // shown.
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fixed id goes to GLLayout_Baase.reportIds each time the screen resumes.
        GLLayout_Baase.reportIds(this, "exp", "1600000034000000");
    }

    /**
     * 热门搜索游戏列表
     */
    private void getHotSearchInfo() {
        // The sub-channel from JsonObjectLog is passed with the request, and only the first
        // returned plate is used.
        HttpMethods.getInstance(1).getTopicDetail(JsonObjectLog.getSubChannel(), new ProgressSubscriber<List<Plate>>(this, new RequestCallback<List<Plate>>() {
            @Override
            public void onNext(List<Plate> plates) {
                if (plates != null && plates.size() > 0) {
                    // One game list feeds both the hot-search chips and the recommend grid, so
                    // both show the same games.
                    showHotSearchGames(plates.get(0).getGames());
                    mRecommendAdapter.setGameList(plates.get(0).getGames());
                    mRecommendAdapter.notifyDataSetChanged();
                } else {
                    CommonUtils.logDebug(this, "getHotSearchInfo_搜索 onNext: plates == null,return!");
                }
            }

            @Override
            public void onError(Throwable e) {
                CommonUtils.logDebug(this, "getHotSearchInfo onError: " + e);
            }
        }, false, true));

    }

    /**
     * Binds the accumulated search results, one row per Game, showing icon, name, description,
     * category and a player count; tapping a row or its play button opens the game through
     * CommonUtils.startGame.
     */
    class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder> {
        final List<Game> games = new ArrayList<>();
        final Context context;

        class GameViewHolder extends RecyclerView.ViewHolder {

            ImageView appIcon;
            ImageView appLabel;
            TextView appName;
            TextView appIntro;
            TextView appClass;
            TextView appPlayNum;
            ZoomButton appPlayButton;
            RelativeLayout contentLayout;

            public GameViewHolder(@NonNull View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                appLabel = itemView.findViewById(R.id.appLabel);
                appName = itemView.findViewById(R.id.appName);
                appIntro = itemView.findViewById(R.id.appIntro);
                appClass = itemView.findViewById(R.id.appClass);
                appPlayNum = itemView.findViewById(R.id.appPlayNum);
                appPlayButton = itemView.findViewById(R.id.appPlayButton);
                contentLayout = itemView.findViewById(R.id.itemContentLayout);
            }
        }

        public GameListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
            CommonUtils.loadCdnImage(context, games.get(position).getGame().getRoundIcon(), holder.appIcon);
            holder.appLabel.setVisibility(View.GONE);
            holder.appName.setText(games.get(position).getGame().getName());
            holder.appIntro.setText(games.get(position).getGame().getSimpleDesc());
            holder.appClass.setText(games.get(position).getGame().getSubCategoryName());
            int maxPlay = games.get(position).getGame().getMaxPlaying();
            int minPlay = games.get(position).getGame().getMinPlaying();
            // The player count comes from a Random returned by CommonUtils.seedRandom for the
            // application's random id, with a value from minPlaying to maxPlaying inclusive. With
            // 100 and 200, nextInt(101) yields 0 to 100, so the count is 100 to 200. nextInt
            // throws for a bound of zero or less, so maxPlaying must not be below minPlaying.
            Random random = CommonUtils.seedRandom(((MyApplication) context.getApplicationContext()).getRandomId());
            int randomNum = minPlay + random.nextInt(maxPlay - minPlay + 1);
            holder.appPlayNum.setText(String.format(context.getString(R.string.playing_num), randomNum));


            // The row and the play button open the game the same way. The position is captured at
            // bind time, and each list change here is followed by notifyDataSetChanged, which
            // rebinds the rows.
            holder.contentLayout.setOnClickListener(v -> {
                openGameDetail(position, v);
            });

            holder.appPlayButton.setOnClickListener(v -> {
                openGamePlay(position, v);
            });
        }

        private void openGameDetail(int position, View v) {
            CommonUtils.startGame(context, -1, games.get(position));
        }

        private void openGamePlay(int position, View v) {
            CommonUtils.startGame(context, -1, games.get(position));
        }

        @NonNull
        @NotNull
        @Override
        public GameViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_list, parent, false);
            return new GameViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        /**
         * Copies the given games into the adapter's own list, and a null argument leaves it empty;
         * the caller must then notify the adapter.
         */
        public void setGameList(List<Game> gameList) {
            games.clear();
            if (gameList != null) {
                games.addAll(gameList);
            }
        }
    }

    /**
     * Shows games as icon-and-name cells in the four-column recommend grid, filled from the first
     * hot-search plate; tapping an icon opens that game.
     */
    class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {
        final List<Game> games = new ArrayList<>();
        final Context context;

        class RecommendViewHolder extends RecyclerView.ViewHolder {

            ImageView appIcon;
            TextView appName;
            LinearLayout contentLayout;
            CardView appContentLayout;

            public RecommendViewHolder(@NonNull View itemView) {
                super(itemView);
                contentLayout = itemView.findViewById(R.id.contentLayout);
                appContentLayout = itemView.findViewById(R.id.appContentLayout);
                appIcon = itemView.findViewById(R.id.appIcon);
                appName = itemView.findViewById(R.id.appName);
            }
        }

        public RecommendAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
            CommonUtils.loadCdnImage(context, games.get(position).getGame().getRoundIcon(), holder.appIcon);
            holder.appName.setText(games.get(position).getGame().getName());
            // setSelected(true) lets a TextView with marquee ellipsizing scroll its text.
            holder.appName.setSelected(true);
            holder.appIcon.setOnClickListener(v -> {
                openGameDetail(position, v);
            });
        }

        private void openGameDetail(int position, View v) {
            CommonUtils.startGame(context, -1, games.get(position));
        }

        @NonNull
        @NotNull
        @Override
        public RecommendViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_gongge_6_small, parent, false);
            return new RecommendViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        /**
         * As in GameListAdapter, the list is copied and null clears it, so the caller must call
         * notifyDataSetChanged.
         */
        public void setGameList(List<Game> gameList) {
            games.clear();
            if (gameList != null) {
                games.addAll(gameList);
            }
        }
    }
}
