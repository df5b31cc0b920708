// Stand-in for the Mintegral SDK's MBMultiStateEnum.
package com.mbridge.msdk.out;

public enum MBMultiStateEnum {
    /**
     * Only one constant exists here, while the SDK enum has others as well.
     */
    positive
}
