package com.raldador.youzi.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.raldador.zgyjlxs.R;

/**
 * Runs in the foreground while the game screen records: the platform hands out a media projection
 * only while a foreground service of that type runs. Once in the foreground it tells the game
 * screen (ACTION_STARTED), which then starts the recording.
 */
public class RecordService extends Service {
    public static final String ACTION_STARTED = "com.raldador.youzi.action.RecordServiceStarted";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("record", "录屏", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, "record")
                .setSmallIcon(R.drawable.appicon)
                .setContentTitle("正在录屏")
                .build();
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(1, notification);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_STARTED));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
