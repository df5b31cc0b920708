// Stand-in for the Pangle SDK's TTImage.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    public String getImageUrl() { return ""; }
}
