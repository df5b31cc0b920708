/*
 * Holds one ad material: an id, title, description, picture and video addresses, a jump type code,
 * a jump URL and a URL used when starting fails. It has getters and setters only, and every string
 * stays null until set.
 */
package com.raldador.youzi.bean;

public class Ad {
    private int id;
    private String materialTitle;
    /**
     * An int code whose values are defined outside this class. It defaults to 0 when never
     * assigned, so 0 cannot be told apart from an unset value.
     */
    private int materialJumpType;
    private String materialPicture;//广告图片地址
    private String materialDescription;
    /**
     * Separate from materialJumpUrl; no code here links the two or falls back from one to the
     * other.
     */
    private String startFailedUrl;
    private String materialJumpUrl;
    private String materialVideo;

    public int getId() {
        return id;
    }

    public String getMaterialDescription() {
        return materialDescription;
    }

    public int getMaterialJumpType() {
        return materialJumpType;
    }

    public String getMaterialJumpUrl() {
        return materialJumpUrl;
    }

    public String getMaterialPicture() {
        return materialPicture;
    }

    public String getMaterialTitle() {
        return materialTitle;
    }

    public String getMaterialVideo() {
        return materialVideo;
    }

    public String getStartFailedUrl() {
        return startFailedUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaterialDescription(String materialDescription) {
        this.materialDescription = materialDescription;
    }

    public void setMaterialJumpType(int materialJumpType) {
        this.materialJumpType = materialJumpType;
    }

    public void setMaterialJumpUrl(String materialJumpUrl) {
        this.materialJumpUrl = materialJumpUrl;
    }

    public void setMaterialPicture(String materialPicture) {
        this.materialPicture = materialPicture;
    }

    public void setMaterialTitle(String materialTitle) {
        this.materialTitle = materialTitle;
    }

    public void setMaterialVideo(String materialVideo) {
        this.materialVideo = materialVideo;
    }

    public void setStartFailedUrl(String startFailedUrl) {
        this.startFailedUrl = startFailedUrl;
    }
}
