/*
 * A Serializable creative whose fields have getters and no setters, so every value comes from
 * parsing the response. The activities read videourl for the player and ldp for the WebView.
 * Strings and the image list are null when the response omits them.
 */
package com.seldenix.ssp.ad.bean;

import java.io.Serializable;
import java.util.List;

/** One creative of an ad from the SSP (JSON field names). ldptype: 0 landing page, 1 download, 2 deep link. */
public class Material implements Serializable {
    private String adm;
    private String apkname;
    private String deeplink;
    private String desc;
    private List<String> imgurl;
    private String ldp;
    /**
     * The field is an int, so it reads 0, the landing-page case, unless parsing sets it.
     */
    private int ldptype;
    private String packagename;
    private String tempid;
    private String videourl;

    public String getAdm() {
        return adm;
    }

    public String getApkname() {
        return apkname;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getImgurl() {
        return imgurl;
    }

    public String getLdp() {
        return ldp;
    }

    public int getLdptype() {
        return ldptype;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getTempid() {
        return tempid;
    }

    public String getVideourl() {
        return videourl;
    }
}
