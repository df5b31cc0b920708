/*
 * Shows one titled plate of games as a five-column grid row of small icons with optional corner
 * labels. A "more" button opens MoreInfoActivity with the whole plate. bindPlate inflates the
 * shared plate layout and binds a SmallGameAdapter; tapping an icon launches its game and sends
 * two reports. collectExposure checks the visibility of the plate, then of each icon, and maps the
 * plate id to the game ids on screen.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.activity.MoreInfoActivity;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.zgyjlxs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ViewConstructor")
public class GLLayout_SingleLine_5_Small extends GLLayout_Baase {
    RecyclerView gameList;

    public GLLayout_SingleLine_5_Small(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void bindPlate(Context context, Plate plate) {
        View inflate = inflate(context, R.layout.layout_a_plate_base_view, null);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        // The title comes straight from the plate's name.
        tvTitle.setText(plate.getName());
        inflate.findViewById(R.id.btMore).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreInfoActivity.class);
                // The Plate itself goes in as an extra, so MoreInfoActivity gets the full game
                // list, not just the five icons shown.
                intent.putExtra("plate", plate);
                context.startActivity(intent);
            }
        });
        gameList = inflate.findViewById(R.id.recyclerView);
        // Five columns match the adapter's cap of five, so every bound icon sits in one row.
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(context, 5, false);
        gameList.setLayoutManager(manager);
        gameList.setAdapter(new SmallGameAdapter(context, plate));
        addView(inflate);
    }

    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        // Below the plate-level threshold of 0.1, the method returns null and skips the items.
        if (isViewVisible(GLLayout_SingleLine_5_Small.this, 0.1f)) {
            CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());
            HashMap<Long, List<Integer>> map = new HashMap<>();

            List<Integer> exposureGameIds = new ArrayList<>();
            RecyclerView.LayoutManager layoutManager = gameList.getLayoutManager();

            // Checks min(games, indexNum) positions. For example, 12 games with indexNum 9 means
            // positions 0 to 8, though at most five are ever bound.
            int showItem = Math.min(plate.getGames().size(), plate.getIndexNum());
            for (int i = 0; i < showItem; i++) {
                View childAt = layoutManager.findViewByPosition(i);
                // Each icon must pass its own threshold of 0.25 to count.
                if (isViewVisible(childAt, 0.25f)) {
                    CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");
                    exposureGameIds.add(plate.getGames().get(i).getGameId());
                }
            }
            // If no icon counts, the map is returned empty, not null.
            if (exposureGameIds.size() > 0) {
                map.put(plate.getId(), exposureGameIds);
            }
            return map;
        }
        return null;
    }

    class SmallGameAdapter extends RecyclerView.Adapter<SmallGameAdapter.SmallGameViewHolder> {
        final Plate plate;
        final Context context;

        public SmallGameAdapter(Context context, Plate plate) {
            this.context = context;
            this.plate = plate;
        }

        @NonNull
        @Override
        public SmallGameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_singleline_5_small, parent, false);
            return new SmallGameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SmallGameViewHolder holder, int position) {
            CommonUtils.loadCdnImage(context, plate.getGames().get(position).getGame().getRoundIcon(), holder.icon);
            // Label code 0 hides the corner label; codes 1, 2 and 3 show the new, creativity and
            // hot images.
            switch (plate.getGames().get(position).getLabel()) {
                case 0:
                    holder.labelView.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.labelView.setVisibility(View.VISIBLE);
                    holder.labelView.setImageResource(R.mipmap.label_new);
                    break;
                case 2:
                    holder.labelView.setVisibility(View.VISIBLE);
                    holder.labelView.setImageResource(R.mipmap.label_creativity);
                    break;
                case 3:
                    holder.labelView.setVisibility(View.VISIBLE);
                    holder.labelView.setImageResource(R.mipmap.label_hot);
                    break;
            }
            // Only the icon takes taps; the rest of the item view has no listener.
            holder.icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the game with -1, then reports "expo" with the plate id and "exgo"
                    // with the plate and game ids.
                    CommonUtils.startGame(context, -1, plate.getGames().get(position));
                    reportPidGid(context, "expo", String.valueOf(plate.getId()), null);
                    reportPidGid(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Shows min(games, indexNum, 5) items. For example, 3 games with indexNum 6 shows 3,
            // and 10 games with indexNum 7 shows 5.
            return Math.min(Math.min(plate.getGames().size(), plate.getIndexNum()), 5);
        }

        /**
         * 小图推荐区域Item
         */
        class SmallGameViewHolder extends RecyclerView.ViewHolder {

            ImageView icon, labelView;

            public SmallGameViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.appIcon);
                labelView = itemView.findViewById(R.id.appLabel);
            }
        }
    }
}
