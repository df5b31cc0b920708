/*
 * Gives typed access to the views of the my_alert_dialog layout, whose root is a LinearLayout.
 * inflate builds the tree and passes it to bind. bind finds each required child by id and throws
 * on the first one that is absent. The fields are final and set only by the private constructor,
 * so a returned binding always has every view.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldador.zgyjlxs.R;

public final class MyAlertDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btLayout;

    @NonNull
    public final TextView btNo;

    @NonNull
    public final TextView btYes;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView message;

    /**
     * Same object as the root. bind fills it by casting rootView, not through an id lookup.
     */
    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final TextView title;

    private MyAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btLayout,
            @NonNull TextView btNo, @NonNull TextView btYes, @NonNull LinearLayout contentLayout,
            @NonNull TextView message, @NonNull LinearLayout parentLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.btLayout = btLayout;
        this.btNo = btNo;
        this.btYes = btYes;
        this.contentLayout = contentLayout;
        this.message = message;
        this.parentLayout = parentLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is off during inflation so the layout's own root is returned. The parent, if
        // given, still supplies layout params. It is added afterwards only when attachToParent is
        // true, and a null parent then throws a NullPointerException.
        View root = inflater.inflate(R.layout.my_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAlertDialogBinding bind(@NonNull View rootView) {
        int id;
        // The id is set before each search, so a break leaves it naming the view that failed.
        missingId: {
            id = R.id.bt_layout;
            LinearLayout btLayout = (LinearLayout) rootView.findViewById(id);
            if (btLayout == null) {
                break missingId;
            }

            id = R.id.bt_no;
            TextView btNo = (TextView) rootView.findViewById(id);
            if (btNo == null) {
                break missingId;
            }

            id = R.id.bt_yes;
            TextView btYes = (TextView) rootView.findViewById(id);
            if (btYes == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            // The message and title ids come from another package's R class, not the app's own R.
            // The layout must use those id names.
            id = com.beizi.ad.R.id.message;
            TextView message = (TextView) rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with a ClassCastException.
            LinearLayout parentLayout = (LinearLayout) rootView;

            id = com.beizi.ad.R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new MyAlertDialogBinding((LinearLayout) rootView, btLayout, btNo, btYes, contentLayout, message,
                    parentLayout, title);
        }
        // Reports the first missing view by its resource name, then throws a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
