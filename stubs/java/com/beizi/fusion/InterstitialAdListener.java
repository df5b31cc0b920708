// Stand-in for the Beizi SDK's interstitial listener: the same callbacks as the full screen video's.
package com.beizi.fusion;

public interface InterstitialAdListener extends FullScreenVideoAdListener {
}
