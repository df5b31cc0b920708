// Stands in for the view helper the ad SDK names ui.helper.AdViewHelper: finds a view under a
// root and fills it (text, image from a URL) or empties it, each call returning the helper.
package ui.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AdViewHelper {

    private final View root;
    private View view;

    public AdViewHelper(View root) {
        this.root = root;
    }

    /** Makes the view with this id under the root the one the next calls act on. */
    public AdViewHelper findView(int id) {
        view = root.findViewById(id);
        return this;
    }

    public AdViewHelper setText(CharSequence text) {
        ((TextView) view).setText(text);
        return this;
    }

    /** Loads the image at url into the view, kept in the memory and file caches as asked. */
    public AdViewHelper loadImage(String url, boolean memCache, boolean fileCache) {
        Glide.with(view).load(url)
                .skipMemoryCache(!memCache)
                .diskCacheStrategy(fileCache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .into((ImageView) view);
        return this;
    }

    /** Hides what the view shows: empties its text, or cancels and empties its image. */
    public AdViewHelper hide() {
        if (view instanceof TextView) {
            ((TextView) view).setText("");
        } else {
            Glide.with(view).clear(view);
        }
        return this;
    }
}
