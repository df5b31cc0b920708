/*
 * Holds a list of lottery number entries and a count, shaped like the JSON sample in the doc
 * comment; both levels implement Serializable so a whole record can pass through Java
 * serialization.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;
import java.util.List;

public class LotteryNoRecord implements Serializable {

    /**
     * lotteryNoList : [{"lotteryNo":"We245218V","prizeDt":20200831201136}]
     * size : 1
     */

    private List<LotteryNo> lotteryNoList;
    /**
     * Boxed, so it stays null when the source omits it, and nothing here ties it to the list's
     * actual length.
     */
    private Integer size;

    public List<LotteryNo> getLotteryNoList() {
        return lotteryNoList;
    }

    public Integer getSize() {
        return size;
    }

    public void setLotteryNoList(List<LotteryNo> lotteryNoList) {
        this.lotteryNoList = lotteryNoList;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public static class LotteryNo implements Serializable {
        /**
         * lotteryNo : We245218V
         * prizeDt : 20200831201136
         */

        private String lotteryNo;
        /**
         * Long rather than long, so an absent value reads back as null instead of 0.
         */
        private Long prizeDt;

        public String getLotteryNo() {
            return lotteryNo;
        }

        public Long getPrizeDt() {
            return prizeDt;
        }

        public void setLotteryNo(String lotteryNo) {
            this.lotteryNo = lotteryNo;
        }

        public void setPrizeDt(Long prizeDt) {
            this.prizeDt = prizeDt;
        }
    }
}
