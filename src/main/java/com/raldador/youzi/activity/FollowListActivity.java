/*
 * Shows the accounts one player follows and, when that player is the signed-in user, a paged
 * three-column grid of recommended players. initViewBefore reads playerId from the intent and
 * compares it with the stored umid to set userSwitch. It then requests the follow list, and also
 * the recommendations when the list is the user's own. Responses fill mPlayerList and
 * mRecommendPlayerList, which setData and setRecommendData push into the two adapters. Follow and
 * unfollow taps send a request, flip the tapped player's followFlag on success and may claim a
 * task reward; returning from a player's profile flips matching players in both lists.
 */
package com.raldador.youzi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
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
import java.util.Iterator;
import java.util.List;

public class FollowListActivity extends BaseActivity {
    private MyAdapter mAdapter;
    private String playerId;

    private RecyclerView fansRecycler;
    private TextView noRecord;

    private RecommendAdapter mRecommendAdapter;

    private RecyclerView recommendRecycler;
    /**
     * Pages of recommended players built by setRecommendData; reChange shows
     * lists.get(listsPosition % lists.size()), so listsPosition only grows until setRecommendData
     * resets it to 0.
     */
    private List<List<PlayerList.Player>> lists = new ArrayList<>();
    private int listsPosition = 0;

    /**
     * MyAdapter.setItems copies these Player references into its own list, so a followFlag flipped
     * through the adapter also shows up here and is seen by onActivityResult.
     */
    private ArrayList<PlayerList.Player> mPlayerList = new ArrayList<>();
    private ArrayList<PlayerList.Player> mRecommendPlayerList = new ArrayList<>();

    private TaskRewardManager mTaskUtil;
    private Subscription mSubscription;
    private int taskType = -1;
    private RelativeLayout rl_recommend;

    @Override
    public int getContentId() {
        return R.layout.activity_follow_list;
    }

    /**
     * True when the shown player id equals the stored umid. It picks the title, decides whether
     * the recommendation section is shown and whether follow-list rows switch their follow
     * buttons.
     */
    private boolean userSwitch = false;

    @Override
    public void initView() {
        rl_recommend = findViewById(R.id.rl_recommend);
        findViewById(R.id.btBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvTitle)).setText(userSwitch ? "我的关注" : "TA的关注");
        fansRecycler = findViewById(R.id.fansRecycler);
        noRecord = findViewById(R.id.noRecord);
        recommendRecycler = findViewById(R.id.recommendRecycler);
        mAdapter = new MyAdapter(this);
        fansRecycler.setAdapter(mAdapter);
        // One column here; the recommendation grid below uses three, matching the 3 passed to
        // partitionList.
        fansRecycler.setLayoutManager(new ScrollGridLayoutManager(this, 1, false));

        mRecommendAdapter = new RecommendAdapter(this);
        recommendRecycler.setAdapter(mRecommendAdapter);
        recommendRecycler.setLayoutManager(new ScrollGridLayoutManager(this, 3, false));

        mTaskUtil = new TaskRewardManager(this);
        // The stored subscription is released in onDestroy, or here when a new intent runs this
        // again. taskType stays -1 until a TaskInfo event yields a type-13 task, and follow
        // rewards are claimed only after that.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = RxBus.getInstance().observe(TaskInfo.class).subscribe(taskInfo -> {
            taskType = mTaskUtil.findTaskOfType(taskInfo, 13);
        });
        mTaskUtil.loadTasks();

        // For another player's list the recommendation section stays hidden and
        // getUserRecommendList is never called, so the grid stays empty.
        if (!userSwitch) {
            recommendRecycler.setVisibility(View.GONE);
            rl_recommend.setVisibility(View.GONE);
        }

    }

    @Override
    public void initViewBefore() {
        Intent intent = getIntent();
        playerId = intent.getStringExtra("playerId");

        String umid = MMKV.defaultMMKV().decodeString("umid");
        // The intent must carry playerId, since equals is called on it.
        userSwitch = playerId.equals(umid);

        getFollowList();

        if (userSwitch) {
            getUserRecommendList();
        }
    }

    private void getFollowList() {
        HttpMethods.getInstance(4).deletePost(playerId, new ProgressSubscriber<>(this,new RequestCallback<PlayerList>() {
            @Override
            public void onNext(PlayerList o) {
                // The response replaces the list wholesale; a null body or null list leaves it
                // empty, and setData then shows the noRecord view.
                mPlayerList.clear();
                if (o != null) {
                    CommonUtils.syncAccountState(o.getCommon(), FollowListActivity.this);
                    if (o.getList() != null) {
                        mPlayerList.addAll(o.getList());
                    }

                }
                setData(mPlayerList);
            }

            @Override
            public void onError(Throwable e) {
                // Failure is only logged; the current list and the noRecord view keep their state.
                CommonUtils.logDebug(this,"getFollowList onError " + e.getMessage());
            }

        }, false,false));
    }

    private void getUserRecommendList() {
        HttpMethods.getInstance(4).getRecommendList(new ProgressSubscriber<>(this,new RequestCallback<PlayerList>() {
            @Override
            public void onNext(PlayerList o) {
                mRecommendPlayerList.clear();
                // A null body or list leaves the grid on its previous page, even though
                // mRecommendPlayerList has already been emptied.
                if (o != null && o.getList() != null) {
                    mRecommendPlayerList.addAll(o.getList());
                    // The response's own list is passed, so the self-filter in setRecommendData
                    // removes entries from it and not from mRecommendPlayerList.
                    setRecommendData(o.getList());
                }
            }

            @Override
            public void onError(Throwable e) {
                CommonUtils.logDebug(this,"getUserRecommendList onError " + e.getMessage());
            }

        }, false,false));
    }

    private void setData(List<PlayerList.Player> data) {
        if (data != null && data.size() > 0) {
            noRecord.setVisibility(View.GONE);
        } else {
            noRecord.setVisibility(View.VISIBLE);
        }
        // setItems copies into the adapter's own list, so later changes to data appear only after
        // another setData call.
        mAdapter.setItems(data);
        mAdapter.notifyDataSetChanged();
    }

    private void setRecommendData(List<PlayerList.Player> data) {
        // Drop the current user from the recommendations
        Iterator<PlayerList.Player> iterator = data.iterator();
        // Removal goes through the iterator so the list can shrink while being walked; the
        // caller's list itself is changed. A player matches if its did equals either the app's did
        // or the stored umid.
        while (iterator.hasNext()) {
            String did = iterator.next().getDid();
            if (did.equals(MyApplication.getDid()) || did.equals(MMKV.defaultMMKV().decodeString("umid", ""))) {
                iterator.remove();
            }
        }
        // Every rebuild restarts paging at the first page.
        listsPosition = 0;
        lists = CommonUtils.partitionList(data, 3);
        // With no players left there are no pages, and the adapter keeps showing whatever it last
        // had.
        if (lists.size() > 0) {
            mRecommendAdapter.setItems(lists.get(listsPosition));
            mRecommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommonUtils.logDebug(this,"onActivityResult requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Both adapters open PlayerInfoActivity with request code 1663, and the returned intent
        // carries the player id under the same playerId key.
        if (requestCode == 1663) {
            String did = "";
            if (data != null) {
                did = data.getStringExtra("playerId");
            }
            // Each matching player in either list has its followFlag flipped whenever the request
            // code matches, whatever resultCode is; a player present in both lists is flipped in
            // each.
            for (PlayerList.Player p : mPlayerList) {
                if (p.getDid() != null && p.getDid().equals(did)) {
                    p.setFollowFlag(!p.isFollowFlag());
                }
            }
            for (PlayerList.Player p : mRecommendPlayerList) {
                if (p.getDid() != null && p.getDid().equals(did)) {
                    p.setFollowFlag(!p.isFollowFlag());
                }
            }

            setData(mPlayerList);
            // This reruns the self-filter on mRecommendPlayerList and resets paging, so the grid
            // jumps back to its first page.
            setRecommendData(mRecommendPlayerList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Adapter for the follow list. It holds its own copy of the items and, as an inner class,
     * reads userSwitch, taskType and mTaskUtil from the activity.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        final Context context;
        private List<PlayerList.Player> items = new ArrayList<>();

        public MyAdapter(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_follow_and_fans, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            PlayerList.Player player = items.get(position);
            CommonUtils.loadCdnImage(context, player.getHead(), holder.headImg);
            holder.userName.setText(player.getNickName());

            // Buttons are switched only on the user's own list; on another player's list they keep
            // the visibility the item layout inflates with.
            if (userSwitch) {
                if (player.isFollowFlag()) {
                    holder.alreadyFollow.setVisibility(View.VISIBLE);
                    holder.follow.setVisibility(View.GONE);
                } else {
                    holder.alreadyFollow.setVisibility(View.GONE);
                    holder.follow.setVisibility(View.VISIBLE);
                }
            }


            // The mutual-follow button and followGroup are always hidden in this list.
            holder.followEachOther.setVisibility(View.GONE);
            holder.followGroup.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> openPlayerInfo(player, v));
            // Listeners are reset on every bind so they capture this row's player and its
            // bind-time position, which follow later uses as an index.
            holder.follow.setOnClickListener(v -> onFollowClick(player, position, v));
            holder.alreadyFollow.setOnClickListener(v -> showUnfollowDialog(player, position, v));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * The positive button runs the same request as a follow tap; the negative button has no
         * listener.
         */
        private void showUnfollowDialog(PlayerList.Player player, int position, View v) {
            new MyAlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("确认不再关注？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", v1 -> confirmUnfollow(player, position, v1))
                    .build()
                    .show();
        }

        private void confirmUnfollow(PlayerList.Player player, int position, View v) {
            follow(player.getDid(), position);
        }

        private void onFollowClick(PlayerList.Player player, int position, View v) {
            follow(player.getDid(), position);
        }

        private void openPlayerInfo(PlayerList.Player player, View v) {
            Intent intent = new Intent(context, PlayerInfoActivity.class);
            intent.putExtra("playerId", player.getDid());
            startActivityForResult(intent, 1663);
        }

        /**
         * Follow and unfollow share this one request. The reply is not checked for which one
         * happened; on success the local followFlag at position is simply flipped.
         */
        private void follow(String did, int position) {
            HttpMethods.getInstance(4).getDetailById( did,
                    new ProgressSubscriber<>(context,new RequestCallback<ResultOnly>() {
                        @Override
                        public void onNext(ResultOnly result) {
                            if (result != null) {
                                CommonUtils.syncAccountState(result.getCommon(), context);
                            }
                            CommonUtils.showToast("操作成功");
                            // Flipping by index assumes the row at position still holds the same
                            // player when the reply arrives.
                            items.get(position).setFollowFlag(!items.get(position).isFollowFlag());
                            notifyDataSetChanged();
                            // Once taskType is known, a reward is claimed on every successful
                            // follow or unfollow, not just the first.
                            if (taskType != -1) {
                                mTaskUtil.claimReward(taskType, -1, 0L);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only a log is written and the flag stays as it was.
                            CommonUtils.logDebug(this,"follow onError " + e.getMessage());
                        }

                    }, false,true));
        }

        public void setItems(List<PlayerList.Player> items) {
            this.items.clear();
            // Null clears the adapter instead of failing.
            if (items != null) this.items.addAll(items);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private RoundImageView headImg;
            private TextView userName;
            private ZoomButton alreadyFollow;
            private ZoomButton follow;
            private ZoomButton followEachOther;
            private Group followGroup;
            private TextView fansNum;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                headImg = itemView.findViewById(R.id.headImg);
                userName = itemView.findViewById(R.id.userName);
                alreadyFollow = itemView.findViewById(R.id.alreadyFollow);
                follow = itemView.findViewById(R.id.follow);
                followEachOther = itemView.findViewById(R.id.followEachOther);
                followGroup = itemView.findViewById(R.id.followGroup);
                fansNum = itemView.findViewById(R.id.fansNum);
            }
        }
    }

    /**
     * Adapter for one page of recommendations. Unlike MyAdapter, it always switches the follow
     * buttons and has no mutual-follow views.
     */
    class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.MyViewHolder> {
        final Context context;
        private List<PlayerList.Player> items = new ArrayList<>();

        public RecommendAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_follow_recommend, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecommendAdapter.MyViewHolder holder, int position) {
            PlayerList.Player player = items.get(position);
            CommonUtils.loadCdnImage(context,player.getHead(), holder.headImg);
            holder.userName.setText(player.getNickName());
            if (player.isFollowFlag()) {
                holder.follow.setVisibility(View.GONE);
                holder.alreadyFollow.setVisibility(View.VISIBLE);
            } else {
                holder.follow.setVisibility(View.VISIBLE);
                holder.alreadyFollow.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(v -> openPlayerInfo(player, v));
            holder.follow.setOnClickListener(v -> onFollowClick(player, position, v));
            holder.alreadyFollow.setOnClickListener(v -> showUnfollowDialog(player, position, v));

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private void showUnfollowDialog(PlayerList.Player player, int position, View v) {
            new MyAlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle("确认不再关注？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认", v1 -> confirmUnfollow(player, position, v1))
                    .build()
                    .show();
        }

        private void confirmUnfollow(PlayerList.Player player, int position, View v) {
            follow(player.getDid(), position);
        }

        private void onFollowClick(PlayerList.Player player, int position, View v) {
            follow(player.getDid(), position);
        }

        private void openPlayerInfo(PlayerList.Player player, View v) {
            Intent intent = new Intent(context, PlayerInfoActivity.class);
            intent.putExtra("playerId", player.getDid());
            // Same request code as the follow list, so onActivityResult handles returns from both
            // adapters alike.
            startActivityForResult(intent, 1663);
        }

        private void follow(String did, int position) {
            HttpMethods.getInstance(4).getDetailById(did,
                    new ProgressSubscriber<>(context,new RequestCallback<ResultOnly>() {
                        @Override
                        public void onNext(ResultOnly result) {
                            if (result != null) {
                                CommonUtils.syncAccountState(result.getCommon(), context);
                            }
                            CommonUtils.showToast("操作成功");
                            // position indexes the current page, not the whole recommendation
                            // list.
                            items.get(position).setFollowFlag(!items.get(position).isFollowFlag());
                            notifyDataSetChanged();
                            if (taskType != -1) {
                                mTaskUtil.claimReward(taskType, -1, 0L);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            CommonUtils.logDebug(this, "follow onError " + e.getMessage());
                        }

                    }, false, true));
        }

        public void setItems(List<PlayerList.Player> items) {
            this.items.clear();
            if (items != null) this.items.addAll(items);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private RoundImageView headImg;
            private TextView userName;
            private ZoomButton follow, alreadyFollow;
            private TextView fansNum;


            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                headImg = itemView.findViewById(R.id.headImg);
                userName = itemView.findViewById(R.id.userName);
                follow = itemView.findViewById(R.id.follow);
                alreadyFollow = itemView.findViewById(R.id.alreadyFollow);
                fansNum = itemView.findViewById(R.id.fansNum);

            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes initViewBefore read the new playerId. The view setup then reruns,
        // replacing both adapters and the RxBus subscription.
        setIntent(intent);
        initViewBefore();
        initView();
    }

    /**
     * Moves to the next page of recommendations and wraps around: with 3 pages, calls show indexes
     * 1, 2, 0, 1 in turn. Nothing happens while there are no pages. The public View-parameter
     * signature fits an XML onClick handler.
     */
    public void reChange(View v) {
        if (lists.size() > 0) {
            listsPosition++;
            mRecommendAdapter.setItems(lists.get(listsPosition % lists.size()));
            mRecommendAdapter.notifyDataSetChanged();
        }
    }
}
