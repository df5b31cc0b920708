// Stand-in for the Mintegral SDK's BidListennning (spelled as the project spells it).
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed response);
    void onFailed(String message);
}
