/*
 * Static download helpers. downloadBitmap fetches a URL synchronously and decodes it into a
 * Bitmap. downloadFile copies a URL into a file asynchronously on a shared pool and reports
 * through DownloadListener. Both open their connections through openConnection, which runs
 * SslConfig setup for https URLs.
 */
package com.seldenix.ssp.ad.image;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.seldenix.ssp.ad.core.SdkManager;
import com.seldenix.ssp.ad.engine.SslConfig;
import com.seldenix.ssp.ad.utils.AdLog;
import com.seldenix.ssp.ad.utils.BitmapUtils;
import com.seldenix.ssp.ad.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class ImageDownloader {

    private static ExecutorService executor;

    static {
        // One pool thread per available processor: with 8 cores, up to 8 file downloads run at
        // once and the rest wait in the queue.
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }

    /**
     * An empty URL gives null. Any connect, read or decode failure is printed and also gives null,
     * so in practice callers see null rather than an exception.
     */
    public static Bitmap downloadBitmap(String url) throws Exception {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Bitmap bitmap = null;
        InputStream is = null;
        try {
        	long beginTime = System.currentTimeMillis();
            HttpURLConnection connection = openConnection(url);
            // A null connection from openConnection fails on this call and ends in the catch. The
            // 3000 ms connect timeout takes effect because it is set before the header reads
            // below, which open the connection implicitly.
            connection.setConnectTimeout(3000);
            String contentDisposition = connection.getHeaderField("Content-Disposition");
            String mimeType = connection.getHeaderField("Content-Type");
            is = connection.getInputStream();
            // The stream is closed in the finally block whether or not decoding succeeds.
            bitmap = BitmapUtils.decodeStream(SdkManager.getInstance().getAppContext(), is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public interface DownloadListener {
        public void onSuccess(String path);

        public void onError(Exception e);
    }

    public static void downloadFile(final String url, String dirPath,String fileName, final DownloadListener listener) {
        AdLog.debug("DownLoadTask", "download file, url: " + url + "; dir: " + dirPath + "; listener: " + listener);
        // An empty URL with a listener is reported as an error at once, and nothing is queued.
        if (TextUtils.isEmpty(url) && listener != null) {
            listener.onError(new Exception("download url is null ..."));
            return;
        }
        // build download file
        if(TextUtils.isEmpty(fileName)){
            // An empty name is replaced by the name FileUtils.generateName returns for it.
            fileName = FileUtils.generateName(fileName);
        }
        AdLog.debug("DownLoadTask", "download file, file name: " + fileName);
        File fileDir = new File(dirPath);
        if (!fileDir.exists()) {
            // Creates any missing parent directories too; the result is not checked, and a
            // directory that cannot be created surfaces later as a write failure.
            fileDir.mkdirs();
        }
        final File file = new File(fileDir, fileName);
        // The nanoTime suffix, as in "a.png.123456789.tmp", gives concurrent downloads of the same
        // name separate temporary files.
        final File tmpFile = new File(fileDir, fileName + "." + System.nanoTime() + ".tmp");
        // An existing file at the target path is reported as success without downloading; data is
        // written to a temporary file that only takes the target name once complete.
        if (file.exists()) {
            if (listener != null) {
                listener.onSuccess(file.getAbsolutePath());
            }
            return;
        }
        // The method returns right after queuing, and the listener is called later from a pool
        // thread.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                OutputStream output = null;
                HttpURLConnection connection = null;
                try {
                    connection = openConnection(url);
                    is = connection.getInputStream();
                    output = new FileOutputStream(tmpFile);
                    int n;
                    byte[] b = new byte[1024 * 4];
                    // Copies in 4 KB chunks until read returns -1 at end of stream.
                    while (-1 != (n = is.read(b))) {
                        output.write(b, 0, n);
                    }
                    // flush
                    output.flush();
                    // The output must be closed before the rename so the file is complete under
                    // its final name; closing it again in finally has no further effect.
                    output.close();
                    // A failed rename is turned into an IOException, which sends the flow to the
                    // catch block: the temporary file is deleted and onError is called.
                    if (!tmpFile.renameTo(file)) {
                        throw new IOException("rename download file failed");
                    }
                    if (listener != null) {
                        // Success is reported from the pool thread, not the main thread, and
                        // before the input stream and connection are closed.
                        listener.onSuccess(file.getAbsolutePath());
                    }
                } catch (Exception e) {
                	AdLog.debug("DownLoadTask", "download local with time, exception, e: " + e.getMessage());
                    // A failed download removes its partial temporary file.
                    tmpFile.delete();
                    if (listener != null) {
                        listener.onError(e);
                    }
                    e.printStackTrace();
                } finally {
                    try {
                        if (output != null) {
                            output.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If closing a stream throws, disconnect is still attempted here so the
                        // connection is released.
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
            }
        });
    }

    /**
     * 构建http链接
     *
     * @param url
     * @return
     */
    private static HttpURLConnection openConnection(String url) {
        // Returns null when the URL is malformed or the connection cannot be opened; https URLs
        // run SslConfig.configureSsl() on every call.
        URL u = null;
        HttpURLConnection con = null;
        try {
            u = new URL(url);
            String proto = u.getProtocol();
            // The protocol is lowercased first, so "HTTPS" also takes the https branch.
            if (proto.toLowerCase().equals("https")) {
                SslConfig.configureSsl();
                con = (HttpsURLConnection) u.openConnection();
            } else {
                con = (HttpURLConnection) u.openConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return con;
    }

}
