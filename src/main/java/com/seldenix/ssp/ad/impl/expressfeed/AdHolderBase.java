package com.seldenix.ssp.ad.impl.expressfeed;

import com.seldenix.ssp.ad.api.express.AdCallbacks;
import com.seldenix.ssp.ad.api.express.ExpressListener;
import com.seldenix.ssp.ad.api.express.ExpressVideoListener;
import com.seldenix.ssp.ad.loader.AbstractAdLoader;

/**
 * Keeps the express listener, the video listener, image mode and interaction type for one ad.
 * Image mode and interaction type stay -1 until their setters are called.
 */
public abstract class AdHolderBase extends AbstractAdLoader implements AdCallbacks {

    private ExpressListener listener = null;
    private ExpressVideoListener loader = null;
    private int imageMode = -1;
    private int interactionType = -1;

    /**
     * Replaces any listener set earlier; null clears it.
     */
    @Override
    public void setExpressListener(ExpressListener listener) {
        this.listener = listener;
    }

    protected void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public int getImageMode() {
        return imageMode;
    }

    protected void setImageMode(int imageMode) {
        this.imageMode = imageMode;
    }

    protected ExpressListener getListener() {
        return listener;
    }

    protected ExpressVideoListener getVideoListener() {
        return loader;
    }
}
