/*
 * Test helpers for Robolectric. startBackend starts the host Servers and turns a start failure
 * into an unchecked error. waitFor polls a condition while advancing the paused main looper in 50
 * ms steps, so posted callbacks run. showing and dialogWith search ShadowDialog's record of shown
 * dialogs from newest to oldest.
 */
package com.raldador.youzi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.Servers;

/**
 * Runs the app's tests against the backend replacement: starts it once, points the app at it, and
 * runs the main looper while the app's requests come back.
 */
public final class AppRun {
    private AppRun() {
    }

    public static void startBackend() {
        try {
            Servers.start();
        } catch (Exception e) {
            // The error is rethrown unchecked so callers need not declare checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // idleFor advances the looper's clock, so delayed posts run as well. The short sleep
            // gives background threads time to deliver their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // The condition is checked once more after the loop, so a condition met exactly at the
        // deadline still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The last shown dialog still showing that holds a view of this id, or null. Screens from
     * earlier tests run on (MainActivity's promotion and update check come 4 s after its start),
     * so the dialog shown last may be theirs.
     */
    public static Dialog showing(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    /** Runs the main looper until a dialog holding a view of this id shows, and returns it. */
    public static Dialog dialogWith(int id) {
        waitFor(() -> showing(id) != null);
        return showing(id);
    }
}
