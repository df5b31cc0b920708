/*
 * Shows a feed of short game and ad videos as a two-column staggered grid under a collapsing
 * banner, with a draggable promotion panel floating over it. Pages come from queryGameRecords:
 * refreshPlates replaces the list and loadMorePlates appends to it, while the static pageIndex,
 * the stored "userDiscoverMd5" and the stored "seed" decide which page is asked for next. Scroll
 * events feed a Handler whose delayed messages stop playback, re-expand the panel, report what is
 * fully on screen and start the first visible video. Playback itself lives in VideoAdapter:
 * playingPosition names the single item that should play, and payload rebinds through
 * notifyItemChanged start or release each player. A local broadcast can stop playback from
 * elsewhere.
 */
package com.raldador.youzi.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.api2.TransferCallback;
import com.raldador.youzi.activity.HongBaoRoomActivity;
import com.raldador.youzi.activity.WebComActivity;
import com.raldador.youzi.analysissdk.FuseAdManager;
import com.raldador.youzi.bean.ActPopularize;
import com.raldador.youzi.bean.Ad;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.video.MyVideoController;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mmkv.MMKV;
import com.yc.video.player.VideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GLLayout_Vertical_VideoList extends GLLayout_Baase {
    /**
     * Time of the last full load in milliseconds; resumeLoad compares it with now to decide
     * between refetching and just resuming playback.
     */
    public long lastLoadTime;
    /**
     * Static, so every instance shares one paging cursor; refresh and load-more both request this
     * page and then move it forward, or back to 0, from the response.
     */
    public static int pageIndex = 0;
    /**
     * Number of items asked for in each page request.
     */
    public static int pageSize = 10;
    VideoAdapter adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    RelativeLayout findContainer;
    LinearLayout bottomLayout;
    TextView backToTop;
    Context context;
    /**
     * Banner row added to the collapsing toolbar by addBannerView; it is null until then, which is
     * why pauseBanner and resumeLoad check it.
     */
    GLLayout_SingleLine_4_Big bannerLayout;
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Receiver and filter are kept as fields so onAttachedToWindow and onDetachedFromWindow can
     * re-register and remove the same receiver.
     */
    BroadcastReceiver stopReceiver;
    IntentFilter stopFilter;

    // 所有消息handler
    int scrollMsgWhat = 5;
    /**
     * Main-thread handler that turns delayed work into message codes: 1 starts the first visible
     * video, 2 stops playback, scrollMsgWhat (5) re-expands the promotion panel, reports exposure
     * and starts playback, and 3 hides the bottom loading bar. Because the idle-scroll work is a
     * single message code, removeMessages(scrollMsgWhat) cancels all of it when scrolling resumes.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                playFirstVisible();
            } else if (msg.what == 2) {
                adapter.stopVideoPlay();
            } else if (msg.what == scrollMsgWhat) {
                expandAct();
                reportExposure();
                playFirstVisible();
            } else if (msg.what == 3) {
                bottomLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Passes both arguments to GLLayout_Baase; the fields below are filled in by bindPlateVideo,
     * so none of the list machinery exists until that has run.
     */
    public GLLayout_Vertical_VideoList(Context context, PlateVideo plateVideo) {
        super(context, plateVideo);
    }

    /**
     * Adapter position of the item meant to play, or -1 when none; payload binds compare against
     * it to decide between starting and releasing a player.
     */
    int playingPosition = -1;

    /**
     * Floating promotion panel; it is hidden when there is nothing to show and is moved by the
     * touch listener set in bindPlateVideo.
     */
    ConstraintLayout actLayout;

    ImageView actImg;

    ImageView closeImg;

    /**
     * Set once a touch has moved more than 10 px, so ACTION_UP can tell a drag (snap to an edge)
     * from a tap (open the promotion).
     */
    private boolean dragging = false;

    /**
     * Tucks the panel one third of its width past the nearer screen edge and fades it to 0.7
     * alpha. The expanded guard makes repeat calls, such as one per fling, do nothing until
     * expandAct has run.
     */
    private void shrinkAct() {
        if (!expanded) return;
        ObjectAnimator objectAnimatorTranslation = new ObjectAnimator();
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(actLayout, "alpha", 0.7f);

        // The side is chosen by the panel's current x against half the screen width. Example: with
        // a 1080 px wide screen and a 300 px panel on the left, translationX runs from 300 - 1080
        // = -780 to 200 - 1080 = -880, that is 100 px further left; on the right it runs from 0 to
        // 100.
        if (actLayout.getX() < getResources().getDisplayMetrics().widthPixels / 2) {
            // 左侧吸附
            objectAnimatorTranslation = ObjectAnimator.ofFloat(
                    actLayout,
                    "translationX",
                    actLayout.getWidth() - getResources().getDisplayMetrics().widthPixels,
                    actLayout.getWidth() * 2 / 3 - getResources().getDisplayMetrics().widthPixels);
        } else {
            // 右侧吸附
            objectAnimatorTranslation = ObjectAnimator.ofFloat(
                    actLayout,
                    "translationX",
                    0,
                    actLayout.getWidth() / 3
            );
        }
        // Both animators share 700 ms so the movement and the fade end together.
        objectAnimatorTranslation.setDuration(700);
        objectAnimatorAlpha.setDuration(700);
        // 创建 AnimatorSet 并同时启动位移和透明度动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorTranslation, objectAnimatorAlpha);
        animatorSet.start();
        // Set at once rather than when the animation ends, so an expandAct that arrives
        // mid-animation starts its own animation straight away.
        expanded = false;
    }

    /**
     * Reports the close with the promotion's id and hides the panel; nothing here stores the
     * close, so a later setActInfo call decides visibility again from its show rule.
     */
    private void closeAct(ActPopularize actPopularize, View v) {
        reportPidGid(context, "expo", "3100000085000000", String.valueOf(actPopularize.getId()));
        actLayout.setVisibility(View.GONE);
    }

    /**
     * Acts on the promotion last shown by setActInfo; nothing happens when none was shown or when
     * the jump type is neither 0 (open a game by id) nor 1 (open a web page). In both handled
     * cases the click is reported first, and the panel is hidden afterwards only if isClickClose
     * is set.
     */
    private void handleActClick() {
        if (popularize == null) return;
        if (popularize.getJumpType() == 0) {
            reportPidGid(context, "expo", "3100000084000000", String.valueOf(popularize.getId()));
            // 跳转游戏
            openGame(popularize.getGameId());
            if (popularize.isClickClose()) {
                actLayout.setVisibility(View.GONE);
            }
        } else if (popularize.getJumpType() == 1) {
            reportPidGid(context, "expo", "3100000084000000", String.valueOf(popularize.getId()));
            // h5页面
            Intent intent = new Intent(context, WebComActivity.class);
            // The success URL wins over the fail URL; when both are empty the page is opened
            // without a PageUrl extra.
            if (!TextUtils.isEmpty(popularize.getJumpSuccessUrl())) {
                intent.putExtra("PageUrl", popularize.getJumpSuccessUrl());
            } else if (!TextUtils.isEmpty(popularize.getJumpFailUrl())) {
                intent.putExtra("PageUrl", popularize.getJumpFailUrl());
            }
            context.startActivity(intent);
            if (popularize.isClickClose()) {
                actLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reverses shrinkAct: slides the panel back from its tucked position to its edge-aligned
     * position and restores full alpha. Example with a 300 px panel on the right: translationX
     * goes from 100 back to 0.
     */
    private void expandAct() {
        if (expanded) return;
        ObjectAnimator objectAnimatorTranslation = new ObjectAnimator();
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(actLayout, "alpha", 1f);
        if (actLayout.getX() < getResources().getDisplayMetrics().widthPixels / 2) {
            // 左侧吸附
            objectAnimatorTranslation = ObjectAnimator.ofFloat(
                    actLayout,
                    "translationX",
                    actLayout.getWidth() * 2 / 3 - getResources().getDisplayMetrics().widthPixels,
                    actLayout.getWidth() - getResources().getDisplayMetrics().widthPixels);
        } else {
            // 右侧吸附
            objectAnimatorTranslation = ObjectAnimator.ofFloat(
                    actLayout,
                    "translationX",
                    actLayout.getWidth() / 3,
                    0
                    );
        }
        objectAnimatorTranslation.setDuration(700);
        objectAnimatorAlpha.setDuration(700);
        // 创建 AnimatorSet 并同时启动位移和透明度动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorTranslation, objectAnimatorAlpha);
        animatorSet.start();
        expanded = true;
    }

    /**
     * Promotion currently on screen; set only when setActInfo passes the show rules, so
     * handleActClick stays inert for promotions that were hidden.
     */
    private ActPopularize popularize;

    /**
     * Asks the server for promotions of kind 3 together with the first run time and shows only the
     * first one; an empty list, a null first entry or a failed request all hide the panel.
     */
    private void getPopularize() {
        HttpMethods.getInstance(1).reportOperation(3, MyApplication.getFirstRunTime(), new ProgressSubscriber<>(context, new RequestCallback<List<ActPopularize>>() {
            @Override
            public void onNext(List<ActPopularize> actPopularizes) {
                if (actPopularizes != null && actPopularizes.size() > 0) {
                    ActPopularize actPopularize = actPopularizes.get(0);
                    if (actPopularize != null) {
                        setActInfo(actPopularize);
                        return;
                    }
                }
                actLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                actLayout.setVisibility(View.GONE);
            }
        }, false, false));
    }

    /**
     * Applies the show rule carried by the promotion before displaying it. The last time each
     * promotion was shown is kept in MMKV under "actPopularize_3_" plus its id, with 0 meaning
     * never.
     */
    private void setActInfo(ActPopularize actPopularize) {
        long lastShowTime = MMKV.defaultMMKV().getLong("actPopularize_3_" + actPopularize.getId(), 0);
        // Rule 1 hides the panel when CommonUtils.isSameDay accepts the stored time, and rule 2
        // hides it once it has ever been shown. Example: with rule 2 and any stored time above 0
        // the panel is hidden and popularize keeps its previous value; any other rule id always
        // shows.
        if (actPopularize.getJumpShowRuleEnum().getId() == 1 && CommonUtils.isSameDay(lastShowTime)) {
            actLayout.setVisibility(View.GONE);
            return;
        } else if (actPopularize.getJumpShowRuleEnum().getId() == 2 && lastShowTime > 0) {
            actLayout.setVisibility(View.GONE);
            return;
        }
        // Exposure is reported and the show time saved before the image has loaded, so a failed
        // image load still counts as a showing.
        reportIdsWithGid(context, "exp", "3100000084000000", String.valueOf(actPopularize.getId()));
        actLayout.setVisibility(View.VISIBLE);
        popularize = actPopularize;
        MMKV.defaultMMKV().encode("actPopularize_3_" + actPopularize.getId(), System.currentTimeMillis());
        String pictureUrl = HttpMethods.MEDIA_URL + actPopularize.getPicture();
        Glide.with(this)
                .load(pictureUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }


                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        // Scales the image down to fit a 100 dp square while keeping its aspect
                        // ratio, using the longer side as the limit; smaller images keep their own
                        // size. Example at density 2.75: the limit is 275 px, so a 400 x 200 image
                        // becomes 275 x 137, since 200 * 275 / 400 = 137.5 is truncated.
                        int drawableWidth = resource.getIntrinsicWidth();
                        int drawableHeight = resource.getIntrinsicHeight();
                        // 设置 ImageView 的宽高
                        int maxWidthPx = dpToPx(100);
                        int maxHeightPx = dpToPx(100);
                        if (drawableWidth > drawableHeight) {
                            if (drawableWidth > maxWidthPx) {
                                drawableHeight = drawableHeight * maxWidthPx / drawableWidth;
                                drawableWidth = maxWidthPx;
                            }
                        } else {
                            if (drawableHeight > maxHeightPx) {
                                drawableWidth = drawableWidth * maxHeightPx / drawableHeight;
                                drawableHeight = maxHeightPx;
                            }
                        }
                        // Fresh ConstraintLayout params replace whatever size and constraints
                        // actImg had in the layout file.
                        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(drawableWidth, drawableHeight);
                        actImg.setLayoutParams(layoutParams);
                        actImg.setImageDrawable(resource);
                        // Returning false lets Glide go on to the into(actImg) target as well;
                        // setting the drawable here makes it appear together with the new size.
                        return false;
                    }
                })
                .into(actImg);
        // The close listener is attached only when the promotion allows closing; otherwise the
        // close button is hidden.
        if (actPopularize.isCloseButton()) {
            closeImg.setOnClickListener(v -> {
                closeAct(actPopularize, v);
            });
            closeImg.setVisibility(View.VISIBLE);
        } else {
            closeImg.setVisibility(View.GONE);
        }
    }

    /**
     * Game ids already sent with the "exr" report; reportExposure skips them, so each game is
     * reported once for the life of this view.
     */
    private ArrayList<Integer> exposedGameIds = new ArrayList<>();

    /**
     * Builds the banner from CommonUtils.createRecentPlate and puts it inside the collapsing
     * toolbar so it scrolls away above the grid.
     */
    private void addBannerView() {
        bannerLayout = new GLLayout_SingleLine_4_Big(context, CommonUtils.createRecentPlate(context));
        collapsingToolbar.addView(bannerLayout);
    }

    /**
     * Fetches the game record for gameId through getPrizeList and starts the game with the
     * returned data; a failed request is ignored, so the tap then does nothing visible.
     */
    public void openGame(int gameId) {
        HttpMethods.getInstance(1).getPrizeList(gameId, new ProgressSubscriber<>(context, new RequestCallback<Game.GameDTO>() {
            @Override
            public void onNext(Game.GameDTO gameDTO) {
                Game game = new Game();
                game.setGame(gameDTO);
                game.setGameId(gameDTO.getId());
                CommonUtils.startGame(context, -1, game);
            }

            @Override
            public void onError(Throwable e) {

            }
        }, false, false));
    }

    /**
     * Only stops the banner's refresh; video playback is left to the handler and the stop
     * broadcast.
     */
    public void pauseBanner() {
        if (bannerLayout != null) bannerLayout.unregisterRefresh();
    }

    /**
     * After more than 3 minutes (180000 ms) since the last full load the list is fetched again and
     * the clock restarted; otherwise, if the parent is visible, the idle-scroll message runs after
     * 100 ms to re-expand the panel, report exposure and restart playback. The banner's message
     * dot is refreshed in every case.
     */
    public void resumeLoad() {
        // 判断时间，若超过3分钟不刷新。刷新数据。
        if ((System.currentTimeMillis() - lastLoadTime) > 3 * 60 * 1000) {
            refreshPlates();
            lastLoadTime = System.currentTimeMillis();
        } else if (((ViewGroup)this.getParent()).getVisibility() == VISIBLE) {
            handler.sendEmptyMessageDelayed(scrollMsgWhat, 100);
        }
        if (bannerLayout != null) bannerLayout.refreshNewMessageDot();
    }

    /**
     * Converts dp to whole pixels with the screen density; adding 0.5 before the int cast rounds
     * halves up. Example: 100 dp at density 2.625 gives 262.5 + 0.5 = 263 px.
     */
    public int dpToPx(float dp) {
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        int px = (int) (dp * density + 0.5f); // +0.5f用于四舍五入
        return px;
    }

    /**
     * Replaces the whole list with the page at pageIndex. It is called by pull to refresh, by
     * resumeLoad after three minutes, by bindPlateVideo when the first plate is already the last
     * page, and by itself when the last page sends the cursor back to 0.
     */
    public void refreshPlates() {
        // Reuses the stored seed, or the app's random id when none has been stored, so repeated
        // requests keep the same seed until a content change stores a new one.
        int seed = MMKV.defaultMMKV().decodeInt("seed", ((MyApplication) context.getApplicationContext()).getRandomId());
        HttpMethods.getInstance(1).queryGameRecords(JsonObjectLog.getSubChannel(),pageIndex , pageSize, seed, MyApplication.getFirstRunTime(), context.getPackageName(),new ProgressSubscriber<>(context, new RequestCallback<List<PlateVideo>>() {
            @Override
            public void onNext(List<PlateVideo> plates) {
                swipeRefresh.setRefreshing(false);
                // An empty response leaves the current list and pageIndex as they were.
                if (plates.size() <= 0) {
                    CommonUtils.logDebug(this, "reLoadFindPlateList_发现 onNext: plate == null,return!");
                    return;
                }
                setPlateVideo(null);
                PlateVideo plateVideo = plates.get(0);
                List<PlateVideo.Video> videos = plateVideo.getVideos();
                // A synthetic item of style 1 goes in at index 0 so the adapter shows the header
                // row there; every position scan in this class starts at 1 for this reason.
                PlateVideo.Video head = new PlateVideo.Video();
                head.setStyleType(1);
                videos.add(0, head);
                plateVideo.setVideos(videos);
                setPlateVideo(plateVideo);
                String userDiscoverMd5 = MMKV.defaultMMKV().decodeString("userDiscoverMd5", "");
                // Moves the paging cursor. On the last page the cursor goes back to 0 and, unless
                // it was already 0, page 0 is fetched at once and replaces this result. When the
                // stored md5 is empty or equal to the response's, the cursor goes forward one
                // page. A different md5 sends the cursor back to 0 and stores a new seed for the
                // next request. Example: stored md5 "A" and a response for page 2 with md5 "A" set
                // pageIndex to 3; with md5 "B" it becomes 0.
                if (plateVideo.getLastPage()) {
                    MMKV.defaultMMKV().encode("userDiscoverMd5", plateVideo.getUserDiscoverMd5());
                    if (pageIndex != 0) {
                        // 最后一页强制从第0页请求
                        pageIndex = 0;
                        refreshPlates();
                    }
                } else if (TextUtils.isEmpty(userDiscoverMd5) || userDiscoverMd5.equals(plateVideo.getUserDiscoverMd5())) {
                    MMKV.defaultMMKV().encode("userDiscoverMd5", plateVideo.getUserDiscoverMd5());
                    pageIndex ++;
                } else {
                    MMKV.defaultMMKV().encode("userDiscoverMd5", plateVideo.getUserDiscoverMd5());
                    pageIndex = 0;
                    MMKV.defaultMMKV().encode("seed", ((MyApplication) context.getApplicationContext()).getRandomId());
                }
                // Setting the same adapter again makes the RecyclerView drop its current views and
                // bind every item from the new list.
                recyclerView.setAdapter(adapter);
                // 初始播放第一个video
                handler.sendEmptyMessageDelayed(scrollMsgWhat, 100);
            }

            @Override
            public void onError(Throwable e) {
                swipeRefresh.setRefreshing(false);
                CommonUtils.logDebug(this, "reLoadFindPlateList onError: " + e);
            }
        }, false, true));
    }

    /**
     * Appends the page at pageIndex to the current list. The scroll listener calls it when the
     * grid comes to rest at the bottom, and the visible bottom bar marks the request as in flight.
     */
    public void loadMorePlates() {
        int seed = MMKV.defaultMMKV().decodeInt("seed", ((MyApplication) context.getApplicationContext()).getRandomId());
        HttpMethods.getInstance(1).queryGameRecords(JsonObjectLog.getSubChannel(),pageIndex , pageSize, seed, MyApplication.getFirstRunTime(), context.getPackageName(),new ProgressSubscriber<>(context, new RequestCallback<List<PlateVideo>>() {
            @Override
            public void onNext(List<PlateVideo> plates) {
                if (plates.size() <= 0) {
                    CommonUtils.logDebug(this, "requestFindPlateList_发现 onNext: plate == null,return!");
                    return;
                }
                // 保存旧数据的数量
                int oldSize = plateVideo.getVideos().size();
                // 添加新数据
                PlateVideo plateVideoNew = plates.get(0);
                // The existing list is extended in place, so items already bound keep their
                // positions and only the tail is new.
                List<PlateVideo.Video> videos = plateVideo.getVideos();
                videos.addAll(plateVideoNew.getVideos());
                String userDiscoverMd5 = MMKV.defaultMMKV().decodeString("userDiscoverMd5", "");
                // Same cursor rules as refreshPlates. On the last page with a non-zero cursor,
                // page 0 is requested again and its items are appended after this page, so the
                // feed wraps around instead of ending.
                if (plateVideoNew.getLastPage()) {
                    MMKV.defaultMMKV().encode("userDiscoverMd5", plateVideoNew.getUserDiscoverMd5());
                    if (pageIndex != 0) {
                        pageIndex = 0;
                        loadMorePlates();
                    }
                } else if (TextUtils.isEmpty(userDiscoverMd5) || userDiscoverMd5.equals(plateVideoNew.getUserDiscoverMd5())) {
                    MMKV.defaultMMKV().encode("userDiscoverMd5", plateVideoNew.getUserDiscoverMd5());
                    pageIndex ++;
                } else {
                    // md5与本地缓存不同，从第0页重新请求并更新随机种子
                    MMKV.defaultMMKV().encode("userDiscoverMd5", plateVideoNew.getUserDiscoverMd5());
                    pageIndex = 0;
                    MMKV.defaultMMKV().encode("seed", ((MyApplication) context.getApplicationContext()).getRandomId());
                }
                // 新增条目数
                int insertCount = videos.size() - oldSize;
                // The new plate is given the combined list before it is set, so it keeps every
                // item already shown while its other fields come from the new response.
                plateVideoNew.setVideos(videos);
                setPlateVideo(plateVideoNew);
                // Only the appended range is announced. Example: 11 items before (header plus 10)
                // and a page of 10 gives notifyItemRangeInserted(11, 10).
                adapter.notifyItemRangeInserted(oldSize, insertCount);
                // 隐藏底部加载布局
                handler.sendEmptyMessageDelayed(3, 500);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load hides the bar at once, so the next idle scroll at the bottom can
                // try again.
                bottomLayout.setVisibility(GONE);
                CommonUtils.logDebug(this, "requestFindPlateList onError: " + e);
            }
        }, false, true));
    }

    /**
     * Builds the whole view for the first plate and wires the listeners. It also starts the
     * promotion request and, when the first plate is already the last page, a refresh.
     */
    @Override
    void bindPlateVideo(Context context, PlateVideo plateVideo) {
        // The header item is prepended here too, matching refreshPlates, so position 0 is always
        // the header.
        List<PlateVideo.Video> videos = this.plateVideo.getVideos();
        PlateVideo.Video head = new PlateVideo.Video();
        head.setStyleType(1);
        videos.add(0, head);
        this.plateVideo.setVideos(videos);
        setPlateVideo(this.plateVideo);
        this.context = context;
        View view = View.inflate(context, R.layout.layout_plate_vertical_video_list, null);
        findContainer = view.findViewById(R.id.findSwipeRefreshLayout);
        bottomLayout = view.findViewById(R.id.findBottomLayout);
        collapsingToolbar = view.findViewById(R.id.appbar);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        // 设置滑动速度
        CommonUtils.setMaxFlingVelocity(recyclerView, 4000);
        // 关闭item动画效果
        recyclerView.setItemAnimator(null);
        backToTop = view.findViewById(R.id.backToTop);
        actLayout = view.findViewById(R.id.actLayout);
        actImg = view.findViewById(R.id.actImg);
        closeImg = view.findViewById(R.id.close);
        // swipeRefresh
        swipeRefresh.setOnRefreshListener(this::refreshPlates);
        // 拖动效果
        actLayout.setOnTouchListener(new OnTouchListener() {
            // Raw screen coordinates of ACTION_DOWN, used to measure how far the finger has moved.
            float downY = 0;
            float downX = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stops the grid from taking over the gesture, so dragging the panel does
                        // not also scroll the list.
                        recyclerView.requestDisallowInterceptTouchEvent(true);
                        downY = event.getRawY();
                        downX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        recyclerView.requestDisallowInterceptTouchEvent(true);
                        // 防抖处理
                        if (Math.abs(event.getRawY() - downY) > 10 || Math.abs(event.getRawX() - downX) > 10) {
                            // Past 10 px on either axis the touch becomes a drag, and the panel's
                            // centre follows the finger.
                            dragging = true;
                            actLayout.setY(event.getRawY() - actLayout.getHeight() / 2);
                            actLayout.setX(event.getRawX() - actLayout.getWidth() / 2);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        recyclerView.requestDisallowInterceptTouchEvent(false);
                        // A drag ends by snapping: expanded is forced to true so shrinkAct's guard
                        // lets it run and tuck the panel at the nearer edge. A touch that never
                        // moved 10 px counts as a tap.
                        if (dragging) {
                            // 释放吸附
                            dragging = false;
                            expanded = true;
                            shrinkAct();
                        } else {
                            handleActClick();
                        }
                        break;
                }

                // Returning true consumes every event, so the panel receives the whole gesture,
                // including ACTION_UP.
                return true;
            }
        });
        // recyclerView
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the grid comes to rest, exposure, panel expansion and playback are delayed
                // by 2 seconds, so only items that stay in view that long are reported and played.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滑动

                    Message message = Message.obtain();
                    message.what = scrollMsgWhat;
                    handler.sendMessageDelayed(message, 2000);
                    if (CommonUtils.isScrolledToBottom(recyclerView)) {
                        // The bottom bar doubles as a load-in-progress flag: a load starts only
                        // when the bar is hidden, and it is hidden again 500 ms after a successful
                        // load or at once on failure.
                        if (bottomLayout.getVisibility() == GONE) {
                            bottomLayout.setVisibility(VISIBLE);
                            // 加载下一页
                            loadMorePlates();
                        }
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Any drag or settle stops the current video at once and cancels a pending
                    // idle message, so the 2 second wait starts over at the next rest.
                    handler.sendEmptyMessage(2);
                    handler.removeMessages(scrollMsgWhat);
                }
            }
        });
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // A positive velocityY is a fling toward later items, which tucks the panel away;
                // any other fling brings it back.
                if (velocityY > 0) {
                    // 向上滑动
                    shrinkAct();
                } else {
                    // 向下滑动
                    expandAct();
                }
                // Returning false leaves the fling itself to the RecyclerView.
                return false;
            }
        });
        // Two vertical columns of varied height; the position scans below follow adapter order,
        // not the visual columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new VideoAdapter(context);
        recyclerView.setAdapter(adapter);
        addBannerView();
        addView(view);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.raldador.youzi.action.StopVerticalVideoPlay");
        stopFilter = intentFilter;
        // Lets other screens stop all playback here through a local broadcast carrying this
        // action.
        stopReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.raldador.youzi.action.StopVerticalVideoPlay")) {
                    // 停止一切后台播放
                    adapter.stopVideoPlay();
                }
            }
        };
        // Registered right away, before the view is attached; onAttachedToWindow later replaces
        // this registration.
        LocalBroadcastManager.getInstance(context).registerReceiver(stopReceiver, intentFilter);
        // Counts this bind as a full load for resumeLoad's three minute check.
        lastLoadTime = System.currentTimeMillis();
        getPopularize();
        if (this.plateVideo.getLastPage()) {
            refreshPlates();
        }
    }

    /**
     * Unregisters before registering so the receiver keeps a single registration however many
     * times the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getContext());
        manager.unregisterReceiver(stopReceiver);
        manager.registerReceiver(stopReceiver, stopFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed on detach so a detached list no longer reacts to the stop broadcast.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(stopReceiver);
        super.onDetachedFromWindow();
    }

    /**
     * Returns the video ids of items at least 99% visible, keyed by plate id, or null when the
     * grid has no layout manager or no child views yet. As a side effect it schedules
     * playFirstVisible 50 ms later.
     */
    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload plateVideo name: " + plateVideo.getName());
        handler.sendEmptyMessageDelayed(1, 50);
        HashMap<Long, List<Integer>> exposureData = new HashMap<>();
        // 获取当前可视区域最大和最小position
        List<Integer> exposurePositions = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return null;
        }
        // The scan starts at the adapter position of the layout manager's first child.
        View firstChildView = layoutManager.getChildAt(0);
        if (firstChildView == null) {
            return null;
        }

        int firstVisibleItemPosition = layoutManager.getPosition(firstChildView);
        // Position 0 is the header: its exposure is reported under its own code and the scan moves
        // on to 1.
        if (firstVisibleItemPosition == 0) {
            reportIds(context, "exp", "1901000089000000");
            firstVisibleItemPosition = 1;
        }
        // At most 10 positions are checked, capped by the list size. Example: a scan start of 1
        // with 6 items checks positions 1 to 5; a start of 4 with 40 items checks 4 to 13.
        int lastVisibleItemPosition = Math.min(firstVisibleItemPosition + 10,plateVideo.getVideos().size());

        // 遍历可视区域position，获取到达可视临界点的视图，判断并收集视频曝光数据
        for (int i = firstVisibleItemPosition; i < lastVisibleItemPosition; i++) {
            View visibleView = layoutManager.findViewByPosition(i);
            // isViewVisible decides with a 0.99 threshold; positions not laid out reach it as null
            // from findViewByPosition.
            if (!isViewVisible(visibleView, 0.99f)) {
                continue;
            }
            // 可视的position
            CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");

            exposurePositions.add(plateVideo.getVideos().get(i).getVideoId());
        }
        // 有曝光数据时按板块ID记录
        if (exposurePositions.size() > 0) {
            // An empty map, not null, comes back when the layout exists but nothing passed the
            // check.
            exposureData.put((long) plateVideo.getId(), exposurePositions);
        }

        return exposureData;
    }

    /**
     * Plays the first item from position 1 onward that passes the 0.99 visibility check. The old
     * item is stopped first, playingPosition is set, and a payload rebind of the new position
     * starts its player. Choosing the item already playing leaves it running, because the bind
     * finds it at playingPosition and still playing. A header, placeholder or native ad item can
     * win the scan, and its payload bind starts nothing.
     */
    public void playFirstVisible() {
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // 获取第一个可视视频位置
            for (int i = 1; i < plateVideo.getVideos().size(); i++) {
                View visibleView = layoutManager.findViewByPosition(i);
                if (!isViewVisible(visibleView, 0.99f)) {
                    continue;
                }
                adapter.stopVideoPlay();
                playingPosition = i;
                adapter.playVideoByPosition();
                break;
            }
        } catch (Exception e){
            // Any exception during the scan is printed and playback stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * Sends three reports after a 2 second rest: "exp" with the plate id, "exv" with the visible
     * video ids, and "exr" with game ids seen for the first time. Each list is built as ids each
     * followed by a comma. Example: plate 12 with videos 5 and 9 visible and new game 3 gives
     * "12,", "5,9," and "3,".
     */
    public void reportExposure () {
        try {
            // 上报曝光数据（业务自己完成）
            StringBuilder stringBuilderDisco = new StringBuilder();
            StringBuilder stringBuilderVideoIds = new StringBuilder();
            StringBuilder stringBuilderRecordIds = new StringBuilder();

            HashMap<Long, List<Integer>> exposureData = collectExposure();
            if (exposureData != null && exposureData.size() > 0) {
                // 循环遍历发现页ID和exposure数据
                Iterator<HashMap.Entry<Long, List<Integer>>> iterator = exposureData.entrySet().iterator();
                // collectExposure produces at most one key, so only the first entry is read.
                if(iterator.hasNext()) {
                    Map.Entry<Long, List<Integer>> entry = iterator.next(); // 获取第一个键值对
                    Long plateId = entry.getKey();
                    List<Integer> exposure = entry.getValue();
                    CommonUtils.logDebugTagged("exposureReport", "onScrollStop2Sec: plateId= " + plateId + ", exposure num = " + exposure.size());

                    stringBuilderDisco.append(plateId);
                    stringBuilderDisco.append(",");
                    for (Integer value : exposure) {
                        CommonUtils.logDebugTagged("exposureReport", "onScrollStop2Sec: video id: " + value);
                        stringBuilderVideoIds.append(value);
                        stringBuilderVideoIds.append(",");
                    }
                }
            }

            // exposedGameIds filters out games already sent, so "exr" carries each game only once
            // per view.
            for (Integer id : getVisibleGameIds()) {
                if (!exposedGameIds.contains(id)) {
                    exposedGameIds.add(id);
                    stringBuilderRecordIds.append(id);
                    stringBuilderRecordIds.append(",");
                }
            }
            reportIds(context, "exp", stringBuilderDisco.toString());
            reportIds(context, "exv", stringBuilderVideoIds.toString());
            reportIds(context, "exr", stringBuilderRecordIds.toString());
        } catch (Exception e){
            // Any exception here drops all three reports for this rest.
            e.printStackTrace();
        }
    }

    /**
     * Runs the same position scan as collectExposure but collects the game id of each item at
     * least 99% visible, skipping ids of 0 or less. It returns null when there is no layout
     * manager or no child view yet, and the list can hold the same id twice when two visible
     * videos share a game.
     */
    public List<Integer> getVisibleGameIds() {
        // 获取当前可视game id
        List<Integer> exposureGameIds = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return null;
        }
        View firstChildView = layoutManager.getChildAt(0);
        if (firstChildView == null) {
            return null;
        }

        int firstVisibleItemPosition = layoutManager.getPosition(firstChildView);
        if (firstVisibleItemPosition == 0) {
            firstVisibleItemPosition = 1;
        }
        int lastVisibleItemPosition = Math.min(firstVisibleItemPosition + 10,plateVideo.getVideos().size());

        // 遍历可视区域position，获取到达可视临界点的视图，判断并收集视频曝光数据
        for (int i = firstVisibleItemPosition; i < lastVisibleItemPosition; i++) {
            View visibleView = layoutManager.findViewByPosition(i);
            if (!isViewVisible(visibleView, 0.99f)) {
                continue;
            }
            // 可视的position
            CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");

            if (plateVideo.getVideos().get(i).getVideo().getGame().getId() > 0) {
                exposureGameIds.add(plateVideo.getVideos().get(i).getVideo().getGame().getId());
            }
        }
        return exposureGameIds;
    }


    /**
     * Whether the promotion panel is fully shown; it starts true because the panel is laid out
     * untucked, and it guards expandAct and shrinkAct against repeating.
     */
    private boolean expanded = true;
    /** 发现页信息列表适配器 **/
    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.BaseHolder> {
        /**
         * Used for inflating, image loading, starting activities and downloads; onBindViewHolder
         * casts it to Activity for native ads.
         */
        final Context context;

        class BaseHolder extends RecyclerView.ViewHolder {
            public BaseHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        public VideoAdapter(Context context) {
            this.context = context;
        }

        /**
         * Tap handlers bound in onBindViewHolder capture the bound position; the size checks skip
         * positions past the end of the list.
         */
        private void tapVideoAt(int position) {
            if (position < plateVideo.getVideos().size()) {
                clickGame(plateVideo.getVideos().get(position));
            }
        }

        private void onPlayButtonClick(int position, View v) {
            if (position < plateVideo.getVideos().size()) {
                clickGame(plateVideo.getVideos().get(position));
            }
        }

        private void onHongBaoClick(View v) {
            context.startActivity(new Intent(context, HongBaoRoomActivity.class));
            reportPidGid(context, "expo", "1901000089000000", null);
        }

        /**
         * Ad taps pass the ad item's video id and ad data on to jumpAd.
         */
        private void tapAdAt(int position) {
            jumpAd(plateVideo.getVideos().get(position).getVideoId(), plateVideo.getVideos().get(position).getAd());
        }

        private void clickGameAt(int position) {
            if (position < plateVideo.getVideos().size()) {
                clickGame(plateVideo.getVideos().get(position));
            }
        }

        private void clickAdAt(int position) {
            jumpAd(plateVideo.getVideos().get(position).getVideoId(), plateVideo.getVideos().get(position).getAd());
        }

        @Override
        public int getItemCount() {
            return plateVideo.getVideos().size();
        }

        /**
         * Maps each item's styleType to its view type: 0 or null is a game video, 1 the header, 2
         * an empty placeholder, 3 an ad video and 4 a native ad slot. onCreateViewHolder treats
         * any other value as a game video.
         */
        @Override
        public int getItemViewType(int position) {
            Integer styleType = plateVideo.getVideos().get(position).getStyleType();
            return styleType == null ? 0 : styleType;
        }

        /**
         * Full bind: fills in thumbnails, labels and click handlers but never starts playback,
         * which only the payload bind does. Every branch runs inside one try, so a failing item is
         * printed and left partly bound.
         */
        @Override
        public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
            try {
                if (holder instanceof VideoHolder) {
                    VideoHolder videoHolder = (VideoHolder) holder;
                    // The controller is attached on every bind because the holder may be reused
                    // for another item.
                    videoHolder.videoPlayer.setController(videoHolder.videoController);
                    CommonUtils.loadCdnImage(context, plateVideo.getVideos().get(position).getVideo().getImagePath(), videoHolder.videoController.getThumb());
                    CommonUtils.loadCdnImage(context, plateVideo.getVideos().get(position).getVideo().getGame().getRoundIcon(), videoHolder.appIcon);
                    videoHolder.appName.setText(plateVideo.getVideos().get(position).getVideo().getGame().getName());
                    // Selecting the name lets it scroll if the layout uses marquee ellipsizing;
                    // the payload bind sets it again.
                    videoHolder.appName.setSelected(true);
                    int maxNum = plateVideo.getVideos().get(position).getVideo().getGame().getMaxPlaying();
                    int minNum = plateVideo.getVideos().get(position).getVideo().getGame().getMinPlaying();
                    // Shows a player count between the game's minimum and maximum, both included:
                    // nextInt(max - min + 1) gives 0 to max - min. Example: min 100 and max 150
                    // give nextInt(51), so 100 to 150. The generator is seeded from the app's
                    // random id.
                    int num = CommonUtils.seedRandom(((MyApplication) context.getApplicationContext()).getRandomId()).nextInt(maxNum - minNum + 1) + minNum;
                    videoHolder.playNum.setText(String.format(context.getString(R.string.playing_num), num));
                    // Tapping the video and tapping the play button both open the game.
                    videoHolder.videoController.setOnSingleTapListener(() -> tapVideoAt(position));
                    videoHolder.playButton.setOnClickListener(v -> onPlayButtonClick(position, v));
                } else if (holder instanceof AdHolder) {
                    AdHolder adHolder = (AdHolder) holder;
                    adHolder.videoPlayer.setController(adHolder.videoController);
                    CommonUtils.loadCdnImage(context, plateVideo.getVideos().get(position).getAd().getMaterialPicture(), adHolder.videoController.getThumb());
                    adHolder.videoController.setOnSingleTapListener(() -> tapAdAt(position));
                } else if (holder instanceof AdFlowHolder) {
                    // The native ad slot asks FuseAdManager to fill the card container; the
                    // callback below logs each ad event and places or hides the returned view.
                    AdFlowHolder holderAdFlow = (AdFlowHolder) holder;

                    FuseAdManager.getInstance().showFindPageNativeAd((Activity) context,
                            holderAdFlow.adContainer, new FuseAdManager.AdCallback() {

                                // Every callback logs with the find-page key and the native ad id
                                // read once when the callback is created, or an empty id when no
                                // posIdBean is loaded.
                                String posId = FuseAdManager.nativeAdFindPageKey;
                                String nativeAdId;
                                {
                                    if (FuseAdManager.posIdBean == null) {
                                        nativeAdId = "";
                                    } else {
                                        nativeAdId = FuseAdManager.posIdBean.getNativeAdFindPage();
                                    }
                                }

                                @Override
                                public void onError(String posId, String thirdId, String message) {
                                    // This overload's first parameter is named posId and hides the
                                    // field, so this.posId is passed separately.
                                    CommonUtils.logAdEventWithError(context, "f", "e", -1, posId, this.posId, nativeAdId);
                                }

                                @Override
                                public void onError(String code, String message) {
                                    CommonUtils.logAdEvent(context, "f", "e", -1, posId, nativeAdId);
                                }

                                @Override
                                public void onAdShow() {
                                    CommonUtils.logAdEvent(context, "f", "o", -1, posId, nativeAdId);
                                }

                                @Override
                                public void onAdShow(String id) {
                                    CommonUtils.logAdEventInfo(context, "f", "o", -1, id, posId, nativeAdId);
                                }

                                @Override
                                public void onAdSkip() {

                                }

                                @Override
                                public void onAdClick() {
                                    CommonUtils.logAdEvent(context, "f", "d", -1, posId, nativeAdId);
                                }

                                @Override
                                public void onLoadSuccess(View view) {
                                    // A null view leaves the container as it was.
                                    if (view == null) {
                                        return;
                                    }

                                    // A View can have only one parent, so the ad view is detached
                                    // from any previous container before it is added here.
                                    ViewGroup parent = (ViewGroup) view.getParent();
                                    if (parent != null) {
                                        parent.removeView(view);
                                    }

                                    // The container is shown and emptied first so only this ad is
                                    // in it.
                                    holderAdFlow.adContainer.setVisibility(VISIBLE);
                                    holderAdFlow.adContainer.removeAllViews();
                                    holderAdFlow.adContainer.addView(view);

                                    holderAdFlow.adContainer.bringToFront();
                                }

                                @Override
                                public void onAdClose() {
                                    // Closing the ad hides the container but keeps the item in the
                                    // list.
                                    holderAdFlow.adContainer.setVisibility(GONE);
                                }
                            });

                } else if (holder instanceof HeadHolder) {
                    HeadHolder headViewHolder = (HeadHolder) holder;
                    // The header opens HongBaoRoomActivity and reports the click.
                    headViewHolder.itemView.setOnClickListener(this::onHongBaoClick);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Payload bind, reached through playVideoByPosition and stopVideoPlay with payload 1. It
         * starts the player at playingPosition if it is idle and releases any other player,
         * leaving images and labels alone.
         */
        @Override
        public void onBindViewHolder(@NonNull BaseHolder holder, int position, @NonNull List<Object> payloads) {
            // With no payload this falls back to the full bind.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
                return;
            }
            try {
                if (holder instanceof VideoHolder) {
                    VideoHolder videoHolder = (VideoHolder) holder;
                    // The not-playing check keeps a second notification for the same position from
                    // restarting a video that is already running.
                    if (position == playingPosition && !videoHolder.videoPlayer.isPlaying()) {
                        videoHolder.videoPlayer.setController(videoHolder.videoController);
                        // During playback a tap goes through clickGameAt, which opens the game
                        // just as the full-bind tap does.
                        videoHolder.videoController.setOnSingleTapListener(() -> clickGameAt(position));
                        // The media URL is passed through proxy.c, and the player is given the
                        // string it returns.
                        b.i.a.s.a_2 proxy = b.i.a.s.a_2.b(context);
                        String proxyUrl = proxy.c(HttpMethods.MEDIA_URL + plateVideo.getVideos().get(position).getVideo().getVideoPath());
                        videoHolder.videoPlayer.setUrl(proxyUrl);
                        videoHolder.videoPlayer.setScreenScaleType(5);
                        // The video loops and plays muted.
                        videoHolder.videoPlayer.setLooping(true);
                        videoHolder.videoPlayer.start();
                        videoHolder.videoPlayer.setMute(true);
                        // 预加载逻辑
                        for (int i = 1; i <= 3; i++) {
                            int nextIndex = position + i;
                            // Hands up to the next three items to proxy.a with their positions:
                            // game videos by video path, ad videos by material video; other styles
                            // are skipped. nextIndex must be below getItemCount() - 1, so the last
                            // item never qualifies. Example: at position 5 of 9 items, positions 6
                            // and 7 are handed over but 8 is not.
                            if (nextIndex < getItemCount()-1) {
                                if (plateVideo.getVideos().get(nextIndex).getStyleType() == 0) {
                                    proxy.a(HttpMethods.MEDIA_URL + plateVideo.getVideos().get(nextIndex).getVideo().getVideoPath(), nextIndex);
                                } else if (plateVideo.getVideos().get(nextIndex).getStyleType() == 3) {
                                    proxy.a(HttpMethods.MEDIA_URL + plateVideo.getVideos().get(nextIndex).getAd().getMaterialVideo(), nextIndex);
                                }
                            }
                        }
                    } else if (position != playingPosition){
                        // Any holder other than the playing one has its player released, which is
                        // how stopVideoPlay ends playback.
                        videoHolder.videoPlayer.release();
                    }
                    videoHolder.appName.setSelected(true);
                } else if (holder instanceof AdHolder) {
                    AdHolder adHolder = (AdHolder) holder;
                    // An ad plays only when it has a material video; otherwise its thumbnail
                    // stays.
                    if (position == playingPosition && !adHolder.videoPlayer.isPlaying() && !TextUtils.isEmpty(plateVideo.getVideos().get(position).getAd().getMaterialVideo())) {
                        adHolder.videoPlayer.setController(adHolder.videoController);
                        adHolder.videoController.setOnSingleTapListener(() -> clickAdAt(position));
                        b.i.a.s.a_2 proxy = b.i.a.s.a_2.b(context);
                        String proxyUrl = proxy.c(HttpMethods.MEDIA_URL + plateVideo.getVideos().get(position).getAd().getMaterialVideo());
                        adHolder.videoPlayer.setUrl(proxyUrl);
                        adHolder.videoPlayer.setScreenScaleType(5);
                        adHolder.videoPlayer.setLooping(true);
                        adHolder.videoPlayer.start();
                        adHolder.videoPlayer.setMute(true);
                        // 预加载逻辑
                        for (int i = 1; i <= 3; i++) {
                            int nextIndex = position + i;
                            if (nextIndex < getItemCount()-1) {
                                if (plateVideo.getVideos().get(nextIndex).getStyleType() == 0) {
                                    proxy.a(HttpMethods.MEDIA_URL + plateVideo.getVideos().get(nextIndex).getVideo().getVideoPath(), nextIndex);
                                } else if (plateVideo.getVideos().get(nextIndex).getStyleType() == 3) {
                                    proxy.a(HttpMethods.MEDIA_URL + plateVideo.getVideos().get(nextIndex).getAd().getMaterialVideo(), nextIndex);
                                }
                            }
                        }
                    } else if (position != playingPosition){
                        adHolder.videoPlayer.release();
                    }

                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Rebinds playingPosition with a payload so the payload branch of onBindViewHolder starts
         * its player; playingPosition must be set before this call.
         */
        public void playVideoByPosition () {
            notifyItemChanged(playingPosition, 1);
        }

        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Creates the holder for each view type; the two video types also get their own
            // MyVideoController, which is attached to the player at bind time.
            if (viewType == 1) {
                return new HeadHolder(LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_head, parent, false));
            }
            if (viewType == 2) {
                return new NullHolder(LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_null, parent, false));
            }
            if (viewType == 3) {
                AdHolder ad = new AdHolder(LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_ad, parent, false));
                ad.setMyVideoController(new MyVideoController(context));
                return ad;
            }
            if (viewType == 4) {
                return new AdFlowHolder(LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list_ad_flow, parent, false));
            }
            VideoHolder video = new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_video_list, parent, false));
            video.setMyVideoController(new MyVideoController(context));
            return video;
        }

        /**
         * Follows an ad's jump type: 0 opens the URL with ACTION_VIEW, 1 downloads an APK from it,
         * and 2 opens it if any installed activity resolves it and otherwise downloads from
         * startFailedUrl. Playback is stopped and the click reported for every type, including
         * unknown ones.
         */
        public void jumpAd(int videoId, Ad ad) {
            if (ad.getMaterialJumpType() == 0) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(ad.getMaterialJumpUrl()));
                context.startActivity(intent);
            } else if (ad.getMaterialJumpType() == 1) {
                // 下载
                downloadApk(ad.getMaterialJumpUrl());
            } else if (ad.getMaterialJumpType() == 2) {
                // 唤起，失败去下载
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(ad.getMaterialJumpUrl()));
                // MATCH_DEFAULT_ONLY limits the query to activities that accept implicit VIEW
                // intents, so an empty result means nothing would open the link.
                List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo != null && resolveInfo.size() > 0) {//有可以处理该链接的应用
                    context.startActivity(intent);
                } else {
                    downloadApk(ad.getStartFailedUrl());
                }

            }
            this.stopVideoPlay();
            // The click is reported with the game id "-1", since an ad item has no game.
            reportPidGid(context, "expo", String.valueOf(plateVideo.getId()), null);
            reportPidGidVid(context, "exvo", String.valueOf(plateVideo.getId()), "-1", String.valueOf(videoId));
        }

        /**
         * Game ids already sent with the "exro" report from this adapter.
         */
        private ArrayList<Integer> clickedGameIds = new ArrayList<>();
        /**
         * Starts the game behind a video item and reports the click; items without video data or a
         * game are logged and ignored. Playback is stopped before the game starts.
         */
        public void clickGame(PlateVideo.Video video) {
            if (video == null || video.getVideo() == null || video.getVideo().getGame() == null) {
                CommonUtils.logDebug(this, "clickGame: null  == video, return！");
                return;
            }
            // 启动游戏
            Game game = new Game();
            game.setGameId(video.getVideo().getGame().getId());
            game.setGame(video.getVideo().getGame());
            stopVideoPlay();
            CommonUtils.startGame(context, -1, game);
            reportPidGid(context, "expo", String.valueOf(plateVideo.getId()), null);
            reportPidGidVid(context, "exvo", String.valueOf(plateVideo.getId()), String.valueOf(game.getGameId()), String.valueOf(video.getVideoId()));
            // The plate and video click reports go out on every click, but "exro" only the first
            // time each game is clicked.
            if (!clickedGameIds.contains(game.getGameId())) {
                clickedGameIds.add(game.getGameId());
                reportPidGid(context, "exro", String.valueOf(plateVideo.getId()), String.valueOf(game.getGameId()));
            }
        }

        /**
         * Downloads an APK into the external cache directory and installs it on success; progress,
         * start and failure are ignored apart from the starting toast.
         */
        public void downloadApk(String apkDownLoadUrl) {
            if (TextUtils.isEmpty(apkDownLoadUrl)) {
                CommonUtils.logDebug(this, "startDownloadLatestApk: apkDownLoadUrl isEmpty return!");
                return;
            }
            String apkName;
            // The file name is everything from the last "/" on, slash included, so it can be
            // appended straight to the cache directory path. Example: a URL ending in "/app.apk"
            // is saved as the cache directory path plus "/app.apk".
            int index = apkDownLoadUrl.lastIndexOf("/");
            if (index > -1) {
                apkName = apkDownLoadUrl.substring(index);
            } else {
                apkName = "未知应用";
            }
            CommonUtils.showToast("开始下载");
            // 下载apk
            HttpMethods.getInstance(3).downloadFile(
                    apkDownLoadUrl,
                    context.getExternalCacheDir().getAbsolutePath() + apkName,
                    new TransferCallback() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String path) {
                            // 安装apk
                            CommonUtils.installApk(context, path);
                        }

                        @Override
                        public void onFail(String err) {

                        }
                    }
            );
        }


        /**
         * Clears playingPosition before notifying, so the payload bind for the old position sees
         * it is no longer the playing one and releases its player. Nothing happens when no item is
         * playing.
         */
        public void stopVideoPlay() {
            if (playingPosition != -1) {
                int stopPosition = playingPosition;
                playingPosition = -1;
                notifyItemChanged(stopPosition, 1);
            }
        }

        /**
         * Holder for a game video item; its controller is supplied by onCreateViewHolder through
         * setMyVideoController.
         */
        class VideoHolder extends BaseHolder {
            VideoPlayer videoPlayer;
            MyVideoController videoController;
            ImageView appIcon;
            TextView appName;
            TextView playNum;
            ZoomButton playButton;
            ProgressBar loadProgress;

            public VideoHolder(@NonNull View itemView) {
                super(itemView);
                videoPlayer = itemView.findViewById(R.id.videoPlayer);
                appIcon = itemView.findViewById(R.id.appIcon);
                appName = itemView.findViewById(R.id.appName);
                playNum = itemView.findViewById(R.id.appPlayNum);
                playButton = itemView.findViewById(R.id.appPlayButton);
                loadProgress = itemView.findViewById(R.id.progressBarVideoLoad);
            }

            public void setMyVideoController(MyVideoController controller) {
                this.videoController = controller;
            }
        }

        /**
         * Holder for an ad video item; like VideoHolder, its controller is set after construction.
         */
        class AdHolder extends BaseHolder {
            ImageView thumb;
            VideoPlayer videoPlayer;
            MyVideoController videoController;
            TextView title;
            TextView subTitle;
            ProgressBar loadProgress;

            public AdHolder(@NonNull View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.adVideoThum);
                videoPlayer = itemView.findViewById(R.id.videoPlayer);
                title = itemView.findViewById(R.id.adTitle);
                subTitle = itemView.findViewById(R.id.adSubTitle);
                loadProgress = itemView.findViewById(R.id.progressBarVideoLoad);
            }

            public void setMyVideoController(MyVideoController controller) {
                this.videoController = controller;
            }
        }

        /**
         * Holder for the header row at position 0.
         */
        class HeadHolder extends BaseHolder {

            ImageView headImage;

            public HeadHolder(@NonNull View itemView) {
                super(itemView);
                headImage = itemView.findViewById(R.id.headViewImage);
            }
        }

        /**
         * Placeholder holder with nothing to bind.
         */
        class NullHolder extends BaseHolder {

            public NullHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        /**
         * Holds the card into which the native ad view is placed.
         */
        class AdFlowHolder extends BaseHolder {

            CardView adContainer;

            public AdFlowHolder(@NonNull View itemView) {
                super(itemView);
                adContainer = itemView.findViewById(R.id.adContainer);
            }
        }
    }

}
