/*
 * A post or reply record that Android can pass between components as a Parcelable. writeToParcel
 * and the Parcel constructor exchange the fields positionally, so both must list them in exactly
 * the same order with matching types. The game field is neither written nor read, so a copy
 * rebuilt from a Parcel has game null. Two reply targets are carried side by side: the replyX
 * fields and reply1Id, and the reply2X fields and reply2Id.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PostBean implements Parcelable {

    /**
     * This group and reply1Id describe the first reply target. The reply2 fields and reply2Id
     * describe the second.
     */
    private String replyHead;
    private String replyDid;
    private String reply2Did;
    private String reply2Head;
    private String text;
    private String images;
    private String officialTitle;
    private String topicName;
    private String did;
    private String replyNickName;
    private String reply2NickName;
    private long updateDt;
    private long createDt;
    private long postId;
    private int gameId;
    private int up;
    private int level;
    private int discuss;
    private int pv;
    private long id;
    private int topicId;
    private long reply1Id;
    /**
     * The boolean accessors drop the "is" prefix on the setter side: isAd/setAd, isTop/setTop,
     * isOfficial/setOfficial.
     */
    private boolean isAd;
    private boolean myFollow;
    private boolean myUp;
    private boolean isTop;
    private boolean isOfficial;
    /**
     * Excluded from the parcel. After createFromParcel, getGame() returns null until setGame is
     * called.
     */
    private Game.GameDTO game;

    private long reply2Id;
    private String videos;

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor.
     */
    public PostBean() {
    }

    public long getCreateDt() {
        return createDt;
    }

    public String getDid() {
        return did;
    }

    public int getDiscuss() {
        return discuss;
    }

    public Game.GameDTO getGame() {
        return game;
    }

    public int getGameId() {
        return gameId;
    }

    public long getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public int getLevel() {
        return level;
    }

    public String getOfficialTitle() {
        return officialTitle;
    }

    public long getPostId() {
        return postId;
    }

    public int getPv() {
        return pv;
    }

    public long getReply1Id() {
        return reply1Id;
    }

    public String getReply2Did() {
        return reply2Did;
    }

    public String getReply2Head() {
        return reply2Head;
    }

    public long getReply2Id() {
        return reply2Id;
    }

    public String getReply2NickName() {
        return reply2NickName;
    }

    public String getReplyDid() {
        return replyDid;
    }

    public String getReplyHead() {
        return replyHead;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public String getText() {
        return text;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getUp() {
        return up;
    }

    public long getUpdateDt() {
        return updateDt;
    }

    public String getVideos() {
        return videos;
    }

    public boolean isAd() {
        return isAd;
    }

    public boolean isMyFollow() {
        return myFollow;
    }

    public boolean isMyUp() {
        return myUp;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setDiscuss(int discuss) {
        this.discuss = discuss;
    }

    public void setGame(Game.GameDTO game) {
        this.game = game;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMyFollow(boolean myFollow) {
        this.myFollow = myFollow;
    }

    public void setMyUp(boolean myUp) {
        this.myUp = myUp;
    }

    public void setOfficial(boolean official) {
        isOfficial = official;
    }

    public void setOfficialTitle(String officialTitle) {
        this.officialTitle = officialTitle;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public void setReply1Id(long reply1Id) {
        this.reply1Id = reply1Id;
    }

    public void setReply2Did(String reply2Did) {
        this.reply2Did = reply2Did;
    }

    public void setReply2Head(String reply2Head) {
        this.reply2Head = reply2Head;
    }

    public void setReply2Id(long reply2Id) {
        this.reply2Id = reply2Id;
    }

    public void setReply2NickName(String reply2NickName) {
        this.reply2NickName = reply2NickName;
    }

    public void setReplyDid(String replyDid) {
        this.replyDid = replyDid;
    }

    public void setReplyHead(String replyHead) {
        this.replyHead = replyHead;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public void setUpdateDt(long updateDt) {
        this.updateDt = updateDt;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    /**
     * Android unparcels through a public static field named exactly CREATOR. This one delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<PostBean> CREATOR = new Creator<PostBean>() {
        @Override
        public PostBean createFromParcel(Parcel in) {
            return new PostBean(in);
        }

        @Override
        public PostBean[] newArray(int size) {
            return new PostBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The order here is the wire format. A field added, removed or moved must change identically
     * in PostBean(Parcel), or every later read takes the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pv);
        dest.writeString(this.videos);
        dest.writeString(this.replyHead);
        dest.writeString(this.replyNickName);
        dest.writeString(this.replyDid);
        dest.writeString(this.reply2Did);
        dest.writeString(this.reply2Head);
        dest.writeString(this.reply2NickName);
        dest.writeLong(this.id);
        dest.writeString(this.text);
        dest.writeInt(this.up);
        // Booleans go as a single byte, 1 for true and 0 for false, because the constructor reads
        // them back with readByte.
        dest.writeByte(this.myUp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.myFollow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gameId);
        dest.writeLong(this.reply2Id);
        dest.writeLong(this.reply1Id);
        dest.writeString(this.images);
        dest.writeString(this.officialTitle);
        dest.writeInt(this.level);
        dest.writeLong(this.postId);
        dest.writeLong(this.updateDt);
        dest.writeLong(this.createDt);
        dest.writeByte(this.isOfficial ? (byte) 1 : (byte) 0);
        dest.writeInt(this.topicId);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeString(this.topicName);
        dest.writeInt(this.discuss);
        dest.writeString(this.did);
        dest.writeByte(this.isAd ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step for step. Each readByte() != 0 turns the stored 1 or 0 back into
     * a boolean.
     */
    protected PostBean(Parcel in) {
        this.pv = in.readInt();
        this.videos = in.readString();
        this.replyHead = in.readString();
        this.replyNickName = in.readString();
        this.replyDid = in.readString();
        this.reply2Did = in.readString();
        this.reply2Head = in.readString();
        this.reply2NickName = in.readString();
        this.id = in.readLong();
        this.text = in.readString();
        this.up = in.readInt();
        this.myUp = in.readByte() != 0;
        this.myFollow = in.readByte() != 0;
        this.gameId = in.readInt();
        this.reply2Id = in.readLong();
        this.reply1Id = in.readLong();
        this.images = in.readString();
        this.officialTitle = in.readString();
        this.level = in.readInt();
        this.postId = in.readLong();
        this.updateDt = in.readLong();
        this.createDt = in.readLong();
        this.isOfficial = in.readByte() != 0;
        this.topicId = in.readInt();
        this.isTop = in.readByte() != 0;
        this.topicName = in.readString();
        this.discuss = in.readInt();
        this.did = in.readString();
        this.isAd = in.readByte() != 0;
    }
}
