/*
 * Supplies an AdProviderFactory whose createProvider builds a new AdGlobalState around the given
 * Activity on every call.
 */
package com.seldenix.ssp.ad.core;

import android.app.Activity;

import com.seldenix.ssp.ad.api.AdProvider;
import com.seldenix.ssp.ad.api.AdProviderFactory;

/**
 * 根据 Activity 创建对应的 AdGlobalState
 */
public class ActivityExpressFeedFactory implements AdProviderFactory
{
    @Override
    public AdProvider createProvider(Activity paramActivity)
    {
        return new AdGlobalState(paramActivity);
    }
}
