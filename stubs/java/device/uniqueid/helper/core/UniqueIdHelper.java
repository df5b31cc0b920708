// Stands in for the device-id helper (device.uniqueid.helper.core), which asks the device
// vendor's id service for the advertising id (OAID). This host has no such service.
package device.uniqueid.helper.core;

import android.app.Application;

public class UniqueIdHelper {

    public static void obtainDeviceId(Application application, DeviceIdCallback callback) {
        callback.onFailed(new UnsupportedOperationException("no device id service on this device"));
    }
}
