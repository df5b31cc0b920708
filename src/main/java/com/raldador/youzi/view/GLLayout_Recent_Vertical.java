/*
 * Shows the recently played games as a single-column list with icon, badge, name and play time in
 * rounded-up minutes, and shows an empty-state text when there are none. bindPlate builds the list
 * from the plate and creates a local broadcast receiver. When the refresh action arrives, the
 * receiver puts the application's current recent-games list into the plate, updates the empty
 * state and reloads the adapter. The receiver is registered while the layout is attached to a
 * window and removed when it detaches.
 */
package com.raldador.youzi.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

import java.util.HashMap;
import java.util.List;

public class GLLayout_Recent_Vertical extends GLLayout_Baase {
    Context context;
    /**
     * Plate whose game list the receiver replaces on each refresh before handing it back to the
     * adapter.
     */
    Plate plate5;
    RecyclerView recyclerView;
    /**
     * Receiver and filter are kept so the attach and detach callbacks can register and unregister
     * the same pair.
     */
    BroadcastReceiver recentReceiver;
    IntentFilter recentFilter;

    public GLLayout_Recent_Vertical(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void bindPlate(Context context, Plate plate) {
        this.context = context;
        this.plate5 = plate;
        View view;
        view = inflate(context, R.layout.layout_a_plate_base_view, null);
        view.findViewById(R.id.moduleTitleLayout).setVisibility(GONE);
        TextView noRecord = view.findViewById(R.id.noRecord);

        recyclerView = view.findViewById(R.id.recyclerView);

        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(context, 1, false);
        recyclerView.setLayoutManager(layoutManager);

        RecentVerticalAdapter adapter = new RecentVerticalAdapter(context, plate);
        recyclerView.setAdapter(new RecentVerticalAdapter(context, plate));
        recyclerView.setAdapter(adapter);

        // The empty-state text shows when the plate, its list or the list's contents are missing.
        if (plate != null && plate.getGames() != null && plate.getGames().size() > 0) {
            noRecord.setVisibility(GONE);
        } else {
            noRecord.setVisibility(VISIBLE);
        }
        addView(view);
        // Removes a receiver left from an earlier bind before a new one replaces it, so two are
        // never registered together.
        if (recentReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(recentReceiver);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.raldador.youzi.action.RefreshRecentPlayGameData");
        recentFilter = filter;
        recentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The new list comes from the application, not from the intent; updatePlate must
                // be followed by notifyDataSetChanged for the rows to redraw.
                if (intent.getAction().equals("com.raldador.youzi.action.RefreshRecentPlayGameData")) {
                    List<Game> games = ((MyApplication) context.getApplicationContext()).getRecentPlayGames();
                    plate5.setGames(games);
                    if (games != null && games.size() > 0) {
                        noRecord.setVisibility(GONE);
                    } else {
                        noRecord.setVisibility(VISIBLE);
                    }
                    adapter.updatePlate(plate5);
                    adapter.notifyDataSetChanged();

                }
            }
        };
        // Registers now only if the layout is already attached; otherwise onAttachedToWindow
        // registers it.
        if (getWindowToken() != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(recentReceiver, filter);
        }


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unregistering first keeps a re-attach from adding the same receiver twice.
        if (recentReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(recentReceiver);
            LocalBroadcastManager.getInstance(context).registerReceiver(recentReceiver, recentFilter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (recentReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(recentReceiver);
        }
    }


    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        return null;
    }

    class RecentVerticalAdapter extends RecyclerView.Adapter<RecentVerticalAdapter.RecentItemViewHolder> {
        final Context context;
        Plate plate;

        public RecentVerticalAdapter(Context context, Plate plate) {
            this.context = context;
            this.plate = plate;
        }

        @Override
        public int getItemCount() {
            // Zero rows when the plate or its list is null.
            return plate == null || plate.getGames() == null ? 0 : plate.getGames().size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecentItemViewHolder holder, int position) {
            final Game game = plate.getGames().get(position);
            CommonUtils.loadCdnImage(context, game.getGame().getRoundIcon(), holder.appIcon);
            switch (game.getLabel()) {
                case 1:
                    holder.appLabel.setVisibility(View.VISIBLE);
                    holder.appLabel.setImageResource(R.mipmap.label_new);
                    break;
                case 2:
                    holder.appLabel.setVisibility(View.VISIBLE);
                    holder.appLabel.setImageResource(R.mipmap.label_creativity);
                    break;
                case 3:
                    holder.appLabel.setVisibility(View.VISIBLE);
                    holder.appLabel.setImageResource(R.mipmap.label_hot);
                    break;
                case 0:// 无
                    holder.appLabel.setVisibility(View.GONE);
                    break;
            }
            holder.appName.setText(game.getGame().getName());
            // Play time is in seconds and is rounded up to whole minutes: 125 gives 2 with a
            // remainder of 5, so 3 is shown; 120 gives exactly 2.
            int playMinutes = (int) (game.getRecentPlayTime() / 60);
            if (game.getRecentPlayTime() % 60 > 0) {
                playMinutes += 1;
            }
            holder.playTime.setText("最近玩了" + playMinutes + "分钟");
            // Tapping the row or the play button starts the same game.
            holder.itemContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.startGame(context, -1, game);
                }
            });
            holder.appPlayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.startGame(context, -1, game);
                }
            });
        }

        @NonNull
        @Override
        public RecentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recent_vertical_list, parent, false);
            return new RecentItemViewHolder(view);
        }

        /**
         * Only swaps the reference; the caller must notify the adapter afterwards.
         */
        public void updatePlate(Plate p) {
            this.plate = p;
        }

        class RecentItemViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon, appLabel;
            TextView appName, playTime;
            ZoomButton appPlayButton;
            RelativeLayout itemContentLayout;

            public RecentItemViewHolder(@NonNull View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                appLabel = itemView.findViewById(R.id.appLabel);
                appName = itemView.findViewById(R.id.appName);
                playTime = itemView.findViewById(R.id.playTime);
                appPlayButton = itemView.findViewById(R.id.appPlayButton);
                itemContentLayout = itemView.findViewById(R.id.itemContentLayout);
            }

        }
    }
}
