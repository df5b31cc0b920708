/*
 * Draws a chat mention as an inline image instead of text. The constructor renders "@", the user
 * name and a trailing space onto a bitmap, with grey centered text on a pink background at the
 * given text size. getDrawable wraps that bitmap with bounds equal to its pixel size, so the span
 * takes the bitmap's width and height in the line. getAtBean hands back the mention data, so code
 * walking the text's spans can recover who was mentioned.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.raldador.youzi.view.GLLayout_Chat_Detail;
import com.raldador.zgyjlxs.R;

public class AtSpan extends DynamicDrawableSpan {
    private Context context;
    private Bitmap bitmap;
    private GLLayout_Chat_Detail.AtBean atBean;

    public AtSpan(Context context, GLLayout_Chat_Detail.AtBean atBean, float textSize) {
        this.context = context;
        this.atBean = atBean;
        bitmap = createTextBitmap("@" + atBean.getUserName() + " ", textSize);
    }

    private Bitmap createTextBitmap(String text, float textSize) {
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(context.getResources().getColor(R.color.colorGrey7));
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Bitmap bm;
        // measureText returns a float, and the cast truncates it toward zero. If textSize is 0,
        // width and height both become 0, and Bitmap.createBitmap throws IllegalArgumentException.
        int width = (int) textPaint.measureText(text);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Height covers the full glyph box from top to bottom. For example, top -30 and bottom 8
        // give a height of 38.
        float height = (fm.bottom - fm.top);

        bm = Bitmap.createBitmap(width, (int) height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bm);
        canvas.drawColor(context.getResources().getColor(R.color.colorPink));
        // With CENTER alignment, x is the horizontal middle, width >> 1. The baseline y is height
        // - bottom, which equals -top, so the tallest glyph touches the top edge. With the numbers
        // above, the baseline lands at 30.
        canvas.drawText(text, width >> 1, height - fm.bottom, textPaint);
        return bm;
    }

    public GLLayout_Chat_Detail.AtBean getAtBean() {
        return atBean;
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }
}
