/*
 * putBitmap writes a file and getBitmap reads it back under the same md5 name, so entries last
 * across process restarts. A missing file reads as null.
 */
package com.seldenix.ssp.ad.image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.seldenix.ssp.ad.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

/** Keeps bitmaps as PNG files in the app's cache directory, named by the md5 of their URL. */
public class DiskBitmapCache implements BitmapCache {
    private final File dir;

    public DiskBitmapCache(Context context) {
        dir = new File(context.getCacheDir(), "nmssp_images");
        // The folder is created when the cache is constructed, so later writes find it; a folder
        // that already exists is left as it is.
        dir.mkdirs();
    }

    @Override
    public Bitmap getBitmap(String url) {
        File file = new File(dir, FileUtils.encodeValue(url));
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(new File(dir, FileUtils.encodeValue(url)))) {
            // PNG is lossless, so the quality value 100 has no effect. A failed write is printed
            // and swallowed, and the URL then has no entry.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
