/*
 * Runs an HttpTask by wrapping its runInBackground in a FutureTask handed to TaskExecutor, then
 * delivers the outcome on the main thread. When the future finishes, done() reads it and posts a
 * message with a status code to one static handler bound to the main looper. The message carries
 * the runner, so the handler can call back into it. The runner turns the outcome into
 * HttpTask.notifySuccess or notifyFailure, and suppresses delivery once cancelled.
 */
package com.seldenix.ssp.ad.engine.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.seldenix.ssp.ad.core.TaskExecutor;
import com.seldenix.ssp.ad.engine.AdError2;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class AsyncTaskRunner<RT> {

    /**
     * Each runner owns one future; execute creates a new runner for every call.
     */
    private AsyncTaskRunner<RT>.TaskFuture task;
    private final AtomicBoolean cancelled = new AtomicBoolean();

    private HttpTask<RT> callback;

    /**
     * Shared by every runner; TaskResult.owner routes each message back to its runner.
     */
    private static final Handler handler = new MainThreadHandler(Looper.getMainLooper());

    private AsyncTaskRunner(@NonNull HttpTask<RT> httpTask) {
        task = new TaskFuture(new Callable<RT>() {
            @Override
            public RT call() throws Exception {
                return httpTask.runInBackground();
            }
        });
        callback = httpTask;
    }

    private void start() {
        TaskExecutor.execute(task);
    }

    static <T> void execute(HttpTask<T> httpTask) {
        new AsyncTaskRunner<T>(httpTask).start();
    }

    private void dispatchResult(RT result) {
        // A result that arrives after cancellation is reported as error 801 instead.
        if (isCancelled()) {
            dispatchCancel();
        } else {
            deliverSuccess(result);
        }
    }

    /**
     * Unlike the deliver methods, this reports a failure even when cancelled, since cancellation
     * is the thing it reports.
     */
    private void dispatchCancel() {
        callback.notifyFailure(new AdError2(801));
    }


    private void deliverSuccess(RT result) {
        if (!isCancelled()) {
            callback.notifySuccess(result);
        }
    }

    private void deliverFailure(Exception e) {
        if (!isCancelled()) {
            AdError2 adError;
            // get() wraps whatever runInBackground threw in an ExecutionException, so the cause is
            // checked to keep an AdError2 raised by the task. Anything else becomes error 501 with
            // the exception attached.
            if (e instanceof AdError2) {
                adError = (AdError2) e;
            } else if (e.getCause() != null && e.getCause() instanceof AdError2) {
                adError = (AdError2) e.getCause();
            } else {
                adError = new AdError2(501, e);
            }
            callback.notifyFailure(adError);
        }
    }

    public final boolean isCancelled() {
        // True if the future was cancelled or the flag was set.
        return task.isCancelled() || cancelled.get();
    }

    protected void onProgress(int progress) {
        if (isCancelled()) {
            return;
        }
    }


    static class TaskResult<RT> {

        Exception error;
        RT value;
        /**
         * Carries the progress value for message code 2.
         */
        int what;
        final AsyncTaskRunner owner;

        TaskResult(AsyncTaskRunner owner, RT result) {
            this.owner = owner;
            this.value = result;
        }

        TaskResult(AsyncTaskRunner owner, Exception error) {
            this.owner = owner;
            this.error = error;
        }
    }

    private static class MainThreadHandler extends Handler {

        MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            TaskResult result = (TaskResult) msg.obj;

            // 1: done, 2: progress, 3: cancelled, 4: failed
            switch (msg.what) {
                case 1:
                    result.owner.dispatchResult(result.value);
                    break;
                case 2:
                    result.owner.onProgress(result.what);
                    break;
                case 3:
                    result.owner.dispatchCancel();
                    break;
                case 4:
                    result.owner.deliverFailure(result.error);
                    break;
            }
        }
    }


    public class TaskFuture extends FutureTask<RT> {

        TaskFuture(@NonNull Callable<RT> result) {
            super(result);
        }

        @Override
        protected void done() {
            // done() runs on whichever thread completed or cancelled the future, so get() returns
            // at once. Every outcome is posted to the handler rather than delivered from here.
            super.done();
            RT rt;
            try {
                rt = get();
            } catch (InterruptedException e) {
                handler.obtainMessage(4, new TaskResult(AsyncTaskRunner.this, e)).sendToTarget();
                e.printStackTrace();
                return;
            } catch (ExecutionException e) {
                handler.obtainMessage(4, new TaskResult(AsyncTaskRunner.this, e)).sendToTarget();
                e.printStackTrace();
                return;
            } catch (CancellationException e) {
                handler.obtainMessage(3, new TaskResult(AsyncTaskRunner.this, e)).sendToTarget();
                e.printStackTrace();
                return;
            } catch (Exception e) {
                handler.obtainMessage(4, new TaskResult(AsyncTaskRunner.this, e)).sendToTarget();
                e.printStackTrace();
                return;
            }
            handler.obtainMessage(1, new TaskResult(AsyncTaskRunner.this, rt)).sendToTarget();
        }

    }


}
