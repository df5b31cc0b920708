/*
 * Runs one game inside a WebView, with the menus and ads around it. initViewBefore picks the game
 * (the "game" extra, else the first recent-play entry) and may lock landscape; initView then
 * builds the WebView and loads either the page URL or the unpacked zip through loadZip, while
 * requestExitPlate fetches the recommended plates at the same time. When the page first reports
 * 100% progress, onGameLoaded replaces the loading screen with the left matrix and the ads;
 * addLeftRecMatrix is called both from there and from the plate answer, so it works whichever
 * arrives second. Screen recording runs from the capture intent to onActivityResult, then
 * RecordService's ACTION_STARTED broadcast, startRecord and finally stopRecord. Play time builds
 * up across onResume and onPause, and savePlayTime writes it once, from onNewIntent or onDestroy.
 */
package com.raldador.youzi.activity;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.analysissdk.FuseAdManager;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.api2.TransferCallback;
import com.raldador.youzi.bean.EventMediaRecord;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.databinding.ActivityWebBinding;
import com.raldador.youzi.databinding.DialogAddShortcutBinding;
import com.raldador.youzi.databinding.LayoutWebActCloseHorBinding;
import com.raldador.youzi.databinding.LayoutWebActCloseVerBinding;
import com.raldador.youzi.databinding.LayoutLeftMatrixGameBinding;
import com.raldador.youzi.databinding.LayoutWebActFudaiBinding;
import com.raldador.youzi.databinding.LayoutWebActLeftMatrixBinding;
import com.raldador.youzi.receiver.ShortcutReceiver;
import com.raldador.youzi.service.RecordService;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.util.ZipUtils;
import com.raldador.youzi.view.GLLayout_RecMatrix_Back_Hor;
import com.raldador.youzi.view.GLLayout_RecMatrix_ChetRooms;
import com.raldador.youzi.view.GLLayout_RecMatrix_Left;
import com.raldador.youzi.widget.FeedbackDialog;
import com.raldador.youzi.widget.GameDialogHelper;
import com.raldador.youzi.widget.MyAlertDialog;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The game screen: runs the game given in the "game" extra (its H5 page, or its zip package
 * downloaded and unpacked), with the floating menu, the left matrix (recommended games, the lucky
 * bag, the chat rooms), the exit page with the recommended games, and the game's ads. GameDTO.pkg
 * is the game's key on the CDN: the page, or the zip whose root holds index.html when downloadZip
 * is 1. Time played is added to the game's recent-play entry.
 */
public class WebActivity extends BaseActivityForBind {
    /**
     * Request code that onActivityResult matches to recognise the answer from the screen-capture
     * consent screen that menu code 2 opens.
     */
    private static final int REQUEST_RECORD = 1671;

    private ActivityWebBinding binding;
    private WebView webView;
    /**
     * Set once in initViewBefore and never replaced in this instance; onNewIntent switches games
     * by recreating the activity instead.
     */
    private Game game;
    private final GameDialogHelper dialogHelper = new GameDialogHelper();
    /**
     * Both plates come from requestExitPlate and stay null until its answer arrives, so every
     * reader checks for null: the share popup falls back to an empty list and the exit page shows
     * no games.
     */
    private Plate exitPlate;
    private Plate leftPlate;
    /**
     * Null until onGameLoaded inflates it; addLeftRecMatrix checks for that, while showLeftTab is
     * only reachable from buttons made in that same method.
     */
    private LayoutLeftMatrixGameBinding leftGames;
    /**
     * The exit page's root while it is attached to webRootView, else null; onBackPressed uses the
     * null to choose between showing the page and leaving the game.
     */
    private View closeUI;
    /**
     * Wall-clock start of the current visible stretch, set in onResume and read in onPause.
     */
    private long resumeTime;
    /**
     * Whole seconds played in this instance, summed over every resume-to-pause stretch.
     */
    private long playSeconds;
    /**
     * Set by the first savePlayTime, so the time reaches the recent entry at most once, even
     * though both onNewIntent and onDestroy call it.
     */
    private boolean playTimeSaved;

    /**
     * recorder is non-null only between a successful startRecord and stopRecord, and stopRecord
     * uses that to tell whether a recording runs; projection and virtualDisplay are released
     * together with it.
     */
    private MediaProjection projection;
    private MediaRecorder recorder;
    private VirtualDisplay virtualDisplay;
    private String recordPath;
    /**
     * Start of the recording, used for the on-screen clock and for the length passed to the result
     * screen.
     */
    private long recordStart;
    /**
     * Main-thread handler that drives the record clock once a second.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View getContentRoot() {
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewBefore() {
        setFullScreen();
        // The cast yields null when the extra is absent, which the fallback below handles.
        game = (Game) getIntent().getSerializableExtra("game");
        // Opened without a game (to bring the game back after the process was gone): the game
        // played last.
        List<Game> recent = ((MyApplication) getApplication()).getRecentPlayGames();
        // The fallback is used only when the extra is missing and the recent list has entries;
        // with neither, game stays null and initView finishes the activity.
        if (game == null && recent != null && !recent.isEmpty()) {
            game = recent.get(0);
        }
        // Only landScape == 1 locks sensor landscape, before any view is built; any other value
        // leaves the requested orientation untouched.
        if (game != null && game.getGame().getLandScape() == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void initView() {
        // With nothing to play, the screen closes before any view, network or WebView work.
        if (game == null) {
            finish();
            return;
        }
        Game.GameDTO dto = game.getGame();
        binding.loadingUI.gameName.setText(dto.getName());
        CommonUtils.loadCdnImage(this, dto.getRoundIcon(), binding.loadingUI.ivLogo);
        binding.loadingUI.closeBtn.setOnClickListener(v -> finish());
        // The floating ad view stays hidden until onGameLoaded shows it along with the game.
        binding.adView.setVisibility(View.GONE);
        // The share popup gets the exit plate's games, or an empty list when the plates have not
        // arrived, and sends its menu picks through onMenuClick's codes.
        binding.adView.setViewOnClick(() -> dialogHelper.showSharePopup(binding.webRootView, this, game,
                exitPlate == null ? new ArrayList<>() : exitPlate.getGames(), this::onMenuClick));
        // The recording controls stay hidden until startRecord shows them; stopRecord hides them
        // again.
        binding.gamemenuBackground.recordTimeGroup.setVisibility(View.GONE);
        binding.gamemenuBackground.btStopRecord.setVisibility(View.GONE);
        binding.gamemenuBackground.btStopRecord.setOnClickListener(v -> stopRecord());

        // The WebView is made in code and placed at index 0 of the container, so the container's
        // other children draw above it.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // Exposes GameBridge to the page's scripts as window.youzi.
        webView.addJavascriptInterface(new GameBridge(), "youzi");
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.loadingUI.loadingProgress.setProgress(newProgress);
                // The visibility test makes onGameLoaded run only once: it hides the loading
                // screen, so later 100% reports, for example from a page reload, skip it.
                if (newProgress == 100 && binding.loadingUI.loadingUI.getVisibility() == View.VISIBLE) {
                    onGameLoaded();
                }
            }
        });
        binding.webViewContainer.addView(webView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A pkg that starts with "http" is used as a full URL; anything else is a path on the CDN,
        // e.g. "g/7/" becomes CDN_URL followed by "g/7/".
        String url = dto.getPkg() != null && dto.getPkg().startsWith("http") ? dto.getPkg() : HttpMethods.CDN_URL + dto.getPkg();
        if (dto.getDownloadZip() == 1) {
            // Each game id and version gets its own folder, e.g. id 7 at version 3 unpacks to
            // files/games/7_3, so a new version never reuses an older unpacked copy.
            loadZip(url, new File(getFilesDir(), "games/" + dto.getId() + "_" + dto.getGameVersionId()));
        } else {
            webView.loadUrl(url);
        }
        // The plate request runs alongside the page load, and its answer may come before or after
        // the page finishes.
        requestExitPlate();
    }

    /**
     * Loads the unpacked game, downloading and unpacking its zip first when this version is not
     * on the device yet.
     */
    private void loadZip(String zipUrl, File gameDir) {
        // index.html marks a finished unpack; when it exists, the zip is not downloaded again.
        File index = new File(gameDir, "index.html");
        if (index.exists()) {
            webView.loadUrl("file://" + index.getAbsolutePath());
            return;
        }
        // The zip is saved in the cache folder under the game folder's name, e.g. 7_3.zip.
        String zipPath = new File(getCacheDir(), gameDir.getName() + ".zip").getAbsolutePath();
        HttpMethods.getInstance(HttpMethods.CDN_SERVER).downloadFile(zipUrl, zipPath, new TransferCallback() {
            @Override
            public void onSuccess(String filePath) {
                // The downloaded zip is deleted whether or not unpacking worked; the WebView is
                // then reached through runOnUiThread, since a WebView must be used on the UI
                // thread.
                boolean unzipped = ZipUtils.unzip(gameDir.getAbsolutePath(), filePath);
                new File(filePath).delete();
                runOnUiThread(() -> {
                    // Both checks must pass: a zip that unpacks but has no index.html at its root
                    // is treated as a failure and goes through onFail.
                    if (unzipped && index.exists()) {
                        webView.loadUrl("file://" + index.getAbsolutePath());
                    } else {
                        onFail("unzip failed");
                    }
                });
            }

            @Override
            public void onFail(String message) {
                // Download failures and the unzip failure above both end here: the error is
                // logged, then a toast shows on the UI thread and the screen closes.
                CommonUtils.logError(WebActivity.this, "game download: " + message);
                runOnUiThread(() -> {
                    CommonUtils.showToast("游戏加载失败");
                    finish();
                });
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                // Download progress drives the same bar that the WebView's load progress takes
                // over afterwards.
                runOnUiThread(() -> binding.loadingUI.loadingProgress.setProgress(progress));
            }
        });
    }

    /**
     * Runs once, when the page first reaches 100%: hides the loading screen, shows the ad view,
     * builds the left matrix, wires the lucky-bag buttons to menu codes 3, 1 and 2, and may show
     * an interstitial.
     */
    private void onGameLoaded() {
        binding.loadingUI.loadingUI.setVisibility(View.GONE);
        binding.adView.setVisibility(View.VISIBLE);
        LayoutWebActLeftMatrixBinding left = LayoutWebActLeftMatrixBinding.inflate(getLayoutInflater(), binding.webRootView, true);
        leftGames = LayoutLeftMatrixGameBinding.inflate(getLayoutInflater(), left.leftMatrix);
        View chetRooms = new GLLayout_RecMatrix_ChetRooms().createLayout(this);
        left.leftMatrix.addView(chetRooms);
        // The matrix starts closed; its two tab buttons open it through showLeftTab.
        left.leftMatrix.setVisibility(View.GONE);
        left.boutiqueImg.setOnClickListener(v -> showLeftTab(left, chetRooms, true));
        left.listImg.setOnClickListener(v -> showLeftTab(left, chetRooms, false));
        // This call may add nothing yet: the recommended games are added either here or in the
        // plate answer, whichever comes second.
        addLeftRecMatrix();
        LayoutWebActFudaiBinding fudai = leftGames.fudaiRootLayout;
        fudai.btGameForum.setOnClickListener(v -> onMenuClick(3));
        fudai.btStartCapture.setOnClickListener(v -> onMenuClick(1));
        fudai.btStartRecord.setOnClickListener(v -> onMenuClick(2));
        // The second red envelope plays a reward video, which its callback logs as "v" under the
        // reward scene key.
        fudai.hongbao2.setOnClickListener(v -> FuseAdManager.getInstance().showRewardAd(this,
                new GameAdCallback("v", FuseAdManager.rewardAdKey) {
                    @Override
                    public void onAdClose() {
                        super.onAdClose();
                        // After the reward video closes, an interstitial follows only when the
                        // MMKV key insertAdAfterReward holds "open"; with the default "close",
                        // none is shown.
                        if ("open".equals(MMKV.defaultMMKV().decodeString("insertAdAfterReward", "close"))) {
                            FuseAdManager.getInstance().showAfterGameRewardInsertAd(WebActivity.this,
                                    new GameAdCallback("i", FuseAdManager.insetAdAfterGameRewardKey));
                        }
                    }
                }));
        // An interstitial shows at game start only when insertAdOpen is set; the last argument is
        // true for games not marked landscape.
        if (MMKV.defaultMMKV().decodeBool("insertAdOpen", false)) {
            FuseAdManager.getInstance().showInsertAd(this, new GameAdCallback("i", FuseAdManager.insertAdGamaLoadSuccessKey),
                    game.getGame().getLandScape() != 1);
        }
    }

    /**
     * The left matrix's tabs: the recommended games with the lucky bag, or the chat rooms; the
     * open tab's button closes it.
     */
    private void showLeftTab(LayoutWebActLeftMatrixBinding left, View chetRooms, boolean gamesTab) {
        // close is true when the matrix is already open on the clicked tab; chetRooms being GONE
        // means the games tab is open. E.g. with the matrix open on the chat rooms, a click on
        // boutiqueImg gives (false == true), which is false, so the matrix switches to the games;
        // a click on listImg gives (false == false), which closes it.
        boolean close = left.leftMatrix.getVisibility() == View.VISIBLE
                && (chetRooms.getVisibility() == View.GONE) == gamesTab;
        left.leftMatrix.setVisibility(close ? View.GONE : View.VISIBLE);
        left.boutiqueSelectedGroup.setVisibility(!close && gamesTab ? View.VISIBLE : View.GONE);
        left.listSelectGroup.setVisibility(!close && !gamesTab ? View.VISIBLE : View.GONE);
        // The tab contents follow the clicked tab even when the matrix closes; they are hidden
        // anyway while leftMatrix is GONE.
        leftGames.fudaiRootLayout.getRoot().setVisibility(gamesTab ? View.VISIBLE : View.GONE);
        leftGames.lyContentLeftMatrix.setVisibility(gamesTab ? View.VISIBLE : View.GONE);
        chetRooms.setVisibility(gamesTab ? View.GONE : View.VISIBLE);
    }

    private void addLeftRecMatrix() {
        // Needs both the inflated matrix and the plate; the child-count test stops the two callers
        // from adding it twice.
        if (leftGames != null && leftPlate != null && leftGames.lyContentLeftMatrix.getChildCount() == 0) {
            leftGames.lyContentLeftMatrix.addView(new GLLayout_RecMatrix_Left(this, leftPlate, game));
        }
    }

    /**
     * The games recommended with this one: the exit page shows the plate of an exit style (12,
     * 1002, 1003), the left matrix the first other plate.
     */
    private void requestExitPlate() {
        Game.GameDTO dto = game.getGame();
        HttpMethods.getInstance(HttpMethods.READER_SERVER).getPageList(dto.getId(), dto.getSubCategoryId(), JsonObjectLog.getSubChannel(),
                MyApplication.getFirstRunTime(), new ProgressSubscriber<>(this, new RequestCallback<List<Plate>>() {
                    @Override
                    public void onNext(List<Plate> plates) {
                        // Among the exit styles the last one in the list wins, since each match
                        // overwrites exitPlate, while leftPlate keeps the first other plate. E.g.
                        // styles [5, 12, 7, 1002] give the 1002 plate to the exit page and the 5
                        // plate to the left matrix.
                        for (Plate plate : plates) {
                            int style = plate.getPlateStyle();
                            if (style == 12 || style == 1002 || style == 1003) {
                                exitPlate = plate;
                            } else if (leftPlate == null) {
                                leftPlate = plate;
                            }
                        }
                        // Without an exit-style plate, the exit page reuses the left plate; an
                        // empty list leaves both null.
                        if (exitPlate == null) {
                            exitPlate = leftPlate;
                        }
                        addLeftRecMatrix();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged, and the exit page and left matrix then
                        // show no recommended games.
                        CommonUtils.logDebug(WebActivity.this, "requestExitPlate onError " + e.getMessage());
                    }
                }, false, false));
    }

    /**
     * The menu's codes: 0 desktop shortcut, 1 screenshot, 2 screen recording, 3 game forum, 4
     * feedback, 5 exit.
     */
    private void onMenuClick(int type) {
        // Codes outside 0 to 5 do nothing.
        switch (type) {
            case 0:
                showAddShortcutDialog();
                break;
            case 1:
                screenshot();
                break;
            case 2:
                // Asks the user for screen-capture consent; the answer comes back to
                // onActivityResult under REQUEST_RECORD.
                startActivityForResult(((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent(), REQUEST_RECORD);
                break;
            case 3:
                startActivity(new Intent(this, MainActivity.class).putExtra("type", 7));
                break;
            case 4:
                startActivity(new Intent(this, FeedbackDialog.class).putExtra("gid", String.valueOf(game.getGameId())));
                break;
            case 5:
                showCloseUI();
                break;
        }
    }

    private void showAddShortcutDialog() {
        DialogAddShortcutBinding dialogBinding = DialogAddShortcutBinding.inflate(getLayoutInflater());
        MyAlertDialog dialog = new MyAlertDialog.Builder(this).setCustomView(dialogBinding.getRoot()).build();
        dialogBinding.btNo.setOnClickListener(new DismissClickListener(dialog));
        dialogBinding.btYes.setOnClickListener(v -> {
            dialog.dismiss();
            Game.GameDTO dto = game.getGame();
            Drawable logo = binding.loadingUI.ivLogo.getDrawable();
            // The shortcut id is "game_" plus the game id, so a game keeps one id across pins. Its
            // icon is the loading screen's logo when that is a bitmap, else the app icon (for
            // example while the logo image has not loaded). Tapping the shortcut opens
            // MainActivity with the game as JSON and gameFromShortcut set.
            ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(this, "game_" + dto.getId())
                    .setShortLabel(dto.getName())
                    .setIcon(logo instanceof BitmapDrawable ? IconCompat.createWithBitmap(((BitmapDrawable) logo).getBitmap())
                            : IconCompat.createWithResource(this, getApplicationInfo().icon))
                    .setIntent(new Intent(this, MainActivity.class).setAction(Intent.ACTION_VIEW)
                            .putExtra("preGameJson", new Gson().toJson(dto)).putExtra("gameFromShortcut", true))
                    .build();
            // ShortcutReceiver receives this immutable broadcast when the pin is confirmed.
            PendingIntent added = PendingIntent.getBroadcast(this, 0, new Intent(this, ShortcutReceiver.class), PendingIntent.FLAG_IMMUTABLE);
            ShortcutManagerCompat.requestPinShortcut(this, shortcut, added.getIntentSender());
        });
        dialog.show();
    }

    private void screenshot() {
        View root = binding.webRootView;
        // Draws the whole webRootView hierarchy into an ARGB bitmap at its current size; the view
        // must already be laid out, since Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(getFilesDir(), "recordGameImage/shot_" + System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs(); // the folder the post editor's album (RecordAlbumImage) lists
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure shows a toast and returns before the result screen opens.
            CommonUtils.showToast("截图失败");
            return;
        }
        // The first argument is 1 for a screenshot and 0 for a recording (see stopRecord), where
        // the third argument carries the length in seconds.
        openRecordResult(new EventMediaRecord(1, 0, 0, file.getAbsolutePath()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled consent or another request code does nothing. The receiver is registered
        // before the service starts, so its ACTION_STARTED broadcast cannot be missed, and it
        // unregisters itself on the first one, so each consent starts one recording.
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK) {
            // the projection is given only while a foreground service of its type runs (RecordService)
            LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                    startRecord(resultCode, data);
                }
            }, new IntentFilter(RecordService.ACTION_STARTED));
            // RecordService announces with ACTION_STARTED once it runs in the foreground, which
            // triggers startRecord with this consent's result.
            ContextCompat.startForegroundService(this, new Intent(this, RecordService.class));
        }
    }

    /**
     * Called by the receiver set up in onActivityResult, with the consent's result code and
     * intent.
     */
    private void startRecord(int resultCode, Intent data) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        File file = new File(getFilesDir(), "recordGameVideo/record_" + System.currentTimeMillis() + ".mp4");
        file.getParentFile().mkdirs(); // the folder the post editor's album (RecordAlbumVideo) lists
        recordPath = file.getAbsolutePath();
        recorder = new MediaRecorder();
        // The setters follow the order MediaRecorder's state machine requires: source, then output
        // format, then encoder and its settings, then prepare. The recording uses the full display
        // size in pixels, at 30 fps and 4,000,000 bit/s.
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(dm.widthPixels, dm.heightPixels);
        recorder.setVideoFrameRate(30);
        recorder.setVideoEncodingBitRate(4000000);
        recorder.setOutputFile(recordPath);
        try {
            // prepare must succeed before getSurface provides the surface that the virtual display
            // draws into.
            recorder.prepare();
        } catch (IOException e) {
            // On failure the recorder is released and nulled and the service is stopped, leaving
            // no recording state behind.
            recorder.release();
            recorder = null;
            CommonUtils.showToast("录屏失败");
            stopService(new Intent(this, RecordService.class));
            return;
        }
        // The projection is obtained only here, once the foreground service is running.
        projection = ((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE)).getMediaProjection(resultCode, data);
        // The virtual display mirrors the screen into the recorder's input surface at the
        // display's size and density.
        virtualDisplay = projection.createVirtualDisplay("record", dm.widthPixels, dm.heightPixels, dm.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        recorder.start();
        recordStart = System.currentTimeMillis();
        binding.gamemenuBackground.recordTimeGroup.setVisibility(View.VISIBLE);
        binding.gamemenuBackground.btStopRecord.setVisibility(View.VISIBLE);
        // Starts the clock; recordTimeTick reposts itself every second until stopRecord removes
        // it.
        handler.post(recordTimeTick);
    }

    private final Runnable recordTimeTick = new Runnable() {
        @Override
        public void run() {
            // E.g. 125 seconds elapsed shows "02:05"; minutes go past 59, so 3725 seconds shows
            // "62:05".
            long seconds = (System.currentTimeMillis() - recordStart) / 1000;
            binding.gamemenuBackground.tvRecordTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    private void stopRecord() {
        // The service is stopped even when nothing is recording, so onDestroy can call this
        // without checking first.
        stopService(new Intent(this, RecordService.class));
        if (recorder == null) {
            return;
        }
        // The clock is removed first, so no tick runs after the recording ends.
        handler.removeCallbacks(recordTimeTick);
        // The recorder is stopped and released first, then the virtual display and the projection
        // that fed it.
        recorder.stop();
        recorder.release();
        recorder = null;
        virtualDisplay.release();
        projection.stop();
        binding.gamemenuBackground.recordTimeGroup.setVisibility(View.GONE);
        binding.gamemenuBackground.btStopRecord.setVisibility(View.GONE);
        // The length is in whole seconds, e.g. 95,400 ms gives 95.
        openRecordResult(new EventMediaRecord(0, 0, (int) ((System.currentTimeMillis() - recordStart) / 1000), recordPath));
    }

    private void openRecordResult(EventMediaRecord record) {
        // The result screen receives the record along with the game's id and name.
        startActivity(new Intent(this, RecordResultActivity.class)
                .putExtra("eventMediaRecord", record)
                .putExtra("relatedGameId", game.getGameId())
                .putExtra("relatedGameName", game.getGame().getName()));
    }

    /**
     * The exit page: the recommended games and the native ad, in the layout of the screen's
     * orientation.
     */
    private void showCloseUI() {
        LayoutInflater inflater = getLayoutInflater();
        // Portrait uses the vertical layout; any other orientation value gets the horizontal one.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            LayoutWebActCloseVerBinding closeVer = LayoutWebActCloseVerBinding.inflate(inflater, binding.webRootView, true);
            closeUI = closeVer.getRoot();
            // With no plate yet, the page appears without recommended games.
            if (exitPlate != null) {
                GLLayout_RecMatrix_Back_Hor games = new GLLayout_RecMatrix_Back_Hor(this);
                games.setGames(exitPlate.getGames(), game);
                closeVer.backRecVer.addView(games);
            }
            closeVer.exitBtn.setOnClickListener(v -> exitGame());
            closeVer.gotoChatRoom.setOnClickListener(v -> onMenuClick(3));
            closeVer.tvContinueAsk.setOnClickListener(v -> hideCloseUI());
            // The exit native ad shows only in portrait, and only when nativeAdExit is "open".
            if ("open".equals(MMKV.defaultMMKV().decodeString("nativeAdExit", "close"))) {
                dialogHelper.loadExitAd(this, closeVer.adContainerBackRec);
            }
        } else {
            LayoutWebActCloseHorBinding closeHor = LayoutWebActCloseHorBinding.inflate(inflater, binding.webRootView, true);
            closeUI = closeHor.getRoot();
            if (exitPlate != null) {
                closeHor.backRecHor.setGames(exitPlate.getGames(), game);
            }
            // tv2 and tv4 are the landscape page's exit and continue, as the portrait page's
            // exitBtn and tv_continue_ask.
            closeHor.tv2.setOnClickListener(v -> exitGame());
            closeHor.tv4.setOnClickListener(v -> hideCloseUI());
        }
    }

    private void hideCloseUI() {
        // Nulling closeUI lets the next back press show the exit page again.
        binding.webRootView.removeView(closeUI);
        closeUI = null;
    }

    private void exitGame() {
        // MainActivity is opened before finishing, so leaving the game lands there.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Back shows the exit page; back on the exit page leaves the game.
     */
    @Override
    public void onBackPressed() {
        if (closeUI == null) {
            showCloseUI();
        } else {
            exitGame();
        }
    }

    /**
     * Started with another game while this one runs: this game ends and the new one starts.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without a game leaves the running game untouched.
        Game newGame = (Game) intent.getSerializableExtra("game");
        if (newGame != null) {
            // This game's time goes into its entry first, then the new game goes back to the top
            // of the recent list.
            savePlayTime();
            ((MyApplication) getApplication()).addRecentPlayGame(newGame);
            // setIntent makes the recreated activity's initViewBefore read the new game. recreate
            // builds a fresh instance whose fields start over, and the old instance's onDestroy
            // skips savePlayTime because playTimeSaved is already set.
            setIntent(intent);
            recreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the stretch that onPause adds to playSeconds.
        resumeTime = System.currentTimeMillis();
        MMKV.defaultMMKV().encode("lastPageMode", 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each stretch is cut to whole seconds on its own, e.g. 2.9 s adds 2.
        playSeconds += (System.currentTimeMillis() - resumeTime) / 1000;
    }

    @Override
    protected void onDestroy() {
        // The recording stops, together with RecordService, before the WebView is destroyed.
        stopRecord();
        // webView is null only when initView closed early for a missing game, so play time is
        // saved only for a game that was loaded.
        if (webView != null) {
            webView.destroy();
            savePlayTime();
        }
        super.onDestroy();
    }

    /**
     * Adds the time played to the game's recent-play entry, once.
     */
    private void savePlayTime() {
        if (playTimeSaved) {
            return;
        }
        playTimeSaved = true;
        MyApplication app = (MyApplication) getApplication();
        List<Game> recent = app.getRecentPlayGames();
        // indexOf relies on Game's equals; a missing entry or list counts as 0 earlier seconds.
        // E.g. 300 stored seconds plus 45 played stores 345.
        int index = recent == null ? -1 : recent.indexOf(game);
        game.setRecentPlayTime((index < 0 ? 0 : recent.get(index).getRecentPlayTime()) + playSeconds);
        app.addRecentPlayGame(game);
    }

    /**
     * What the game's page calls as window.youzi: checkPoint() when a level is passed.
     */
    private class GameBridge {
        /**
         * JavaScript interface calls arrive on a WebView background thread, so the ad is shown
         * through runOnUiThread.
         */
        @JavascriptInterface
        public void checkPoint() {
            runOnUiThread(() -> FuseAdManager.getInstance().showGameCheckPointAd(WebActivity.this,
                    new GameAdCallback("i", FuseAdManager.insetAdGameCheckPointKey)));
        }
    }

    /**
     * Logs the game's ads by their type ("i" interstitial, "v" video) and scene.
     */
    private class GameAdCallback implements FuseAdManager.AdCallback {
        final String adType;
        final String sceneKey;

        /**
         * Building the callback logs a request ("r") straight away, so each ad asked for is
         * counted even if it never loads or shows.
         */
        GameAdCallback(String adType, String sceneKey) {
            this.adType = adType;
            this.sceneKey = sceneKey;
            CommonUtils.logAdEvent(WebActivity.this, adType, "r", -1, sceneKey, FuseAdManager.currentPosId);
        }

        /**
         * Nothing is logged when an ad loads; only requests, errors, shows, clicks, closes and
         * skips are logged.
         */
        @Override
        public void onLoadSuccess(View adContainer) {
        }

        @Override
        public void onError(String json, String adErrorCode, String adErrorMsg) {
            // Both error forms log "e": this one passes the SDK's JSON along, the other drops its
            // code and message.
            CommonUtils.logAdEventWithError(WebActivity.this, adType, "e", -1, json, sceneKey, FuseAdManager.currentPosId);
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            CommonUtils.logAdEvent(WebActivity.this, adType, "e", -1, sceneKey, FuseAdManager.currentPosId);
        }

        @Override
        public void onAdShow(String json) {
            // A show logs "o", with the JSON when the SDK provides one.
            CommonUtils.logAdEventInfo(WebActivity.this, adType, "o", -1, json, sceneKey, FuseAdManager.currentPosId);
        }

        @Override
        public void onAdShow() {
            CommonUtils.logAdEvent(WebActivity.this, adType, "o", -1, sceneKey, FuseAdManager.currentPosId);
        }

        /**
         * Clicks log "d", closes "f" and skips "c", each with -1 and the current position id, like
         * every other event here.
         */
        @Override
        public void onAdClick() {
            CommonUtils.logAdEvent(WebActivity.this, adType, "d", -1, sceneKey, FuseAdManager.currentPosId);
        }

        @Override
        public void onAdClose() {
            CommonUtils.logAdEvent(WebActivity.this, adType, "f", -1, sceneKey, FuseAdManager.currentPosId);
        }

        @Override
        public void onAdSkip() {
            CommonUtils.logAdEvent(WebActivity.this, adType, "c", -1, sceneKey, FuseAdManager.currentPosId);
        }
    }
}
