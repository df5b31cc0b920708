/*
 * Carries a ranking response made of a status block, the current user's own entry and the ranked
 * list, with the own entry and the list items sharing the RankingBean shape. In the sample the own
 * entry sits at rank 9999 while the list starts at rank 1, so the own entry is not necessarily one
 * of the list items.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class LuckyRank {
    /**
     * ranking : [{"rank":1,"nickname":"","head":"","base":1,"did":""}]
     * my : {"rank":9999,"nickname":"","head":""}
     * common : {"code":0,"msg":"success"}
     */

    private CommonDTO common;
    /**
     * Reuses RankingBean, so fields such as base and did simply keep their defaults when the
     * source leaves them out of this entry.
     */
    private RankingBean my;
    private List<RankingBean> ranking;

    public CommonDTO getCommon() {
        return common;
    }

    public RankingBean getMy() {
        return my;
    }

    public List<RankingBean> getRanking() {
        return ranking;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public void setMy(RankingBean my) {
        this.my = my;
    }

    public void setRanking(List<RankingBean> ranking) {
        this.ranking = ranking;
    }

    public static class RankingBean {
        /**
         * rank : 1
         * nickname :
         * head :
         * base : 1
         * did :
         */

        private int base;
        private String did;
        private String head;
        private String nickname;
        private int rank;
        /**
         * Not in the sample payload and stays false until setFollowFlag is called.
         */
        private boolean followFlag;


        public int getBase() {
            return base;
        }

        public String getDid() {
            return did;
        }

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRank() {
            return rank;
        }

        public boolean isFollowFlag() {
            return followFlag;
        }

        public void setBase(int base) {
            this.base = base;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setFollowFlag(boolean followFlag) {
            this.followFlag = followFlag;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }
}
