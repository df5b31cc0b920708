/*
 * Builds the top title bar with box, message, search and currency entries, plus a horizontal
 * "recent play" row of games taken from a Plate. bindPlate inflates and wires everything and
 * registers a local broadcast receiver that can rebuild the row or refresh the currency text. It
 * reads the message dot, the currency and the hint flag from the default MMKV store. updatePlate
 * swaps in a new plate, toggles the row and the background, and restarts a pulsing hand hint; the
 * hint stops once any recent game has been tapped. collectExposure reports which recent games are
 * on screen. The receiver stays registered until the owner calls unregisterRefresh.
 */
package com.raldador.youzi.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldador.youzi.activity.MainActivity;
import com.raldador.youzi.activity.MessageListActivity;
import com.raldador.youzi.activity.SearchActivity;
import com.raldador.youzi.activity.ShoppingActivity;
import com.raldador.youzi.bean.Account;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ViewConstructor")
public class GLLayout_SingleLine_4_Big extends GLLayout_Baase {
    ImageView logoView, newMessageDot;
    View rootView;
    LinearLayout recentPlayContainer;
    RecyclerView recentPlayList;
    TextView currencyText;
    /**
     * A single adapter lasts for the life of the view; updatePlate passes it new plates instead of
     * replacing it.
     */
    RecentPlayAdapter recentPlayAdapter;
    Context context;
    ImageView tipHand;
    /**
     * Kept so unregisterRefresh can remove exactly this registration.
     */
    private BroadcastReceiver refreshReceiver;

    public GLLayout_SingleLine_4_Big(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void bindPlate(Context context, Plate plate) {
        // Stored for the click handlers, the adapter's inflation and the later unregisterRefresh.
        this.context = context;
        rootView = View.inflate(context, R.layout.layout_plate_singleline_4_big, null);
        rootView.findViewById(R.id.bgBoxView).setOnClickListener(v -> {
            // 宝箱图标的点击事件
            if (context instanceof MainActivity) {
                ((MainActivity) context).doBoxTask();
            }
        });
        // The box background, receive label and box image all run MainActivity.doBoxTask, and only
        // when the host Context is a MainActivity.
        rootView.findViewById(R.id.receive).setOnClickListener(v -> {
            if (context instanceof MainActivity) {
                ((MainActivity) context).doBoxTask();
            }
        });
        rootView.findViewById(R.id.boxImg).setOnClickListener(v -> {
            if (context instanceof MainActivity) {
                ((MainActivity) context).doBoxTask();
            }
        });
        ImageView boxImg = rootView.findViewById(R.id.boxImg);
        Glide.with(this).load(R.mipmap.icon_box_animation).into(boxImg);

        newMessageDot = rootView.findViewById(R.id.isNewMessage);
        logoView = rootView.findViewById(R.id.ivLogo);
        logoView.setImageResource(R.mipmap.icon_recent_play);
        rootView.findViewById(R.id.btMessage).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessageListActivity.class);
                context.startActivity(intent);
            }
        });
        rootView.findViewById(R.id.btSearch).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchActivity.class);
                context.startActivity(intent);
            }
        });
        currencyText = rootView.findViewById(R.id.withdrawText);
        // The currency text itself is the button that opens ShoppingActivity.
        currencyText.setOnClickListener(v -> {
            Intent intent = new Intent(context, ShoppingActivity.class);
            context.startActivity(intent);
        });
        tipHand = rootView.findViewById(R.id.ivPopTipHand);
        recentPlayContainer = rootView.findViewById(R.id.recentPlayCont);
        // An empty recent list hides the row and switches to the shorter "low" background;
        // otherwise the full background is used. updatePlate repeats this same check.
        if (plate.getGames().size() <= 0) {
            recentPlayContainer.setVisibility(View.GONE);
            rootView.setBackgroundResource(R.mipmap.bg_tittlebar_low);
        } else {
            rootView.setBackgroundResource(R.mipmap.bg_tittlebar);
            recentPlayContainer.setVisibility(View.VISIBLE);
        }

        recentPlayList = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recentPlayList.setLayoutManager(layoutManager);
        // The adapter must exist before playTipAnimation, which reads its item count.
        recentPlayAdapter = new RecentPlayAdapter(plate);
        recentPlayList.setAdapter(recentPlayAdapter);

        playTipAnimation();
        addView(rootView);

        IntentFilter intentFilter = new IntentFilter();
        // Only these two action strings reach the receiver.
        intentFilter.addAction("com.raldador.youzi.action.RefreshRecentPlayGameData");
        intentFilter.addAction("com.raldador.youzi.action.RefreshCurrencyData");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Builds the recent plate from onReceive's own context parameter, which shadows
                // the field.
                if (intent.getAction().equals("com.raldador.youzi.action.RefreshRecentPlayGameData")) {
                    GLLayout_SingleLine_4_Big.this.updatePlate(CommonUtils.createRecentPlate(context));
                } else if (intent.getAction().equals("com.raldador.youzi.action.RefreshCurrencyData")) {
                    refreshCurrency();
                }
            }
        };
        // A local registration, so only broadcasts sent through LocalBroadcastManager in this app
        // reach it. It stays registered until unregisterRefresh is called.
        LocalBroadcastManager.getInstance(context).registerReceiver(refreshReceiver, intentFilter);

        // Same logic as refreshNewMessageDot, which runs again at the end of bindPlate.
        if (MMKV.defaultMMKV().decodeBool("hasNewMessage", false)) {
            newMessageDot.setVisibility(View.VISIBLE);
        } else {
            newMessageDot.setVisibility(View.GONE);
        }
        refreshCurrency();
        refreshNewMessageDot();
    }

    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        try {
            // Items are checked only when the whole bar passes isViewVisible at 0.2; otherwise the
            // method returns null.
            if (isViewVisible(GLLayout_SingleLine_4_Big.this, 0.2f)) {
                CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload plate name: " + plate.getName());
                HashMap<Long, List<Integer>> map = new HashMap<>();
                List<Integer> exposureGameIds = new ArrayList<>();
                RecyclerView.LayoutManager layoutManager = recentPlayList.getLayoutManager();
                // Checks the first min(game count, indexNum) positions. For example, 20 games with
                // indexNum 8 means positions 0 to 7. findViewByPosition gives null for positions
                // that are not laid out.
                int showItem = Math.min(plate.getGames().size(), plate.getIndexNum());
                for (int i = 0; i < showItem; i++) {
                    View childAt = layoutManager.findViewByPosition(i);
                    // Each item has its own threshold of 0.3.
                    if (isViewVisible(childAt, 0.3f)) {
                        CommonUtils.logDebugTagged("GLLayout_Baase", "exposureAndUpload: " + i + " 可视");
                        exposureGameIds.add(plate.getGames().get(i).getGameId());
                    }
                }
                // The plate id is added only if at least one game counted. A visible bar with no
                // visible items therefore returns an empty map, not null.
                if (exposureGameIds.size() > 0) {
                    map.put(plate.getId(), exposureGameIds);
                }
                return map;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 注销动态注册的刷新广播接收器
     */
    public void unregisterRefresh() {
        // This guard covers a call made before bindPlate has created the receiver.
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshReceiver);
        }
    }

    public void refreshNewMessageDot() {
        // Reads the "hasNewMessage" flag and treats a missing key as false, which hides the dot.
        if (MMKV.defaultMMKV().decodeBool("hasNewMessage", false)) {
            newMessageDot.setVisibility(View.VISIBLE);
        } else {
            newMessageDot.setVisibility(View.GONE);
        }
    }

    public void refreshCurrency() {
        // Reads the stored "account" Parcelable; when it is absent the text falls back to "0".
        Account account = MMKV.defaultMMKV().decodeParcelable("account", Account.class);
        if (account != null) {
            currencyText.setText(account.getCurrency().toString());
        } else {
            currencyText.setText("0");
        }
    }

    public void updatePlate(Plate plate) {
        // After super.setPlate, the adapter gets this.plate, the inherited field, so the row and
        // collectExposure read the same plate.
        super.setPlate(plate);
        recentPlayAdapter.setPlate(this.plate);
        if (this.plate.getGames().size() <= 0) {
            recentPlayContainer.setVisibility(View.GONE);
            rootView.setBackgroundResource(R.mipmap.bg_tittlebar_low);
        } else {
            rootView.setBackgroundResource(R.mipmap.bg_tittlebar);
            recentPlayContainer.setVisibility(View.VISIBLE);
            // The hint restarts only for a non-empty list; the empty branch leaves tipHand
            // unchanged.
            playTipAnimation();
        }
    }

    public void playTipAnimation() {
        // Uses the adapter's capped count, so it must not run before recentPlayAdapter is set.
        int itemCount = recentPlayAdapter.getItemCount();
        // The hand is hidden when the row is empty or after any recent item has been tapped.
        if (itemCount <= 0 || MMKV.defaultMMKV().decodeBool("tip_click_recent_done", false)) {
            tipHand.setVisibility(View.GONE);
            return;
        }
        tipHand.setVisibility(View.VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();
        // Each axis scales 1 to 1.6 to 1.3 to 1 over 1400 ms. A repeat count of 1000 gives 1001
        // runs, about 1,401,400 ms or roughly 23 minutes of pulsing.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tipHand, "scaleX",
                1f, 1.6f, 1.3f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tipHand, "scaleY",
                1f, 1.6f, 1.3f, 1f);
        scaleX.setDuration(1400);
        scaleX.setRepeatCount(1000);
        scaleY.setDuration(1400);
        scaleY.setRepeatCount(1000);
        // Played together so both axes stay in step and the hand keeps its shape.
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }

    /**
     * An inner class so it can use the outer context and call playTipAnimation.
     */
    class RecentPlayAdapter extends RecyclerView.Adapter<RecentPlayAdapter.RecentPlayViewHolder> {
        Plate plate;

        public RecentPlayAdapter(Plate plate) {
            this.plate = plate;
        }

        @NonNull
        @Override
        public RecentPlayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_plate_singleline_4_big, parent, false);
            return new RecentPlayViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecentPlayViewHolder holder, int position) {
            CommonUtils.loadCdnImage(context, plate.getGames().get(position).getGame().getRoundIcon(), holder.icon);
            holder.name.setText(plate.getGames().get(position).getGame().getName());
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored before playTipAnimation, so that call now hides the hand.
                    MMKV.defaultMMKV().encode("tip_click_recent_done", true);
                    playTipAnimation();
                    // Starts the tapped game with -1. It then sends "expo" with only the plate id,
                    // and "exgo" with the plate id and the game id.
                    CommonUtils.startGame(context, -1, plate.getGames().get(position));
                    reportPidGid(context, "expo", String.valueOf(plate.getId()), null);
                    reportPidGid(context, "exgo", String.valueOf(plate.getId()), String.valueOf(plate.getGames().get(position).getGameId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Shows min(games, indexNum, 15) items. For example, 20 games with indexNum 18 shows
            // 15, and 4 games with indexNum 10 shows 4.
            return Math.min(Math.min(plate.getGames().size(), plate.getIndexNum()), 15);
        }

        /**
         * 最近玩榜单Item布局
         */
        class RecentPlayViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView name;

            public RecentPlayViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.appIcon);
                name = itemView.findViewById(R.id.appName);
            }
        }

        public void setPlate(Plate plate) {
            this.plate = plate;
            // Redraws every row, since the new plate may differ in length and order.
            notifyDataSetChanged();
        }
    }
}
