/*
 * Renders one plate as a titled block that holds a non-scrolling, single-column list of its games,
 * capped at the plate's index number. bindPlate inflates the shared plate layout and wires the
 * more button to open the plate's detail screen. It then attaches FixedGameAdapter, which binds
 * each game row and, on tap, starts the game and reports the click ids. collectExposure reads the
 * same capped range back through the layout manager to find which rows are on screen, so it and
 * getItemCount must agree on the count.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.activity.MoreInfoActivity;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ViewConstructor")
public class GLLayout_Vertical_List_Fixed extends GLLayout_Baase {
    /**
     * Set in bindPlate; collectExposure reads its layout manager, so it depends on bindPlate
     * having run first.
     */
    RecyclerView recyclerView;

    public GLLayout_Vertical_List_Fixed(@NonNull Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void bindPlate(Context context, Plate plate) {
        // Inflated without a parent and attached by addView at the end of bindPlate, so the root's
        // layout params come from addView and not from the XML root.
        @SuppressLint("InflateParams") View plateView = View.inflate(context, R.layout.layout_a_plate_base_view, null);
        ((TextView) plateView.findViewById(R.id.tvTitle)).setText(plate.getName());
        plateView.findViewById(R.id.btMore).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startGame = new Intent(context, MoreInfoActivity.class);
                // Hands the whole plate to the detail screen; putExtra accepts it only as a
                // Parcelable or Serializable type.
                startGame.putExtra("plate", plate);
                context.startActivity(startGame);
            }
        });

        recyclerView = plateView.findViewById(R.id.recyclerView);
        // One span with vertical scrolling turned off, so this list never scrolls by itself.
        ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(context, 1, false);
        recyclerView.setLayoutManager(scrollGridLayoutManager);
        recyclerView.setAdapter(new FixedGameAdapter(context, plate));

        addView(plateView);
    }

    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        // Returns null when the plate is under 1% visible. It returns an empty map when the plate
        // shows but no row passes. Otherwise it returns one entry that maps the plate id to the
        // visible game ids.
        if (isViewVisible(this, 0.01F)) {
            CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());
            HashMap<Long, List<Integer>> plateGameExposure = new HashMap<>();
            List<Integer> gameIdList = new ArrayList<>();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Uses the same cap as getItemCount: with 8 games and an index number of 5, only
            // positions 0 to 4 are checked.
            int num = plate.getGames().size() < plate.getIndexNum() ? plate.getGames().size() : plate.getIndexNum();
            for (int i = 0; i < num; i++) {
                // findViewByPosition returns a view only for rows that are currently laid out; a
                // game counts as exposed when isViewVisible accepts that view at the 0.3
                // threshold.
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
     * Adapter positions map straight to indexes in plate.getGames(), in plate order.
     */
    class FixedGameAdapter extends RecyclerView.Adapter<FixedGameAdapter.FixedGameViewHolder> {
        final Context context;
        final Plate plate;

        public FixedGameAdapter(Context context, Plate plate) {
            this.context = context;
            this.plate = plate;
        }

        @Override
        public void onBindViewHolder(@NonNull FixedGameViewHolder holder, int position) {
            CommonUtils.loadCdnImage(context, plate.getGames().get(position).getGame().getRoundIcon(), holder.icon);
            // Label 0 hides the badge, and 1, 2 and 3 pick the new, creativity and hot images; no
            // case handles other values.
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
            holder.category.setText(plate.getGames().get(position).getGame().getSubCategoryName());
            int max = plate.getGames().get(position).getGame().getMaxPlaying();
            int min = plate.getGames().get(position).getGame().getMinPlaying();
            // Picks the shown player count in [min, max]. With min 100 and max 120, nextInt(21)
            // yields 0 to 20, which gives 100 to 120. nextInt throws if max is below min, because
            // its bound would then be zero or negative.
            int playNum = CommonUtils.seedRandom(((MyApplication) context.getApplicationContext()).getRandomId()).nextInt(max - min + 1) + min;
            holder.playNum.setText(String.format(context.getString(R.string.playing_num), playNum));

            // Tapping the row and tapping the play button do the same thing: start the game, then
            // report the plate id alone and the plate id paired with the game id.
            holder.contentLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.startGame(context, -1, plate.getGames().get(position));
                    //上报点击与曝光
                    reportPidGid(context, "expo", String.valueOf(plate.getId()), null);
                    reportPidGid(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
                }
            });
            holder.playButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.startGame(context, -1, plate.getGames().get(position));
                    //上报点击与曝光
                    reportPidGid(context, "expo", String.valueOf(plate.getId()), null);
                    reportPidGid(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
                }
            });
        }

        @NonNull
        @Override
        public FixedGameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_vertical_list, parent, false);
            return new FixedGameViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Shows at most the plate's index number of games: 3 games with an index number of 5
            // gives 3 rows, and 8 games gives 5 rows.
            return Math.min(plate.getGames().size(), plate.getIndexNum());
        }

        class FixedGameViewHolder extends RecyclerView.ViewHolder {
            ImageView icon, label;
            TextView name, intro, category, playNum;
            ZoomButton playButton;
            RelativeLayout contentLayout;

            public FixedGameViewHolder(@NonNull View itemView) {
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
