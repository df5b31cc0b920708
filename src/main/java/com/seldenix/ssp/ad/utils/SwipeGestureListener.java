/*
 * Writes touch coordinates and the tap-up time into static AdMacros fields, so the latest gesture
 * on any view overwrites the previous one. The coordinates are relative to the touched view and
 * truncated to whole pixels.
 */
package com.seldenix.ssp.ad.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.seldenix.ssp.ad.api.AdMacros;

/**
 * Records where a click on the SDK's own ad views went down and came up, and when, into the
 * click macros that the monitor URLs carry (__DOWN_X__ ... and the up time).
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown(MotionEvent e) {
        AdMacros.extraValueQ = String.valueOf((int) e.getX());
        AdMacros.extraValueR = String.valueOf((int) e.getY());
        // Returning true from onDown is what lets the GestureDetector go on to report the single
        // tap.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        AdMacros.extraValueS = String.valueOf((int) e.getX());
        AdMacros.extraValueT = String.valueOf((int) e.getY());
        AdMacros.extraValueU = String.valueOf(System.currentTimeMillis());
        return false;
    }
}
