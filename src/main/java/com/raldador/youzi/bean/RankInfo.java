/*
 * Ranking response holding two lists of RankingBean: list for the current period and preList for
 * the previous one. It also holds the current user's own entry for each period, my and preMy, as
 * separate fields. Only RankingBean implements Parcelable. The outer class does not, so single
 * entries can go into an Android Bundle or Intent, but the whole response as a Parcelable cannot.
 * RankingBean's writeToParcel and Parcel constructor must keep the same field order.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RankInfo {

    private CommonDTO common;
    private ArrayList<RankingBean> list;
    private ArrayList<RankingBean> preList; // 上一期
    /**
     * Stored separately from list; this class never looks my up in list or compares the two.
     */
    private RankingBean my;
    private RankingBean preMy; // 上一期

    public CommonDTO getCommon() {
        return common;
    }

    public ArrayList<RankingBean> getList() {
        return list;
    }

    public RankingBean getMy() {
        return my;
    }

    public ArrayList<RankingBean> getPreList() {
        return preList;
    }

    public RankingBean getPreMy() {
        return preMy;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public void setList(ArrayList<RankingBean> list) {
        this.list = list;
    }

    public void setMy(RankingBean my) {
        this.my = my;
    }

    public void setPreList(ArrayList<RankingBean> preList) {
        this.preList = preList;
    }

    public void setPreMy(RankingBean preMy) {
        this.preMy = preMy;
    }

    /**
     * One ranked player entry for a game: rank, points, second and ads counters, identity fields
     * and a follow flag. All its numbers and flags are primitives, so missing values read as 0 or
     * false.
     */
    public static class RankingBean implements Parcelable {
        private long dt;
        private int gameId;
        private String head;
        private int ads;
        private String nickName;
        private int id;
        private long updateDt;
        private long createDt;
        private String did;
        private int points;
        private int second;
        private int rank;
        /**
         * Primitive boolean, so it defaults to false when unset.
         */
        private boolean followFlag;

        public int getAds() {
            return ads;
        }

        public long getCreateDt() {
            return createDt;
        }

        public String getDid() {
            return did;
        }

        public long getDt() {
            return dt;
        }

        public int getGameId() {
            return gameId;
        }

        public String getHead() {
            return head;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPoints() {
            return points;
        }

        public int getRank() {
            return rank;
        }

        public int getSecond() {
            return second;
        }

        public long getUpdateDt() {
            return updateDt;
        }

        public boolean isFollowFlag() {
            return followFlag;
        }

        public void setAds(int ads) {
            this.ads = ads;
        }

        public void setCreateDt(long createDt) {
            this.createDt = createDt;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setDt(long dt) {
            this.dt = dt;
        }

        public void setFollowFlag(boolean followFlag) {
            this.followFlag = followFlag;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setUpdateDt(long updateDt) {
            this.updateDt = updateDt;
        }

        /**
         * Required public static CREATOR that Android uses to rebuild entries. It calls the
         * protected Parcel constructor.
         */
        public static final Creator<RankingBean> CREATOR = new Creator<RankingBean>() {
            @Override
            public RankingBean createFromParcel(Parcel in) {
                return new RankingBean(in);
            }

            @Override
            public RankingBean[] newArray(int size) {
                return new RankingBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means no file descriptors are written.
            return 0;
        }

        /**
         * Positional wire format: thirteen values, the boolean last as a 1 or 0 byte. Any change
         * must be mirrored in RankingBean(Parcel) at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.dt);
            dest.writeInt(this.gameId);
            dest.writeString(this.head);
            dest.writeInt(this.ads);
            dest.writeString(this.nickName);
            dest.writeInt(this.id);
            dest.writeLong(this.updateDt);
            dest.writeLong(this.createDt);
            dest.writeString(this.did);
            dest.writeInt(this.points);
            dest.writeInt(this.second);
            dest.writeInt(this.rank);
            dest.writeByte(this.followFlag ? (byte) 1 : (byte) 0);
        }

        /**
         * The only declared constructor, so RankingBean has no implicit no-argument constructor,
         * unlike PostBean, which declares one. It reads fields in exactly the order writeToParcel
         * wrote them.
         */
        protected RankingBean(Parcel in) {
            this.dt = in.readLong();
            this.gameId = in.readInt();
            this.head = in.readString();
            this.ads = in.readInt();
            this.nickName = in.readString();
            this.id = in.readInt();
            this.updateDt = in.readLong();
            this.createDt = in.readLong();
            this.did = in.readString();
            this.points = in.readInt();
            this.second = in.readInt();
            this.rank = in.readInt();
            this.followFlag = in.readByte() != 0;
        }
    }
}
