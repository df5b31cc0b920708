/*
 * Holds one feed ad's display data and the hooks the caller supplies for showing it. Platform
 * loaders fill title, description, action type, display mode and image URLs through the protected
 * setters. The caller fills the container, clickable views, media view, AdOption and AdExtraInfo
 * through the public NativeFeedAd setters. Loaders read those hooks back through the protected
 * getters. Every field starts out null except adMode, which starts at 0, and actionType, which
 * starts at -1, so a loader that skips a setter leaves that default in place.
 */
package com.seldenix.ssp.ad.nativefeed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.NativeFeedAd;
import com.seldenix.ssp.ad.api.nativefeed.AdExtraInfo;
import com.seldenix.ssp.ad.api.nativefeed.AdOption;
import com.seldenix.ssp.ad.loader.AbstractAdLoader;
import com.qq.e.ads.nativ.MediaView;

import java.util.List;

/**
 * SDK信息流基础广告类，各方加载的信息流对象需要封装在此处
 */
public abstract class BaseFeedAd extends AbstractAdLoader implements NativeFeedAd {

    /** 广告标题 */
    private String title = null;

    /** 广告描述 */
    private String desc = null;

    /** 广告图标 */
    private Bitmap icon = null;

    /** 广告图片地址集合 */
    private List<String> imageUrls = null;

    /** 广告展示类型 */
    private int adMode = 0;

    /** 视频监听器 */
    private AdExtraInfo extraInfo = null;

    /** 广告互动监听器 */
    private AdOption adOption = null;

    /** 包含下载类广告的功能按钮在内的整个广告容器，此容器会提供给广告承载容器 */
    private ViewGroup container = null;

    /** 注册点击事件的view列表 */
    private List<View> views = null;

    /** 广告操作类型 */
    private int actionType = -1;

    /** 视频广告组件 */
    private MediaView mediaView = null;

    /**
     * Read once by the GDT loader after a successful load, so clickable views set after that point
     * are not bound.
     */
    protected List<View> getViews() {
        return views;
    }

    protected ViewGroup getContainer() {
        return container;
    }

    protected MediaView getMediaView() {
        return mediaView;
    }

    protected AdOption getAdOption() {
        return adOption;
    }

    protected AdExtraInfo getExtraInfo() {
        return extraInfo;
    }

    protected void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    protected void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Stays -1 unless a loader sets it; the GDT loader sets 4 only for app ads.
     */
    protected void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * The GDT loader stores 10, 20, 30 or 40 depending on the SDK pattern type, or -1 for an
     * unrecognised type.
     */
    protected void setAdMode(int adMode) {
        this.adMode = adMode;
    }

    protected void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setAdOption(AdOption adOption) {
        this.adOption = adOption;
    }

    @Override
    public void setExtraInfo(AdExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * The GDT loader binds clicks only when this is the SDK's NativeAdContainer and a view list is
     * also set.
     */
    @Override
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void setViews(List<View> views) {
        this.views = views;
    }

    @Override
    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }
}
