/*
 * Shows a plate's games as a closable three-column grid of icons inside the screen. bindPlate
 * inflates the layout, stores the plate in plate3, wires the close button and attaches an
 * InScreenAdapter, which reads each cell's data from plate3 on every bind. Tapping an icon reports
 * a jump and starts that game, passing the hosting game's id. The host game is kept in game, which
 * is read only when a cell is clicked.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.zgyjlxs.R;

import java.util.HashMap;
import java.util.List;

@SuppressLint("ViewConstructor")
public class GLLayout_RecMatrix_InScreen extends GLLayout_Baase {
    RecyclerView recyclerView;
    InScreenAdapter adapter;
    Plate plate3;
    Game game;

    protected GLLayout_RecMatrix_InScreen() {
        super(null);
    }

    /**
     * The host game is assigned after the base constructor returns, so it is available by the time
     * any click is handled.
     */
    public GLLayout_RecMatrix_InScreen(Context context, Plate plate, Game game) {
        super(context, plate);
        this.game = game;
    }

    @Override
    void bindPlate(Context context, Plate plate) {
        plate3 = plate;
        // The close button hides this whole layout with GONE rather than removing it, so it can be
        // shown again with its data intact.
        View view = View.inflate(context, R.layout.layout_rec_matrix_inscreen, null);
        view.findViewById(R.id.closeInScreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        // Lays cells out in 3 spans; the meaning of the boolean flag lies in
        // ScrollGridLayoutManager.
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(context, 3, true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InScreenAdapter(context);
        recyclerView.setAdapter(adapter);
        addView(view);

    }


    /**
     * Reports zero when no plate or game list has been bound, so callers can query it before
     * binding.
     */
    public int getDataSize() {
        if (plate3 == null || plate3.getGames() == null) {
            return 0;
        }
        return plate3.getGames().size();
    }

    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        // Returns null, so this layout contributes no exposure map.
        return null;
    }

    class InScreenAdapter extends RecyclerView.Adapter<InScreenAdapter.InScreenViewHolder> {

        final Context context;

        public InScreenAdapter(Context context) {
            this.context = context;
        }

        class InScreenViewHolder extends RecyclerView.ViewHolder {

            ImageView icon, label;
            TextView appName;
            FrameLayout foreground;

            public InScreenViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.appIcon);
                label = itemView.findViewById(R.id.appLabel);
                appName = itemView.findViewById(R.id.appName);
                foreground = itemView.findViewById(R.id.foregroundLayout);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull InScreenViewHolder holder, int position) {
            //加载游戏
            CommonUtils.loadCdnImage(context, plate3.getGames().get(position).getGame().getRoundIcon(), holder.icon);

            // Label 0 hides the badge and 1 to 3 choose a badge image; any other value leaves the
            // visibility and image from the holder's previous binding.
            switch (plate3.getGames().get(position).getLabel()) {
                case 0: {
                    holder.label.setVisibility(View.GONE);
                }
                break;
                case 1: {
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setImageResource(R.mipmap.label_new);
                }
                break;
                case 2: {
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setImageResource(R.mipmap.label_creativity);
                }
                break;
                case 3: {
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setImageResource(R.mipmap.label_hot);
                }
                break;
            }
            if (plate3.getGames().get(position).getHighLight() == 1) {
                holder.foreground.setBackgroundResource(R.mipmap.liuguang_square);
            } else {
                // Clearing the background matters because holders are recycled and could otherwise
                // keep an earlier cell's highlight.
                holder.foreground.setBackground(null);
            }
            holder.appName.setText(plate3.getGames().get(position).getGame().getName());
            holder.appName.setSelected(true);
            // The lambda captures the position at bind time, so the click uses whichever item
            // occupied that slot when it was last bound.
            holder.icon.setOnClickListener(view -> onItemClick(position,view));
        }

        private void onItemClick(int position,View view) {
            // Reports the jump from the host game to the tapped game before launching it.
            reportJump(context,"600000014000000",game.getGameId(),plate3.getGames().get(position).getGameId());
            CommonUtils.startGame(context, game.getGameId(), plate3.getGames().get(position));
        }

        @NonNull
        @Override
        public InScreenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_inscreen, parent, false);
            return new InScreenViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Unlike getDataSize, this expects plate3 and its game list to be non-null.
            return plate3.getGames().size();
        }
    }
}
