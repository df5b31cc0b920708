// Stand-in for the AnyThink (TopOn) SDK's ad error.
package com.anythink.core.api;

public interface AdError {
    String getCode();

    String getDesc();

    String getFullErrorInfo();

    String getPlatformCode();

    String getPlatformMSG();
}
