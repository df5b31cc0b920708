/*
 * Shows a plate as a titled, horizontally scrolling row of large cards, each with a square icon,
 * name, generated player count and play button. bindPlate, the base class hook, inflates the
 * shared plate frame, links the more button to MoreInfoActivity, and installs a horizontal
 * LinearLayoutManager and the adapter on the recycler view that collectExposure later scans. The
 * item count is capped at the smaller of the game list size and the plate's index number in both
 * places. Taps on the icon or play button go through private helpers that start the game and send
 * the same two reports.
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import java.util.Random;

/**
 * Only a (Context, Plate) constructor exists, so this view cannot be inflated from XML; the
 * annotation silences that lint check.
 */
@SuppressLint("ViewConstructor")
public class GLLayout_Horizontal_One_Big extends GLLayout_Baase {
    RecyclerView recyclerView;

    public GLLayout_Horizontal_One_Big(Context context, Plate plate) {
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

        // Horizontal and not reversed, so position 0 sits at the start edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        HorizontalOneBigAdapter plate8BigAdapter = new HorizontalOneBigAdapter(context, plate);
        recyclerView.setAdapter(plate8BigAdapter);

        addView(view);
    }

    /**
     * There is no try/catch here, so an exception thrown while scanning reaches the caller.
     * Otherwise it returns null when the plate fails the 0.1f check, an empty map when no card
     * passes 0.2f, and plate id mapped to the seen game ids otherwise.
     */
    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        if (isViewVisible(this,0.1f)) {
            CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());

            HashMap<Long,List<Integer>> result=new HashMap<>();
            List<Integer> exposureList = new ArrayList<>();

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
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
        return null;
    }

    class HorizontalOneBigAdapter extends RecyclerView.Adapter<HorizontalOneBigAdapter.HorizontalOneBigViewHolder> {
        final Context context;
        final Plate plate;

        public HorizontalOneBigAdapter(Context context, Plate plate) {
            this.context=context;
            this.plate=plate;
        }

        @NonNull
        @Override
        public HorizontalOneBigAdapter.HorizontalOneBigViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_horizontal_one_big, parent, false);
            return new HorizontalOneBigViewHolder(view);
        }

        /**
         * Starts the game at position, then reports "expo" with the plate id and "exgo" with plate
         * and game ids, in that order.
         */
        private void onIconClick(int position,View view){
            CommonUtils.startGame(context,-1,plate.getGames().get(position));
            reportPidGid(context,"expo",String.valueOf(plate.getId()),null);
            reportPidGid(context,"exgo",String.valueOf(plate.getId()),String.valueOf(plate.getGames().get(position).getGameId()));
        }

        /**
         * Runs the same three steps as onIconClick, for the play button.
         */
        private void onPlayClick(int position,View view){
            CommonUtils.startGame(context,-1,plate.getGames().get(position));
            reportPidGid(context,"expo",String.valueOf(plate.getId()),null);
            reportPidGid(context,"exgo",String.valueOf(plate.getId()),String.valueOf(plate.getGames().get(position).getGameId()));
        }

        @Override
        public void onBindViewHolder(@NonNull HorizontalOneBigAdapter.HorizontalOneBigViewHolder holder, int position) {
            //app图片
            CommonUtils.loadCdnImage(context,plate.getGames().get(position).getGame().getSquareIcon(),holder.iconView);
            //app名称
            holder.nameView.setText(plate.getGames().get(position).getGame().getName());

            // The player count falls in [min, max] inclusive: min 50 and max 80 give nextInt(31),
            // 0 to 30, so 50 to 80. max must be at least min, or nextInt throws.
            int max = plate.getGames().get(position).getGame().getMaxPlaying();
            int min = plate.getGames().get(position).getGame().getMinPlaying();

            // The cast throws if the application is not MyApplication; the Random comes from
            // CommonUtils.seedRandom with its random id.
            MyApplication application=(MyApplication) context.getApplicationContext();
            Random random=CommonUtils.seedRandom(application.getRandomId());
            int randomNum=min+random.nextInt(max-min+1);
            //app在玩人数
            holder.playNumView.setText(String.format(context.getString(R.string.playing_num),randomNum));

            // The lambda captures position at bind time, as does the play button's below.
            holder.iconView.setOnClickListener(view -> onIconClick(position, view));

            holder.playButton.setOnClickListener(view -> onPlayClick(position, view));
        }

        /**
         * Caps the shown games at the plate's index number: 5 games with indexNum 3 give 3 cards.
         */
        @Override
        public int getItemCount() {
            return Math.min(plate.getGames().size(), plate.getIndexNum());
        }

        class HorizontalOneBigViewHolder extends RecyclerView.ViewHolder {
            ImageView iconView;
            TextView nameView;
            TextView playNumView;
            ZoomButton playButton;

            public HorizontalOneBigViewHolder(@NonNull View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.appIcon);
                nameView = itemView.findViewById(R.id.appName);
                playNumView = itemView.findViewById(R.id.appPlayNum);
                playButton = itemView.findViewById(R.id.appPlayButton);
            }
        }
    }
}
