/*
 * A Builder collects texts, listeners, a custom view, window gravity and cancelability. build()
 * turns them into a new dialog on each call: it inflates MyAlertDialogBinding, hides the empty
 * parts, wires both buttons through setButton and applies the window settings. The dialog's
 * constructor is private, so the Builder is the only way to create one.
 */
package com.raldador.youzi.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raldador.youzi.databinding.MyAlertDialogBinding;

/**
 * The app's alert dialog (layout my_alert_dialog): a title, a message or a custom view, and up to
 * two buttons. Only what the Builder was given is shown; a button closes the dialog and then runs
 * its listener, if any.
 */
public class MyAlertDialog extends Dialog {

    private MyAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private boolean cancelable = true;
        private String title;
        private String message;
        private View customView;
        private int gravity = Gravity.CENTER;
        private String positiveText;
        private View.OnClickListener positiveListener;
        private String negativeText;
        private View.OnClickListener negativeListener;

        public Builder(Context context) {
            // Theme 0 lets Dialog pick the context's default dialog theme.
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * Where the window sits on the screen, e.g. Gravity.BOTTOM for a bottom panel.
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public MyAlertDialog build() {
            MyAlertDialog dialog = new MyAlertDialog(context, themeResId);
            // Must be requested before setContentView, because window features are fixed once
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MyAlertDialogBinding bind = MyAlertDialogBinding.inflate(LayoutInflater.from(context));
            // Title and message are hidden when null or empty.
            bind.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            bind.title.setText(title);
            bind.message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            bind.message.setText(message);
            if (customView != null) {
                // The view goes into the layout's content area. A view that already has a parent,
                // for instance one passed to an earlier build(), makes addView throw.
                bind.contentLayout.addView(customView);
            }
            setButton(dialog, bind.btYes, positiveText, positiveListener);
            setButton(dialog, bind.btNo, negativeText, negativeListener);
            // The button row disappears only when both texts are null. An empty string still
            // counts as a button.
            bind.btLayout.setVisibility(positiveText == null && negativeText == null ? View.GONE : View.VISIBLE);
            dialog.setContentView(bind.getRoot());
            dialog.setCancelable(cancelable);
            // The window exists from construction on, so its gravity can be set before show().
            dialog.getWindow().setGravity(gravity);
            return dialog;
        }

        private static void setButton(MyAlertDialog dialog, TextView button, String text, View.OnClickListener listener) {
            // Only null hides the button; an empty text shows a button with no label.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            // The dialog is dismissed before the listener runs, so a listener that opens another
            // dialog does so while this one is closing.
            button.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }
    }
}
