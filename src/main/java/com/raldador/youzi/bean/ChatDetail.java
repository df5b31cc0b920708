/*
 * Models a chat detail as a tree of Android Parcelable beans: a message list, a robot list, a room
 * string, plus common and atMsgIds, which are never parcelled. Each bean flattens its fields into
 * a Parcel in writeToParcel and rebuilds them in a protected Parcel constructor that reads the
 * same fields in the same order. A static CREATOR on each bean is what Android calls to run that
 * constructor. MessagesBean nests the other beans, including another MessagesBean in returnMsg, so
 * writing one message writes everything attached to it. Adding, removing or reordering a field
 * means changing writer and reader together, or every later value is read from the wrong position.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChatDetail implements Parcelable {

    /**
     * Declared as ArrayList rather than List because createTypedArrayList in the Parcel
     * constructor returns an ArrayList and is assigned straight to it.
     */
    private ArrayList<MessagesBean> messages;
    private CommonDTO common;
    private ArrayList<Long> atMsgIds;
    private ArrayList<RobotsBean> robots;
    private String chatRoomFl;

    public ArrayList<Long> getAtMsgIds() {
        return atMsgIds;
    }

    public String getChatRoomFl() {
        return chatRoomFl;
    }

    public CommonDTO getCommon() {
        return common;
    }

    public ArrayList<MessagesBean> getMessages() {
        return messages;
    }

    public ArrayList<RobotsBean> getRobots() {
        return robots;
    }

    public void setAtMsgIds(ArrayList<Long> atMsgIds) {
        this.atMsgIds = atMsgIds;
    }

    public void setChatRoomFl(String chatRoomFl) {
        this.chatRoomFl = chatRoomFl;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public void setMessages(ArrayList<MessagesBean> messages) {
        this.messages = messages;
    }

    public void setRobots(ArrayList<RobotsBean> robots) {
        this.robots = robots;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.messages);
        dest.writeTypedList(this.robots);
        dest.writeString(this.chatRoomFl);
    }

    /**
     * For building an instance by hand through the setters; every field starts null.
     */
    public ChatDetail() {
    }

    /**
     * Must read in exactly the writeToParcel order: messages, robots, then chatRoomFl. Each typed
     * list is rebuilt element by element through that element class's CREATOR, which runs the
     * element's own Parcel constructor.
     */
    protected ChatDetail(Parcel in) {
        this.messages = in.createTypedArrayList(MessagesBean.CREATOR);
        this.robots = in.createTypedArrayList(RobotsBean.CREATOR);
        this.chatRoomFl = in.readString();
    }

    /**
     * Android looks this field up by name when unparcelling, so it has to stay public, static,
     * final and called CREATOR.
     */
    public static final Parcelable.Creator<ChatDetail> CREATOR = new Parcelable.Creator<ChatDetail>() {
        @Override
        public ChatDetail createFromParcel(Parcel source) {
            return new ChatDetail(source);
        }

        @Override
        public ChatDetail[] newArray(int size) {
            return new ChatDetail[size];
        }
    };

    /**
     * Has no no-argument constructor; its only constructor takes a Parcel, so instances here are
     * built from parcelled data, for example by createTypedArrayList in the ChatDetail Parcel
     * constructor.
     */
    public static class RobotsBean implements Parcelable {

        private int id;
        private String interactKeyword;
        private int interactLimit;
        private String interactLimitText;
        private int remainCount;

        public int getId() {
            return id;
        }

        public String getInteractKeyword() {
            return interactKeyword;
        }

        public int getInteractLimit() {
            return interactLimit;
        }

        public String getInteractLimitText() {
            return interactLimitText;
        }

        public int getRemainCount() {
            return remainCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInteractKeyword(String interactKeyword) {
            this.interactKeyword = interactKeyword;
        }

        public void setInteractLimit(int interactLimit) {
            this.interactLimit = interactLimit;
        }

        public void setInteractLimitText(String interactLimitText) {
            this.interactLimitText = interactLimitText;
        }

        public void setRemainCount(int remainCount) {
            this.remainCount = remainCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here is the wire format: id, keyword, limit, limit text, remaining
            // count. The Parcel constructor below must keep the same order.
            dest.writeInt(this.id);
            dest.writeString(this.interactKeyword);
            dest.writeInt(this.interactLimit);
            dest.writeString(this.interactLimitText);
            dest.writeInt(this.remainCount);
        }

        /**
         * Mirrors writeToParcel; reading a string where an int was written, or skipping one value,
         * would shift every field after it.
         */
        protected RobotsBean(Parcel in) {
            this.id = in.readInt();
            this.interactKeyword = in.readString();
            this.interactLimit = in.readInt();
            this.interactLimitText = in.readString();
            this.remainCount = in.readInt();
        }

        public static final Parcelable.Creator<RobotsBean> CREATOR = new Parcelable.Creator<RobotsBean>() {
            @Override
            public RobotsBean createFromParcel(Parcel source) {
                return new RobotsBean(source);
            }

            @Override
            public RobotsBean[] newArray(int size) {
                return new RobotsBean[size];
            }
        };
    }

    /**
     * Has both a public no-argument constructor for setter-based building and a Parcel constructor
     * for unparcelling. Each attached bean (returnMsg, gameVo, videoVo, chatLucky, chatPrize,
     * chatClose) may be null: writeParcelable records a null marker for it and readParcelable
     * hands back null.
     */
    public static class MessagesBean implements Parcelable {

        private long id;
        private String did;
        private String nickname;
        private String head;
        private long dt;
        private String text;

        private String images;

        private String videos;

        /**
         * Same type as the enclosing class, so messages can link into a chain. writeToParcel
         * follows this link recursively, so the chain has to end in a null returnMsg; a chain that
         * loops back to an earlier message would never finish writing.
         */
        private MessagesBean returnMsg;

        /**
         * Both types are passed to writeParcelable and read with readParcelable, so they have to
         * implement Parcelable.
         */
        private Game.GameDTO gameVo;
        private PlateVideo.Video.VideoDTO videoVo;
        private ChatLuckyBean chatLucky;

        private ChatPrizeBean chatPrize;

        private ChatClose chatClose;
        /**
         * Parcelled as one byte, 1 for true and 0 for false; the reader treats any nonzero byte as
         * true.
         */
        private boolean isRobot;

        public MessagesBean() {
        }

        public ChatClose getChatClose() {
            return chatClose;
        }

        public ChatLuckyBean getChatLucky() {
            return chatLucky;
        }

        public ChatPrizeBean getChatPrize() {
            return chatPrize;
        }

        public String getDid() {
            return did;
        }

        public long getDt() {
            return dt;
        }

        public Game.GameDTO getGameVo() {
            return gameVo;
        }

        public String getHead() {
            return head;
        }

        public long getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public String getNickname() {
            return nickname;
        }

        public MessagesBean getReturnMsg() {
            return returnMsg;
        }

        public Integer getRobotType() {
            return robotType;
        }

        public String getText() {
            return text;
        }

        public PlateVideo.Video.VideoDTO getVideoVo() {
            return videoVo;
        }

        public String getVideos() {
            return videos;
        }

        public boolean isIsRobot() {
            return isRobot;
        }

        public void setChatClose(ChatClose chatClose) {
            this.chatClose = chatClose;
        }

        public void setChatLucky(ChatLuckyBean chatLucky) {
            this.chatLucky = chatLucky;
        }

        public void setChatPrize(ChatPrizeBean chatPrize) {
            this.chatPrize = chatPrize;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setDt(long dt) {
            this.dt = dt;
        }

        public void setGameVo(Game.GameDTO gameVo) {
            this.gameVo = gameVo;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setIsRobot(boolean robot) {
            isRobot = robot;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReturnMsg(MessagesBean returnMsg) {
            this.returnMsg = returnMsg;
        }

        public void setRobotType(Integer robotType) {
            this.robotType = robotType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setVideoVo(PlateVideo.Video.VideoDTO videoVo) {
            this.videoVo = videoVo;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        /**
         * Declared after its accessors, which Java allows. Being boxed, it may be null;
         * getRobotType returns that null, and unboxing it to int would throw NullPointerException.
         */
        private Integer robotType;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Wire order is id, did, nickname, head, dt, text, images, videos, isRobot, robotType,
            // the six nested parcelables, then isAd; the Parcel constructor reads them in this
            // order.
            dest.writeLong(this.id);
            dest.writeString(this.did);
            dest.writeString(this.nickname);
            dest.writeString(this.head);
            dest.writeLong(this.dt);
            dest.writeString(this.text);
            dest.writeString(this.images);
            dest.writeString(this.videos);
            dest.writeByte(this.isRobot ? (byte) 1 : (byte) 0);
            // presence flag first, so a null robotType survives the round trip
            if (this.robotType == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.robotType);
            }
            // writeParcelable stores the object's class name ahead of its contents, or a null
            // marker, so the reader can rebuild each nested bean with its own CREATOR; the
            // caller's flags are passed down unchanged.
            dest.writeParcelable(this.returnMsg, flags);
            dest.writeParcelable(this.gameVo, flags);
            dest.writeParcelable(this.videoVo, flags);
            dest.writeParcelable(this.chatLucky, flags);
            dest.writeParcelable(this.chatPrize, flags);
            dest.writeParcelable(this.chatClose, flags);
            // isAd is written last; a new field has to be added at the same position on both the
            // writer and the reader side.
            dest.writeByte(this.isAd?(byte)1:(byte)0);
        }

        public boolean isAd() {
            return isAd;
        }

        public void setAd(boolean ad) {
            isAd = ad;
        }

        /**
         * False for any message built with the no-argument constructor until setAd is called.
         */
        private boolean isAd;

        /**
         * Reads back in writeToParcel's order. The robotType branch first reads the presence byte,
         * and reads the int only when that byte is nonzero; for example, byte 1 followed by int 3
         * gives robotType 3, while byte 0 leaves it null and reads no int.
         */
        protected MessagesBean(Parcel in) {
            this.id = in.readLong();
            this.did = in.readString();
            this.nickname = in.readString();
            this.head = in.readString();
            this.dt = in.readLong();
            this.text = in.readString();
            this.images = in.readString();
            this.videos = in.readString();
            this.isRobot = in.readByte() != 0;
            if (in.readByte() == 0) {
                robotType = null;
            } else {
                robotType = in.readInt();
            }
            // Each nested bean is read with its own class's loader so the class name written by
            // writeParcelable can be resolved; a null that was written comes back as null.
            this.returnMsg = in.readParcelable(MessagesBean.class.getClassLoader());
            this.gameVo = in.readParcelable(Game.GameDTO.class.getClassLoader());
            this.videoVo = in.readParcelable(PlateVideo.Video.VideoDTO.class.getClassLoader());
            this.chatLucky = in.readParcelable(ChatLuckyBean.class.getClassLoader());
            this.chatPrize = in.readParcelable(ChatPrizeBean.class.getClassLoader());
            this.chatClose = in.readParcelable(ChatClose.class.getClassLoader());
            this.isAd = in.readByte()!=0;
        }

        /**
         * Used both for the message list in ChatDetail and, through readParcelable, for the nested
         * returnMsg.
         */
        public static final Parcelable.Creator<MessagesBean> CREATOR = new Parcelable.Creator<MessagesBean>() {
            @Override
            public MessagesBean createFromParcel(Parcel source) {
                return new MessagesBean(source);
            }

            @Override
            public MessagesBean[] newArray(int size) {
                return new MessagesBean[size];
            }
        };
    }

    /**
     * Has no no-argument constructor; its only constructor takes a Parcel, so instances here come
     * from unparcelling.
     */
    public static class ChatPrizeBean implements Parcelable {
        private String bigImage;
        private long createDt;
        private String detail;
        private int expireDays;

        /**
         * The three flags are parcelled as single bytes, 1 for true; isSee and isUse are written
         * together after expireDays, but isForever is written later, after updateDt.
         */
        private boolean isForever;
        private boolean isSee;
        private boolean isUse;
        private String name;

        private String smallImage;
        private int type;
        private long updateDt;
        private int id;
        private int parameter;
        private int number;
        private int parentId;
        private int position;

        private int threshold;
        private int weight;

        public String getBigImage() {
            return bigImage;
        }

        public long getCreateDt() {
            return createDt;
        }

        public String getDetail() {
            return detail;
        }

        public int getExpireDays() {
            return expireDays;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public int getParameter() {
            return parameter;
        }

        public int getParentId() {
            return parentId;
        }

        public int getPosition() {
            return position;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public int getThreshold() {
            return threshold;
        }

        public int getType() {
            return type;
        }

        public long getUpdateDt() {
            return updateDt;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isForever() {
            return isForever;
        }

        public boolean isSee() {
            return isSee;
        }

        public boolean isUse() {
            return isUse;
        }

        public void setBigImage(String bigImage) {
            this.bigImage = bigImage;
        }

        public void setCreateDt(long createDt) {
            this.createDt = createDt;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setExpireDays(int expireDays) {
            this.expireDays = expireDays;
        }

        public void setForever(boolean forever) {
            isForever = forever;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setParameter(int parameter) {
            this.parameter = parameter;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSee(boolean see) {
            isSee = see;
        }

        public void setSmallImage(String smallImage) {
            this.smallImage = smallImage;
        }

        public void setThreshold(int threshold) {
            this.threshold = threshold;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateDt(long updateDt) {
            this.updateDt = updateDt;
        }

        public void setUse(boolean use) {
            isUse = use;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Wire order differs from field declaration order: id comes first, and parameter and
            // number come last. The Parcel constructor follows this order, not the declarations.
            dest.writeInt(this.id);
            dest.writeString(this.bigImage);
            dest.writeLong(this.createDt);
            dest.writeString(this.detail);
            dest.writeInt(this.expireDays);
            dest.writeByte(this.isSee ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isUse ? (byte) 1 : (byte) 0);
            dest.writeString(this.name);
            dest.writeString(this.smallImage);
            dest.writeInt(this.type);
            dest.writeLong(this.updateDt);
            dest.writeByte(this.isForever ? (byte) 1 : (byte) 0);
            dest.writeInt(this.parentId);
            dest.writeInt(this.position);
            dest.writeInt(this.threshold);
            dest.writeInt(this.weight);
            dest.writeInt(this.parameter);
            dest.writeInt(this.number);
        }

        /**
         * Reads 18 values in writeToParcel's order; reading in field declaration order instead
         * would load the int id slot into bigImage and shift every later field.
         */
        protected ChatPrizeBean(Parcel in) {
            this.id = in.readInt();
            this.bigImage = in.readString();
            this.createDt = in.readLong();
            this.detail = in.readString();
            this.expireDays = in.readInt();
            this.isSee = in.readByte() != 0;
            this.isUse = in.readByte() != 0;
            this.name = in.readString();
            this.smallImage = in.readString();
            this.type = in.readInt();
            this.updateDt = in.readLong();
            this.isForever = in.readByte() != 0;
            this.parentId = in.readInt();
            this.position = in.readInt();
            this.threshold = in.readInt();
            this.weight = in.readInt();
            this.parameter = in.readInt();
            this.number = in.readInt();
        }

        public static final Parcelable.Creator<ChatPrizeBean> CREATOR = new Parcelable.Creator<ChatPrizeBean>() {
            @Override
            public ChatPrizeBean createFromParcel(Parcel source) {
                return new ChatPrizeBean(source);
            }

            @Override
            public ChatPrizeBean[] newArray(int size) {
                return new ChatPrizeBean[size];
            }
        };
    }

    /**
     * Carries two sets of did, nickname and head (the close-prefixed set and the plain set), two
     * type strings, two ints and a type name, eleven parcelled fields in all; it has no
     * no-argument constructor.
     */
    public static class ChatClose implements Parcelable {

        private String closeNickName;
        private String closeDid;
        private String closeHead;

        /**
         * 自己的信息
         */
        private String nickName;
        private String did;
        private String head;

        /**
         * 主种类型
         */
        private String typeLong;

        private String typeSquare;

        public String getTypeLong() {
            return typeLong;
        }

        public void setTypeLong(String typeLong) {
            this.typeLong = typeLong;
        }

        public String getTypeSquare() {
            return typeSquare;
        }

        public void setTypeSquare(String typeSquare) {
            this.typeSquare = typeSquare;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getCloseNickName() {
            return closeNickName;
        }

        public void setCloseNickName(String closeNickName) {
            this.closeNickName = closeNickName;
        }

        public String getCloseDid() {
            return closeDid;
        }

        public void setCloseDid(String closeDid) {
            this.closeDid = closeDid;
        }

        public String getCloseHead() {
            return closeHead;
        }

        public void setCloseHead(String closeHead) {
            this.closeHead = closeHead;
        }

        public int getCloseState() {
            return closeState;
        }

        public void setCloseState(int closeState) {
            this.closeState = closeState;
        }

        public int getCloseType() {
            return closeType;
        }

        public void setCloseType(int closeType) {
            this.closeType = closeType;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Plain int, 0 unless a setter or the Parcel constructor assigns it.
         */
        private int closeState;

        /**
         * 结束的类型
         */
        private int closeType;
        /**
         * 结束类型名称
         */
        private String typeName;

        /**
         * Reads eight strings, two ints and then one more string, in the order writeToParcel below
         * writes them. Here the reader comes before the writer, so check both when adding a field.
         */
        protected ChatClose(Parcel in) {
            closeNickName = in.readString();
            closeDid = in.readString();
            closeHead = in.readString();
            nickName = in.readString();
            did = in.readString();
            head = in.readString();
            typeLong = in.readString();
            typeSquare = in.readString();
            closeState = in.readInt();
            closeType = in.readInt();
            typeName = in.readString();
        }

        /**
         * Unqualified Creator resolves because the class implements Parcelable and inherits its
         * member interface; the same public static final CREATOR rule applies.
         */
        public static final Creator<ChatClose> CREATOR = new Creator<ChatClose>() {
            @Override
            public ChatClose createFromParcel(Parcel in) {
                return new ChatClose(in);
            }

            @Override
            public ChatClose[] newArray(int size) {
                return new ChatClose[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(closeNickName);
            dest.writeString(closeDid);
            dest.writeString(closeHead);
            dest.writeString(nickName);
            dest.writeString(did);
            dest.writeString(head);
            dest.writeString(typeLong);
            dest.writeString(typeSquare);
            dest.writeInt(closeState);
            dest.writeInt(closeType);
            dest.writeString(typeName);
        }
    }

    /**
     * number and color are strings and base is the only int; there is no no-argument constructor,
     * so instances come from a Parcel.
     */
    public static class ChatLuckyBean implements Parcelable {

        private String color;
        private int base;
        private String number;
        private String story;
        private String img;

        public String getColor() {
            return color;
        }

        public int getBase() {
            return base;
        }

        public String getNumber() {
            return number;
        }

        public String getStory() {
            return story;
        }

        public String getImg() {
            return img;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setBase(int base) {
            this.base = base;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setStory(String story) {
            this.story = story;
        }

        public void setImg(String img) {
            this.img = img;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // base is written first even though color is declared first; the Parcel constructor
            // reads base first to match.
            dest.writeInt(this.base);
            dest.writeString(this.color);
            dest.writeString(this.number);
            dest.writeString(this.story);
            dest.writeString(this.img);
        }

        protected ChatLuckyBean(Parcel in) {
            this.base = in.readInt();
            this.color = in.readString();
            this.number = in.readString();
            this.story = in.readString();
            this.img = in.readString();
        }

        public static final Parcelable.Creator<ChatLuckyBean> CREATOR = new Parcelable.Creator<ChatLuckyBean>() {
            @Override
            public ChatLuckyBean createFromParcel(Parcel source) {
                return new ChatLuckyBean(source);
            }

            @Override
            public ChatLuckyBean[] newArray(int size) {
                return new ChatLuckyBean[size];
            }
        };
    }
}
