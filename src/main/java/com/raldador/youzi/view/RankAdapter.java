/*
 * Shows a ranking as a list of player rows, each with a rank badge, play stats and follow
 * controls. The caller fills the list through setRankingBeanList and may attach a task manager
 * through setTaskInfo; onBindViewHolder draws each row and wires its taps. Both follow and
 * unfollow go through follow, which sends one request and, on success, flips the row's follow
 * flag, redraws the list and claims the configured task reward. rankType is fixed at construction
 * and selects the row layout for every item.
 */
package com.raldador.youzi.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.activity.PlayerInfoActivity;
import com.raldador.youzi.bean.RankInfo;
import com.raldador.youzi.bean.ResultOnly;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.util.TaskRewardManager;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RankAdapter.RankViewHolder> {
    final Context context;
    /**
     * Owned by the adapter; setRankingBeanList copies entries into it instead of keeping the
     * caller's list.
     */
    private List<RankInfo.RankingBean> mRankingBeanList = new ArrayList<>();
    private int rankType = 0;
    private TaskRewardManager mTaskUtil;//任务管理类
    /**
     * -1 means no task is set; a reward is claimed only when this differs from -1 and a manager is
     * present.
     */
    private int taskType = -1;
    public RankAdapter(Context mContext, int rankType) {
        this.context = mContext;
        this.rankType = rankType;
    }

    //切换关注状态
    private void follow(String did, int position) {
        //关注接口
        HttpMethods.getInstance(4).getDetailById(did,
                new ProgressSubscriber<ResultOnly>(
                        context,
                        new RequestCallback<ResultOnly>() {
                            // Runs when the request succeeds. The flag at the captured position is
                            // toggled, so the same request serves both follow and unfollow.
                            @Override
                            public void onNext(ResultOnly resultInfo) {
                                if (resultInfo != null)
                                    CommonUtils.syncAccountState(resultInfo.getCommon(), context);
                                CommonUtils.showToast("操作成功");
                                // Flips the cached flag instead of reading it from the response,
                                // then redraws every row so the follow and unfollow buttons swap.
                                mRankingBeanList.get(position).setFollowFlag(!mRankingBeanList.get(position).isFollowFlag());
                                notifyDataSetChanged();
                                if (mTaskUtil != null && taskType != -1) {
                                    //完成任务
                                    mTaskUtil.claimReward(taskType, -1, 0L);
                                }
                            }
                            @Override
                            public void onError(Throwable throwable) {
                                // A failure is only logged, so the flag and the buttons stay as
                                // they were.
                                CommonUtils.logDebug(this, "follow" + " onError " + throwable.getMessage());
                            }
                        }, false, true
                ));
    }

    @Override
    public int getItemCount() {
        return mRankingBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same view type, so all rows share the layout chosen by
        // rankType.
        return rankType;
    }

    /**
     * Replaces the contents, and a null argument leaves the list empty. This method does not
     * notify the adapter, so the caller must trigger the refresh.
     */
    public void setRankingBeanList(List<RankInfo.RankingBean> rankingBeanList) {
        this.mRankingBeanList.clear();
        if (null != rankingBeanList) {
            this.mRankingBeanList.addAll(rankingBeanList);
        }
    }

    /**
     * Both values are read in follow's success callback, so they apply to any follow request that
     * completes after this call.
     */
    public void setTaskInfo(TaskRewardManager taskUtil, int taskType) {
        this.mTaskUtil = taskUtil;
        this.taskType = taskType;
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        RankInfo.RankingBean rankingBean = mRankingBeanList.get(position);
        // A null entry is skipped without binding any of the row's views.
        if (rankingBean == null) {
            return;
        }
        // Positions 0 to 2 get a colored background and a medal image with the text cleared. Every
        // later row resets both the background and the medal, so a recycled top-three holder does
        // not keep its medal.
        if (position == 0) {
            holder.parentLayout.setBackgroundResource(R.drawable.shape_gradient_yellow);
            holder.rankingText.setBackgroundResource(R.mipmap.icon_rank_first);
            holder.rankingText.setText("");
        } else if (position == 1) {
            holder.parentLayout.setBackgroundResource(R.drawable.shape_gradient_blue);
            holder.rankingText.setBackgroundResource(R.mipmap.icon_rank_second);
            holder.rankingText.setText("");
        } else if (position == 2) {
            holder.parentLayout.setBackgroundResource(R.drawable.shape_gradient_red);
            holder.rankingText.setBackgroundResource(R.mipmap.icon_rank_third);
            holder.rankingText.setText("");
        } else {
            holder.parentLayout.setBackgroundColor(context.getResources().getColor(com.beizi.fusion.R.color.white));
            holder.rankingText.setBackground(null);
            // Adds 1 before concatenating, because + is evaluated left to right: position 3 shows
            // "4", not "31".
            holder.rankingText.setText(position + 1 + "");
        }
        CommonUtils.loadCdnImage(context, rankingBean.getHead(), holder.headImg);
        holder.userName.setText(rankingBean.getNickName());
        holder.gameTime.setText(CommonUtils.formatDuration(rankingBean.getSecond()));
        holder.gameAd.setText(String.valueOf(rankingBean.getAds()));
        holder.gamePoint.setText(String.valueOf(rankingBean.getPoints()));

        //外层点击
        holder.itemView.setOnClickListener(v -> {
            // Opens the player screen for this row's id. The cast requires the adapter to have
            // been built with an Activity context, and 1663 is the request code the result comes
            // back under.
            Intent intent = new Intent(context, PlayerInfoActivity.class);
            intent.putExtra("playerId", rankingBean.getDid());
            ((Activity) context).startActivityForResult(intent, 1663);
        });

        // Rows for the current user, matched against the app's did or the umid stored in the
        // default MMKV, show neither follow button.
        if (rankingBean.getDid() != null && (rankingBean.getDid().equals(MyApplication.getDid()) ||
                rankingBean.getDid().equals(MMKV.defaultMMKV().decodeString("umid", "")))) {
            holder.followButton.setVisibility(View.GONE);
            holder.cancelFollowButton.setVisibility(View.GONE);
        } else {
            // Every other row shows exactly one button: unfollow when already followed, follow
            // otherwise.
            if (rankingBean.isFollowFlag()) {
                //关注了他
                holder.followButton.setVisibility(View.GONE);
                holder.cancelFollowButton.setVisibility(View.VISIBLE);
            } else {
                //没关注他
                holder.followButton.setVisibility(View.VISIBLE);
                holder.cancelFollowButton.setVisibility(View.GONE);
            }
        }

        // position is captured at bind time and used when the request completes to pick which
        // row's flag to flip.
        holder.followButton.setOnClickListener(view -> follow(rankingBean.getDid(), position));
        // Unfollowing asks first through a non-cancelable dialog, and only the confirm button
        // sends the toggle request.
        holder.cancelFollowButton.setOnClickListener(view -> new MyAlertDialog.Builder(context).
                setCancelable(false).setTitle("确认不再关注？").
                setNegativeButton("取消", null).setPositiveButton("确认", v -> follow(rankingBean.getDid(), position)).
                build().show());
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // rankType 1 uses the personal ranking layout, and any other value uses the default rank
        // layout.
        if (rankType == 1) {
            //如果是个人排行榜，使用另外一个ui
            view = LayoutInflater.from(context).inflate(R.layout.item_user_rank, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_rec_matrix_rank, parent, false);
        }
        return new RankViewHolder(view);
    }

    /**
     * Both row layouts are read through the same ids; findViewById returns null for any id a
     * layout lacks.
     */
    class RankViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout parentLayout;
        private TextView rankingText;
        private ImageView headImg;
        private TextView userName;
        private TextView gameTime;
        private TextView gameAd;
        private TextView gamePoint;
        private ZoomButton followButton;
        private ZoomButton cancelFollowButton;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            rankingText = itemView.findViewById(R.id.rankingOrderText);
            headImg = itemView.findViewById(R.id.userHeadImg);
            userName = itemView.findViewById(R.id.userName);
            gameTime = itemView.findViewById(R.id.gameTime);
            gameAd = itemView.findViewById(R.id.gameAd);
            gamePoint = itemView.findViewById(R.id.gamePoint);
            followButton = itemView.findViewById(R.id.follow);
            cancelFollowButton = itemView.findViewById(R.id.cancelFollow);
        }
    }
}
