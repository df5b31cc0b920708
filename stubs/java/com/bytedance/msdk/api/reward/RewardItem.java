// Stand-in for the GroMore SDK's RewardItem: a reward with no custom data.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {
    public Map<String, Object> getCustomData() { return null; }
}
