// Stands in for the video cache's preload manager (named b.i.a.s.a_2 by the app). No cache runs
// here (see ProxyCacheManager): play URLs are the URLs given and nothing is fetched ahead.
package b.i.a.s;

import android.content.Context;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    /** The manager. */
    public static a_2 b(Context context) {
        return INSTANCE;
    }

    /** The URL to play for a video URL. */
    public String c(String url) {
        // Hands back the given URL unchanged; nothing is cached or proxied.
        return url;
    }

    /** Queues a video at a list position for loading ahead. */
    public void a(String url, int position) {
    }
}
