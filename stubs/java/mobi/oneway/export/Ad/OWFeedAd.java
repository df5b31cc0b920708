// Stand-in for the Oneway SDK's feed ad loader: it loads one ad, without text or images, on the main looper.
package mobi.oneway.export.Ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import mobi.oneway.export.AdListener.feed.OWFeedAdEventListener;
import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.feed.IFeedAd;

public class OWFeedAd {
    private final Handler main = new Handler(Looper.getMainLooper());

    public OWFeedAd(Context context, String placementId) {
    }

    public void load(OWFeedAdListener listener) {
        IFeedAd ad = new IFeedAd() {
            public String getTitle() {
                return "";
            }

            public String getIconImage() {
                return "";
            }

            public List<String> getImages() {
                return Collections.singletonList("");
            }

            // Each call reports one exposure and onClicked is never called, while the Oneway SDK
            // reports taps on the registered view.
            public void handleAdEvent(ViewGroup view, OWFeedAdEventListener eventListener) {
                main.post(() -> eventListener.onExposured(this));
            }
        };
        main.post(() -> listener.onAdLoad(Collections.singletonList(ad)));
    }
}
