// Stand-in for the AnyThink (TopOn) SDK's splash dismiss info.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
