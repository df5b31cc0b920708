// Stands in for the device-id helper's callback (device.uniqueid.helper.core).
package device.uniqueid.helper.core;

public interface DeviceIdCallback {
    void onAvailable(String oaid);

    void onFailed(Exception error);
}
