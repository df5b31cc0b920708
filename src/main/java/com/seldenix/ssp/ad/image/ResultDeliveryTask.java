/*
 * Runnable posted to the main handler that hands one download result to the originating task's
 * listener. A non-null bitmap means success; otherwise onError receives the captured exception, or
 * a generic one when none was captured.
 */
package com.seldenix.ssp.ad.image;

import android.graphics.Bitmap;

class ResultDeliveryTask implements Runnable {

    final ImageDownloadTask task;

    final Bitmap bitmap;

    final Exception exception;

    ResultDeliveryTask(ImageDownloadTask task, Bitmap bitmap, Exception e) {
        this.task = task;
        this.bitmap = bitmap;
        this.exception = e;
    }

    @Override
    public void run() {
        if (bitmap != null) {
            if (task.listener != null) {
                task.listener.onSuccess(task.url, bitmap);
            }
        } else {
            if (task.listener != null) {
                task.listener.onError(task.url,
                        (exception != null) ? exception : new Exception("download image exception"));
            }
        }
    }
}
