// Stands in for the channel reader the app names b.g.a.a.ChannelReader, which reads the install
// channel a packaging step writes into the APK. This build writes none, so every read finds none.
package b.g.a.a;

import android.content.Context;

public class ChannelReader {

    /** The channel written into the APK, or defaultChannel when there is none. */
    public static String readChannel(Context context, String defaultChannel) {
        // The context is ignored; defaultChannel always comes back.
        return defaultChannel;
    }
}
