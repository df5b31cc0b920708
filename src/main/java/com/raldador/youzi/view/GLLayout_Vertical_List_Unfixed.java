/*
 * Renders one plate as an untitled, scrollable single-column list of all its games, and reports
 * which games were seen once scrolling has settled. When the plate has a nonzero id, a scroll
 * listener arms a two-second delayed message on each idle state and removes it on any drag or
 * settle. The handler then calls reportExposure, which asks collectExposure for the visible game
 * ids and sends the plate and game id strings through reportIds. UnfixedGameAdapter binds the rows
 * and, on tap, starts the game and reports the click ids under the same nonzero-id rule.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class GLLayout_Vertical_List_Unfixed extends GLLayout_Baase {
    RecyclerView recyclerView;
    /**
     * Kept from bindPlate because reportExposure runs later from the handler and needs a context
     * for reportIds.
     */
    Context context;

    /**
     * Message code shared by the scroll listener, which posts and removes it, and by the handler,
     * which acts on it.
     */
    int scrollStopWhat = 17;
    @SuppressLint("HandlerLeak")
    Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Any other message code is ignored, so only the delayed scroll-stop message triggers
            // a report.
            if (msg.what == scrollStopWhat) {
                reportExposure();
            }
        }
    };

    public GLLayout_Vertical_List_Unfixed(@NonNull Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void bindPlate(Context context, Plate plate) {
        this.context = context;
        @SuppressLint("InflateParams") View plateView = View.inflate(context, R.layout.layout_a_plate_base_view, null);
        // Hides the title bar together with its more button, so this plate shows only the list.
        plateView.findViewById(R.id.moduleTitleLayout).setVisibility(View.GONE);
        recyclerView = plateView.findViewById(R.id.recyclerView);
        // One span with vertical scrolling allowed, so this list scrolls by itself and its scroll
        // state drives exposure reporting.
        ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(context, 1, true);
        recyclerView.setLayoutManager(scrollGridLayoutManager);
        // A null plate or a plate with id 0 gets no scroll listener, so no exposure report is ever
        // triggered for it from here.
        if (null != plate && 0 != plate.getId()) {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //停止滚动
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //倒计时2秒后上报
                        Message msg = Message.obtain();
                        msg.what = scrollStopWhat;
                        // The report fires only if the list stays idle for 2000 ms; a drag or
                        // settle before then removes the pending message below.
                        scrollHandler.sendMessageDelayed(msg, 2000);
                        CommonUtils.logDebug(this, "GLLayout_Vertical_Detail_Unfixed：2sec countDown --------start");
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        // Removes every pending report message, so scrolling that resumes within
                        // two seconds restarts the wait at the next idle state.
                        scrollHandler.removeMessages(scrollStopWhat);
                        CommonUtils.logDebug(this, "GLLayout_Vertical_Detail_Unfixed：2sec countDown --cancel");
                    }
                }
            });
        }
        recyclerView.setAdapter(new UnfixedGameAdapter(context, plate));
        addView(plateView);
    }

    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        // Returns null when the plate is under 1% visible; otherwise the map holds the plate id
        // only if at least one row passes the 0.3 check.
        if (isViewVisible(this, 0.01F)) {
            CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());
            HashMap<Long, List<Integer>> plateGameExposure = new HashMap<>();
            List<Integer> gameIdList = new ArrayList<>();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Checks every game because this adapter shows the whole list; rows that are not laid
            // out have no view from findViewByPosition.
            for (int i = 0; i < plate.getGames().size(); i++) {
                if (isViewVisible(layoutManager.findViewByPosition(i), 0.3F)) {
                    CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");
                    gameIdList.add(plate.getGames().get(i).getGameId());
                }
            }
            if (gameIdList.size() > 0) {
                plateGameExposure.put(plate.getId(), gameIdList);
            }
            return plateGameExposure;
        }
        return null;
    }

    /**
     * Turns collectExposure's result into comma-terminated id strings: plate 7 with visible games
     * 3 and 5 gives "7," and "3,5,". When nothing is visible, both strings stay empty and
     * reportIds is still called with them.
     */
    public void reportExposure() {
        StringBuilder exposure_plates = new StringBuilder();
        StringBuilder exposure_games = new StringBuilder();
        HashMap<Long, List<Integer>> plateGameExposures = collectExposure();
        if (null != plateGameExposures && plateGameExposures.size() > 0) {
            Iterator<Map.Entry<Long, List<Integer>>> iterator = plateGameExposures.entrySet().iterator();
            // Reads at most one entry, which is enough because collectExposure's map never holds
            // more than this plate's id.
            if (iterator.hasNext()) {
                Map.Entry<Long, List<Integer>> entry = iterator.next();
                Long plateId = entry.getKey();
                List<Integer> gameIds = entry.getValue();
                CommonUtils.logDebug(this, "onScrollStop2Sec: plateId= " + plateId + ", exposure num = " + gameIds.size());
                exposure_plates.append(plateId).append(",");
                for (Integer gameId : gameIds) {
                    CommonUtils.logDebug(this, "onScrollStop2Sec: game id: " + gameId);
                    exposure_games.append(gameId).append(",");
                }
            }
        }
        reportIds(context, "exp", exposure_plates.toString());
        reportIds(context, "exg", exposure_games.toString());
    }

    class UnfixedGameAdapter extends RecyclerView.Adapter<UnfixedGameAdapter.UnfixedGameViewHolder> {
        final Context context;
        final Plate plate;

        public UnfixedGameAdapter(Context context, Plate plate) {
            this.context = context;
            this.plate = plate;
        }

        /**
         * Binds the row the same way as the fixed list, with two differences: the intro text is
         * selected, and click reports are sent only for a nonzero plate id.
         */
        @Override
        public void onBindViewHolder(@NonNull UnfixedGameViewHolder holder, int position) {
            CommonUtils.loadCdnImage(context, plate.getGames().get(position).getGame().getRoundIcon(), holder.icon);
            // Uses the same badge mapping as the fixed list: 0 hides the badge, and 1 to 3 choose
            // new, creativity and hot.
            switch (plate.getGames().get(position).getLabel()) {
                case 0:
                    holder.label.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setImageResource(R.mipmap.label_new);
                    break;
                case 2:
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setImageResource(R.mipmap.label_creativity);
                    break;
                case 3:
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setImageResource(R.mipmap.label_hot);
                    break;
            }
            holder.name.setText(plate.getGames().get(position).getGame().getName());
            holder.intro.setText(plate.getGames().get(position).getGame().getSimpleDesc());
            // Selecting the intro TextView is what lets it run as a marquee when its layout uses
            // that ellipsize mode.
            holder.intro.setSelected(true);
            holder.category.setText(plate.getGames().get(position).getGame().getSubCategoryName());
            int max = plate.getGames().get(position).getGame().getMaxPlaying();
            int min = plate.getGames().get(position).getGame().getMinPlaying();
            // The player count falls in [min, max]; for min 10 and max 10 the bound is 1, so the
            // value is always 10.
            int playNum = CommonUtils.seedRandom(((MyApplication) context.getApplicationContext()).getRandomId()).nextInt(max - min + 1) + min;
            holder.playNum.setText(String.format(context.getString(R.string.playing_num), playNum));

            holder.contentLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.startGame(context, -1, plate.getGames().get(position));
                    // Click reports follow the same nonzero-id rule as the scroll listener, so a
                    // plate with id 0 starts games without reporting.
                    if (0 != plate.getId()) {
                        //上报点击与曝光
                        reportPidGid(context, "expo", String.valueOf(plate.getId()), null);
                        reportPidGid(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
                    }
                }
            });
            holder.playButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.startGame(context, -1, plate.getGames().get(position));
                    if (0 != plate.getId()) {
                        //上报点击与曝光
                        reportPidGid(context, "expo", String.valueOf(plate.getId()), null);
                        reportPidGid(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
                    }
                }
            });
        }

        @NonNull
        @Override
        public UnfixedGameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_list, parent, false);
            return new UnfixedGameViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // A null plate or a null game list yields zero rows, so onBindViewHolder is never
            // called for them.
            if (null != plate && null != plate.getGames()) {
                return plate.getGames().size();
            }
            return 0;
        }

        class UnfixedGameViewHolder extends RecyclerView.ViewHolder {
            ImageView icon, label;
            TextView name, intro, category, playNum;
            ZoomButton playButton;
            RelativeLayout contentLayout;

            public UnfixedGameViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.appIcon);
                label = itemView.findViewById(R.id.appLabel);
                name = itemView.findViewById(R.id.appName);
                intro = itemView.findViewById(R.id.appIntro);
                category = itemView.findViewById(R.id.appClass);
                playNum = itemView.findViewById(R.id.appPlayNum);
                playButton = itemView.findViewById(R.id.appPlayButton);
                contentLayout = itemView.findViewById(R.id.itemContentLayout);
            }
        }
    }
}
