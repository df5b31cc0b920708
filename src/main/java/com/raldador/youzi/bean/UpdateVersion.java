/*
 * Carries the answer to one update check, readable only through getters: the version number,
 * whether the update is forced, the download address and its description.
 */
package com.raldador.youzi.bean;

/**
 * The newest app version the server offers for this channel.
 */
public class UpdateVersion {

    /**
     * Boxed, so a reply without a version leaves it null; unbox it only after a check.
     */
    private Integer versionCode;
    private boolean forcedUpdate;
    /**
     * Whether this install is let through (stored as "isAppPass").
     */
    private boolean blackOrWhite;
    private String updateUrl;
    private String description;

    public Integer getVersionCode() {
        return versionCode;
    }

    public boolean isForcedUpdate() {
        return forcedUpdate;
    }

    public boolean isBlackOrWhite() {
        return blackOrWhite;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getDescription() {
        return description;
    }
}
