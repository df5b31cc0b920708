/*
 * Holds one player's profile: location, birthday, follow and fan counts, follow flags, and two
 * nested lists, one of per-game stats (PlayerGame) and one of ClosesBrean records. Most members
 * only store and return values. Two getters derive display text from stored fields: getAddress
 * joins province, city and county, and getBirthday2 turns the birthday's two-digit year into a
 * five-year bucket label. The flags and counters are boxed types, so a value that was never set
 * reads as null rather than false or 0, and callers must check for that.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;
import java.util.List;

public class PlayerInfo {

    private String city;
    /**
     * getBirthday2 reads the characters at index 2 and 3 as a two-digit year, so a non-null value
     * needs at least four characters; that substring call runs before the try block.
     */
    private String birthday;
    private String constellation;
    private String county;
    private String nickName;
    /**
     * If province is null or equals the literal "保密", getAddress returns null, whatever city and
     * county hold.
     */
    private String province;
    private String sign;
    private String head;
    private Integer ad;
    private Integer closeMax;
    private Integer followCount; // 关注数量
    private Integer fansCount; // 粉丝数量
    /**
     * Boxed Boolean, so it can be null, unlike the primitive followFlag in PlayerList.Player and
     * RankInfo.RankingBean, which default to false.
     */
    private Boolean followFlag; // 是否已经关注
    private Boolean mutuallyFlag; // 是否互相关注
    private Integer second; // 总时长
    private Integer points;
    private Integer sex;
    private String headFrame; // 头像框
    /**
     * Per-game entries; each pairs a GameDTO and its id with its own ad, second and points values,
     * under the same names as the top-level fields.
     */
    private List<PlayerGame> list;
    private List<ClosesBrean> closes;

    /**
     * Per-game record inside the profile. It implements Serializable, but its game field is a
     * Game.GameDTO, so serializing it also requires that type to be serializable.
     */
    public static class PlayerGame implements Serializable{
        private Game.GameDTO game;
        private Integer gameId;
        private Integer ad;
        private Integer second;
        private Integer points;

        public Game.GameDTO getGame() {
            return game;
        }

        public Integer getGameId() {
            return gameId;
        }

        public Integer getPoints() {
            return points;
        }

        public Integer getSecond() {
            return second;
        }

        public Integer getAd() {
            return ad;
        }

        public void setGame(Game.GameDTO game) {
            this.game = game;
        }

        public void setGameId(Integer gameId) {
            this.gameId = gameId;
        }

        public void setAd(Integer ad) {
            this.ad = ad;
        }

        public void setSecond(Integer second) {
            this.second = second;
        }

        public void setPoints(Integer points) {
            this.points = points;
        }
    }

    /**
     * Entry of the closes list. Its date fields (createDt, updateDt, expireDate) and id are
     * primitive long and read as 0 when unset. Its days, state and type are Integer and read as
     * null.
     */
    public static class ClosesBrean implements Serializable{
        private String closeDid;
        private long createDt;
        private Integer days;
        private String did;
        private long id;
        private long expireDate; // 到期时间
        private String nickName;
        private String head;
        private String headFrame;
        private String score;
        private Integer state;
        private Integer type;
        private String typeName;
        private String typeLong;
        private String typeSquare;
        private long updateDt;

        public String getCloseDid() {
            return closeDid;
        }

        public long getCreateDt() {
            return createDt;
        }

        public Integer getDays() {
            return days;
        }

        public String getDid() {
            return did;
        }

        public long getId() {
            return id;
        }

        public long getExpireDate() {
            return expireDate;
        }

        public String getHead() {
            return head;
        }

        public String getHeadFrame() {
            return headFrame;
        }

        public String getNickName() {
            return nickName;
        }

        public String getScore() {
            return score;
        }

        public Integer getState() {
            return state;
        }

        public Integer getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeLong() {
            return typeLong;
        }

        public String getTypeSquare() {
            return typeSquare;
        }

        public long getUpdateDt() {
            return updateDt;
        }

        public void setCloseDid(String closeDid) {
            this.closeDid = closeDid;
        }

        public void setCreateDt(long createDt) {
            this.createDt = createDt;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setExpireDate(long expireDate) {
            this.expireDate = expireDate;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setHeadFrame(String headFrame) {
            this.headFrame = headFrame;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeLong(String typeLong) {
            this.typeLong = typeLong;
        }

        public void setTypeSquare(String typeSquare) {
            this.typeSquare = typeSquare;
        }

        public void setUpdateDt(long updateDt) {
            this.updateDt = updateDt;
        }
    }

    public Integer getAd() {
        return ad;
    }

    /**
     * Builds the display location. For province "P" and city "P" with county "K", the two are the
     * same, so it returns "PK" with no separator. For province "P" and city "C", it returns "P C",
     * joined by one space and leaving out county.
     */
    public String getAddress() {
        if (province != null && !province.equals("保密")) {
            return province.equals(city) ? (city + county) : (province + " " + city);
        }
        return null;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Returns a decade-style label in five-year steps: the two-digit year is rounded to the
     * nearest ten, and if that rounds up, it steps back five. The result is the year floored to a
     * multiple of five.
     */
    public String getBirthday2() {
        if (birthday == null) return null;
        // For "1997..." this takes "97"; for "2003..." it takes "03".
        String value = birthday.substring(2, 4);
        try {
            int year = Integer.parseInt(value);
            // Traces: 97 gives 9.7f, which rounds to 10, so 100. 93 gives 9.3f, which rounds to 9,
            // so 90. 3 gives 0.3f, which rounds to 0, so 0. 7 gives 0.7f, which rounds to 1, so
            // 10.
            int year2 = Math.round(year/10f)*10; // 四舍五入
            // 100 > 97 becomes 95, and 10 > 7 becomes 5. 90 and 0 were rounded down, so they stay.
            if (year2 > year) year2 -= 5; // 往后退五年
            // The zero pad tests the original year, so years 0 to 9 print as "00" or "05".
            // Results: 97 gives "95后", 93 gives "90后", 3 gives "00后", 7 gives "05后".
            return (year<10 ? "0":"")+year2+"后";
        }catch (Exception e) {
            // If the two characters are not an integer (for example, a separator sits at index 2
            // or 3), they are returned as-is with the same suffix.
            return value+"后";
        }
    }


    public String getCity() {
        return city;
    }

    public Integer getCloseMax() {
        return closeMax;
    }

    public List<ClosesBrean> getCloses() {
        return closes;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCounty() {
        return county;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public Integer getFollowCount() {
        return followCount;
    }

    public Boolean getFollowFlag() {
        return followFlag;
    }

    public String getHead() {
        return head;
    }

    public String getHeadFrame() {
        return headFrame;
    }

    public List<PlayerGame> getList() {
        return list;
    }

    public Boolean getMutuallyFlag() {
        return mutuallyFlag;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getPoints() {
        return points;
    }

    public String getProvince() {
        return province;
    }

    public Integer getSecond() {
        return second;
    }

    public Integer getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public void setAd(Integer ad) {
        this.ad = ad;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCloseMax(Integer closeMax) {
        this.closeMax = closeMax;
    }

    public void setCloses(List<ClosesBrean> closes) {
        this.closes = closes;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollowCount(Integer followCount) {
        this.followCount = followCount;
    }

    public void setFollowFlag(Boolean followFlag) {
        this.followFlag = followFlag;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHeadFrame(String headFrame) {
        this.headFrame = headFrame;
    }

    public void setList(List<PlayerGame> list) {
        this.list = list;
    }

    public void setMutuallyFlag(Boolean mutuallyFlag) {
        this.mutuallyFlag = mutuallyFlag;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
