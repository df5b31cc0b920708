/*
 * A single callback that takes no arguments and returns nothing.
 */
package com.raldador.youzi.progress;

/**
 * Told when the user cancels a progress dialog, so the request behind it can be dropped.
 */
public interface ProgressCancelListener {
    void cancel();
}
