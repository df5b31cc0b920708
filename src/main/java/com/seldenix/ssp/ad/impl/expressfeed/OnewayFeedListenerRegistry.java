/*
 * An empty subtype of AdHolderBase that the feed ad uses as its listener registry.
 */
package com.seldenix.ssp.ad.impl.expressfeed;

public class OnewayFeedListenerRegistry extends AdHolderBase {

}
