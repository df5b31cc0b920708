/*
 * Carries one activity's details plus its list of lottery entries, using only getters and setters
 * with no checks. Both the outer class and LotteryListDTO implement Serializable. The whole
 * object, including the list, can go through Java serialization only if the CommonDTO and the List
 * instance it holds are serializable too. Every field is a boxed type, so any value may be null
 * and must be checked before unboxing.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;
import java.util.List;

public class ActDetail implements Serializable {

    private Integer activityId;
    private String name;
    private Integer status;
    /**
     * Held as a Long timestamp; unboxing a null value into a long throws NullPointerException.
     */
    private Long prizeDt;
    private Integer winNumber;
    private Integer winUserNumber;
    private CommonDTO common;
    /**
     * Keeps the List instance the setter receives without copying it, so later changes to the
     * caller's list show through here.
     */
    private List<LotteryListDTO> lotteryList;

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getPrizeDt() {
        return prizeDt;
    }

    public void setPrizeDt(Long prizeDt) {
        this.prizeDt = prizeDt;
    }

    public Integer getWinNumber() {
        return winNumber;
    }

    public void setWinNumber(Integer winNumber) {
        this.winNumber = winNumber;
    }

    public Integer getWinUserNumber() {
        return winUserNumber;
    }

    public void setWinUserNumber(Integer winUserNumber) {
        this.winUserNumber = winUserNumber;
    }

    public CommonDTO getCommon() {
        return common;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public List<LotteryListDTO> getLotteryList() {
        return lotteryList;
    }

    public void setLotteryList(List<LotteryListDTO> lotteryList) {
        this.lotteryList = lotteryList;
    }

    /**
     * Static nested, so it needs no outer ActDetail instance. It must stay Serializable, or
     * serializing an ActDetail with a non-empty list fails with NotSerializableException.
     */
    public static class LotteryListDTO implements Serializable {
        private String source;
        private Integer winPrizeLevel;
        private Integer winPrizeId;
        private Integer winPrizeNumber;
        private Long prizeDt;
        private String winPrizeName;
        /**
         * Kept as a String rather than a number, so leading zeros or non-digit characters stay as
         * given.
         */
        private String lotteryNo;
        private Long lotteryDt;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public Integer getWinPrizeLevel() {
            return winPrizeLevel;
        }

        public void setWinPrizeLevel(Integer winPrizeLevel) {
            this.winPrizeLevel = winPrizeLevel;
        }

        public Integer getWinPrizeId() {
            return winPrizeId;
        }

        public void setWinPrizeId(Integer winPrizeId) {
            this.winPrizeId = winPrizeId;
        }

        public Integer getWinPrizeNumber() {
            return winPrizeNumber;
        }

        public void setWinPrizeNumber(Integer winPrizeNumber) {
            this.winPrizeNumber = winPrizeNumber;
        }

        public Long getPrizeDt() {
            return prizeDt;
        }

        public void setPrizeDt(Long prizeDt) {
            this.prizeDt = prizeDt;
        }

        public String getWinPrizeName() {
            return winPrizeName;
        }

        public void setWinPrizeName(String winPrizeName) {
            this.winPrizeName = winPrizeName;
        }

        public String getLotteryNo() {
            return lotteryNo;
        }

        public void setLotteryNo(String lotteryNo) {
            this.lotteryNo = lotteryNo;
        }

        public Long getLotteryDt() {
            return lotteryDt;
        }

        public void setLotteryDt(Long lotteryDt) {
            this.lotteryDt = lotteryDt;
        }
    }
}
