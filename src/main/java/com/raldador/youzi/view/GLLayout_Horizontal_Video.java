/*
 * Shows one plate's games as a horizontally scrolling row of cards, each able to play a muted,
 * looping preview video, with at most one card playing at a time as tracked by playingPosition.
 * When scrolling comes to rest, playVisibleVideo picks the first card that is at least 90% visible
 * and marks it through a payload change. The payload bind of the adapter then starts that card's
 * player and releases the others. Two seconds after scrolling stops, reportExposure gathers the
 * visible game ids through collectExposure and reports them. A local broadcast can stop playback,
 * and its receiver is kept registered only while the view is attached.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import media.video.cache.proxy.ProxyCacheManager;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.video.MyVideoController;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;
import com.yc.video.player.VideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The plate field used throughout comes from GLLayout_Baase and is not declared here.
 */
@SuppressLint("ViewConstructor")
public class GLLayout_Horizontal_Video extends GLLayout_Baase {

    /**
     * The handler, the broadcast receiver and the spacing decoration all reach the list through
     * this shared adapter.
     */
    GameAdapter adapter;
    RecyclerView recyclerView;

    Context context;
    /**
     * Message code for the delayed exposure report; it differs from codes 1 and 2, so
     * removeMessages(scrollStopWhat) cancels only pending reports and leaves play and stop
     * messages alone.
     */
    int scrollStopWhat = 7;
    /**
     * Adapter index of the card chosen to play, or -1 for none; playVisibleVideo writes it and
     * stopVideoPlay clears it, and the payload bind compares each position against it.
     */
    int playingPosition = -1;
    BroadcastReceiver broadcastReceiver;
    IntentFilter intentFilter;
    // 1: play the first visible video, 2: stop playback, scrollStopWhat: report exposure
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The no-argument Handler is bound to the looper of the thread that constructs this
            // view, so these actions run on that thread.
            super.handleMessage(msg);
            if (msg.what == 1) {
                GLLayout_Horizontal_Video.this.playVisibleVideo();
            } else if (msg.what == 2) {
                adapter.stopVideoPlay();
            } else if (msg.what == scrollStopWhat) {
                reportExposure();
            }
        }
    };


    public GLLayout_Horizontal_Video(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void bindPlate(Context context, Plate plate) {
        this.context = context;
        // The plate's title row is hidden, so only the horizontal list is shown.
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.layout_a_plate_base_view, null);
        view.findViewById(R.id.moduleTitleLayout).setVisibility(GONE);
        recyclerView = view.findViewById(R.id.recyclerView);
        LastItemSpacingDecoration lastItemSpacingDecoration = new LastItemSpacingDecoration();
        recyclerView.addItemDecoration(lastItemSpacingDecoration);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On rest, playback switches at once, while the exposure report waits 2000 ms; a
                // new drag or fling removes the pending report, so a report is sent only after the
                // list has stayed still for 2 seconds.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleVideo();
                    Message message = Message.obtain();
                    message.what = scrollStopWhat;
                    messageHandler.sendMessageDelayed(message, 2000);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    messageHandler.removeMessages(scrollStopWhat);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new GameAdapter(context, plate);
        recyclerView.setAdapter(adapter);

        addView(view);
        intentFilter = new IntentFilter();
        // This action string must match the check in onReceive exactly, or playback is never
        // stopped.
        intentFilter.addAction("com.raldador.youzi.action.StopHorizontalVideoPlay");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.raldador.youzi.action.StopHorizontalVideoPlay")) {
                    adapter.stopVideoPlay();
                }
            }
        };
        // The receiver is first registered at bind time; the attach and detach callbacks below
        // keep that registration in step with the window.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getContext());
        // Unregistering before registering stops a second attach from registering the same
        // receiver twice, even though bindPlate already registered it.
        manager.unregisterReceiver(broadcastReceiver);
        manager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach keeps a broadcast from reaching a view that is no longer on
        // screen.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        super.onDetachedFromWindow();
    }

    class GameAdapter extends RecyclerView.Adapter<GameAdapter.GameViewHolder> {
        final Context context;
        final Plate plate;

        public GameAdapter(Context context, Plate plate) {
            this.context = context;
            this.plate = plate;
        }

        @NonNull
        @Override
        public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_horizontal_video_list, parent, false);
            GameViewHolder gameViewHolder = new GameViewHolder(view);
            // Each holder gets its own controller once, at creation, and keeps it across rebinds;
            // onBindViewHolder only reattaches it to the player.
            MyVideoController videoController = new MyVideoController(context);
            gameViewHolder.setMyVideoController(videoController);
            return gameViewHolder;
        }

        /**
         * Reached only from a card that is playing, because the payload bind swaps in this
         * listener; like the other two tap handlers it stops playback, launches the game, then
         * reports "expo" with the plate id and "exgo" with the plate and game ids.
         */
        private void onVideoTap(int position) {
            stopVideoPlay();
            CommonUtils.startGame(context, -1, plate.getGames().get(position));
            GLLayout_Baase.reportPidGid(context, "expo", String.valueOf(plate.getId()), null);
            GLLayout_Baase.reportPidGid(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
        }

        /**
         * Installed by the full bind, so it handles taps on a card whose video has not started.
         */
        private void onCoverTap(int position) {
            stopVideoPlay();
            CommonUtils.startGame(context, -1, plate.getGames().get(position));
            GLLayout_Baase.reportPidGid(context, "expo", String.valueOf(plate.getId()), null);
            GLLayout_Baase.reportPidGid(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
        }

        private void onPlayClick(int position, View view) {
            stopVideoPlay();
            CommonUtils.startGame(context, -1, plate.getGames().get(position));
            GLLayout_Baase.reportPidGid(context, "expo", String.valueOf(plate.getId()), null);
            GLLayout_Baase.reportPidGid(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
        }

        @Override
        public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
            // A full bind sets up the thumbnail, icon, name and player count but never starts
            // playback; video starts only through the payload branch below.
            holder.player.setController(holder.videoController);
            CommonUtils.loadCdnImage(context, plate.getGames().get(position).getGame().getVideoImg(), holder.videoController.getThumb());
            CommonUtils.loadCdnImage(context, plate.getGames().get(position).getGame().getRoundIcon(), holder.appIcon);
            holder.appName.setText(plate.getGames().get(position).getGame().getName());
            holder.appName.setSelected(true);

            int maxPlaying = plate.getGames().get(position).getGame().getMaxPlaying();
            int minPlaying = plate.getGames().get(position).getGame().getMinPlaying();
            // The player count is drawn from the range minPlaying to maxPlaying inclusive: with
            // min 100 and max 150, nextInt(51) gives 0 to 50, and adding 100 gives 100 to 150.
            int i = CommonUtils.seedRandom(((MyApplication) context.getApplicationContext()).getRandomId()).nextInt((maxPlaying - minPlaying) + 1) + minPlaying;
            holder.playNum.setText(String.format(context.getString(R.string.playing_num), i));

            holder.videoController.setOnSingleTapListener(() -> onCoverTap(position));

            holder.playButton.setOnClickListener(view -> onPlayClick(position, view));
        }


        @Override
        public int getItemCount() {
            // The row length is capped by indexNum: 8 games with indexNum 5 give 5 cards.
            // collectExposure and playVisibleVideo scan with the same cap.
            return Math.min(plate.getGames().size(), plate.getIndexNum());
        }

        @Override
        public void onBindViewHolder(@NonNull GameViewHolder holder, int position, List<Object> payloads) {
            // An empty payload list means a full rebind; any payload, such as the 1 sent by
            // playVideoByPosition and stopVideoPlay, takes the lighter path that only starts or
            // releases video.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                // The player is started only when it is not already running, so a repeated notify
                // for the chosen card does not restart its clip; every other card's player is
                // released.
                if (position == playingPosition && !holder.player.isPlaying()) {
                    holder.player.setController(holder.videoController);
                    holder.videoController.setOnSingleTapListener(() -> onVideoTap(position));
                    // The video path is joined to a fixed CDN prefix and passed through the proxy
                    // cache, so the player reads from the proxy URL rather than the remote one.
                    String url = ProxyCacheManager.getProxy(context).getProxyUrl("http://cdn.example/" + plate.getGames().get(position).getGame().getMicroVideo());
                    holder.player.setUrl(url);
                    holder.player.setScreenScaleType(5);
                    holder.player.setLooping(true);
                    holder.player.start();
                    // Sound is muted right after start, so previews play silently.
                    holder.player.setMute(true);
                } else if (position != playingPosition) {
                    holder.player.release();
                }
                // Payload binds skip the full bind, so the name's selected state is set again
                // here.
                holder.appName.setSelected(true);
            }
        }

        class GameViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon;
            TextView appName;
            TextView playNum;
            VideoPlayer player;

            MyVideoController videoController;
            ZoomButton playButton;
            ProgressBar loadProgress;

            public GameViewHolder(@NonNull View itemView) {
                super(itemView);
                this.player = itemView.findViewById(R.id.videoPlayer);
                this.appIcon = itemView.findViewById(R.id.appIcon);
                this.appName = itemView.findViewById(R.id.appName);
                this.playNum = itemView.findViewById(R.id.appPlayNum);
                this.playButton = itemView.findViewById(R.id.appPlayButton);
                this.loadProgress = itemView.findViewById(R.id.progressBarVideoLoad);
            }

            public void setMyVideoController(MyVideoController myVideoController) {
                this.videoController = myVideoController;
            }
        }

        public void playVideoByPosition() {
            // Sends payload 1 so the payload bind runs for the newly chosen position.
            notifyItemChanged(playingPosition, 1);
        }

        public void stopVideoPlay() {
            // playingPosition is cleared before the notify, so the following payload bind sees a
            // mismatch and releases that card's player.
            if (playingPosition != -1) {
                int temp = playingPosition;
                playingPosition = -1;
                notifyItemChanged(temp, 1);
            }
        }
    }


    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        // If the whole plate is at least 90% visible, playback is scheduled 50 ms later through
        // message 1; otherwise message 2 stops it. Either way, collecting exposure also drives
        // playback.
        if (GLLayout_Baase.isViewVisible(GLLayout_Horizontal_Video.this, 0.9f)) {
            CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload plate name: " + this.plate.getName());
            messageHandler.sendEmptyMessageDelayed(1, 50);
            HashMap<Long, List<Integer>> exposureReportMap = new HashMap<>();
            List<Integer> exposureGameIds = new ArrayList<>();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int min = Math.min(plate.getGames().size(), plate.getIndexNum());
            for (int position = 0; position < min; position++) {
                boolean viewVisible = isViewVisible(layoutManager.findViewByPosition(position), 0.9f);
                if (viewVisible) {
                    CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload: " + position + " 可视");
                    exposureGameIds.add(plate.getGames().get(position).getGameId());
                }
            }
            // The map holds at most one entry, keyed by this plate's id. It is empty when no card
            // is 90% visible, and the method returns null when the plate itself is not visible
            // enough.
            if (exposureGameIds.size() > 0) {
                exposureReportMap.put(plate.getId(), exposureGameIds);
            }
            return exposureReportMap;
        } else {
            messageHandler.sendEmptyMessage(2);
        }
        return null;
    }

    class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);


            // Spacing is decided per child by its adapter position, so only the final card gets
            // the extra right offset.
            int childAdapterPosition = parent.getChildAdapterPosition(view);

            // extra space after the last item
            if (childAdapterPosition == adapter.getItemCount() - 1) {
                // Adds 200 px after the last card; with 5 cards, only position 4 gets this offset.
                outRect.right = 200;
            }
        }
    }

    public void playVisibleVideo() {
        try {
            boolean viewVisible = isViewVisible(GLLayout_Horizontal_Video.this, 0.9f);
            if (viewVisible) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int min = Math.min(plate.getGames().size(), plate.getIndexNum());
                for (int position = 0; position < min; position++) {
                    // Positions are scanned from 0 and the loop stops at the first card that is at
                    // least 90% visible. The old card is stopped before the new position is set,
                    // so both cards get a payload bind.
                    if (isViewVisible(layoutManager.findViewByPosition(position), 0.9f)) {
                        // If the same card is picked again, both notifications arrive before
                        // binding runs; the bind then sees it still chosen and leaves a running
                        // player alone.
                        adapter.stopVideoPlay();
                        playingPosition = position;
                        adapter.playVideoByPosition();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportExposure() {
        try {
            StringBuilder plateIds = new StringBuilder();
            StringBuilder gameIds = new StringBuilder();

            // collectExposure also schedules a play or stop message as a side effect.
            HashMap<Long, List<Integer>> longListHashMap = collectExposure();
            if (longListHashMap != null && longListHashMap.size() > 0) {
                Iterator<Map.Entry<Long, List<Integer>>> iterator = longListHashMap.entrySet().iterator();

                // Only the first entry is read, which covers the whole map since collectExposure
                // puts in at most this plate's id.
                if (iterator.hasNext()) {
                    Map.Entry<Long, List<Integer>> next = iterator.next();
                    Long plateId = next.getKey();
                    List<Integer> value = next.getValue();

                    CommonUtils.logDebugTagged("exposureReport", "onScrollStop2Sec: plateId= " + plateId + ", exposure num = " + value.size());
                    plateIds.append(plateId).append(",");

                    for (Integer integer : value) {
                        CommonUtils.logDebugTagged("exposureReport", "onScrollStop2Sec: game id: " + integer);
                        // Ids are joined with a trailing comma, so games 12 and 34 become
                        // "12,34,".
                        gameIds.append(integer).append(",");
                    }
                }
            }
            // Both reports are sent even when nothing was visible, in which case their id strings
            // are empty.
            reportIds(context, "exp", plateIds.toString());
            reportIds(context, "exg", gameIds.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
