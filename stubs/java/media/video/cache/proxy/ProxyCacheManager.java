// Stands in for the video cache's proxy manager (the app also names it b.i.a.s.c_2,
// VideoProxyCache and ProxyCacheServer). No caching proxy runs here: the player stand-in
// renders nothing, so each URL is played as given.
package media.video.cache.proxy;

import android.content.Context;

public class ProxyCacheManager {

    private static final ProxyCacheManager PROXY = new ProxyCacheManager();

    public static ProxyCacheManager getProxy(Context context) {
        return PROXY;
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
