// Stand-in for the ByteDance AppLog SDK's event call: sends nothing.
package com.bytedance.applog;

public class AppLog {
    public static void onEventV3(String event) {}
}
