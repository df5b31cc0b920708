/*
 * Rx drives the subscriber: onStart may show the dialog, each onNext goes straight to the
 * callback, and onCompleted or onError dismisses the dialog, with the error also reaching the
 * callback. The dialog calls back into cancel through ProgressCancelListener. progressDialog is
 * non-null only between showing and dismissal.
 */
package com.raldador.youzi.api.callback;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.raldador.youzi.activity.MyDialogFragment;
import com.raldador.youzi.progress.ProgressCancelListener;
import com.raldador.zgyjlxs.R;

import rx.Subscriber;

/**
 * Hands a request's result to a RequestCallback. With showProgress it shows the progress dialog
 * (my_progress_dialog) from subscription until the end; cancelling that dialog, where cancelable,
 * unsubscribes, so the callback hears nothing more. With showErrorToast the error's message is
 * also shown as a toast.
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private final Context context;
    private final RequestCallback<T> callback;
    private final boolean showProgress;
    private final boolean cancelable;
    private final boolean showErrorToast;
    private MyDialogFragment progressDialog;

    public ProgressSubscriber(Context context, RequestCallback<T> callback) {
        // Defaults: no dialog, not cancelable, no error toast.
        this(context, callback, false, false);
    }

    public ProgressSubscriber(Context context, RequestCallback<T> callback, boolean showProgress, boolean cancelable) {
        this(context, callback, showProgress, cancelable, false);
    }

    public ProgressSubscriber(Context context, RequestCallback<T> callback, boolean showProgress, boolean cancelable, boolean showErrorToast) {
        this.context = context;
        this.callback = callback;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.showErrorToast = showErrorToast;
    }

    /**
     * Runs on the subscribing thread. The dialog needs a FragmentActivity; from any other context
     * the request runs without it.
     */
    @Override
    public void onStart() {
        // Both conditions must hold; a plain Context with showProgress set still gets no dialog.
        if (showProgress && context instanceof FragmentActivity) {
            progressDialog = MyDialogFragment.newInstance(R.layout.my_progress_dialog);
            progressDialog.setCancelable(cancelable);
            progressDialog.setProgressCancelListener(this);
            progressDialog.showAllowingStateLoss(((FragmentActivity) context).getSupportFragmentManager(), "progress");
        }
    }

    @Override
    public void onNext(T t) {
        callback.onNext(t);
    }

    @Override
    public void onCompleted() {
        // Completion tells the callback nothing; it only heard the values through onNext.
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        if (showErrorToast) {
            // The toast is built from this subscriber's context, so it needs any Context, not only
            // a FragmentActivity.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        callback.onError(e);
    }

    @Override
    public void cancel() {
        // The check makes a second cancel harmless.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            // Clearing the field makes a later dismiss call a no-op, so a repeated call dismisses
            // only once.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }
}
