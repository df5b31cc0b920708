/*
 * Drives the task-and-reward flow against the server reached through HttpMethods.getInstance(4):
 * it loads task lists from the MMKV cache or the network, reports task progress and claims
 * rewards, re-polls the account balance, and shows reward dialogs. Each successful task response
 * is stored in MMKV under "TaskInfo3" with an "unCompleteTaskNum" count, posted on RxBus and
 * passed to CommonUtils.syncAccountState, so screens learn of results by subscribing rather than
 * from return values. Retries and delayed dismissals go through one Handler and per-instance
 * counters. The dialog helpers cast the context to Activity, so they need it to be one.
 */
package com.raldador.youzi.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.analysissdk.FuseAdManager;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.bean.Account;
import com.raldador.youzi.bean.TaskInfo;
import com.raldador.youzi.view.GLLayout_Baase;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.TreasureChestDialog;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class TaskRewardManager {
    /**
     * Given to every request's ProgressSubscriber and the local broadcast, and cast to Activity by
     * the dialog helpers; showGetCurrencyDialog checks the type first, and dismissDialogSafely is
     * only reached after that check.
     */
    private Context context;
    /**
     * The no-argument constructor binds it to the Looper of the thread that builds the manager, so
     * that thread must have one; all retries and delayed dismissals run there.
     */
    private Handler handler = new Handler();
    /**
     * Retry budget shared by both task loaders: each failed load raises it by one and onError
     * retries only while it is below 3, so starting from 1 leaves two delayed reloads.
     */
    private int taskRetryCount = 1;
    /**
     * Counts re-polls in refreshAccount for both the unchanged-currency and the error paths, which
     * share this budget of 3; only the branch that stores the account sets it back to 0.
     */
    private int accountRetryCount = 0;
    /**
     * Wall-clock time of the last reward-ad request, used to ignore requests that come within 3
     * seconds of it.
     */
    private long lastRewardAdTime = 0L;

    public TaskRewardManager(Context context) {
        this.context = context;
    }

    /**
     * Dismisses only while the hosting Activity is neither finishing nor destroyed, since by the
     * time a delayed call runs the screen may be gone.
     */
    private void dismissDialogSafely(MyAlertDialog dialog) {
        if (dialog != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            dialog.dismiss();
        }
    }

    /**
     * Shown when the chest has no openings left or its prize data is missing.
     */
    private void showBoxOverDialog(final Context context) {
        TreasureChestDialog dialog = new TreasureChestDialog.Builder(context, TreasureChestDialog.TYPE_BOX_OVER).getDialog();
        dialog.show();
    }

    /**
     * The reward (task type 17) is claimed only in onAdClose; the click, show, skip and error
     * callbacks just log an event code with the ad key and the reward-ad id, which is empty when
     * posIdBean is null.
     */
    private void showRewardAd(Activity activity) {
        final String adKey = FuseAdManager.boxRewardAdKey;
        final String rewardAd = (FuseAdManager.posIdBean != null) ? FuseAdManager.posIdBean.getRewardAd() : "";
        // The time is stamped when the ad is requested, not when it closes: a request at 0 ms goes
        // through, a tap at 2500 ms gets the toast, and one at 3001 ms asks for another ad.
        if (System.currentTimeMillis() - lastRewardAdTime > 3000L) {
            lastRewardAdTime = System.currentTimeMillis();
            FuseAdManager.getInstance().showRewardAd(activity, new FuseAdManager.AdCallback() {
                @Override
                public void onAdClick() {
                    CommonUtils.logAdEvent(activity, "v", "d", -4, adKey, rewardAd);
                }

                @Override
                public void onAdClose() {
                    claimReward(17, -1, 0L);
                    CommonUtils.logAdEvent(activity, "v", "f", -4, adKey, rewardAd);
                }

                @Override
                public void onAdShow() {
                    CommonUtils.logAdEvent(activity, "v", "o", -4, adKey, rewardAd);
                }

                @Override
                public void onAdSkip() {
                    CommonUtils.logAdEvent(activity, "v", "c", -4, adKey, rewardAd);
                }

                @Override
                public void onLoadSuccess(View view) {
                }

                @Override
                public void onError(String msg, String info) {
                    CommonUtils.logAdEvent(activity, "v", "e", -4, adKey, rewardAd);
                }

                @Override
                public void onAdShow(String source) {
                    CommonUtils.logAdEventInfo(activity, "v", "o", -4, source, adKey, rewardAd);
                }

                @Override
                public void onError(String source, String msg, String info) {
                    CommonUtils.logAdEventWithError(activity, "v", "e", -4, source, adKey, rewardAd);
                }
            });
            // Logs the request right after asking for the ad, before any callback fires, using the
            // manager's context rather than the activity.
            CommonUtils.logAdEvent(context, "v", "r", -4, adKey, rewardAd);
        } else {
            CommonUtils.showToast("已点过广告啦，请稍后再试~");
        }
    }

    /**
     * Reports an exposure, then reads the prize list of the first item's first sub-task and
     * compares the chest's step with the list size to decide between claiming, an ad, or the
     * box-over dialog.
     */
    public void handleTaskClick(Activity activity, TaskInfo.TasksBean tasksBean) {
        GLLayout_Baase.reportPidGid(activity, "expo", "1901000091000000", null);
        // Every level from tasksBean down to the prize list must be non-null and non-empty; if any
        // is missing the chest is treated as used up.
        if (tasksBean != null && tasksBean.getTaskVos() != null && tasksBean.getTaskVos().size() > 0 && tasksBean.getTaskVos().get(0).getTaskVos() != null && tasksBean.getTaskVos().get(0).getTaskVos().size() > 0 && tasksBean.getTaskVos().get(0).getTaskVos().get(0) != null && tasksBean.getTaskVos().get(0).getTaskVos().get(0).getPrizes() != null && tasksBean.getTaskVos().get(0).getTaskVos().get(0).getPrizes().size() > 0) {
            ArrayList<TaskInfo.PrizesBean> list = tasksBean.getTaskVos().get(0).getTaskVos().get(0).getPrizes();
            // With three prizes: step 3 or more shows the box-over dialog, step 0 claims at once
            // without an ad, and step 1 or 2 needs a rewarded ad first.
            if (tasksBean.getStep() >= list.size()) {
                showBoxOverDialog(activity);
            } else if (tasksBean.getStep() == 0) {
                claimReward(17, -1, 0L);
            } else {
                showRewardAd(activity);
            }
        } else {
            showBoxOverDialog(activity);
        }
    }

    /**
     * Fetches the account and compares its currency with the copy cached under "account"; the
     * cache and the RefreshCurrencyData broadcast are updated only once the value differs, either
     * account is null, or the re-poll budget runs out.
     */
    public void refreshAccount() {
        HttpMethods.getInstance(4).getGameToken(
                new ProgressSubscriber<>(context, new RequestCallback<Account>() {
                    @Override
                    public void onNext(Account account) {
                        Account oldAccount = MMKV.defaultMMKV().decodeParcelable("account", Account.class);
                        // Poll again (up to 3 times) while the currency still equals the cached value
                        if (accountRetryCount < 3 && oldAccount != null && account != null && oldAccount.getCurrency().equals(account.getCurrency())) {
                            accountRetryCount += 1;
                            handler.postDelayed(() -> refreshAccount(), 1000L);
                        } else {
                            // With no change at all, the count goes 0, 1, 2, 3 over four requests
                            // and the fourth response is stored anyway, because 3 fails the budget
                            // check.
                            accountRetryCount = 0;
                            MMKV.defaultMMKV().encode("account", account);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent().setAction("com.raldador.youzi.action.RefreshCurrencyData"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommonUtils.logDebug(this, "getAccount onError: " + e);
                        // Errors retry after 3 seconds instead of 1 from the same budget; once
                        // spent, the count stays at 3, so the next response is stored at once and
                        // resets it.
                        if (accountRetryCount < 3) {
                            accountRetryCount += 1;
                            handler.postDelayed(() -> refreshAccount(), 3000L);
                        }
                    }
                }, false, false)
        );
    }

    public void loadTasks() {
        loadTasksWithCache(false);
    }

    /**
     * Serves the cached TaskInfo when one exists, its stored fetch time passes
     * CommonUtils.isCacheValid and no reload is forced; otherwise requests activity ids 1 to 6 and
     * lets onNext refresh the cache.
     */
    public void loadTasksWithCache(final boolean isForceReload) {
        TaskInfo taskInfo = MMKV.defaultMMKV().decodeParcelable("TaskInfo3", TaskInfo.class);
        long lastTime = MMKV.defaultMMKV().decodeLong("getTaskTime", 0L);
        if (isForceReload || taskInfo == null || !CommonUtils.isCacheValid(lastTime)) {
            List<Integer> ids = new ArrayList<>();
            ids.add(1);
            ids.add(2);
            ids.add(3);
            ids.add(4);
            ids.add(5);
            ids.add(6);
            HttpMethods.getInstance(4).getActivityList(
                    ids, isForceReload,
                    new ProgressSubscriber<>(context, new RequestCallback<TaskInfo>() {
                        @Override
                        public void onNext(TaskInfo taskInfo) {
                            // A reply without a task list is dropped: nothing is cached or posted,
                            // and no retry is scheduled.
                            if (taskInfo != null && taskInfo.getTasks() != null) {
                                MMKV.defaultMMKV().encode("TaskInfo3", taskInfo);
                                // Stamping getTaskTime restarts the cache age; the reward and
                                // completion calls below store TaskInfo3 without touching it.
                                MMKV.defaultMMKV().encode("getTaskTime", System.currentTimeMillis());
                                MMKV.defaultMMKV().encode("unCompleteTaskNum", countUncompletedTasks(taskInfo));
                                RxBus.getInstance().post(taskInfo);
                                CommonUtils.syncAccountState(taskInfo.getCommon(), context);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (taskRetryCount < 3) {
                                taskRetryCount += 1;
                                // Retries with the same force flag after 3 seconds while the
                                // shared budget lasts.
                                handler.postDelayed(() -> loadTasksWithCache(isForceReload), 3000L);
                            }
                        }
                    }, true, false)
            );
            // Returning keeps the cached copy, which may be null, from also being posted while the
            // fetch is in flight.
            return;
        }
        // Cache hit: the cached object is posted synchronously, without recounting or syncing
        // account state.
        RxBus.getInstance().post(taskInfo);
    }

    /**
     * Always fetches activity ids 1 to 6, ignoring the cache, but passes false where
     * loadTasksWithCache passes its force flag; success handling matches that method.
     */
    public void refreshTasks() {
        List<Integer> ids = new ArrayList<>();
        ids.add(1);
        ids.add(2);
        ids.add(3);
        ids.add(4);
        ids.add(5);
        ids.add(6);
        HttpMethods.getInstance(4).getActivityList(
                ids, false,
                new ProgressSubscriber<>(context, new RequestCallback<TaskInfo>() {
                    @Override
                    public void onNext(TaskInfo taskInfo) {
                        if (taskInfo != null && taskInfo.getTasks() != null) {
                            MMKV.defaultMMKV().encode("TaskInfo3", taskInfo);
                            MMKV.defaultMMKV().encode("getTaskTime", System.currentTimeMillis());
                            MMKV.defaultMMKV().encode("unCompleteTaskNum", countUncompletedTasks(taskInfo));
                            RxBus.getInstance().post(taskInfo);
                            CommonUtils.syncAccountState(taskInfo.getCommon(), context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (taskRetryCount < 3) {
                            taskRetryCount += 1;
                            // Retries itself, drawing on the same taskRetryCount as
                            // loadTasksWithCache.
                            handler.postDelayed(() -> refreshTasks(), 3000L);
                        }
                    }
                }, true, false)
        );
    }

    /**
     * Returns taskType if the first task of that type, found walking groups and sub-lists in
     * order, still has step below number, otherwise -1; later tasks of that type are never
     * checked. Example: step 2 of 3 returns the type, step 3 of 3 or no match returns -1.
     */
    public int findTaskOfType(TaskInfo taskInfo, int taskType) {
        for (TaskInfo.TasksBean tasksBean : taskInfo.getTasks()) {
            if (tasksBean != null) {
                for (TaskInfo.TaskItem item : tasksBean.getTaskVos()) {
                    if (item.getTaskVos() != null) {
                        for (TaskInfo.TaskVosBean task : item.getTaskVos()) {
                            if (task.getType() == taskType) {
                                return task.getStep() < task.getNumber() ? taskType : -1;
                            }
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Counts unfinished tasks only in activities of type 3 and 4; the result is what gets stored
     * as "unCompleteTaskNum".
     */
    public int countUncompletedTasks(TaskInfo taskInfo) {
        int count = 0;
        for (TaskInfo.TasksBean tasksBean : taskInfo.getTasks()) {
            if (tasksBean != null && (tasksBean.getActivityType() == 4 || tasksBean.getActivityType() == 3)) {
                for (TaskInfo.TaskItem taskItem : tasksBean.getTaskVos()) {
                    if (taskItem.getTaskVos() != null) {
                        for (TaskInfo.TaskVosBean task : taskItem.getTaskVos()) {
                            // For type 0 the step is divided by 60 with integer division before
                            // comparing: step 150 against number 3 gives 2 and counts, step 180
                            // gives 3 and does not.
                            int step = task.getType() == 0 ? task.getStep() / 60 : task.getStep();
                            if (step < task.getNumber()) {
                                count++;
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Passes -1 as the extra parameter; the chest flow calls it with type 17.
     */
    public void claimReward(final int taskType, final int awardType, long nonceTime) {
        claimRewardForTask(taskType, awardType, nonceTime, -1);
    }

    /**
     * On reply, records the response's fl value for awardType through MyApplication, then caches,
     * recounts, posts and syncs as the loaders do; errors are swallowed with no retry.
     */
    public void claimRewardForTask(final int taskType, final int awardType, long nonceTime, int extraParam) {
        HttpMethods.getInstance(4).reportTask(
                taskType, awardType, nonceTime, extraParam,
                new ProgressSubscriber<>(context, new RequestCallback<TaskInfo>() {
                    @Override
                    public void onNext(TaskInfo taskInfo) {
                        if (taskInfo != null) {
                            MyApplication.setFirstRunTimeById(awardType, taskInfo.getFl());
                            MMKV.defaultMMKV().encode("TaskInfo3", taskInfo);
                            MMKV.defaultMMKV().encode("unCompleteTaskNum", countUncompletedTasks(taskInfo));
                            RxBus.getInstance().post(taskInfo);
                            CommonUtils.syncAccountState(taskInfo.getCommon(), context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, false, false)
        );
    }

    /**
     * Requests the reward for one task id and handles the reply like claimRewardForTask without
     * the MyApplication step; failures are ignored.
     */
    public void completeTask(int taskId) {
        HttpMethods.getInstance(4).getTaskReward(
                taskId,
                new ProgressSubscriber<>(context, new RequestCallback<TaskInfo>() {
                    @Override
                    public void onNext(TaskInfo taskInfo) {
                        if (taskInfo != null) {
                            MMKV.defaultMMKV().encode("TaskInfo3", taskInfo);
                            MMKV.defaultMMKV().encode("unCompleteTaskNum", countUncompletedTasks(taskInfo));
                            RxBus.getInstance().post(taskInfo);
                            CommonUtils.syncAccountState(taskInfo.getCommon(), context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, false, true)
        );
    }

    /**
     * Reports the exposure before showing the receive dialog with the amount.
     */
    public void showTreasureReceiveDialog(final Context context, int amount) {
        GLLayout_Baase.reportIds(context, "exp", "1901000092000000");
        new TreasureChestDialog.Builder(context, TreasureChestDialog.TYPE_BOX_RECEIVE).withCurrencyNum(amount).getDialog().show();
    }

    /**
     * Shows a full-screen, non-cancelable dialog reading "+count" (50 gives "+50") with the
     * reason, closing it after 2 seconds; a non-Activity context shows nothing.
     */
    public void showGetCurrencyDialog(int count, String reason) {
        if (!(context instanceof Activity)) {
            return;
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_get_currency, null);
        final MyAlertDialog alertDialog = new MyAlertDialog.Builder(context, R.style.GetDebrisDialogStyle)
                .setCustomView(layout)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .build();
        ((ConstraintLayout) layout.findViewById(R.id.parent)).setLayoutParams(
                new LinearLayout.LayoutParams(
                        context.getResources().getDisplayMetrics().widthPixels,
                        context.getResources().getDisplayMetrics().heightPixels));
        TextView countTextView = layout.findViewById(R.id.getCurrencyCount);
        TextView reasonTextView = layout.findViewById(R.id.getCurrencyReason);
        countTextView.setText("+" + count);
        reasonTextView.setText(reason);
        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            alertDialog.show();
        }
        // Scheduled even when show was skipped; dismissDialogSafely re-checks the Activity because
        // it may finish during the 2 seconds.
        handler.postDelayed(() -> dismissDialogSafely(alertDialog), 2000L);
    }
}
