/*
 * Plain mutable holder for a user's head image and name, a creation time and an open flag, with
 * one getter and one setter for each field and no logic of its own.
 */
package com.raldador.youzi.bean;

public class NewUserHonBao {
    String userHeadImg;
    String userName;
    /**
     * Primitive, so it reads as 0 when never set.
     */
    long createTime;
    boolean isHongBaoOpen;

    public long getCreateTime() {
        return createTime;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isHongBaoOpen() {
        return isHongBaoOpen;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHongBaoOpen(boolean hongBaoOpen) {
        isHongBaoOpen = hongBaoOpen;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
