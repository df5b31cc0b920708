/*
 * Process-wide image loader that serves bitmaps from a disk cache when it can and otherwise queues
 * an ImageDownloadTask on its own fixed pool. Cache hits reach the listener synchronously on the
 * calling thread. Download results come back on the main thread through ResultDeliveryTask, and
 * the download task writes successful bitmaps into cache.
 */
package com.seldenix.ssp.ad.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.seldenix.ssp.ad.core.SdkManager;
import com.seldenix.ssp.ad.image.cache.BitmapCache;
import com.seldenix.ssp.ad.image.cache.DiskBitmapCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    private static ImageLoader instance;

    private ExecutorService executor;

    /**
     * Package-visible so ImageDownloadTask can store downloaded bitmaps; stays null when there was
     * no app context at creation.
     */
    BitmapCache cache;

    private ImageLoader() {
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        Context context = SdkManager.getInstance().getAppContext();
        if (context != null) {
            cache = new DiskBitmapCache(context);
        }
    }

    private void startDownload(String url, ImageLoadListener listener) {
        executor.submit(new ImageDownloadTask(this, url, listener));
    }

    public static ImageLoader getInstance() {
        // The instance is created lazily on the first call.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                instance = new ImageLoader();
            }
        }
        return instance;
    }

    public void preload(String url) {
        loadImage(url, null);
    }

    public void loadImage(String url, ImageLoadListener listener) {
        try {
            // An empty URL is reported through onError, with the URL itself passed back.
            if (TextUtils.isEmpty(url)) {
                if (listener != null) {
                    listener.onError(url, new Exception("image url is empty"));
                }
                return;
            }

            Bitmap cachedBitmap = (cache == null) ? null : cache.getBitmap(url);
            if (cachedBitmap != null && listener != null) {
                listener.onSuccess(url, cachedBitmap);
            } else {
                startDownload(url, listener);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(url, e);
            }
        }
    }

    public interface ImageLoadListener {

        void onSuccess(String url, Bitmap bitmap);

        void onError(String url, Exception e);

    }
}
