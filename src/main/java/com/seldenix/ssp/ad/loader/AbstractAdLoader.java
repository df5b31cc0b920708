/*
 * Empty abstract base that only marks subclasses as AdCallback implementations.
 */
package com.seldenix.ssp.ad.loader;

import com.seldenix.ssp.ad.api.AdCallback;

public abstract class AbstractAdLoader implements AdCallback {
}
