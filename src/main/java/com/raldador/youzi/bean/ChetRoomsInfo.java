/*
 * Both classes write their fields to a Parcel and read them back in the same order in their Parcel
 * constructors, so a cached or passed object comes back intact only while the two orders match.
 * The only setters are a room's unread and @-me counts; every other field stays as it was built.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The chat rooms with the user's unread and @-me counts. Parcelable, since it is cached in MMKV
 * under "ChetRoomsInfo"; each room is passed to ChatDetailActivity as the "ChatRootsBean" extra.
 */
public class ChetRoomsInfo implements Parcelable {

    private int atNum;
    private int unReadNum;
    private List<ChatRootsBean> chatRoots;

    public int getAtNum() {
        return atNum;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public List<ChatRootsBean> getChatRoots() {
        return chatRoots;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is atNum, unReadNum, then the room list. The constructor below reads the same
        // three in the same order, and swapping the two ints there would silently exchange the
        // counts.
        dest.writeInt(this.atNum);
        dest.writeInt(this.unReadNum);
        // A null list is written as a marker and createTypedArrayList returns null for it, so null
        // survives the round trip.
        dest.writeTypedList(this.chatRoots);
    }

    protected ChetRoomsInfo(Parcel in) {
        this.atNum = in.readInt();
        this.unReadNum = in.readInt();
        this.chatRoots = in.createTypedArrayList(ChatRootsBean.CREATOR);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild the object, as MMKV's decodeParcelable does.
     */
    public static final Creator<ChetRoomsInfo> CREATOR = new Creator<ChetRoomsInfo>() {
        @Override
        public ChetRoomsInfo createFromParcel(Parcel source) {
            return new ChetRoomsInfo(source);
        }

        @Override
        public ChetRoomsInfo[] newArray(int size) {
            return new ChetRoomsInfo[size];
        }
    };

    /**
     * One room with the user's unread and @-me counts in it and its latest message. roomType 3 is
     * the lucky-rank room, 4 the intimacy room.
     */
    public static class ChatRootsBean implements Parcelable {
        private int id;
        private String name;
        private String rule;
        private String icon;
        private String detail;
        private boolean isShutUp;
        private int roomType;
        private int unReadNum;
        private int atNum;
        private String latestUserName;
        private String latestUserMsg;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRule() {
            return rule;
        }

        public String getIcon() {
            return icon;
        }

        public String getDetail() {
            return detail;
        }

        public boolean isShutUp() {
            return isShutUp;
        }

        public int getRoomType() {
            return roomType;
        }

        public int getUnReadNum() {
            return unReadNum;
        }

        /**
         * Counts can be changed in place on a room already built.
         */
        public void setUnReadNum(int unReadNum) {
            this.unReadNum = unReadNum;
        }

        public int getAtNum() {
            return atNum;
        }

        public void setAtNum(int atNum) {
            this.atNum = atNum;
        }

        public String getLatestUserName() {
            return latestUserName;
        }

        public String getLatestUserMsg() {
            return latestUserMsg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eleven fields are written here and must be read in exactly this order by the
            // constructor below; adding a field means adding it at the same place in both.
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.rule);
            dest.writeString(this.icon);
            dest.writeString(this.detail);
            // The flag goes as one byte, true as 1 and false as 0; the reader treats any nonzero
            // byte as true.
            dest.writeByte(this.isShutUp ? (byte) 1 : (byte) 0);
            dest.writeInt(this.roomType);
            dest.writeInt(this.unReadNum);
            dest.writeInt(this.atNum);
            // Strings may be null; writeString and readString carry null through.
            dest.writeString(this.latestUserName);
            dest.writeString(this.latestUserMsg);
        }

        protected ChatRootsBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.rule = in.readString();
            this.icon = in.readString();
            this.detail = in.readString();
            this.isShutUp = in.readByte() != 0;
            this.roomType = in.readInt();
            this.unReadNum = in.readInt();
            this.atNum = in.readInt();
            this.latestUserName = in.readString();
            this.latestUserMsg = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each room.
         */
        public static final Creator<ChatRootsBean> CREATOR = new Creator<ChatRootsBean>() {
            @Override
            public ChatRootsBean createFromParcel(Parcel source) {
                return new ChatRootsBean(source);
            }

            @Override
            public ChatRootsBean[] newArray(int size) {
                return new ChatRootsBean[size];
            }
        };
    }
}
