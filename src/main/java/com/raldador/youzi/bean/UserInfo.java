/*
 * Holds profile fields and carries them between Android components as a Parcelable. A copy is
 * built from a PlayerInfo, filled through setters, or rebuilt from a Parcel by CREATOR through the
 * protected Parcel constructor. writeToParcel and that constructor must list the fields in the
 * same order and with the same types. Two derived getters format data: getAddress joins the
 * location parts, and getBirthday2 turns the birthday into a five-year label ending in 后.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    /**
     * Copies ten fields from the PlayerInfo, leaving appfl and appsepfl at 0 and idBirthday and
     * common null. sex is assigned directly, so it skips the null-to--1 mapping in setSex.
     */
    public UserInfo(PlayerInfo playerInfo) {
        this.nickName = playerInfo.getNickName();
        this.head = playerInfo.getHead();
        this.birthday = playerInfo.getBirthday();
        this.sex = playerInfo.getSex();
        this.province = playerInfo.getProvince();
        this.city = playerInfo.getCity();
        this.county = playerInfo.getCounty();
        this.sign = playerInfo.getSign();
        this.constellation = playerInfo.getConstellation();
        this.headFrame = playerInfo.getHeadFrame();
    }

    /**
     * Returns null when province is null or equals the literal 保密. If province and city match,
     * city and county are joined with no separator (city A, county B gives AB). Otherwise province
     * and city are joined by one space and county is dropped.
     */
    public String getAddress() {
        if (this.province == null || this.province.equals("保密")) {
            return null;
        }
        if (this.province.equals(this.city)) {
            return this.city + this.county;
        }
        return this.province + " " + this.city;
    }

    private String nickName;
    private String head;
    private long appfl;
    private String idBirthday;
    private String birthday;
    private Integer sex;
    private String constellation;
    private String province;
    private String city;
    private String county;
    private String sign;
    private String headFrame;
    private long appsepfl;
    private CommonDTO common;


    public long getAppfl() {
        return appfl;
    }

    public void setAppfl(long appfl) {
        this.appfl = appfl;
    }

    public String getIdBirthday() {
        return idBirthday;
    }

    public void setIdBirthday(String idBirthday) {
        this.idBirthday = idBirthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        // A null sex is stored as -1, the same value writeToParcel writes for null, so both paths
        // agree.
        this.sex = sex != null ? sex : -1;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Android uses this factory to rebuild UserInfo from a Parcel; newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public void setAppsepfl(long appsepfl) {
        this.appsepfl = appsepfl;
    }

    public long getAppsepfl() {
        return appsepfl;
    }

    public void setHeadFrame(String headFrame) {
        this.headFrame = headFrame;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHead() {
        return head;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getHeadFrame() {
        return headFrame;
    }

    /**
     * Needs at least four characters, because the substring call sits outside the try and throws
     * StringIndexOutOfBoundsException for shorter input.
     */
    public String getBirthday2() {
        if (this.birthday == null) {
            return null;
        }

        // Characters at index 2 and 3 are read as a two-digit year, so for 1997-05-01 the value is
        // 97.
        String m2 = this.birthday.substring(2, 4);
        try {
            int m3 = Integer.parseInt(m2);
            // Rounding to tens, then stepping back five when rounding went up, sorts years into
            // fives. 97 rounds to 100, drops to 95 and gives 95后. 93 rounds to 90 and gives 90后.
            // 05 rounds to 10, drops to 5, and the zero pad gives 05后.
            int m4 = Math.round(m3 / 10F) * 10;
            if (m4 > m3) {
                m4 -= 5;
            }
            return (m3 < 10 ? "0" : "") + m4 + "后";
        } catch (Exception e) {
            // For non-numeric characters, the two raw characters are returned followed by 后.
            return m2 + "后";
        }
    }

    public CommonDTO getCommon() {
        return common;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor field for field.
     * common is not written, so a rebuilt copy has common null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickName);
        dest.writeString(this.head);
        dest.writeLong(this.appfl);
        dest.writeString(this.idBirthday);
        dest.writeString(this.birthday);
        // A null sex is written as -1, so after a round trip it reads back as -1 instead of null.
        dest.writeInt(this.sex != null ? this.sex : -1);
        dest.writeString(this.constellation);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.sign);
        dest.writeString(this.headFrame);
        dest.writeLong(this.appsepfl);
    }

    protected UserInfo(Parcel in) {
        this.nickName = in.readString();
        this.head = in.readString();
        this.appfl = in.readLong();
        this.idBirthday = in.readString();
        this.birthday = in.readString();
        this.sex = in.readInt();
        this.constellation = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.sign = in.readString();
        this.headFrame = in.readString();
        this.appsepfl = in.readLong();
    }
}
