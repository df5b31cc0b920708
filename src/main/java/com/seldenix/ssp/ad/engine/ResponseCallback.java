/*
 * Receives either a parsed result or an error code with its message.
 */
package com.seldenix.ssp.ad.engine;

public interface ResponseCallback<T> {
    void onSuccess(T data);

    void onFailed(int errorCode, String errorMessage);
}
