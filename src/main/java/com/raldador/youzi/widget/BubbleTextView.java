/*
 * Draws a badge as a filled circle with centered text on top. The text comes from either
 * setBubbleText or setBubbleNum; each setter clears the other source and requests a redraw. draw()
 * then picks what to show, giving text priority over the number. Colors and text size are read
 * from styled attributes by index at construction.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldador.youzi.R;

public class BubbleTextView extends View {
    int bubbleColor; //背景颜色
    int textColor; //文本颜色
    float textSize; //文本大小

    int bubbleNum; //数量泡泡显示数字
    String bubbleText; //文本泡泡显示文字
    /**
     * Recomputed on every draw from bubbleText or bubbleNum.
     */
    String displayText;
    public BubbleTextView(@NonNull Context context) {
        this(context,null);
    }

    public BubbleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BubbleTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleTextView);
        // Indices 0, 1 and 2 follow the attribute order declared in R.styleable.BubbleTextView.
        bubbleColor = typedArray.getColor(0,0x00ff0000);
        textColor = typedArray.getColor(1,0x00ffffff);
        textSize = typedArray.getDimension(2,20.0f);
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Text wins over the number. Counts from 1 to 99 show as digits, and above 99 show "99+",
        // so 150 becomes "99+". Zero or a negative count hides the view and skips drawing.
        if (bubbleText != null) {
            displayText = bubbleText;
        } else {
            if (bubbleNum > 0) {
                if(bubbleNum <= 99) {
                    displayText = String.valueOf(bubbleNum);
                } else {
                    displayText = "99+";
                }
            } else {
                displayText = String.valueOf(bubbleNum);
                setVisibility(View.INVISIBLE);
                return;
            }
        }

        Paint bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        bubblePaint.setColor(bubbleColor);
        bubblePaint.setStrokeWidth(8);
        bubblePaint.setStyle(Paint.Style.FILL);

        int birthWidth = getWidth(); // 获取宽度
        int birthHeight = getHeight(); // 获取长度

        // The shorter side is the diameter. For a 60x40 view that is a circle of radius 20
        // centered at (30,20).
        int r = Math.min(birthWidth, birthHeight); // 获取最短的当为直径
        int cx = birthWidth / 2; // 获取横向坐标
        int cy = birthHeight / 2; // 获取竖向坐标

        canvas.drawCircle(cx, cy, r / 2, bubblePaint);


        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(8);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // ascent() is negative, so shifting the baseline by (|ascent| - descent)/2 centers the
        // glyphs on cy. For example, ascent -30 and descent 8 put the baseline at cy+11.
        float textY = cy + (Math.abs(textPaint.ascent()) - textPaint.descent()) / 2;

        canvas.drawText(displayText, cx, textY, textPaint);
    }


    /*
        获得数字泡泡数量
     */
    public int getBubbleNum() {
        return bubbleNum;
    }

    /*
        设置数字泡泡数量
     */
    public void setBubbleNum(int bn) {
        this.bubbleNum = bn;
        bubbleText = null;
        // postInvalidate lets this setter be called from a non-UI thread.
        postInvalidate();
    }

    /*
        设置文本泡泡文字
     */
    public void setBubbleText(String bn) {
        bubbleNum = 0;
        this.bubbleText = bn;
        postInvalidate();
    }
}
