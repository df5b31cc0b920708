// Stand-in for the Mintegral SDK's NetStateOnReceive.
package com.mbridge.msdk.videocommon.download;

public class NetStateOnReceive {
}
