/*
 * Draws a horizontal progress bar as a rounded frame plus a rounded fill whose width is
 * proportional to progress/max. max and progress are read and written under the object lock, and
 * setProgress redraws via postInvalidate, so progress can be set from a worker thread. Colors,
 * stroke, padding, corner radius and max come from styled attributes by index. The other setters
 * only store their values, which take effect on the next draw.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.raldador.youzi.R;

public class CustomProgressBar extends View
{
    private Paint paint;
    private int frameColor; // 框线颜色
    private int progressColor; // 进度条填充颜色
    private float strokeWidth; // 框线宽度
    private float paddingWidth; // 内边距
    private float round; // 圆角
    private int max; // 最大进度
    private int progress; // 当前进度

    public CustomProgressBar(Context context)
    {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        paint = new Paint();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar);
        frameColor = typedArray.getColor(0, Color.RED);
        progressColor = typedArray.getColor(4, Color.GREEN);
        strokeWidth = typedArray.getDimension(1, 5f);
        paddingWidth = typedArray.getDimension(3, 0);
        round = typedArray.getDimension(5, 5);
        max = typedArray.getInteger(2, 100);
        typedArray.recycle();
    }

    public int getFrameColor()
    {
        return frameColor;
    }

    public synchronized int getMax()
    {
        return max;
    }

    public float getPaddingWidth()
    {
        return paddingWidth;
    }

    public synchronized int getProgress()
    {
        return progress;
    }

    public int getProgressColor()
    {
        return progressColor;
    }

    public float getRound()
    {
        return round;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // 画进度条的边框
        paint.setColor(frameColor); // 框线颜色
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true); // 去除锯齿效果
        paint.setStrokeWidth(strokeWidth); // 框线宽度
        // The frame is inset by half the stroke so the whole stroke stays inside the view bounds.
        canvas.drawRoundRect(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2, round, round, paint);

        // 画进度条
        paint.setColor(progressColor); // 进度颜色
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // The fill is inset by the padding plus 1.5 strokes. With a width of 200, stroke 5,
        // padding 0 and progress 50 of 100, the inset is 7.5, so the fill runs from 7.5 to
        // (200-15)*50/100+7.5 = 100.
        float padding = paddingWidth + strokeWidth * 3 / 2;
        float processRight = padding;
        // When max is 0, the fill keeps zero width instead of dividing by zero.
        if (max > 0)
        {
            processRight = (getWidth() - padding * 2) * progress / max + padding; // 实际长度*progress
        }
        canvas.drawRoundRect(padding, padding, processRight, getHeight() - padding, round, round, paint);
    }

    public void setFrameColor(int frameColor)
    {
        this.frameColor = frameColor;
    }

    public synchronized void setMax(int max)
    {
        // Zero is accepted, which gives an empty bar.
        if (max < 0)
        {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public void setPaddingWidth(float paddingWidth)
    {
        this.paddingWidth = paddingWidth;
    }

    public synchronized void setProgress(int progress)
    {
        // Progress is clamped to [0, max] using the current max. With max 100, a value of 150
        // stores 100 and -5 stores 0.
        if(progress<0)
        {
            progress=0;
        }
        if(progress>max)
        {
            progress=max;
        }
        this.progress = progress;
        postInvalidate(); // 重绘
    }

    public void setProgressColor(int progressColor)
    {
        this.progressColor = progressColor;
    }

    public void setRound(float round)
    {
        this.round = round;
    }
}
