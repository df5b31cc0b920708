/*
 * Callback contract reporting a transfer's start, progress, success response or failure message.
 */
package com.raldador.youzi.api2;

public interface TransferCallback {
    void onSuccess( String respon);
    void onFail( String message);
    void onStart();
    void onProgress(int progress);
}
