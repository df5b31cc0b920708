// Stand-in for the Mintegral SDK's MBridgeConstans (spelled as the project spells it).
package com.mbridge.msdk;

public class MBridgeConstans {
    public static final int IVREWARDALERT_STATUS_NOTSHOWN = 0;
    public static final int IVREWARDALERT_STATUS_CLICKCONTINUE = 1;
    public static final int IVREWARDALERT_STATUS_CLICKCANCEL = 2;
}
