/*
 * Runnable that downloads one image on ImageLoader's pool thread. It posts the outcome to the main
 * thread as a ResultDeliveryTask and then stores a successful bitmap in the loader's cache.
 */
package com.seldenix.ssp.ad.image;

import android.graphics.Bitmap;

import com.seldenix.ssp.ad.utils.ThreadUtils;

class ImageDownloadTask implements Runnable {

    final String url;

    final ImageLoader.ImageLoadListener listener;

    final ImageLoader loader;

    ImageDownloadTask(ImageLoader loader, String url, ImageLoader.ImageLoadListener listener) {
        this.loader = loader;
        this.url = url;
        this.listener = listener;
    }


    @Override
    public void run() {
        Bitmap bitmap = null;
        Exception exception = null;

        try {
            bitmap = ImageDownloader.downloadBitmap(url);
        } catch (Exception e) {
        	e.printStackTrace();
            exception = e;
        }
        
        // The result is posted before the cache write, so a listener can receive the bitmap before
        // it is cached; the cache is skipped when the loader has none.
        ThreadUtils.getMainHandler().post(new ResultDeliveryTask(this, bitmap, exception));
        if (bitmap != null && loader.cache != null) {
            loader.cache.putBitmap(url, bitmap);
           
        }
    }
}
