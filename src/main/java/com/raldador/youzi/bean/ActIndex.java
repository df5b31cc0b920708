/*
 * Plain Serializable holder for an activity summary: id, name, a prize timestamp, a lottery count
 * and a share-added count. All fields are boxed, so each stays null until its setter is called and
 * must be checked before unboxing.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;

public class ActIndex implements Serializable {
    private Integer shareAddNumber;
    private Integer activityId;
    /**
     * Long rather than long, unlike ActListDTO.prizeDt, so a missing value stays null instead of
     * becoming 0.
     */
    private Long prizeDt;
    private String name;
    private Integer lotteryNumber;

    public Integer getShareAddNumber() {
        return shareAddNumber;
    }

    public void setShareAddNumber(Integer shareAddNumber) {
        this.shareAddNumber = shareAddNumber;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Long getPrizeDt() {
        return prizeDt;
    }

    public void setPrizeDt(Long prizeDt) {
        this.prizeDt = prizeDt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(Integer lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }
}
