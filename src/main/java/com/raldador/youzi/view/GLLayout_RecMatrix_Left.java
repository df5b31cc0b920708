/*
 * Shows a plate's games and ads as a left-side recommendation list, laid out as a one-column
 * ranking, a two-column four-grid or a three-column nine-grid depending on the plate style. The
 * constructor keeps the plate, its game list and the current game. bindPlate then inflates the
 * shared plate layout, hides its title and attaches a grid RecyclerView driven by
 * RecMatrixAdapter. The adapter picks one of six item types from each entry's style type and the
 * plate style, and binds icon, name, rank, badge and a highlight pulse. It sends a tap either to
 * starting a game, with a jump report, or to the ad's jump action. getPopTipClickLeftRecLocation
 * gives the window position of the first item, with x at its horizontal centre.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api2.TransferCallback;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

@SuppressLint("ViewConstructor")
public class GLLayout_RecMatrix_Left extends GLLayout_Baase {
    Context context;
    /**
     * Plate given to the constructor; the adapter reads style type, plate style, highlight and
     * player ranges from it, and while it is null getPopTipClickLeftRecLocation returns null.
     */
    Plate plate4;
    /**
     * The game currently open; its id is passed as the source id in the jump report and in the
     * start call whenever an entry is tapped.
     */
    Game game;
    /**
     * Entries taken from the plate in the constructor; getDataSize, the adapter's item count and
     * every name, icon and ad lookup read this list, so it must be non-null before the list is
     * laid out.
     */
    List<Game> games;
    RecyclerView recyclerView;
    RecMatrixAdapter adapter;

    @Override
    void bindPlate(Context context, Plate plate) {
        this.context = context;

        View view;

        view = inflate(context, R.layout.layout_a_plate_base_view, null);
        // The plate title bar is hidden for this list.
        view.findViewById(R.id.moduleTitleLayout).setVisibility(GONE);

        recyclerView = view.findViewById(R.id.recyclerView);
        // The column count follows the plate style so it agrees with getItemViewType: style 15
        // gives 2 columns (four-grid), 2003 gives 3 (nine-grid), and any other style 1 (ranking).
        recyclerView.setLayoutManager(new ScrollGridLayoutManager(context, plate.getPlateStyle() == 15 ? 2 : plate.getPlateStyle() == 2003 ? 3 : 1, true));
        adapter = new RecMatrixAdapter(context);
        recyclerView.setAdapter(adapter);

        addView(view);
    }


    /**
     * Number of entries; throws if the plate supplied no game list.
     */
    public int getDataSize() {
        return games.size();
    }

    /**
     * 获取左侧推荐列表首个子view在窗口中的位置，x取其水平中心
     */
    public int[] getPopTipClickLeftRecLocation() {
        // With no plate there is nothing to point at.
        if (plate4 == null) {
            return null;
        }
        int[] location = new int[2];
        // An empty list has no first item, so null is returned here as well.
        if (games.size() > 0) {
            //首个子view
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            Objects.requireNonNull(lm);
            // findViewByPosition returns null while item 0 is not laid out or has scrolled away,
            // so callers must handle null even when the list is not empty.
            View v = lm.findViewByPosition(0);
            if (v == null) {
                return null;
            }
            v.getLocationInWindow(location);
            CommonUtils.logDebugTagged("getPopTipClickLeftRecLocation", "left_recyclerView_viewByPosition--x坐标= " + location[0]);
            CommonUtils.logDebugTagged("getPopTipClickLeftRecLocation", "left_recyclerView_viewByPosition--y坐标= " + location[1]);
            //取子view水平中心
            int width = v.getWidth();
            // Moves x from the left edge to the centre: an item at x=40 with width 200 gives
            // 40+100=140. y stays at the top edge.
            location[0] = location[0] + width / 2;
            return location;
        }
        return null;
    }


    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        // This list reports no exposure data; callers receive null.
        return null;
    }

    /**
     * Only stores the plate, its list and the current game; the views and adapter are created in
     * bindPlate.
     */
    public GLLayout_RecMatrix_Left(Context context, Plate plate, Game game) {
        super(context, plate);
        plate4 = plate;
        games = plate.getGames();
        this.game = game;
    }

    /**
     * Holds no list of its own and reads the enclosing games, plate4 and game fields, so any
     * change to those shows up on the next bind.
     */
    class RecMatrixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final Context context;

        public RecMatrixAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        //根据plate4.getGames()各项StyleType区分游戏与广告
        //再由plate4.getPlateStyle()决定显示样式
        @Override
        public int getItemViewType(int position) {
            // An entry with style type 3 is an ad and is drawn from its getAd() material; any
            // other style type is a game. For example, an ad in a style-2003 plate gets type 5,
            // and a game in a plate of any style other than 15 or 2003 gets type 0.
            if (plate4.getGames().get(position).getStyleType() == 3) {
                //广告类
                if (plate4.getPlateStyle() == 15) {//左侧 4宫格
                    return 4;
                } else if (plate4.getPlateStyle() == 2003) {//左侧 9宫格
                    return 5;
                }
                return 3;//默认 排行榜广告
            }
            if (plate4.getPlateStyle() == 15) {//左侧 4宫格
                return 1;
            } else if (plate4.getPlateStyle() == 2003) {//左侧 9宫格
                return 2;
            }
            return 0;//默认 排行榜游戏
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Each view type has its own layout and holder. An unknown type falls back to the
            // ranking game row, so a holder is always returned.
            if (viewType == 0) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_left_ranking, parent, false);
                holder = new AppRankingViewHolder(view);
            } else if (viewType == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_left_gongge4, parent, false);
                holder = new AppGrid4ViewHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_left_gongge9, parent, false);
                holder = new AppGrid9ViewHolder(view);
            } else if (viewType == 3) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_left_ranking_ad, parent, false);
                holder = new AdRankingViewHolder(view);
            } else if (viewType == 4) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_left_gongge4_ad, parent, false);
                holder = new AdGrid4ViewHolder(view);
            } else if (viewType == 5) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_left_gongge9_ad, parent, false);
                holder = new AdGrid9ViewHolder(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_left_ranking, parent, false);
                holder = new AppRankingViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Dispatch on the holder class, which mirrors the view type chosen in getItemViewType.
            if (holder instanceof AppRankingViewHolder) {
                bindAppRanking((AppRankingViewHolder) holder, position);
            } else if (holder instanceof AppGrid4ViewHolder) {
                bindAppGrid4((AppGrid4ViewHolder) holder, position);
            } else if (holder instanceof AppGrid9ViewHolder) {
                bindAppGrid9((AppGrid9ViewHolder) holder, position);
            } else if (holder instanceof AdRankingViewHolder) {
                bindAdRanking((AdRankingViewHolder) holder, position);
            } else if (holder instanceof AdGrid4ViewHolder) {
                bindAdGrid4((AdGrid4ViewHolder) holder, position);
            } else if (holder instanceof AdGrid9ViewHolder) {
                bindAdGrid9((AdGrid9ViewHolder) holder, position);
            }
        }

        /**
         * Labels 1, 2 and 3 show their badge image; any other value hides the badge, which also
         * removes a badge left on a recycled row.
         */
        private void setLabelImage(int label, ImageView appLabel) {
            switch (label) {
                case 1:
                    appLabel.setVisibility(View.VISIBLE);
                    appLabel.setImageResource(R.mipmap.label_new);
                    break;
                case 2:
                    appLabel.setVisibility(View.VISIBLE);
                    appLabel.setImageResource(R.mipmap.label_creativity);
                    break;
                case 3:
                    appLabel.setVisibility(View.VISIBLE);
                    appLabel.setImageResource(R.mipmap.label_hot);
                    break;
                default:// 无
                    appLabel.setVisibility(View.GONE);
                    break;
            }
        }

        private void bindAppRanking(AppRankingViewHolder holder, int position) {
            CommonUtils.loadCdnImage(context, games.get(position).getGame().getRoundIcon(), holder.appIcon);
            setLabelImage(games.get(position).getLabel(), holder.appLabel);
            holder.appName.setText(games.get(position).getGame().getName());//游戏名称太长 需特殊处理
            holder.appName.setSelected(true);
            //排名处理
            if (position == 0) {
                holder.appRankNum.setBackgroundResource(R.mipmap.num1);
                holder.appRankNum.setText("");
            } else if (position == 1) {
                holder.appRankNum.setBackgroundResource(R.mipmap.num2);
                holder.appRankNum.setText("");
            } else if (position == 2) {
                holder.appRankNum.setBackgroundResource(R.mipmap.num3);
                holder.appRankNum.setText("");
            } else {
                holder.appRankNum.setBackground(null);//清空之前的背景
                holder.appRankNum.setText(String.valueOf(position + 1));
            }


            // Highlighted entries (value 1) get a glow frame and a pulse up to 107.5% size; other
            // entries lose the frame.
            if (plate4.getGames().get(position).getHighLight() == 1) {
                holder.foregroundLayout.setBackgroundResource(R.mipmap.liuguang_rectangle);
                startScaleAnimation(holder.foregroundLayout, 1.075f);
            } else {
                holder.foregroundLayout.setBackground(null);
            }

            //开始游玩
            holder.appPlayButton.setOnClickListener(view -> {
                onAppRankingPlayClick(position, view);
            });

            //点击内容区域
            holder.parentLayout.setOnClickListener(view -> {
                onAppRankingItemClick(position, view);
            });
        }

        private void bindAppGrid4(AppGrid4ViewHolder holder, int position) {
            CommonUtils.loadCdnImage(context, games.get(position).getGame().getRoundIcon(), holder.appIcon);
            setLabelImage(games.get(position).getLabel(), holder.appLabel);
            holder.appName.setText(games.get(position).getGame().getName());//游戏名称太长 需特殊处理
            holder.appName.setSelected(true);
            //游玩人数
            int maxPlaying = plate4.getGames().get(position).getGame().getMaxPlaying();
            int minPlaying = plate4.getGames().get(position).getGame().getMinPlaying();
            Random rand = CommonUtils.seedRandom(((MyApplication) context.getApplicationContext()).getRandomId());
            int diff = maxPlaying - minPlaying + 1;
            int finalPlaying = rand.nextInt(diff);
            finalPlaying = minPlaying + finalPlaying;
            holder.appPlayNum.setText(String.format(context.getString(R.string.playing_num), finalPlaying));


            if (plate4.getGames().get(position).getHighLight() == 1) {
                holder.foregroundLayout.setBackgroundResource(R.mipmap.liuguang_square);
                startScaleAnimation(holder.foregroundLayout, 1.075f);
            } else {
                holder.foregroundLayout.setBackground(null);
            }

            //开始游玩
            holder.appPlayButton.setOnClickListener(view -> {
                onAppGrid4PlayClick(position, view);
            });

            //点击内容区域
            holder.parentLayout.setOnClickListener(view -> {
                onAppGrid4ItemClick(position, view);
            });
        }

        private void bindAppGrid9(AppGrid9ViewHolder holder, int position) {
            CommonUtils.loadCdnImage(context, games.get(position).getGame().getRoundIcon(), holder.appIcon);
            setLabelImage(games.get(position).getLabel(), holder.appLabel);
            holder.appName.setText(games.get(position).getGame().getName());//游戏名称太长 需特殊处理
            holder.appName.setSelected(true);

            // Nine-grid cells are smaller, so they pulse only to 105%.
            if (plate4.getGames().get(position).getHighLight() == 1) {
                holder.foregroundLayout.setBackgroundResource(R.mipmap.liuguang_square);
                startScaleAnimation(holder.foregroundLayout, 1.05f);
            } else {
                holder.foregroundLayout.setBackground(null);
            }

            //点击内容区域
            holder.parentLayout.setOnClickListener(view -> {
                onAppGrid9ItemClick(position, view);
            });
        }

        /**
         * Ad rows take icon, title and description from the ad material and have no badge, but
         * keep the same rank numbering and highlight as game rows.
         */
        private void bindAdRanking(AdRankingViewHolder holder, int position) {
            // 广告不需要顶标

            CommonUtils.loadCdnImage(context, games.get(position).getAd().getMaterialPicture(), holder.adIcon);
            holder.adName.setText(games.get(position).getAd().getMaterialTitle());//游戏名称太长 需特殊处理
            holder.adName.setSelected(true);
            holder.intro.setText(games.get(position).getAd().getMaterialDescription());
            //排名处理
            if (position == 0) {
                holder.adRankNum.setBackgroundResource(R.mipmap.num1);
                holder.adRankNum.setText("");
            } else if (position == 1) {
                holder.adRankNum.setBackgroundResource(R.mipmap.num2);
                holder.adRankNum.setText("");
            } else if (position == 2) {
                holder.adRankNum.setBackgroundResource(R.mipmap.num3);
                holder.adRankNum.setText("");
            } else {
                holder.adRankNum.setBackground(null);//清空之前的背景
                holder.adRankNum.setText(String.valueOf(position + 1));
            }


            if (plate4.getGames().get(position).getHighLight() == 1) {
                holder.foregroundLayout.setBackgroundResource(R.mipmap.liuguang_rectangle);
                startScaleAnimation(holder.foregroundLayout, 1.075f);
            } else {
                holder.foregroundLayout.setBackground(null);
            }

            //开始游玩
            holder.adPlayButton.setOnClickListener(view -> {
                onAdRankingItemClick(position, view);
            });
            //点击内容区域
            holder.parentLayout.setOnClickListener(view -> {
                onAdRankingPlayClick(position, view);
            });
        }

        /**
         * The four-grid ad cell shows only the material picture and the highlight, with no title
         * or rank.
         */
        private void bindAdGrid4(AdGrid4ViewHolder holder, int position) {
            // 广告不需要顶标

            CommonUtils.loadCdnImage(context, games.get(position).getAd().getMaterialPicture(), holder.adIcon);
            if (plate4.getGames().get(position).getHighLight() == 1) {
                holder.foregroundLayout.setBackgroundResource(R.mipmap.liuguang_square);
                startScaleAnimation(holder.foregroundLayout, 1.075f);
            } else {
                holder.foregroundLayout.setBackground(null);
            }

            //点击内容区域
            holder.parentLayout.setOnClickListener(view -> {
                onAdGrid4ItemClick(position, view);
            });
        }

        private void bindAdGrid9(AdGrid9ViewHolder holder, int position) {
            // 广告不需要顶标

            CommonUtils.loadCdnImage(context, games.get(position).getAd().getMaterialPicture(), holder.adIcon);
            holder.adName.setText(games.get(position).getAd().getMaterialTitle());
            holder.adName.setSelected(true);


            if (plate4.getGames().get(position).getHighLight() == 1) {
                holder.foregroundLayout.setBackgroundResource(R.mipmap.liuguang_square);
                startScaleAnimation(holder.foregroundLayout, 1.05f);
            } else {
                holder.foregroundLayout.setBackground(null);
            }

            //点击内容区域
            holder.parentLayout.setOnClickListener(view -> {
                onAdGrid9ItemClick(position, view);
            });
        }

        /**
         * Pulses the view between normal size and val times its size around its centre. Each
         * half-cycle takes 400 ms, REVERSE makes it grow and then shrink, and 1000 repeats keep it
         * going for about 400 seconds. fillAfter holds the last frame once it ends.
         */
        private void startScaleAnimation(View view, float val) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, val, 1, val,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(400);
            scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
            scaleAnimation.setRepeatCount(1000);
            scaleAnimation.setFillAfter(true);
            view.startAnimation(scaleAnimation);
        }

        /**
         * Common path for every game tap: stores true under tip_click_left_rec_done in the default
         * MMKV, reports the jump from the current game to the tapped one under a fixed source
         * code, then starts the tapped game.
         */
        private void onGameSelected(int position) {
            MMKV.defaultMMKV().encode("tip_click_left_rec_done", true);
            GLLayout_Baase.reportJump(context, "200000010000000", game.getGameId(), games.get(position).getGameId());
            CommonUtils.startGame(context, game.getGameId(), games.get(position));
        }

        /**
         * Every game tap handler passes only the position on to onGameSelected.
         */
        private void onAppRankingItemClick(int position, View view) {
            onGameSelected(position);
        }

        private void onAppGrid9ItemClick(int position, View view) {
            onGameSelected(position);
        }

        private void onAppGrid4ItemClick(int position, View view) {
            onGameSelected(position);
        }

        private void onAppGrid4PlayClick(int position, View view) {
            onGameSelected(position);
        }

        private void onAppRankingPlayClick(int position, View view) {
            onGameSelected(position);
        }

        /**
         * Every ad tap handler passes only the position on to handleJump.
         */
        private void onAdGrid9ItemClick(int position, View view) {
            handleJump(position);
        }

        private void onAdGrid4ItemClick(int position, View view) {
            handleJump(position);
        }

        private void onAdRankingItemClick(int position, View view) {
            handleJump(position);
        }

        private void onAdRankingPlayClick(int position, View view) {
            handleJump(position);
        }

        /**
         * Acts on the ad's jump type. Type 0 opens the jump URL with a VIEW intent, and type 1
         * downloads the file at that URL. Type 2 opens the URL only when some activity can handle
         * it and otherwise downloads from the ad's start-failed URL. Any other type does nothing.
         */
        private void handleJump(int position) {
            if (games.get(position).getAd().getMaterialJumpType() == 0) {
                //跳转H5
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(games.get(position).getAd().getMaterialJumpUrl());
                intent.setData(uri);
                context.startActivity(intent);
            } else if (games.get(position).getAd().getMaterialJumpType() == 1) {
                //下载安装包
                startDownload(games.get(position).getAd().getMaterialJumpUrl());
            } else if (games.get(position).getAd().getMaterialJumpType() == 2) {
                //唤端
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(games.get(position).getAd().getMaterialJumpUrl());
                intent.setData(uri);
                // MATCH_DEFAULT_ONLY limits the query to activities that accept the default
                // category, which are the ones startActivity can reach with this implicit intent.
                List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfoList != null && resolveInfoList.size() > 0) {
                    //存在该应用则唤醒该应用
                    context.startActivity(intent);
                } else {
                    startDownload(games.get(position).getAd().getStartFailedUrl());
                }
            }
        }

        /**
         * Downloads a file into the external cache directory and opens the installer when it
         * succeeds. An empty or null url only logs and returns.
         */
        public void startDownload(String url) {
            if (TextUtils.isEmpty(url)) {
                CommonUtils.logDebug(this, "startDownloadLatestApk: apkDownLoadUrl isEmpty return!");
                return;
            }
            // 获取apk名称
            String apkName = "未知应用";
            // The name keeps its leading slash so it joins the cache path: for .../pkg/app.apk it
            // is /app.apk and the target becomes <cache>/app.apk.
            int index = url.lastIndexOf("/");
            if (index > -1) {
                apkName = url.substring(index);
            }
            CommonUtils.showToast("开始下载");
            HttpMethods.getInstance(3).downloadFile(url, context.getExternalCacheDir().getAbsolutePath() + apkName,
                    new TransferCallback() {

                        // Failure, progress and start are ignored; only success leads to an
                        // action.
                        @Override
                        public void onFail(String msg) {
                        }

                        @Override
                        public void onSuccess(String filepath) {
                            // 下载完成开启安装界面
                            CommonUtils.installApk(context, filepath);
                        }

                        @Override
                        public void onProgress(int percent) {
                        }

                        @Override
                        public void onStart() {
                        }
                    });
        }


        /**
         * Each holder looks up its row's views once per inflate, so binding does not search the
         * view tree again; the field names follow the ids in each layout.
         */
        class AppRankingViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon, appLabel;
            TextView appName, appRankNum, appRankIntro;
            ZoomButton appPlayButton;
            ViewGroup parentLayout, foregroundLayout;

            public AppRankingViewHolder(@NonNull View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                appLabel = itemView.findViewById(R.id.appLabel);
                appName = itemView.findViewById(R.id.appName);
                appRankNum = itemView.findViewById(R.id.appRankNum);
                appRankIntro = itemView.findViewById(R.id.appRankIntro);
                appPlayButton = itemView.findViewById(R.id.appPlayButton);
                parentLayout = itemView.findViewById(R.id.parentLayout);
                foregroundLayout = itemView.findViewById(R.id.foregroundLayout);
            }

        }

        class AppGrid4ViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon, appLabel;
            TextView appName, appPlayNum;
            ZoomButton appPlayButton;
            ViewGroup parentLayout, foregroundLayout;

            public AppGrid4ViewHolder(@NonNull View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                appLabel = itemView.findViewById(R.id.appLabel);
                appName = itemView.findViewById(R.id.appName);
                appPlayNum = itemView.findViewById(R.id.appPlayNum);
                appPlayButton = itemView.findViewById(R.id.appPlayButton);
                parentLayout = itemView.findViewById(R.id.parentLayout);
                foregroundLayout = itemView.findViewById(R.id.foregroundLayout);
            }
        }

        class AppGrid9ViewHolder extends RecyclerView.ViewHolder {
            ImageView appIcon, appLabel;
            TextView appName;
            ViewGroup parentLayout, foregroundLayout;

            public AppGrid9ViewHolder(@NonNull View itemView) {
                super(itemView);
                appIcon = itemView.findViewById(R.id.appIcon);
                appLabel = itemView.findViewById(R.id.appLabel);
                appName = itemView.findViewById(R.id.appName);
                parentLayout = itemView.findViewById(R.id.parentLayout);
                foregroundLayout = itemView.findViewById(R.id.foregroundLayout);
            }
        }

        class AdRankingViewHolder extends RecyclerView.ViewHolder {
            ImageView adIcon;
            TextView adName, adRankNum, intro;
            ZoomButton adPlayButton;
            ViewGroup parentLayout, foregroundLayout;

            public AdRankingViewHolder(@NonNull View itemView) {
                super(itemView);
                adIcon = itemView.findViewById(R.id.adIcon);
                adName = itemView.findViewById(R.id.adName);
                adRankNum = itemView.findViewById(R.id.adRankNum);
                intro = itemView.findViewById(R.id.intro);
                adPlayButton = itemView.findViewById(R.id.adPlayButton);
                parentLayout = itemView.findViewById(R.id.parentLayout);
                foregroundLayout = itemView.findViewById(R.id.foregroundLayout);
            }
        }

        class AdGrid4ViewHolder extends RecyclerView.ViewHolder {
            ImageView adIcon;
            ViewGroup parentLayout, foregroundLayout;

            public AdGrid4ViewHolder(@NonNull View itemView) {
                super(itemView);
                adIcon = itemView.findViewById(R.id.adIcon);
                parentLayout = itemView.findViewById(R.id.parentLayout);
                foregroundLayout = itemView.findViewById(R.id.foregroundLayout);
            }
        }

        class AdGrid9ViewHolder extends RecyclerView.ViewHolder {
            ImageView adIcon;
            TextView adName;
            ViewGroup parentLayout, foregroundLayout;

            public AdGrid9ViewHolder(@NonNull View itemView) {
                super(itemView);
                adIcon = itemView.findViewById(R.id.adIcon);
                adName = itemView.findViewById(R.id.adName);
                parentLayout = itemView.findViewById(R.id.parentLayout);
                foregroundLayout = itemView.findViewById(R.id.foregroundLayout);
            }
        }
    }
}
