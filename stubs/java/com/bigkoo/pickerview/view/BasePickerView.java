// Stands in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view): the picker's
// window, holding its wheels in the caller's layout or, without one, under a bar with cancel,
// title and confirm.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final WheelView[] wheels;
    private final Dialog dialog;

    /** The wheels are found in the caller's layout under these id names, in the layout's package. */
    BasePickerView(PickerOptions options, String... wheelIds) {
        Context context = options.context;
        wheels = new WheelView[wheelIds.length];
        View content;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(options.layoutRes, null);
            options.customListener.customLayout(content);
            String idPackage = context.getResources().getResourcePackageName(options.layoutRes);
            for (int i = 0; i < wheelIds.length; i++) {
                wheels[i] = content.findViewById(context.getResources()
                        .getIdentifier(wheelIds[i], "id", idPackage));
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            Button cancel = new Button(context);
            cancel.setText(options.textContentCancel);
            cancel.setOnClickListener(v -> dismiss());
            TextView title = new TextView(context);
            title.setText(options.textContentTitle);
            title.setGravity(Gravity.CENTER);
            Button confirm = new Button(context);
            confirm.setText(options.textContentConfirm);
            confirm.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            bar.addView(confirm);
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < wheelIds.length; i++) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(bar);
            root.addView(row);
            content = root;
        }
        // Outside dialog mode the library lays the picker over the activity's own views. This stub
        // always opens a Dialog window of its own.
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        if (!options.isDialog) {
            // Not a dialog: a full-width panel at the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Reports the wheels' current selection to the select listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
