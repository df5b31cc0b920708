package com.seldenix.ssp.ad.api;

import android.app.Application;
import android.util.Log;

import com.seldenix.ssp.ad.core.ActivityExpressFeedFactory;
import com.seldenix.ssp.ad.core.AdReporter;
import com.seldenix.ssp.ad.core.SdkManager;
import com.seldenix.ssp.ad.utils.DeviceUtil;
import com.seldenix.ssp.ad.utils.GamePrefs;

import device.uniqueid.helper.core.DeviceIdCallback;
import device.uniqueid.helper.core.UniqueIdHelper;

public class AdSdk {

    /**
     * Each call returns a new factory instance; nothing is cached here.
     */
    public static AdProviderFactory createProvider() {
        return new ActivityExpressFeedFactory();
    }

    /**
     * Runs core setup before the device id request, so the SDK is initialised even when no id ever
     * arrives.
     */
    public static void init(Application application, AdConfig config) {
        initCore(application, config);
        UniqueIdHelper.obtainDeviceId(application, new DeviceIdCallback() {
            @Override
            public void onAvailable(String oaid) {
                Log.e("UniqueIDUtils", "init obtainDeviceId  " + oaid);
                // Stored only on success; on failure userId keeps its earlier value and only a log
                // line is written.
                DeviceUtil.userId = oaid;

            }

            @Override
            public void onFailed(Exception error) {
                // getMessage may be null here, and the log line then shows "null".
                Log.e("UniqueIDUtils", "init obtainDeviceId  " + error.getMessage());
            }
        });
    }

    static void initCore(Application app, AdConfig cfg) {
        // A null application skips core setup quietly, and no event is reported for it.
        if (app == null)
            return;
        try
        {
            SdkManager.getInstance().init(app, cfg);
            // Reached only after init returns normally, so a failed init does not mark the first
            // launch as done.
            GamePrefs.markNotFirstLaunch();
        }
        catch (Exception e)
        {
            // Any exception from init or markNotFirstLaunch is reported as event (0, 1) and not
            // rethrown, so init never fails for the caller.
            AdReporter.getInstance().reportEvent(0, 1);
        }
    }

}
