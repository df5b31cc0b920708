/*
 * Recommendation plate whose data size is the game count of plate2, or 0 when the plate or its
 * list is missing; it reports no exposure data.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;

import com.raldador.youzi.bean.Plate;

import java.util.HashMap;
import java.util.List;

@SuppressLint("ViewConstructor")
public class GLLayout_RecMatrix_Float extends GLLayout_Baase{
    Plate plate2;

    protected GLLayout_RecMatrix_Float() {
        super(null);
    }

    public int getDataSize() {
        if (plate2 == null || plate2.getGames() == null) {
            return 0;
        }
        return plate2.getGames().size();
    }

    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        return null;
    }
}
