/*
 * Base for request tasks: execute() starts an AsyncTaskRunner, which calls runInBackground to
 * fetch and then parse. The outcome is reported through notifySuccess or notifyFailure to the
 * optional callback.
 */
package com.seldenix.ssp.ad.engine.request;

import com.seldenix.ssp.ad.engine.AdError2;
import com.seldenix.ssp.ad.engine.ResponseCallback;

public abstract class HttpTask<T> {

    protected ResponseCallback<T> callback;

    /**
     * With a null callback the outcome is silently dropped.
     */
    protected void notifyFailure(AdError2 errorCode) {
        if (callback != null) {
            callback.onFailed(errorCode.getErrorCode(), errorCode.getMessage());
        }
    }

    protected void notifySuccess(T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    protected abstract String fetchData() throws Exception;

    protected abstract T parseData(String data) throws Exception;

    public HttpTask(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Exceptions from fetchData or parseData propagate unchanged, and the runner maps them to
     * error codes.
     */
    T runInBackground() throws Exception {
        String t = fetchData();
        try {
            return parseData(t);
        } catch (Exception se) {
            throw se;
        }
    }

    /**
     * Each call starts a separate run.
     */
    public final void execute() {
        AsyncTaskRunner.execute(this);
    }

}
