/*
 * Shows the fans of one player and, when that player is the signed-in user, lets the user follow
 * or unfollow each fan from the list. initViewBefore reads the player id from the intent, compares
 * it with the stored "umid" to set userSwitch, and starts the fans request. initView builds the
 * views and adapter, and hooks a task-reward lookup into the follow action. The fetched list lives
 * in mPlayerList, and a copy of its references goes to the adapter, so both lists hold the same
 * Player objects and a flag change made through either one shows in both.
 */
package com.raldador.youzi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.bean.PlayerList;
import com.raldador.youzi.bean.ResultOnly;
import com.raldador.youzi.bean.TaskInfo;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.util.RxBus;
import com.raldador.youzi.util.TaskRewardManager;
import com.raldador.youzi.view.ScrollGridLayoutManager;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.RoundImageView;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class FansListActivity extends BaseActivity {

    private RecyclerView fansRecycler;
    /**
     * Rebuilt from each fans response and reused by onActivityResult. The adapter receives its
     * elements through setPlayers.
     */
    private ArrayList<PlayerList.Player> mPlayerList = new ArrayList<>();
    private MyAdapter mAdapter;
    private String playerId;
    private TextView noRecord;
    /**
     * Claims a reward after a successful follow, but only once taskType has been found.
     */
    private TaskRewardManager mTaskUtil;
    /**
     * Stays -1 until a TaskInfo event yields a task. While it is -1, follow skips claiming a
     * reward.
     */
    private int taskType = -1;

    private Subscription mSubscription;
    /**
     * True when the shown player id equals the stored "umid". It picks the title and decides
     * whether onBindViewHolder sets the follow buttons.
     */
    private boolean userSwitch = false;
    @Override
    public int getContentId() {
        return R.layout.activity_fans_list;
    }

    /** 获取粉丝列表 */
    private void getFansList() {
        HttpMethods.getInstance(4).getUserDetail(playerId,
                new ProgressSubscriber<PlayerList>(this, new RequestCallback<PlayerList>() {
                    @Override
                    public void onNext(PlayerList response) {
                        // The list is cleared before anything else, so a null response or a null
                        // list leaves it empty and setData then shows the no-record text.
                        mPlayerList.clear();
                        if (response != null) {
                            CommonUtils.syncAccountState(response.getCommon(), FansListActivity.this);
                            if(response.getList() != null) {
                                mPlayerList.addAll(response.getList());
                            }
                        }
                        setData(mPlayerList);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On error the failure is only logged, and the list and views keep their
                        // previous contents.
                        CommonUtils.logDebug(this, "getFansList onError "+e.getMessage());
                    }
                }, false, false));
    }

    /**
     * Needs initView to have run first, because it uses noRecord and mAdapter. A null or empty
     * list shows the no-record text.
     */
    private void setData(List<PlayerList.Player> response) {
        if(response != null && response.size() > 0) {
            noRecord.setVisibility(View.GONE);
        } else {
            noRecord.setVisibility(View.VISIBLE);
        }
        mAdapter.setPlayers(response);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void initView() {
        findViewById(R.id.btBack).setOnClickListener(v -> finish());
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(userSwitch ? "我的粉丝": "TA的粉丝");
        fansRecycler = (RecyclerView) findViewById(R.id.fansRecycler);
        noRecord = (TextView) findViewById(R.id.noRecord);
        mAdapter = new MyAdapter(this);
        fansRecycler.setAdapter(mAdapter);
        fansRecycler.setLayoutManager(new ScrollGridLayoutManager(this,1,true));

        mTaskUtil = new TaskRewardManager(this);
        // Each TaskInfo published on the bus replaces taskType with the result of findTaskOfType.
        // Subscribing before loadTasks is called lets the handler see events that follow from
        // loading.
        mSubscription = RxBus.getInstance().observe(TaskInfo.class)
                .subscribe(taskInfo -> {
                    taskType = mTaskUtil.findTaskOfType(taskInfo, 13);
                });
        mTaskUtil.loadTasks();
    }

    @Override
    public void initViewBefore() {
        String umid = MMKV.defaultMMKV().decodeString("umid");
        playerId = getIntent().getStringExtra("playerId");
        // The call is made on playerId, so a missing "umid" value simply compares unequal and
        // gives the "TA的粉丝" view.
        userSwitch = playerId.equals(umid);
        getFansList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommonUtils.logDebug(this,"onActivityResult requestCode="+requestCode+",resultCode="+resultCode);
        // 1663 is the request code that openPlayerInfo uses to start the player screen. On return,
        // every loaded player whose did matches the returned id has its follow flag flipped, and
        // the list is rebound.
        if(requestCode == 1663) {
            String playerId = "";
            if(data != null)
                playerId = data.getStringExtra("playerId");
            for(PlayerList.Player player: mPlayerList) {
                if(player.getDid() != null && player.getDid().equals(playerId)) {
                    player.setFollowFlag(!player.isFollowFlag());
                }
            }
            setData(mPlayerList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mSubscription is assigned in initView, so this relies on initView having run before the
        // activity is destroyed.
        if(!mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored before initViewBefore runs, so its playerId is the one read.
        // initViewBefore also runs before initView because initView's title depends on userSwitch.
        setIntent(intent);
        initViewBefore();
        initView();
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>{
        /**
         * This list is the adapter's own, but its elements are the same Player objects as in
         * mPlayerList because addAll copies references.
         */
        private ArrayList<PlayerList.Player> players = new ArrayList<>();
        final Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        private void openPlayerInfo(PlayerList.Player item, View v) {
            Intent intent = new Intent(context, PlayerInfoActivity.class);
            intent.putExtra("playerId", item.getDid());
            // startActivityForResult is the activity's method, reached from this inner class. Its
            // result comes back in onActivityResult with this request code.
            startActivityForResult(intent, 1663);
        }

        private void onFollowClicked(PlayerList.Player item, int position, View v) {
            follow(item.getDid(), position);
        }

        private void onAlreadyFollowClicked(PlayerList.Player item, int position, View v) {
            showUnfollowDialog(item.getDid(), position);
        }

        /**
         * Serves both follow and unfollow: on success it flips the flag of the item at the bound
         * position rather than setting a fixed value. For example, a fan bound at position 2 with
         * followFlag true becomes false after unfollow is confirmed.
         */
        private void follow(String playerUId, final int position) {
            HttpMethods.getInstance(4).getDetailById(playerUId,
                    new ProgressSubscriber<ResultOnly>(context, new RequestCallback<ResultOnly>() {
                        @Override
                        public void onNext(ResultOnly response) {
                            if(response != null)
                                CommonUtils.syncAccountState(response.getCommon(), context);

                            CommonUtils.showToast("操作成功");
                            // The position was captured when the row was bound, so it indexes the
                            // players list as it stood at that time.
                            players.get(position).setFollowFlag(
                                    !players.get(position).isFollowFlag()
                            );
                            notifyDataSetChanged();
                            // A reward is claimed only if a matching task arrived through the bus
                            // before this response.
                            if (taskType != -1) {
                                mTaskUtil.claimReward(taskType, -1, 0L);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            CommonUtils.logDebug(this, "follow onError "+e.getMessage());
                        }
                    }, false, true));
        }

        private void onUnfollowConfirmed(String playerUId, final int position, View v) {
            follow(playerUId, position);
        }

        private void showUnfollowDialog(String playerUId, final int position) {
            // The dialog cannot be dismissed by cancelling, so the user must pick one of its two
            // buttons. Only "确认" sends the request.
            new MyAlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("确认不再关注？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", (v)->onUnfollowConfirmed(playerUId, position, v))
                    .build()
                    .show();
        }

        @Override
        public int getItemCount() {
            return players.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            PlayerList.Player item = players.get(position);
            CommonUtils.loadCdnImage(context, item.getHead(), holder.headImg);
            holder.userName.setText(item.getNickName());
            // The follow buttons are shown or hidden only for the user's own fans. For another
            // player's fans their visibility is left as the layout inflates it.
            if(userSwitch) {
                if (item.isFollowFlag()) {
                    holder.alreadyFollow.setVisibility(View.VISIBLE);
                    holder.follow.setVisibility(View.GONE);
                    // The mutual label is checked only when the item is followed. For example,
                    // followFlag true with mutuallyFlag false shows "已关注".
                    if (item.isMutuallyFlag()) {
                        holder.alreadyFollow.setText("互相关注");
                    } else {
                        holder.alreadyFollow.setText("已关注");
                    }
                } else {
                    holder.alreadyFollow.setVisibility(View.GONE);
                    holder.follow.setVisibility(View.VISIBLE);
                }
            }
            // Each listener is set again on every bind, so a recycled holder acts on the item and
            // position of its latest bind.
            holder.itemView.setOnClickListener((v)->openPlayerInfo(item, v));
            holder.follow.setOnClickListener((v)->onFollowClicked(item, position, v));
            holder.alreadyFollow.setOnClickListener((v)->onAlreadyFollowClicked(item, position, v));
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(context).inflate(R.layout.item_follow_and_fans, parent, false);
            return new MyViewHolder(root);
        }

        public void setPlayers(List<PlayerList.Player> players) {
            // A null list is treated as empty, so getItemCount returns 0.
            this.players.clear();
            if(players != null)
                this.players.addAll(players);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            private RoundImageView headImg;
            private TextView userName;
            private ZoomButton alreadyFollow;
            private ZoomButton follow;
            private TextView fansNum;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                headImg = (RoundImageView)itemView.findViewById(R.id.headImg);
                userName = (TextView)itemView.findViewById(R.id.userName);
                alreadyFollow = itemView.findViewById(R.id.alreadyFollow);
                follow = itemView.findViewById(R.id.follow);
                fansNum = itemView.findViewById(R.id.fansNum);
            }

        }
    }
}
