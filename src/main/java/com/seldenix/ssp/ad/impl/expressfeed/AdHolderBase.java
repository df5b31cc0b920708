package com.seldenix.ssp.ad.impl.expressfeed;

import com.seldenix.ssp.ad.api.express.AdCallbacks;
import com.seldenix.ssp.ad.api.express.ExpressListener;
import com.seldenix.ssp.ad.api.express.ExpressVideoListener;
import com.seldenix.ssp.ad.loader.AbstractAdLoader;

/**
 * Keeps the express listener, the video listener, position and order for one ad. Position and
 * order stay -1 until their setters are called.
 */
public abstract class AdHolderBase extends AbstractAdLoader implements AdCallbacks {

    private ExpressListener listener = null;
    private ExpressVideoListener loader = null;
    private int position = -1;
    private int order = -1;

    /**
     * Replaces any listener set earlier; null clears it.
     */
    @Override
    public void setExpressListener(ExpressListener listener) {
        this.listener = listener;
    }

    protected void setOrder(int order) {
        this.order = order;
    }

    public int getPosition() {
        return position;
    }

    protected void setPosition(int position) {
        this.position = position;
    }

    protected ExpressListener getListener() {
        return listener;
    }

    protected ExpressVideoListener getLoader() {
        return loader;
    }
}
