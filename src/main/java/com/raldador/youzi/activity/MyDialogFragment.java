/*
 * Builds one of two dialogs. With no layout id in its arguments it is a MyAlertDialog with title,
 * message and optional buttons; with one, it is an AlertDialog inflated from that layout. Setters
 * only store values in fields that onCreateDialog reads, so they must be called before the dialog
 * is created. When cancelable, a user cancel is forwarded to the ProgressCancelListener.
 * showAllowingStateLoss adds the fragment with commitAllowingStateLoss after setting two private
 * DialogFragment flags by reflection.
 */
package com.raldador.youzi.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldador.youzi.progress.ProgressCancelListener;
import com.raldador.youzi.widget.MyAlertDialog;

import java.lang.reflect.Field;

/**
 * 描述：自定义dialogFragment
 */
public class MyDialogFragment extends DialogFragment {

    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private ProgressCancelListener mProgressCancelListener;
    /**
     * -1 means no custom layout and selects normalDialog.
     */
    private int layoutId = -1;
    private int gravity = Gravity.CENTER;
    /**
     * Defaults to false; read by viewDialog's builder and by onCreateDialog when deciding whether
     * to attach the cancel listener.
     */
    private boolean cancelable;
    private boolean isSetCustomView;

    /**
     * 新建实例
     */
    public static MyDialogFragment newInstance(int layoutId) {
        MyDialogFragment dialog = new MyDialogFragment();
        Bundle bundle = new Bundle();
        // Only the layout id goes into the arguments, so it survives fragment recreation; the
        // other settings live in plain fields and are lost when the system recreates the fragment
        // through its no-argument constructor.
        bundle.putInt("layoutId", layoutId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 普通提示
     * @return MyAlertDialog
     */
    private MyAlertDialog normalDialog() {
        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(getActivity())
                .setGravity(gravity)
                .setTitle(title)
                .setMessage(message);
        // A button is added only when its listener is non-null; text given without a listener is
        // ignored.
        if (positiveListener != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeListener != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }

        return builder.build();
    }

    /**
     * 自定义View
     */
    private AlertDialog viewDialog() {
        //设置自定义布局
        AlertDialog dialog = new AlertDialog
                .Builder(getActivity())
                .setCancelable(cancelable)
                .setView(View.inflate(getActivity(), layoutId, null))
                .create();
        //透明背景,无遮罩
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A dim amount of 0 leaves the window behind undarkened, together with the transparent
        // background.
        dialog.getWindow().setDimAmount(0f);
        return dialog;

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both newInstance(-1) and a fragment created without arguments end up with the normal
            // dialog.
            layoutId = bundle.getInt("layoutId", -1);
            isSetCustomView = layoutId != -1;
        }


        Dialog dialog = !isSetCustomView ? normalDialog() : viewDialog();
        // The cancel listener fires on back press or an outside touch, not on a programmatic
        // dismiss().
        if (cancelable) {
            dialog.setOnCancelListener(dialog1 -> {
                if (mProgressCancelListener != null) mProgressCancelListener.cancel();
            });
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns whatever DialogFragment supplies; the dialog content comes from onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 描述
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 位置
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * 是否可取消
     */
    @Override
    public void setCancelable(boolean cancelable) {
        // This overrides the DialogFragment version and also passes the value to super, so the
        // fragment applies it to the dialog as well as the builders here.
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    /**
     * 关闭监听
     */
    public void setProgressCancelListener(ProgressCancelListener mProgressCancelListener) {
        this.mProgressCancelListener = mProgressCancelListener;
    }

    /**
     * 积极按钮
     */
    public void setPositiveListener(String positiveText, View.OnClickListener positiveListener) {
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
    }

    /**
     * 消极按钮
     */
    public void setNegativeListener(String negativeText, View.OnClickListener negativeListener) {
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
    }

    /**
     * 防止崩溃
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Setting mDismissed to false and mShownByMe to true makes the fragment treat itself as
        // shown and not dismissed; each field is set in its own try, so a failed lookup is only
        // logged and the add still happens.
        try {
            // 字段为私有,通过反射设置
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // commitAllowingStateLoss lets the add go through after state has been saved instead of
        // throwing, at the cost of the add being lost if that saved state is restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
