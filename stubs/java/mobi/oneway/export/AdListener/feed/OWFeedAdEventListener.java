// Stand-in for the Oneway SDK's feed event listener.
package mobi.oneway.export.AdListener.feed;

import mobi.oneway.export.feed.IFeedAd;

public interface OWFeedAdEventListener {
    void onExposured(IFeedAd ad);

    void onClicked(IFeedAd ad);
}
