/*
 * Holds a list of messages with a status block and lets the whole list cross Android component
 * boundaries as a Parcelable. The outer object writes the status block with Java serialization and
 * the messages as a typed list. Each Msg writes its ten fields in a fixed order, and its Parcel
 * constructor and readFromParcel read them back in that same order. removeOldMsg prunes the list
 * in place by comparing each message's pullDt with the current clock.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

public class MsgList implements Parcelable {

    /**
     * common : {"code":0,"msg":""}
     * list : [{"id":1,"title":"消息","intro":"intro","content":"内容","createDt":111,"isRead":true,"pullDt":123123123,"type":0}]
     */

    CommonDTO common;
    List<Msg> list;

    public CommonDTO getCommonDTO() {
        return common;
    }

    public MsgList() {
    }

    public List<MsgList.Msg> getList() {
        return list;
    }

    /**
     * Fills an existing instance in the same order as the Parcel constructor, so it has to stay in
     * step with writeToParcel or values are read from the wrong positions.
     */
    public void readFromParcel(Parcel parcel) {
        this.common = (CommonDTO) parcel.readSerializable();
        this.list = parcel.createTypedArrayList(Msg.CREATOR);
    }

    /**
     * Drops, in place, every message whose pullDt is more than day days before now; for day = 7
     * the cutoff is 7 × 86,400,000 = 604,800,000 ms. A null list is left alone, and a pullDt in
     * the future gives a negative age, so such a message stays.
     */
    public void removeOldMsg(int day) {
        if (list == null) {
            return;
        }
        // Iterator.remove lets entries be dropped during the walk without a
        // ConcurrentModificationException; the list therefore has to support removal.
        for (Iterator<Msg> iterator = list.iterator(); iterator.hasNext(); ) {
            MsgList.Msg msg = iterator.next();
            // The L suffix makes the product a long; as an int it would overflow for day ≥ 25,
            // because 2,147,483,647 / 86,400,000 ≈ 24.85. The clock is read again for each
            // message.
            if (System.currentTimeMillis() - msg.getPullDt() > 86400000L * day) {
                iterator.remove();
            }
        }
    }

    public void setCommonDTO(CommonDTO common) {
        this.common = common;
    }

    public void setList(List<Msg> list) {
        this.list = list;
    }

    public static class Msg implements Parcelable {
        /**
         * id : 1
         * title : 消息
         * intro : intro
         * content : 内容
         * createDt : 111
         * isRead : true
         * pullDt : 123123123
         * type : 0
         */

        private long id;
        private String title;
        private String intro;
        private String content;
        private long createDt;
        private boolean isRead;
        /**
         * Defaults to the moment the object is built, so a Msg that never gets a pull time counts
         * as fresh to removeOldMsg; the Parcel constructor overwrites it with the written value.
         */
        private long pullDt = System.currentTimeMillis();
        private int type;
        private int businessType; //跳转类型
        private String businessParams; //跳转页面需要的参数

        public Msg() {
        }

        public String getBusinessParams() {
            return businessParams;
        }

        public int getBusinessType() {
            return businessType;
        }

        public String getContent() {
            return content;
        }

        public long getCreateDt() {
            return createDt;
        }

        public long getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public long getPullDt() {
            return pullDt;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public boolean isRead() {
            return isRead;
        }

        public void readFromParcel(Parcel parcel) {
            this.id = parcel.readLong();
            this.title = parcel.readString();
            this.intro = parcel.readString();
            this.content = parcel.readString();
            this.createDt = parcel.readLong();
            this.isRead = parcel.readByte() != 0;
            this.pullDt = parcel.readLong();
            this.type = parcel.readInt();
            this.businessType = parcel.readInt();
            this.businessParams = parcel.readString();
        }

        public void setBusinessParams(String businessParams) {
            this.businessParams = businessParams;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateDt(long createDt) {
            this.createDt = createDt;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setPullDt(long pullDt) {
            this.pullDt = pullDt;
        }

        public void setRead(boolean read) {
            isRead = read;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.title);
            dest.writeString(this.intro);
            dest.writeString(this.content);
            dest.writeLong(this.createDt);
            // The flag travels as a single byte, 1 or 0, and both readers treat any nonzero byte
            // as true.
            dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
            dest.writeLong(this.pullDt);
            dest.writeInt(this.type);
            dest.writeInt(this.businessType);
            dest.writeString(this.businessParams);
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; a new field has to go
         * at the same position here, in writeToParcel and in readFromParcel.
         */
        protected Msg(Parcel in) {
            this.id = in.readLong();
            this.title = in.readString();
            this.intro = in.readString();
            this.content = in.readString();
            this.createDt = in.readLong();
            this.isRead = in.readByte() != 0;
            this.pullDt = in.readLong();
            this.type = in.readInt();
            this.businessType = in.readInt();
            this.businessParams = in.readString();
        }

        public static final Creator<Msg> CREATOR = new Creator<Msg>() {
            @Override
            public Msg createFromParcel(Parcel source) {
                return new Msg(source);
            }

            @Override
            public Msg[] newArray(int size) {
                return new Msg[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable takes a Serializable, so CommonDTO has to implement it; the status
        // block goes first because MsgList(Parcel) and readFromParcel read it first.
        dest.writeSerializable(this.common);
        dest.writeTypedList(this.list);
    }

    protected MsgList(Parcel in) {
        this.common = (CommonDTO) in.readSerializable();
        this.list = in.createTypedArrayList(Msg.CREATOR);
    }

    /**
     * Lets Android rebuild MsgList objects, singly or as arrays, from a Parcel by delegating to
     * the Parcel constructor.
     */
    public static final Creator<MsgList> CREATOR = new Creator<MsgList>() {
        @Override
        public MsgList createFromParcel(Parcel source) {
            return new MsgList(source);
        }

        @Override
        public MsgList[] newArray(int size) {
            return new MsgList[size];
        }
    };
}
