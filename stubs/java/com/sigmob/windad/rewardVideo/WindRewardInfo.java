// Stand-in for the Sigmob SDK's reward info.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
}
