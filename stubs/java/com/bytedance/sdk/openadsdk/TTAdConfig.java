// Stand-in for the Pangle SDK's TTAdConfig.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
}
