/*
 * Decodes a stream with BitmapFactory. When a context is given, the options' target density is set
 * to the screen's densityDpi; a null context decodes with default options. The stream is not
 * closed here.
 */
package com.seldenix.ssp.ad.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/** Decodes downloaded images at the screen's density. */
public class BitmapUtils {

    public static Bitmap decodeStream(Context context, InputStream is) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (context != null) {
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
        }
        return BitmapFactory.decodeStream(is, null, options);
    }
}
