/*
 * Draws outlined text by keeping a second, private AppCompatTextView whose paint strokes the
 * glyphs instead of filling them. Every measure pass copies this view's text, pixel size, gravity
 * and layout params into the copy and measures it with the same specs. Every layout pass gives the
 * copy the same bounds. Every draw paints the copy before this view's own filled text. The two
 * glyph runs line up only as long as nothing else that affects layout differs between the two
 * views.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text carries a dark outline: an outline copy of the same text is drawn first,
 * then the text itself over it.
 */
public class StrokeTextView extends AppCompatTextView {
    private final AppCompatTextView outline;

    public StrokeTextView(@NonNull Context context) {
        this(context, null);
    }

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The copy is built from the same attrs and style, so typeface, padding and other styled
        // values match this view's. It is never added to a parent, so it is only measured, laid
        // out and drawn by the calls in this class.
        outline = new AppCompatTextView(context, attrs, defStyleAttr);
        outline.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        outline.setTextColor(Color.DKGRAY);
        outline.getPaint().setStyle(Paint.Style.STROKE);
        // The stroke width is 3 pixels, not dp, so the outline looks thinner on denser screens.
        outline.getPaint().setStrokeWidth(3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        outline.setText(getText());
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX. getTextSize already returns pixels, so passing it
        // in pixels avoids scaling it a second time.
        outline.setTextSize(0, getTextSize());
        outline.setGravity(getGravity());
        outline.setLayoutParams(getLayoutParams());
        // The copy is measured with the same specs after this view, so both wrap their lines the
        // same way.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        outline.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outline.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline goes first and super paints the fill over it, so only the part of the stroke
        // outside each glyph stays visible.
        outline.draw(canvas);
        super.onDraw(canvas);
    }
}
