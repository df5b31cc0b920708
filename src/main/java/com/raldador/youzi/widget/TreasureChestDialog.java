/*
 * Shows full-screen reward popups whose layout and behavior are chosen by a type code. Builder
 * creates the dialog through the type constructor, which inflates one of four layouts, and clears
 * the window background. Its with* methods then write values into that layout only when the type
 * matches. onShow stretches the window to the display size with a dim of 0.8. The award layout
 * links a QQ number that copies itself and opens a chat, and has a button to the bag list. The
 * receive-box layout closes itself after three seconds. The other two layouts close on a button.
 */
package com.raldador.youzi.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.raldador.youzi.activity.BagListActivity;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.zgyjlxs.R;

import java.util.Objects;

public class TreasureChestDialog extends AlertDialog implements DialogInterface.OnShowListener {

    /**
     * Type codes are compared by value in initView and the setters. A type that matches none of
     * them leaves the dialog without a view.
     */
    public static int TYPE_BOX_OVER = 6;
    public static int TYPE_BOX_RECEIVE = 7;
    public static int TYPE_RECEIVE_AWARD = 3;
    public static int TYPE_RECEIVE_ICON = 4;
    private Context context;
    private View view;
    /**
     * Set only by the type constructor. The view-based constructors leave it at 0, so
     * setCurrencyNum and setIconDialogText do nothing for them.
     */
    private int type;
    private TreasureChestDialog(@NonNull Context context, int type) {
        super(context);
        initView(context, type);
    }
    private TreasureChestDialog(@NonNull Context context, int themeResId, int type) {
        super(context, themeResId);
        initView(context, type);
    }

    private TreasureChestDialog(@NonNull Context context, View view) {
        super(context);
        initView(context, view);
    }
    private TreasureChestDialog(@NonNull Context context, int themeResId, View view) {
        super(context, themeResId);
        initView(context, view);
    }

    /**
     * Takes the caller's view without storing it in the view field and without setting type.
     */
    private void initView(Context context, View view) {
        this.context = context;
        setOnShowListener(this);
        setView(view);
    }

    /**
     * Needs the receive-box layout already inflated, which the type constructor does first. For
     * example, 50 is shown as "+50".
     */
    private void setCurrencyNum(int num) {
        if (type == TYPE_BOX_RECEIVE) {
            TextView currencyText = view.findViewById(R.id.currencyText);
            currencyText.setText("+" + num);
        }
    }

    private void setIconDialogText(String text){
        if (type == TYPE_RECEIVE_ICON){
            TextView tvIconDes = view.findViewById(R.id.tvIconDes);
            tvIconDes.setText(String.valueOf(text));
        }
    }

    /**
     * Reassigns the view field so later findViewById calls search this layout.
     */
    private void showOverBox() {
        view = View.inflate(context, R.layout.dialog_box_over, null);
        setView(view);
        ZoomButton knowButton = view.findViewById(R.id.knowButton);
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void showReceiveAwardGroup() {
        view = View.inflate(context, R.layout.dialog_receive_award, null);
        setView(view);

        ZoomButton openButton = view.findViewById(R.id.openButton);

        TextView openText2 = view.findViewById(R.id.openText2);
        final String qq = "1234567890";
        SpannableString ss = new SpannableString(qq);
        // On tap: copies the number, tries to open a QQ chat through its URI scheme, then
        // dismisses. If no app handles that scheme, startActivity throws
        // ActivityNotFoundException, which is caught, so the dismiss still runs.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("qq", qq);
                cm.setPrimaryClip(mClipData);
                CommonUtils.showToast("QQ号复制成功");
                try {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, com.beizi.fusion.R.color.colorAccent));
                ds.setUnderlineText(true);
            }
        };
        // The span covers the whole number and is appended after whatever text openText2 already
        // holds.
        ss.setSpan(clickableSpan, 0, qq.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        openText2.append(ss);

        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        openText2.setMovementMethod(LinkMovementMethod.getInstance());
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, BagListActivity.class));
                dismiss();
            }
        });
    }

    private void showReceiveBox() {
        view = View.inflate(context, R.layout.dialog_box_receive, null);
        setView(view);
        // Handler() binds to the calling thread's looper, so the dialog must be built on a looper
        // thread. After 3000 ms it dismisses, unless the context Activity is finishing or
        // destroyed. The context must be an Activity, or the cast throws ClassCastException.
        new Handler().postDelayed(() -> {
            if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                dismiss();
            }
        }, 3000);
    }

    private void showReceiveIconGroup(){
        view = View.inflate(context, R.layout.dialog_receive_icon, null);
        setView(view);
        ImageView btClose = view.findViewById(R.id.btClose);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Multiplying by 1 keeps the dialog exactly at full display width and height. lp.height
        // follows the same rule.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 1;  //设置dialog的宽
        lp.height = context.getResources().getDisplayMetrics().heightPixels * 1; //设置dialog高
        lp.dimAmount = 0.8f;//黑暗度
        getWindow().setAttributes(lp);
    }

    /**
     * Stores context and type before the show* method runs, because setCurrencyNum and
     * setIconDialogText later compare type.
     */
    private void initView(Context context, int type) {
        this.context = context;
        this.type = type;
        setOnShowListener(this);
        if (type == TYPE_RECEIVE_AWARD) {
            showReceiveAwardGroup();
        } else if (type == TYPE_RECEIVE_ICON){
            showReceiveIconGroup();
        } else if (type == TYPE_BOX_OVER) {
            showOverBox();
        } else if (type == TYPE_BOX_RECEIVE) {
            showReceiveBox();
        }
    }

    public static class Builder {
        private final TreasureChestDialog dialog;
        public Builder(Context context, int type) {
            dialog = new TreasureChestDialog(context, type);
            Window window = dialog.getWindow();
            // Throws NullPointerException if the dialog has no window, before the background is
            // made transparent.
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        public TreasureChestDialog getDialog() {
            return dialog;
        }
        public TreasureChestDialog.Builder withCurrencyNum(int currencyNum) {
            dialog.setCurrencyNum(currencyNum);
            return this;
        }

        public TreasureChestDialog.Builder withIconDialogText(String text){
            dialog.setIconDialogText(text);
            return this;
        }
    }
}
