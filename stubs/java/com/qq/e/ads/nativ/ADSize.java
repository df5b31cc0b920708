// Stand-in for the Tencent GDT SDK's ADSize.
package com.qq.e.ads.nativ;

public class ADSize {
    /**
     * Width and height are dropped, while the SDK object keeps them.
     */
    public ADSize(int width, int height) {}
}
