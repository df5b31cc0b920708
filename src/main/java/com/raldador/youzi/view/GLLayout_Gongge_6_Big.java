/*
 * Renders a plate as a titled block whose games sit in a three-per-row grid of coloured cards,
 * each with a round icon, optional label badge, name and a generated player count. bindPlate, the
 * override of the base class hook, inflates the shared plate frame, links the more button to
 * MoreInfoActivity and installs the adapter on the recycler view. collectExposure later reads that
 * same recycler view through its layout manager to find which games are on screen, so it relies on
 * bindPlate having run first. The adapter and the exposure scan both cap the games at the smaller
 * of the list size and the plate's index number.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.activity.MoreInfoActivity;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.zgyjlxs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * The class offers only a (Context, Plate) constructor and none of the standard View constructors,
 * so it cannot be inflated from XML; the annotation silences the lint check for that.
 */
@SuppressLint("ViewConstructor")
public class GLLayout_Gongge_6_Big extends GLLayout_Baase {
    /**
     * Set in bindPlate and read in collectExposure; it stays null until bindPlate has run.
     */
    RecyclerView recyclerView;

    public GLLayout_Gongge_6_Big(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void bindPlate(Context context, Plate plate) {
        // Inflated with no parent, so root layout params from the XML are not applied; addView at
        // the end attaches the frame to this layout.
        View view = View.inflate(context, R.layout.layout_a_plate_base_view, null);
        TextView textView = view.findViewById(R.id.tvTitle);
        textView.setText(plate.getName());

        // The more button opens MoreInfoActivity with the whole plate as the "plate" extra, so
        // Plate must be Serializable or Parcelable for putExtra to accept it.
        view.findViewById(R.id.btMore).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreInfoActivity.class);
                intent.putExtra("plate", plate);
                context.startActivity(intent);
            }
        });

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setPadding((int) context.getResources().getDimension(R.dimen.dp_3), 0, (int) context.getResources().getDimension(R.dimen.dp_3), 0);

        // Built with 3, which matches the modulo-3 last-row padding logic in the adapter, so the
        // two must change together.
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(context, 3, false);
        recyclerView.setLayoutManager(layoutManager);

        Gongge6BigAdapter plate6BigAdapter = new Gongge6BigAdapter(context,plate);
        recyclerView.setAdapter(plate6BigAdapter);

        addView(view);
    }

    /**
     * Requires the whole plate to pass isViewVisible at 0.1f, then collects the game ids of cells
     * that pass at 0.4f. Returns null when the plate fails that check or anything throws, an empty
     * map when the plate is visible but no cell is, and otherwise plate id mapped to the seen ids
     * in position order; callers must handle all three outcomes.
     */
    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        try {
            if (isViewVisible(this,0.1f)) {
                CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());

                HashMap<Long,List<Integer>> result=new HashMap<>();
                List<Integer> exposureList = new ArrayList<>();

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Same cap as getItemCount, so the scan covers exactly the bound positions;
                // findViewByPosition returns null for positions that are not currently laid out.
                int num = Math.min(plate.getGames().size(), plate.getIndexNum());
                boolean isVisible;
                for (int i = 0; i < num; i++) {
                    isVisible = isViewVisible(layoutManager.findViewByPosition(i),0.4f);
                    if (isVisible) {
                        CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");
                        exposureList.add(plate.getGames().get(i).getGameId());
                    }
                }

                // The plate id is only added when at least one game was seen, for example three
                // visible cells give plateId mapped to [id0, id1, id2].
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
     * Binds each capped game position to a card; its colour, bottom padding and player count are
     * all worked out per position in onBindViewHolder.
     */
    class Gongge6BigAdapter extends RecyclerView.Adapter<Gongge6BigAdapter.Gongge6BigViewHolder> {
        final Context context;
        final Plate plate;

        Random random;

        public Gongge6BigAdapter(Context context,Plate plate) {
            this.random = new Random();

            this.context=context;
            this.plate=plate;
        }

        @NonNull
        @Override
        public Gongge6BigAdapter.Gongge6BigViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_gongge_6_big, parent, false);
            return new Gongge6BigViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Gongge6BigAdapter.Gongge6BigViewHolder holder, int position) {
            //app图片
            CommonUtils.loadCdnImage(context, plate.getGames().get(position).getGame().getRoundIcon(), holder.iconView);

            // Label codes: 1 new, 2 creativity, 3 hot, and 0 hides the badge; any other code
            // changes nothing on the badge.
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
            holder.nameView.setSelected(true);
            // A tap starts the game, then reports "expo" with only the plate id and "exgo" with
            // plate and game ids, in that order; position is captured at bind time.
            holder.iconView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.startGame(context, -1, plate.getGames().get(position));
                    reportPidGid(context,"expo",String.valueOf(plate.getId()),null);
                    reportPidGid(context,"exgo",String.valueOf(plate.getId()),String.valueOf(plate.getGames().get(position).getGameId()));
                }
            });

            // The player count falls in [min, max] inclusive: with min 100 and max 250,
            // nextInt(151) gives 0 to 150, so the sum is 100 to 250. max must be at least min,
            // since nextInt rejects a bound of zero or less.
            int max = plate.getGames().get(position).getGame().getMaxPlaying();
            int min = plate.getGames().get(position).getGame().getMinPlaying();

            // The Random comes from CommonUtils.seedRandom with the application's random id; the
            // cast throws if the application is not MyApplication.
            MyApplication application=(MyApplication) context.getApplicationContext();
            Random random=CommonUtils.seedRandom(application.getRandomId());
            int randomNum=min+random.nextInt(max-min+1);
            //app在玩人数
            holder.playNumView.setText(String.format(context.getString(R.string.playing_num), randomNum));


            // Clears padding on the last row of the three-column grid, sized by the remainder: 9
            // items leave 0, so positions 6, 7 and 8; 8 items leave 2, so 6 and 7; 7 items leave
            // 1, so only 6. Case 0 also requires at least three items.
            switch (getItemCount() % 3) {
                case 0:
                    if (getItemCount() >= 3) {
                        if (position == getItemCount() - 1 || position == getItemCount() - 2 || position == getItemCount() - 3) {
                            holder.contentLayout.setPadding(0, 0, 0, 0);
                        }
                    }
                    break;
                case 1:
                    if (position == getItemCount() - 1) {
                        holder.contentLayout.setPadding(0, 0, 0, 0);
                    }
                    break;
                case 2:
                    if (position == getItemCount() - 1 || position == getItemCount() - 2) {
                        holder.contentLayout.setPadding(0, 0, 0, 0);
                    }
                    break;
            }

            // Six background and text colour pairs repeat every six positions; position 7 gives 7
            // % 6 = 1, the yellow set, the same as position 1.
            switch (position % 6) {
                case 0:
                    holder.contentCardView.setBackgroundResource(R.drawable.shap_gongge6_big_bg0);
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorBlue));
                    holder.playNumView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorBlue));
                    break;
                case 1:
                    holder.contentCardView.setBackgroundResource(R.drawable.shap_gongge6_big_bg1);
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorYellow));
                    holder.playNumView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorYellow));
                    break;
                case 2:
                    holder.contentCardView.setBackgroundResource(R.drawable.shap_gongge6_big_bg2);
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPink));
                    holder.playNumView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPink));
                    break;
                case 3:
                    holder.contentCardView.setBackgroundResource(R.drawable.shap_gongge6_big_bg3);
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPurple));
                    holder.playNumView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorPurple));
                    break;
                case 4:
                    holder.contentCardView.setBackgroundResource(R.drawable.shap_gongge6_big_bg4);
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreen));
                    holder.playNumView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreen));
                    break;
                case 5:
                    holder.contentCardView.setBackgroundResource(R.drawable.shap_gongge6_big_bg5);
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreenBlackish));
                    holder.playNumView.setTextColor(context.getResources().getColor(R.color.hotRec_textColorGreenBlackish));
                    break;
            }
        }

        /**
         * Caps the shown games at the plate's index number: 10 games with indexNum 6 give 6 items,
         * 4 games with indexNum 6 give 4.
         */
        @Override
        public int getItemCount() {
            return Math.min(plate.getGames().size(), plate.getIndexNum());
        }

        /**
         * Looks up its six views once per inflated item, so binding does not call findViewById
         * again.
         */
        class Gongge6BigViewHolder extends RecyclerView.ViewHolder {
            LinearLayout contentLayout;
            CardView contentCardView;
            ImageView iconView;
            ImageView labelView;
            TextView nameView;
            TextView playNumView;

            public Gongge6BigViewHolder(@NonNull View itemView) {
                super(itemView);
                contentLayout = itemView.findViewById(R.id.contentLayout);
                contentCardView = itemView.findViewById(R.id.appContentLayout);
                iconView = itemView.findViewById(R.id.appIcon);
                labelView = itemView.findViewById(R.id.appLabel);
                nameView = itemView.findViewById(R.id.appName);
                playNumView = itemView.findViewById(R.id.appPlayNum);
            }
        }
    }
}
