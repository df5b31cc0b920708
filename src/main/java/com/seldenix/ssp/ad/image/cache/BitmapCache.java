/*
 * Maps an image URL to a stored Bitmap; getBitmap returns what putBitmap saved.
 */
package com.seldenix.ssp.ad.image.cache;

import android.graphics.Bitmap;

/** Bitmaps kept by their URL. */
public interface BitmapCache {
    Bitmap getBitmap(String url);

    void putBitmap(String url, Bitmap bitmap);
}
