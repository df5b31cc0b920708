/*
 * Shows a plate's games as an auto-looping image banner and reports the current game for exposure.
 * bindPlate, run from the base constructor, copies the plate's games, inflates the banner layout
 * and wires up a GameBannerAdapter. That adapter loads each game's banner icon and, on click,
 * starts the game and sends expo and exgo reports. collectExposure maps the banner's current item
 * back through the adapter and returns that one game id under the plate id.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.zgyjlxs.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ViewConstructor")
public class GLLayout_Banner extends GLLayout_Baase {

    /**
     * These fields are assigned in bindPlate during the base constructor and carry no
     * initializers, since an initializer would run afterwards and reset them.
     */
    private Context context;
    Banner<Game, GameBannerAdapter> banner;

    public GLLayout_Banner(Context context, Plate plate) {
        super(context, plate);
    }

    private GameBannerAdapter adapter;


    private List<Game> games;


    @Override
    void bindPlate(Context context, Plate plate) {
        this.context = context;
        // Copied into a fresh list, so a null plate or game list gives an empty banner instead of
        // an exception here.
        games = new ArrayList<>();
        if (plate != null && plate.getGames() != null) {
            games.addAll(plate.getGames());
        }
        View inflate = View.inflate(context, R.layout.layout_plate_banner, null);
        banner = inflate.findViewById(R.id.singleBanner);

        adapter = new GameBannerAdapter(games);

        // Loops every 5000 ms with a 1000 ms slide. The lifecycle cast throws ClassCastException
        // unless the context is a LifecycleOwner.
        banner.setAdapter(adapter)//设置adapter给Banner
                .setLoopTime(5 * 1000)//设置轮播时间
                .setScrollTime(1000)
                .isAutoLoop(true)//设置自动轮播
                .addBannerLifecycleObserver((LifecycleOwner) context)//设置Lifecycle生命周期
                .addPageTransformer(new ScaleInTransformer());
        addView(inflate);
    }

    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        // Reports only when the list has games and at least the 0.3 share is visible; otherwise
        // returns null.
        if (!games.isEmpty() && GLLayout_Baase.isViewVisible(GLLayout_Banner.this, 0.3f)) {
            HashMap<Long, List<Integer>> exposureIds = new HashMap<>();
            List<Integer> gids = new ArrayList<>();
            // Maps the looping item index back to the data list. The list is non-empty here; assumes
            // that plate is not null.
            Game game = adapter.getRealData(banner.getCurrentItem());
            gids.add(game.getGameId());
            CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());
            CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload game name: " + plate.getGames().indexOf(game) + " 可视");
            exposureIds.put(plate.getId(), gids);
            return exposureIds;
        } else {
            return null;
        }
    }

    class GameBannerAdapter extends BannerAdapter<Game, GameBannerAdapter.BannerHolder> {

        public GameBannerAdapter(List<Game> mDatas) {
            super(mDatas);
        }

        @Override
        public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each page is one full-size RoundImageView, which BannerHolder relies on when it
            // casts its itemView.
            RoundImageView imageView = new RoundImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerHolder(imageView);
        }

        @Override
        public void onBindView(BannerHolder holder, Game data, int position, int size) {
            CommonUtils.loadCdnImage(context, data.getGame().getBannerIcon(), holder.imageView);
            // The listener keeps the position passed to this bind, and onItemClick uses it to
            // index the plate's own game list.
            holder.imageView.setOnClickListener(v -> {
                onItemClick(position, v);
            });
        }

        private void onItemClick(int position, View v) {
            // Starts the game first, then sends expo with a null gid and exgo with the clicked
            // game id, both under the same plate id.
            CommonUtils.startGame(context, -1, plate.getGames().get(position));
            //上报 exposure
            reportPidGid(context, "expo", String.valueOf(plate.getId()), null);
            reportPidGid(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
        }

        class BannerHolder extends RecyclerView.ViewHolder {
            RoundImageView imageView;

            public BannerHolder(@NonNull View itemView) {
                super(itemView);
                this.imageView = (RoundImageView) itemView;
            }
        }
    }
}
