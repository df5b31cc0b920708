/*
 * Shows a plate of games as a titled two-column grid, with a More button that opens
 * MoreInfoActivity carrying the plate. The adapter reads games straight from the plate, shows at
 * most indexNum of them, and sends plate and game reports on each tap. collectExposure applies the
 * same item limit to list which shown games are currently visible, keyed by plate id.
 */
package com.raldador.youzi.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.activity.MoreInfoActivity;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GLLayout_Gongge4_Big extends GLLayout_Baase {

    Context context;
    RecyclerView recyclerView;

    public GLLayout_Gongge4_Big(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void bindPlate(Context context, Plate plate) {
        this.context = context;

        View view = View.inflate(context, R.layout.layout_a_plate_base_view, null);

        TextView textView_title = view.findViewById(R.id.tvTitle);
        textView_title.setText(plate.getName());
        view.findViewById(R.id.btMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, MoreInfoActivity.class);
                intent1.putExtra("plate", plate);
                context.startActivity(intent1);
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);

        recyclerView.setPadding((int) context.getResources().getDimension(R.dimen.dp_9), 0,
                (int) context.getResources().getDimension(R.dimen.dp_9), 0);
        // Two columns, so positions 0 and 1 form the first row and 2 and 3 the second.
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(context, 2, false);
        recyclerView.setLayoutManager(layoutManager);
        Gongge4BigAdapter adapter = new Gongge4BigAdapter(context, plate);
        recyclerView.setAdapter(adapter);

        addView(view);
    }

    /**
     * Returns null when the layout fails the 0.01 visibility check or anything throws. Otherwise
     * it returns a map from plate id to the game ids of items that pass the stricter 0.4 check,
     * and the map is empty when none pass.
     */
    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        try {
            if (isViewVisible(this, 0.01f)) {
                CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());
                HashMap<Long, List<Integer>> exposureData = new HashMap<>();
                List<Integer> exposureGames = new ArrayList<>();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Same limit as getItemCount, so only items the adapter can show are checked. With
                // 6 games and indexNum 4, positions 0 to 3 are checked.
                int show_num = Math.min(plate.getGames().size(), plate.getIndexNum());
                for (int i = 0; i < show_num; i++) {
                    if (isViewVisible(layoutManager.findViewByPosition(i), 0.4f)) {
                        CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");
                        exposureGames.add(plate.getGames().get(i).getGameId());
                    }
                }
                if (exposureGames.size() > 0) {
                    exposureData.put(plate.getId(), exposureGames);
                }
                return exposureData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }




    /**
     * Takes the plate rather than a list, so its item count and bindings always follow the plate's
     * games.
     */
    class Gongge4BigAdapter extends RecyclerView.Adapter<Gongge4BigAdapter.Gongge4BigViewHolder> {

        final Context context;
        final Plate plate;

        public Gongge4BigAdapter(Context context, Plate plate) {
            this.context = context;
            this.plate = plate;
        }

        /**
         * Starts the game, then sends a plate-level "expo" report with no game id and an "exgo"
         * report with the plate and game ids. onPlayClick does the same for the play button.
         */
        private void onGameClick(int position, View view) {
            CommonUtils.startGame(context, -1, plate.getGames().get(position));
            // 上报
            reportPidGid(context, "expo", String.valueOf(plate.getId()), null);
            reportPidGid(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
        }

        private void onPlayClick(int position, View view) {
            CommonUtils.startGame(context, -1, plate.getGames().get(position));
            // 上报
            reportPidGid(context, "expo", String.valueOf(plate.getId()), null);
            reportPidGid(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
        }


        @NonNull
        @Override
        public Gongge4BigViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_gongge4_big, parent, false);
            return new Gongge4BigViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Gongge4BigViewHolder holder, int position) {
            CommonUtils.loadCdnImage(context, plate.getGames().get(position).getGame().getSquareIcon(), holder.iconView);
            holder.nameView.setText(plate.getGames().get(position).getGame().getName());
            holder.nameView.setSelected(true);
            // The shown player count lies between minPlaying and maxPlaying inclusive. With 100
            // and 200, nextInt(101) gives 0 to 100, and adding 100 gives 100 to 200. The generator
            // comes from CommonUtils.seedRandom, given the application's random id.
            int maxPlaying = plate.getGames().get(position).getGame().getMaxPlaying();
            int minPlaying = plate.getGames().get(position).getGame().getMinPlaying();
            int random = CommonUtils.seedRandom(((MyApplication) context.getApplicationContext()).getRandomId()).nextInt(maxPlaying - minPlaying + 1) + minPlaying;
            holder.playNumView.setText(String.format(context.getString(R.string.playing_num), random));
            holder.iconView.setOnClickListener(view -> onGameClick(position, view));
            holder.playButton.setOnClickListener(view -> onPlayClick(position, view));
        }

        @Override
        public int getItemCount() {
            // Caps the grid at indexNum even when the plate holds more games. With fewer games
            // than indexNum, the game count wins.
            return Math.min(plate.getGames().size(), plate.getIndexNum());
        }

            /**
             * Looks up a cell's icon, name, player count and play button once for each inflated
             * view.
             */
            class Gongge4BigViewHolder extends RecyclerView.ViewHolder {

            ImageView iconView;
            TextView nameView;
            TextView playNumView;
            ZoomButton playButton;

            public Gongge4BigViewHolder(@NonNull View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.appIcon);
                nameView = itemView.findViewById(R.id.appName);
                playNumView = itemView.findViewById(R.id.appPlayNum);
                playButton = itemView.findViewById(R.id.appPlayButton);
            }
        }
    }
}
