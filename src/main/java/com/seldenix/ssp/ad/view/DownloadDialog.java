/*
 * Wraps AlertDialog.Builder: the setters configure the builder, and show creates and displays the
 * dialog.
 */
package com.seldenix.ssp.ad.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/** Asks before an ad's app is downloaded: the app's name as title, and two buttons. */
public class DownloadDialog {
    private final AlertDialog.Builder builder;

    public DownloadDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity);
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void setNegativeButton(int textRes, View.OnClickListener listener) {
        // A button click is passed on as View.OnClickListener.onClick(null), so listeners receive
        // no view. AlertDialog dismisses itself after a button click.
        builder.setNegativeButton(textRes, (dialog, which) -> listener.onClick(null));
    }

    public void setPositiveButton(int textRes, View.OnClickListener listener) {
        builder.setPositiveButton(textRes, (dialog, which) -> listener.onClick(null));
    }

    public void show() {
        builder.show();
    }
}
