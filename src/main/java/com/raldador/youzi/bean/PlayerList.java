/*
 * Wraps one list of players together with an Integer count and a CommonDTO block. Each Player
 * carries an id string, nickname, head and two follow flags.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;
import java.util.List;

public class PlayerList implements Serializable {

    /**
     * Boxed Integer, so it is null when unset. The class itself never checks it against
     * list.size().
     */
    private Integer count;
    private CommonDTO common;
    private List<Player> list;

    public CommonDTO getCommon() {
        return common;
    }

    public Integer getCount() {
        return count;
    }

    public List<Player> getList() {
        return list;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setList(List<Player> list) {
        this.list = list;
    }

    /**
     * Slim player entry for list screens, a subset of PlayerInfo's fields.
     */
    public static class Player implements Serializable {
        private String did;
        private String nickName;
        private String head;

        /**
         * Primitive booleans, so an entry whose flags were never set reads as not followed and not
         * mutual, never null.
         */
        private boolean followFlag;
        private boolean mutuallyFlag;

        public String getDid() {
            return did;
        }

        public String getHead() {
            return head;
        }

        public String getNickName() {
            return nickName;
        }

        public boolean isFollowFlag() {
            return followFlag;
        }

        public boolean isMutuallyFlag() {
            return mutuallyFlag;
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

        public void setMutuallyFlag(boolean mutuallyFlag) {
            this.mutuallyFlag = mutuallyFlag;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
