/*
 * Collects network details about the device. refreshIpCityInfo walks the network interfaces and
 * stores one IPv4 address in MMKV under "ip". The other methods read the MAC address and network
 * type through DeviceUtil and the carrier name from TelephonyManager. Nothing else is stored here.
 */
package com.raldador.youzi.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.raldador.youzi.MyApplication;
import com.seldenix.ssp.ad.utils.DeviceUtil;
import com.tencent.mmkv.MMKV;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * The device's network facts for the logs: address, MAC, carrier and network type.
 */
public class NetworkUtils {

    /**
     * Stores the device's own IPv4 address as "ip" for the logs and requests.
     */
    public static void refreshIpCityInfo(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Interfaces are taken in the order the system lists them, and the first non-loopback
            // IPv4 address wins. If none is found, "ip" keeps whatever was stored before.
            for (NetworkInterface ni : interfaces == null ? Collections.<NetworkInterface>emptyList() : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        MMKV.defaultMMKV().encode("ip", address.getHostAddress());
                        return;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    public static String getMacAddress() {
        return DeviceUtil.getMacAddress(MyApplication.getContext());
    }

    public static String getCarrierName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns an empty string when the device has no telephony service.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static int getNetworkType(Context context) {
        return DeviceUtil.getNetworkType(context);
    }
}
