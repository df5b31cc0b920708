/*
 * Checks start-up end to end against the backend that AppRun starts. It checks the application
 * class and the launcher intent's target, then checks that MainActivity stores the visitor login,
 * fills the Find tab and has a non-empty device id.
 */
package com.raldador.youzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.raldador.youzi.activity.MainActivity;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: MyApplication and the launcher activity, as the manifest names them. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() {
        AppRun.startBackend();
    }

    @Test
    public void launcherOpensMainWithTheBackendsData() {
        // Robolectric builds the application class that the manifest declares, so this line checks
        // the manifest entry.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, as a real launch would.
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Visitor login stores the user's first-run time; the Find tab fills with the discover feed.
        AppRun.waitFor(() -> MMKV.defaultMMKV().decodeParcelable("userInfo", com.raldador.youzi.bean.UserInfo.class) != null);
        LinearLayout find = main.findViewById(R.id.lyContentFind);
        // The child count is read on every poll, so the wait ends as soon as any view is added.
        AppRun.waitFor(() -> find.getChildCount() > 0);
        assertFalse(MyApplication.getDid().isEmpty());
    }
}
