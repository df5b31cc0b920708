/*
 * Renders a plate as a titled block of games in a four-per-row grid, each cell showing a round
 * icon, optional label badge, name and a play button. bindPlate, the override of the base class
 * hook, inflates the shared plate frame, links the more button to MoreInfoActivity and installs
 * the adapter on the recycler view that collectExposure later scans. Both cap the games at the
 * smaller of the list size and the plate's index number, and a cell counts as seen at a 0.2f
 * threshold after the plate's own 0.1f check.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.activity.MoreInfoActivity;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only a (Context, Plate) constructor exists, so this view cannot be inflated from XML; the
 * annotation silences that lint check.
 */
@SuppressLint("ViewConstructor")
public class GLLayout_Gongge_8_Small extends GLLayout_Baase {
    RecyclerView recyclerView;

    public GLLayout_Gongge_8_Small(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void bindPlate(Context context, Plate plate) {
        View view = View.inflate(context, R.layout.layout_a_plate_base_view, null);
        TextView textView = view.findViewById(R.id.tvTitle);
        textView.setText(plate.getName());

        view.findViewById(R.id.btMore).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreInfoActivity.class);
                intent.putExtra("plate",plate);
                context.startActivity(intent);
            }
        });

        recyclerView = view.findViewById(R.id.recyclerView);
        // dp_7 padding on left and right, none on top or bottom.
        recyclerView.setPadding((int) context.getResources().getDimension(R.dimen.dp_7), 0, (int) context.getResources().getDimension(R.dimen.dp_7), 0);

        // Four per row, matching the four-position last-row check in the adapter.
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(context, 4, false);
        recyclerView.setLayoutManager(layoutManager);

        Gongge8SmallAdapter plate8SmallAdapter = new Gongge8SmallAdapter(context,plate);
        recyclerView.setAdapter(plate8SmallAdapter);

        addView(view);
    }

    /**
     * Returns null if the plate fails isViewVisible at 0.1f or anything throws, an empty map if no
     * cell passes at 0.2f, and otherwise plate id mapped to the seen game ids in position order.
     */
    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        try {
            if (isViewVisible(this,0.1f)) {
                CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());

                HashMap<Long,List<Integer>> result=new HashMap<>();
                List<Integer> exposureList = new ArrayList<>();

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Same cap as getItemCount; positions not laid out give null from
                // findViewByPosition.
                int num = Math.min(plate.getGames().size(), plate.getIndexNum());
                boolean isVisible;
                for (int i = 0; i < num; i++) {
                    isVisible = isViewVisible(layoutManager.findViewByPosition(i),0.2f);
                    if (isVisible) {
                        CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");
                        exposureList.add(plate.getGames().get(i).getGameId());
                    }
                }

                if (exposureList.size()>0) {
                    result.put(plate.getId(),exposureList);
                }

                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the six-cell grid, its cells carry no player count and no per-position colours.
     */
    class Gongge8SmallAdapter extends RecyclerView.Adapter<Gongge8SmallAdapter.Gongge8SmallViewHolder> {
        final Context context;
        final Plate plate;

        public Gongge8SmallAdapter(Context context, Plate plate) {
            this.context=context;
            this.plate=plate;
        }

        @NonNull
        @Override
        public Gongge8SmallAdapter.Gongge8SmallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_gongge_8_small, parent, false);
            return new Gongge8SmallViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Gongge8SmallAdapter.Gongge8SmallViewHolder holder, int position) {
            //app图片
            CommonUtils.loadCdnImage(context,plate.getGames().get(position).getGame().getRoundIcon(),holder.iconView);

            // Label codes: 1 new, 2 creativity, 3 hot, and 0 hides the badge; other codes change
            // nothing on it.
            int label = plate.getGames().get(position).getLabel();
            switch (label) {
                case 1:
                    holder.labelView.setVisibility(View.VISIBLE);
                    //游戏推荐label图标
                    holder.labelView.setImageResource(R.mipmap.label_new);
                    break;
                case 2:
                    holder.labelView.setVisibility(View.VISIBLE);
                    //游戏推荐label图标
                    holder.labelView.setImageResource(R.mipmap.label_creativity);
                    break;
                case 3:
                    holder.labelView.setVisibility(View.VISIBLE);
                    //游戏推荐label图标
                    holder.labelView.setImageResource(R.mipmap.label_hot);
                    break;
                case 0:
                    holder.labelView.setVisibility(View.GONE);
                    break;
            }

            //app名称
            holder.nameView.setText(plate.getGames().get(position).getGame().getName());

            // The icon and play button run the same three steps: start the game, report "expo"
            // with the plate id, then "exgo" with plate and game ids; position is captured at bind
            // time.
            holder.iconView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.startGame(context,-1,plate.getGames().get(position));
                    reportPidGid(context,"expo",String.valueOf(plate.getId()),null);
                    reportPidGid(context,"exgo",String.valueOf(plate.getId()),String.valueOf(plate.getGames().get(position).getGameId()));
                }
            });

            holder.playButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.startGame(context,-1,plate.getGames().get(position));
                    reportPidGid(context,"expo",String.valueOf(plate.getId()),null);
                    reportPidGid(context,"exgo",String.valueOf(plate.getId()),String.valueOf(plate.getGames().get(position).getGameId()));
                }
            });

            // With at least four items, the last four positions get zero margins; with 8 items
            // that is positions 4 to 7. Lists under four items keep their inflated margins.
            if (getItemCount()>=4) {
                if (position == getItemCount()-1 || position == getItemCount()-2
                        || position == getItemCount()-3 || position == getItemCount()-4) {
                    // Fresh MATCH_PARENT by WRAP_CONTENT params replace the inflated ones
                    // entirely, so any weight or gravity those held is dropped as well.
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0,0,0,0);
                    holder.contentLayout.setLayoutParams(layoutParams);
                }
            }
        }

        /**
         * Caps the shown games at the plate's index number: 12 games with indexNum 8 give 8 items.
         */
        @Override
        public int getItemCount() {
            return Math.min(plate.getGames().size(), plate.getIndexNum());
        }

        /**
         * Looks up the five views once per inflated item for reuse on every bind.
         */
        class Gongge8SmallViewHolder extends RecyclerView.ViewHolder {
            LinearLayout contentLayout;
            ImageView iconView;
            ImageView labelView;
            TextView nameView;
            ZoomButton playButton;

            public Gongge8SmallViewHolder(@NonNull View itemView) {
                super(itemView);
                contentLayout = itemView.findViewById(R.id.contentLayout);
                iconView = itemView.findViewById(R.id.appIcon);
                labelView = itemView.findViewById(R.id.appLabel);
                nameView = itemView.findViewById(R.id.appName);
                playButton = itemView.findViewById(R.id.appPlayButton);
            }
        }
    }
}
