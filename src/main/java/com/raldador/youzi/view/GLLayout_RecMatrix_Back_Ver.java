/*
 * Vertical, centered container for a plate's recommended games; its one method finds the window
 * point that a back-tip popup should point at. getPopTipClickBackRecLocation picks the target by
 * currentPlate's style and returns its coordinates, or null when no point can be found.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.Plate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("ViewConstructor")
public class GLLayout_RecMatrix_Back_Ver extends LinearLayout {
    ImageView iconView;
    RecyclerView recyclerView;

    List<Game> games = new ArrayList<>();
    List<List<Game>> gameGroups = new ArrayList<>();
    int groupIndex = 0;
    /**
     * Plate whose style chooses the target in getPopTipClickBackRecLocation; when it is null, that
     * method returns null.
     */
    Plate currentPlate;
    Context context;
    int columnCount = 3;
    int maxCount = 3 * 2;

    public GLLayout_RecMatrix_Back_Ver(Context context) {
        this(context, null);
    }

    public GLLayout_RecMatrix_Back_Ver(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 二返页要弹提示框时返回点位置
     */
    public int[] getPopTipClickBackRecLocation() {
        if (currentPlate == null)
            return null;
        int[] location = new int[2];
        // Styles 12 and 1003 target the first recycler cell; the method returns null if that cell
        // has no view yet, as before the first layout pass.
        if (currentPlate.getPlateStyle() == 12 || currentPlate.getPlateStyle() == 1003) {//第一个View
            if (games.size() > 0) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                Objects.requireNonNull(layoutManager);
                View view = layoutManager.findViewByPosition(0);
                if (view == null)
                    return null;
                int width = view.getWidth();
                int height = view.getHeight();
                view.getLocationInWindow(location);
                // The point sits at half the width and a third of the height: a 90x120 cell at
                // (100, 400) gives (145, 440).
                location[0] += width / 2;
                location[1] += height / 3;
                return location;
            }
        } else if (currentPlate.getPlateStyle() == 1002) {//大图标
            if (games.size() > 0) {
                iconView.getLocationInWindow(location);
                location[0] += iconView.getWidth() / 2;
                location[1] += iconView.getHeight() / 3;
                return location;
            }
        }
        // Reached for any other style, or when games is empty.
        return null;
    }

    public GLLayout_RecMatrix_Back_Ver(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.context = context;
    }
}
