// Stands in for Umeng share's platform list (com.umeng.socialize.bean): each platform is the
// package of the app that receives the share.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    /**
     * Shares exactly as WEIXIN does, to the same app, while Umeng treats the two as different
     * share targets.
     */
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.qzone");

    final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
