// Stands in for the sub-channel reader the app names b.b.a.a.ChannelUtils, which reads a
// sub-channel an ad platform's packaging writes into the APK. This build writes none.
package b.b.a.a;

import android.content.Context;

public class ChannelUtils {

    /** The sub-channel written into the APK, or "" when there is none. */
    public static String getChannelName(Context context) {
        // The context is ignored; always empty.
        return "";
    }
}
