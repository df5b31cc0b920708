package com.raldador.youzi.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.bean.ChetRoomsInfo;
import com.raldador.youzi.util.RxBus;
import com.tencent.mmkv.MMKV;

/**
 * Polls the chat rooms' info (unread and @ counts, the rooms) while it runs, keeps it as
 * "ChetRoomsInfo" and posts it on RxBus. It stops polling at 99 unread messages, as the badge
 * shows no more, unless it was started with the force-loop strategy.
 */
public class ChetRoomsInfoService extends Service {
    public static final String loopStrategyKey = "loopStrategy";
    public static final int strategyForceLoop = 1;
    private static final long INTERVAL_MS = 10_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = this::sync;
    private boolean forceLoop;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        forceLoop = intent != null && intent.getIntExtra(loopStrategyKey, 0) == strategyForceLoop;
        handler.removeCallbacks(poll);
        sync();
        return START_NOT_STICKY;
    }

    private void sync() {
        HttpMethods.getInstance(6).syncChatRooms(new ProgressSubscriber<>(this, new RequestCallback<ChetRoomsInfo>() {
            @Override
            public void onNext(ChetRoomsInfo info) {
                if (info == null) {
                    return;
                }
                MMKV.defaultMMKV().encode("ChetRoomsInfo", info);
                RxBus.getInstance().post(info);
                if (forceLoop || info.getUnReadNum() < 99) {
                    handler.postDelayed(poll, INTERVAL_MS);
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poll);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
