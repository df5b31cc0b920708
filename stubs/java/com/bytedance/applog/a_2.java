// Stand-in for the ByteDance AppLog SDK's event call (its name as the project calls it): sends nothing.
package com.bytedance.applog;

public class a_2 {
    public static void e(String event) {}
}
