/*
 * Shows up to six recommended games in a grid, each with a round icon, an optional label badge and
 * a name. The constructor inflates a shared plate layout, hides its title and attaches
 * GameAdapter; setGames swaps in a new list and source game and redraws. Tapping an icon reports
 * the jump from currentGame to the tapped game and then starts that game.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.bean.Game;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.zgyjlxs.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class GLLayout_RecMatrix_Back_Hor extends LinearLayout {
    RecyclerView recyclerView;

    /**
     * Starts empty so the adapter can count before setGames runs; setGames replaces it and must
     * not pass null, since getItemCount calls size.
     */
    List<Game> games = new ArrayList<>();
    List<List<Game>> gameGroups = new ArrayList<>();
    int groupIndex = 0;
    GameAdapter adapter;
    /**
     * Source game for reports and launches; it must be set before any icon is tapped, because
     * onItemClick reads its id.
     */
    Game currentGame;
    Context context;

    public GLLayout_RecMatrix_Back_Hor(Context context) {
        this(context, null);
    }

    public GLLayout_RecMatrix_Back_Hor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GLLayout_RecMatrix_Back_Hor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View view = View.inflate(this.context, R.layout.layout_a_plate_base_view, null);
        // Hides the shared layout's title bar, leaving only the grid.
        view.findViewById(R.id.moduleTitleLayout).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.recyclerView);
        ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(this.context, 6, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GameAdapter(this.context);
        recyclerView.setAdapter(adapter);
        addView(view);
    }

    /**
     * The games to show, recommended from currentGame.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setGames(List<Game> games, Game currentGame) {
        // Keeps the caller's list itself, so later changes to that list show after the next
        // notify.
        this.games = games;
        this.currentGame = currentGame;
        adapter.notifyDataSetChanged();
    }

    class GameAdapter extends RecyclerView.Adapter<GameAdapter.GameViewHolder> {
        final Context context;

        public GameAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public GameAdapter.GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_back_hor, parent, false);
            return new GameAdapter.GameViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Caps the cells at six: a ten-game list shows its first six, and a four-game list
            // shows four.
            return Math.min(games.size(), 6);
        }

        class GameViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            ImageView label;
            TextView name;

            public GameViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.appIcon);
                label = itemView.findViewById(R.id.appLabel);
                name = itemView.findViewById(R.id.appName);
            }

        }

        private void onItemClick(int position, View v) {
            // Reports the jump with the current game's id as source and the tapped game's id as
            // target before launching.
            GLLayout_Baase.reportJump(context,"300000011000000",currentGame.getGameId(),games.get(position).getGameId());
            CommonUtils.startGame(context, currentGame.getGameId(), games.get(position));
        }

        @Override
        public void onBindViewHolder(@NonNull GLLayout_RecMatrix_Back_Hor.GameAdapter.GameViewHolder holder, int position) {
            CommonUtils.loadCdnImage(context, games.get(position).getGame().getRoundIcon(), holder.icon);
            // Label 0 hides the badge, and 1, 2 and 3 pick the new, creativity and hot images; any
            // other value leaves the badge as the recycled holder last had it.
            switch (games.get(position).getLabel()) {
                case 0:
                    holder.label.setVisibility(GONE);
                    break;
                case 1:
                    holder.label.setVisibility(VISIBLE);
                    holder.label.setImageResource(R.mipmap.label_new);
                    break;
                case 2:
                    holder.label.setVisibility(VISIBLE);
                    holder.label.setImageResource(R.mipmap.label_creativity);
                    break;
                case 3:
                    holder.label.setVisibility(VISIBLE);
                    holder.label.setImageResource(R.mipmap.label_hot);
                    break;
            }
            holder.name.setText(games.get(position).getGame().getName());
            // The lambda captures the bound position; setGames notifies the adapter, which rebinds
            // and replaces it.
            holder.icon.setOnClickListener(v -> {
                onItemClick(position, v);
            });
        }
    }
}
