/*
 * Shows a horizontal recommendation strip with a fixed guess-you-like icon followed by a
 * horizontally scrolling list of items that are either games or ads. bindPlate builds the views
 * once and attaches BannerAdapter2. The adapter reads the outer games list for both its count and
 * its binding, so that list must be set before the strip is laid out. Each item picks its binder
 * by styleType: game rows show an icon and badge, report the jump and start the game on click. Ad
 * rows show their material picture and, on click, open a URL, check for a handler, or download and
 * install an APK.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api2.TransferCallback;
import com.raldador.youzi.bean.Ad;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.zgyjlxs.R;

import java.util.HashMap;
import java.util.List;

/**
 * 推荐位（横框）
 */
@SuppressLint("ViewConstructor")
public class GLLayout_RecMatrix_Banner extends GLLayout_Baase{
    RecyclerView recyclerView;
    BannerAdapter2 adapter;
    /**
     * Items for the strip, shared by getDataSize and the adapter; styleType 3 entries carry an Ad
     * and the rest carry a nested game.
     */
    List<com.raldador.youzi.bean.Game> games;
    /**
     * Source game whose id is sent as the from-id in every jump report and passed to startGame on
     * every game click.
     */
    Game game;
    Context context;

    protected GLLayout_RecMatrix_Banner() {
        super(null);
    }

    @Override
    void bindPlate(Context context, Plate plate) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.shap_bg_rec_matrix_banner);
        // Padding is in raw pixels, not dp, so its visual size varies with screen density.
        setPadding(50, 0, 10, 0);
        //添加猜你喜欢图标
        this.context = context;
        // Reuses the generic plate layout but hides its title bar, keeping only its RecyclerView
        // for this strip.
        View view = inflate(context, R.layout.layout_a_plate_base_view,null);
        view.setPadding(20,0,20,0);
        view.findViewById(R.id.moduleTitleLayout).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BannerAdapter2(context);
        recyclerView.setAdapter(adapter);
        ImageView guessYouLike = new ImageView(context);
        guessYouLike.setImageResource(R.mipmap.icon_guess_you_like);
        // Added before the list, so in this horizontal layout the icon sits on the left.
        addView(guessYouLike);
        addView(view);
    }

    public int getDataSize() {
        // Reads games directly, so games must be non-null before this is called.
        return games.size();
    }

    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        // Returns null, so this strip reports no exposure data.
        return null;
    }

    class BannerAdapter2 extends RecyclerView.Adapter<BannerAdapter2.BannerViewHolder> {

        final Context context;

        public BannerAdapter2(Context context) {
            this.context = context;
        }


        class BannerViewHolder extends RecyclerView.ViewHolder {

            ImageView icon, label;
            TextView adLabel;

            public BannerViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.appIcon);
                label = itemView.findViewById(R.id.appLabel);
                adLabel = itemView.findViewById(R.id.adLabel);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
            // styleType 3 marks an ad entry; every other value is bound as a game.
            if (games.get(position).getStyleType() == 3) {
                bindAd(holder, position);
            } else {
                bindGame(holder, position);
            }
        }

        private void bindGame(BannerViewHolder holder, int position) {
            // Null entries, or entries without a nested game, leave the holder untouched, so it
            // keeps whatever a recycled row last bound.
            if (games.get(position) == null || games.get(position).getGame() == null) {
                return;
            }

            //加载游戏
            CommonUtils.loadCdnImage(context, games.get(position).getGame().getRoundIcon(), holder.icon);

            Game game = games.get(position);

            // Label 0 hides the badge and 1 to 3 show the new, creativity or hot badge; any other
            // value leaves the badge as the recycled holder had it.
            switch (game.getLabel()) {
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
            // Hidden explicitly because a recycled holder may still show the ad tag from an ad
            // row.
            holder.adLabel.setVisibility(View.GONE);
            // The listener captures the bind-time position and is replaced on each rebind.
            holder.itemView.setOnClickListener(view -> onGameClick(position,view));
        }

        private void onGameClick(int position,View view) {
            // Uses the outer field game as the source, not the local variable in bindGame, so that
            // field must be set before a click. The clicked entry is the target of both the report
            // and the start.
            reportJump(context,"400000012000000",game.getGameId(),games.get(position).getGameId());
            CommonUtils.startGame(context, game.getGameId(), games.get(position));
        }

        private void bindAd(BannerViewHolder holder, int position) {
            if (games.get(position) == null || games.get(position).getAd() ==null) {
                return;
            }
            Ad ad = games.get(position).getAd();
            //加载广告素材
            CommonUtils.loadCdnImage(context, ad.getMaterialPicture(), holder.icon);
            // Hides the badge and shows the ad tag, undoing whatever a recycled game row set.
            holder.label.setVisibility(View.GONE);
            holder.adLabel.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(view -> openAd(ad, view));

        }

        private void openAd(Ad ad,View view){
            // Jump type 0 opens the URL with a view intent and 1 downloads it as an APK. Type 2
            // opens it only if some activity resolves it, and otherwise downloads the start-failed
            // URL; any other type does nothing.
            if (ad.getMaterialJumpType() == 0) {  //网页类型
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri contentUrl = Uri.parse(ad.getMaterialJumpUrl());
                intent.setData(contentUrl);
                context.startActivity(intent);
            } else if (ad.getMaterialJumpType() == 1) { //文件类型
                downloadApk(ad.getMaterialJumpUrl());
            } else if (ad.getMaterialJumpType() == 2) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri contentUrl = Uri.parse(ad.getMaterialJumpUrl());
                intent.setData(contentUrl);
                PackageManager packageManager = context.getPackageManager();
                // MATCH_DEFAULT_ONLY limits the check to activities that accept the default
                // category, which are the ones startActivity can pick for this implicit intent.
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (activities != null && activities.size() > 0) {
                    context.startActivity(intent);
                } else {
                    downloadApk(ad.getStartFailedUrl());
                }
            }
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        @NonNull
        @Override
        public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_banner, parent, false);
            return new BannerViewHolder(view);
        }
        public void downloadApk(String apkDownLoadUrl) {
            // Empty or null URLs are logged and dropped before any toast or network call.
            if (TextUtils.isEmpty(apkDownLoadUrl)) {
                CommonUtils.logDebug(this, "startDownloadLatestApk: apkDownLoadUrl isEmpty return!");
                return;
            }
            int lastIndex = apkDownLoadUrl.lastIndexOf("/");
            String fileName;
            if (lastIndex > -1) {
                // The name keeps its leading slash so it joins straight onto the cache directory
                // path; for example, a URL ending in /files/app.apk gives /app.apk.
                fileName = apkDownLoadUrl.substring(apkDownLoadUrl.lastIndexOf("/"));
            } else {
                fileName = "未知应用";
            }
            CommonUtils.showToast("开始下载");
            // Downloads through HttpMethods instance 3 into the external cache directory. Only
            // success has an effect, installing the saved file; start, progress and failure are
            // ignored.
            HttpMethods.getInstance(3).downloadFile(apkDownLoadUrl, context.getExternalCacheDir().getAbsolutePath() + fileName, new TransferCallback() {

                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onSuccess(String filePath) {
                    CommonUtils.installApk(context, filePath);
                }

                @Override
                public void onFail(String errorInfo) {
                }
            });

        }
    }
}
