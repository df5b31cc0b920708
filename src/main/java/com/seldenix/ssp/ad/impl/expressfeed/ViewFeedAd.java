/*
 * Ad holder subclass that wraps a single View given at construction.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

import android.view.View;

public class ViewFeedAd extends AdHolderBase{

    private View view = null;

    protected ViewFeedAd(View view){
        this.view = view;
    }
}
