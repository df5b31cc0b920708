/*
 * Checks the server for a newer app version, shows an update dialog, downloads the APK and
 * installs it once a simulated progress bar finishes. checkUpdate sends the request, stores the
 * server's isAppPass flag, and either calls onContinue or calls showUpdateDialog. The update
 * button leads to prepareDownload, which starts a ticking progress animation and calls
 * downloadApk. Download success goes to completeDownload, which runs the bar to its maximum and
 * then installs; failure goes to showDownloadErrorOnUi. All progress runnables share one
 * main-looper handler, progressValue and the views that showUpdateDialog assigns, so
 * showUpdateDialog must run before any download method.
 */
package com.raldador.youzi.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.api2.TransferCallback;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.UpdateVersion;
import com.raldador.youzi.view.GLLayout_Baase;
import com.raldador.youzi.widget.MyAlertDialog;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

/**
 * AppUpdater 负责：
 * 1. 调接口查版本（包含屏蔽逻辑）
 * 2. 版本号对比 + 忽略逻辑
 * 3. 弹出更新提示对话框
 * 4. 调用下载接口下载 APK
 * 5. 下载时更新进度条
 * 6. 下载完成后安装 APK
 */
public class AppUpdater {
	/**
	 * Assigned by showUpdateDialog. completeDownload installs only while this dialog is still
	 * showing.
	 */
	MyAlertDialog appUpdaterDialog;
	Context context;
	/**
	 * checkUpdate stores a non-null argument here, but its response callbacks call the onContinue
	 * argument directly. dismissListener is read only by onIgnoreClicked.
	 */
	ContinueListener continueListener;
	DismissListener dismissListener;

	/**
	 * 供外部调用的回调接口
	 */
	public interface ContinueListener {
		/**
		 * 不弹更新框时回调（已是最新版本、请求出错或已忽略）
		 */
		void onContinue();
	}

	public interface DismissListener {
		void onDismiss();
	}

	public AppUpdater(Context context) {
		this.context = context;

	}

	/**
	 * Created lazily on the main looper. Both progress runnables are posted to and removed from
	 * this one handler.
	 */
	Handler handler;
	/**
	 * Shared by the simulated ticker and the completion runnable, so the completion animation
	 * starts from wherever the ticker stopped.
	 */
	int progressValue = 0;
	Runnable progressRunnable;

	private Handler getHandler() {
		if (handler == null) {
			// 使用主线程 Looper，便于从任意线程切回主线程
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}

	/**
	 * 下载失败的逻辑封装，用于回到主线程执行
	 * 这个方法只更新UI，可以在主线程调用
	 * 如果是回调线程不在主线程，使用showDownloadErrorOnUi来回到主线程执行
	 */
	private void showDownloadError() {
		// Freezes the bar. Showing the button again lets the user tap update, which restarts
		// prepareDownload from zero.
		getHandler().removeCallbacks(progressRunnable);
		CommonUtils.showToast("下载失败，请检查网络并重试");
		yesButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 点击“更新”后的处理逻辑
	 */
	private void onUpdateClicked(Boolean forcedUpdate, UpdateVersion updateVersion, View v) {
		if (forcedUpdate) {
			// 强制更新：这里不用关 Dialog
			GLLayout_Baase.reportPidGid(context, "expo", "1500000030000000", null);
		} else {
			// 可忽略更新：点击更新，相当于走更新流程
			GLLayout_Baase.reportPidGid(context, "expo", "1500000031000000", null);
		}
		// The dialog stays open during the download, because completeDownload installs only while
		// it is showing.
		prepareDownload(updateVersion.getUpdateUrl());
	}

	/**
	 * 点击“忽略（取消）”后的处理逻辑
	 */
	private void onIgnoreClicked(UpdateVersion updateVersion, CheckBox notifyCheckBox, View v) {
		// 用户选择忽略本次版本
		appUpdaterDialog.dismiss();
		// Stops any ticker left from a download that began before the dialog was closed.
		getHandler().removeCallbacks(progressRunnable);
		GLLayout_Baase.reportPidGid(context, "expo", "1500000029000000", null);
		// The version is stored on every close, but ignoreTime is written only when the box is
		// checked. An unchecked close keeps any earlier time, and checkUpdate reads both values.
		MMKV.defaultMMKV().encode("ignoreVersionCode", updateVersion.getVersionCode());
		// 如果勾选了“不再提醒”就记录忽略时间
		if (notifyCheckBox.isChecked()) {
			MMKV.defaultMMKV().encode("ignoreTime", System.currentTimeMillis());
		}
		// 回调通知外部
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
	}


	/**
	 * 查询APP版本信息
	 *
	 * @param onlyCheck  为 true 时不考虑用户的忽略设置，有新版本即弹窗
	 * @param onContinue 外部回调，不弹更新框时（已是最新版本、请求出错或已忽略）调用
	 * @param onDismiss  外部回调，用户关闭更新框时调用
	 */
	public void checkUpdate(final boolean onlyCheck, final ContinueListener onContinue, DismissListener onDismiss) {
		// 1. 保存回调
		if (onContinue != null) {
			// A null argument keeps the listener stored by an earlier call.
			this.continueListener = onContinue;
		}
		if (onDismiss != null) {
			this.dismissListener = onDismiss;
		}

		// 2. 获取当前版本号（int）
		String subChannel = JsonObjectLog.getSubChannel();
		// The local version string must be a decimal integer; otherwise Integer.parseInt throws
		// before any request is made.
		final int versionCode = Integer.parseInt(JsonObjectLog.getVersionCode());

		// 3. 请求服务端检查更新
		HttpMethods.getInstance(1)
				.getRoomStatus(versionCode, subChannel, new ProgressSubscriber<>(context, new RequestCallback<UpdateVersion>() {
					@Override
					public void onNext(UpdateVersion updateVersion) {
						// Stored on every successful response, before the version comparison, even
						// when no update follows.
						MMKV.defaultMMKV().encode("isAppPass", updateVersion.isBlackOrWhite());

						// A null server code counts as up to date. For example, local 120 against
						// server 120 continues, while server 121 goes on to the ignore check.
						if (updateVersion.getVersionCode() == null || versionCode >= updateVersion.getVersionCode()) {
							CommonUtils.logDebug(this, "updateVersion：is latest version");
							if (onContinue != null) {
								onContinue.onContinue();
							}
							return;
						}
						// 如果既不是onlyCheck，也不是强制更新的情况，如果忽略了该版本，且仍在忽略期内，就不提示新版本
						if (!onlyCheck && !updateVersion.isForcedUpdate()
								&& (updateVersion.isForcedUpdate() || MMKV.defaultMMKV().decodeInt("ignoreVersionCode") == updateVersion.getVersionCode())
								&& (updateVersion.isForcedUpdate() || CommonUtils.isWithinIgnorePeriod(MMKV.defaultMMKV().decodeLong("ignoreTime")))) {
							// Reached only for a non-forced update when onlyCheck is false. The
							// condition then reduces to: stored ignoreVersionCode equals the
							// server code and isWithinIgnorePeriod accepts the stored ignoreTime.
							// Forced updates always reach the dialog.
							if (onContinue != null) {
								onContinue.onContinue();
							}
							return;
						}

						// onContinue is not called on this path.
						showUpdateDialog(updateVersion);
					}

					@Override
					public void onError(Throwable e) {
						// A failed check still continues the caller's flow instead of blocking it.
						CommonUtils.logDebug(this, "updateVersion onError: " + e);
						if (onContinue != null) {
							onContinue.onContinue();
						}
					}

				}, true, true));
	}


	/**
	 * 下载失败 方法，在主线程执行 showDownloadError（）；
	 * 注意：此方法可在任意线程调用，内部会切到主线程
	 */
	public void showDownloadErrorOnUi() {
		// Download callbacks may arrive off the main thread, so the UI work is posted to the main
		// looper.
		getHandler().post(() -> showDownloadError());
	}

	/**
	 * 准备下载：重置进度条，开始模拟进度并下载文件
	 */
	public void prepareDownload(String updateUrl) {
		// Uses progressBar and yesButton, so showUpdateDialog must have run first.
		progressBar.setProgress(0);
		yesButton.setVisibility(View.GONE);
		progressValue = 0;
		// Removing the previous ticker stops a retry from running two tickers that both add to
		// progressValue.
		getHandler().removeCallbacks(progressRunnable);
		progressRunnable = new Runnable() {
			@Override
			public void run() {
				// Pacing at one tick per 20 ms: 500 ticks of 8 reach 4000 after 10 s, 500 of 6
				// reach 7000 at 20 s, 1000 of 2 reach 9000 at 40 s and 1000 of 1 reach 10000 at 60
				// s. From 10000 on, no branch adds anything.
				if (progressValue >= 0 && progressValue < 4000) {
					progressValue += 8;
				} else if (progressValue >= 4000 && progressValue < 7000) {
					progressValue += 6;
				} else if (progressValue >= 7000 && progressValue < 9000) {
					progressValue += 2;
				} else if (progressValue >= 9000 && progressValue < 10000) {
					progressValue += 1;
				}
				progressBar.setProgress(progressValue);

				// Reposts itself with no end condition; only removeCallbacks stops it.
				getHandler().postDelayed(this, 20);
			}
		};

		// 开始刷新进度
		getHandler().post(progressRunnable);
		// 下载文件
		downloadApk(updateUrl);
	}

	/**
	 * 下载完成后，让进度条从当前进度用约3秒走完，之后安装 APK
	 *
	 * @param filePath 文件路径
	 */
	public void completeDownload(String filePath) {
		//修改进度条进度,根据下载完成还有的进度差距来设定，总时间设定为3s
		final int step = ((progressBar.getMax() - progressBar.getProgress()) * 20) / 3000;
		// Sized to fill the remaining gap in about 3 s. For example, max 10000 and progress 4000
		// give 6000*20/3000 = 40 per 20 ms tick, so 150 ticks.
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// Cancels the simulated ticker on every tick, so only this runnable advances
				// progressValue.
				getHandler().removeCallbacks(progressRunnable);
				if (progressValue < progressBar.getMax()) {
					progressValue += step;
					progressBar.setProgress(progressValue);

					getHandler().postDelayed(this, 20);
				} else {
					yesButton.setVisibility(View.VISIBLE);
					//进度条任务完成 && 更新框仍在展示 , 调起安装
					if (appUpdaterDialog != null && appUpdaterDialog.isShowing()) {
						// If the user has already closed the dialog, the downloaded file is not
						// installed.
						CommonUtils.installApk(context, filePath);
					}
				}
			}
		};

		// 开始刷新进度
		getHandler().post(runnable);
	}

	ProgressBar progressBar;
	ZoomButton yesButton;

	/**
	 * 弹出有新版本的提示对话框，并且展示log
	 *
	 * @param updateVersion 更新版本信息
	 */
	public void showUpdateDialog(UpdateVersion updateVersion) {
		Boolean forcedUpdate = updateVersion.isForcedUpdate();
		CommonUtils.logDebug(this, "updateVersion：have new version ,forcedUpdate = " + forcedUpdate);

		View upgradeView = View.inflate(context, R.layout.dialog_update_version, null);
		TextView updateMessage = upgradeView.findViewById(R.id.updateMessage);
		progressBar = upgradeView.findViewById(R.id.progressBarUpdate);
		yesButton = upgradeView.findViewById(R.id.btYes);
		View notifyBg = upgradeView.findViewById(R.id.notifyBg);//不再提醒背景view
		CheckBox notifyCheckBox = upgradeView.findViewById(R.id.notifyCheckBox);//不再提醒
		Group notifyGroup = upgradeView.findViewById(R.id.notifyGroup);//不再提醒
		ImageView closeBtn = upgradeView.findViewById(R.id.closeBtn);//关闭

		// Lets a long change log scroll inside the TextView.
		updateMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
		updateMessage.setText(updateVersion.getDescription());

		// The "don't remind" row and the close button are shown only for non-forced updates. The
		// exposure report lists the same ids that the click handlers report later.
		if (!forcedUpdate) {
			notifyGroup.setVisibility(View.VISIBLE);
			closeBtn.setVisibility(View.VISIBLE);
			GLLayout_Baase.reportIds(context, "exp", "1500000029000000" + "," + "1500000031000000");
		} else {
			GLLayout_Baase.reportIds(context, "exp", "1500000030000000");
		}

		appUpdaterDialog = new MyAlertDialog.Builder(context)
				.setCancelable(false)
				.setCustomView(upgradeView)
				.build();

		// The lambdas capture this updateVersion, so each dialog acts on the version it was built
		// for.
		yesButton.setOnClickListener(v -> onUpdateClicked(forcedUpdate, updateVersion, v));

		// Tapping the background row toggles the box. Its state is read only when close is tapped.
		notifyBg.setOnClickListener(v -> notifyCheckBox.setChecked(!notifyCheckBox.isChecked()));
		closeBtn.setOnClickListener(v -> onIgnoreClicked(updateVersion, notifyCheckBox, v));

		appUpdaterDialog.show();
	}

	/**
	 * 开启下载应用最新版本
	 */
	public void downloadApk(String apkDownLoadUrl) {
		// An empty URL returns before the toast and the request.
		if (TextUtils.isEmpty(apkDownLoadUrl)) {
			CommonUtils.logDebug(this, "startDownloadLatestApk: apkDownLoadUrl isEmpty return!");
			return;
		}
		String tmpAppName = "未知应用";
		// The file name keeps its leading slash, so a URL ending in /app.apk yields /app.apk,
		// which joins directly onto the cache directory path.
		int index = apkDownLoadUrl.lastIndexOf("/");
		if (index > -1) {
			tmpAppName = apkDownLoadUrl.substring(index);
		}
		final String appName = tmpAppName;

		CommonUtils.showToast("正在下载新版本");
		// onProgress is ignored because the bar is simulated. onFail is posted to the main thread
		// through showDownloadErrorOnUi.
		HttpMethods.getInstance(3)
				.downloadFile(apkDownLoadUrl,
						context.getExternalCacheDir().getAbsolutePath() + appName,
						new TransferCallback() {

							@Override
							public void onStart() {

							}

							@Override
							public void onSuccess(String path) {
								completeDownload(path);
							}

							@Override
							public void onFail(String errorMsg) {
								showDownloadErrorOnUi();
							}

							@Override
							public void onProgress(int progress) {
							}
						});
	}

}
