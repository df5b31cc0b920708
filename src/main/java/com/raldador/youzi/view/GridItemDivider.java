/*
 * An item decoration that reserves size pixels to the right of and below every cell in
 * getItemOffsets, then paints those strips in onDraw, which draws beneath the children.
 */
package com.raldador.youzi.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider of the given width, RGB colour and alpha between the cells of a grid.
 */
public class GridItemDivider extends RecyclerView.ItemDecoration {
    private final int size;
    private final Paint paint = new Paint();

    public GridItemDivider(int size, int rgb, int alpha) {
        this.size = size;
        // The alpha argument replaces whatever alpha rgb holds; only its red, green and blue parts
        // are used.
        paint.setColor(Color.argb(alpha, Color.red(rgb), Color.green(rgb), Color.blue(rgb)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every cell gets the gap, including the last column and the last row.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs down to bottom + size so it also fills the corner square that
            // the bottom strip, limited to the child's width, leaves out.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
