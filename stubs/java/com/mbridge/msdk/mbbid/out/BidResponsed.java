// Stand-in for the Mintegral SDK's BidResponsed (spelled as the project spells it).
package com.mbridge.msdk.mbbid.out;

import com.mbridge.msdk.StandIn;
import java.util.UUID;

public class BidResponsed {
    /**
     * A random UUID, not a real token.
     */
    private final String token = UUID.randomUUID().toString();

    public String getPrice() { return StandIn.price; }

    public String getBidToken() { return token; }
}
