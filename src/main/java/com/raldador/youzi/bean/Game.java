/*
 * Describes one game entry in a listing: placement data such as rank, plate, label and style, an
 * optional ad, a recent play time, and the game's own details in the nested GameDTO. Equality and
 * hashing use only gameId, so two entries for the same game with different rank or placement are
 * equal and collapse into one in a HashSet or as HashMap keys. The natural ordering sorts by rank
 * from highest to lowest. GameDTO is both Serializable and Parcelable, and its parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public class Game implements Comparable<Game>, Serializable {

    /**
     * Nested details; when null, toString prints "game=null".
     */
    private GameDTO game;
    /**
     * Sole key for equals and hashCode; changing it after the object is in a hash-based collection
     * leaves it stored under the old hash, where lookups no longer find it.
     */
    private int gameId;
    /**
     * Placement fields such as this one play no part in equals, hashCode or compareTo.
     */
    private int highLight;
    private int id;
    private int label;
    private int plateId;
    /**
     * Only key for compareTo; larger values sort first.
     */
    private int rank;
    private int styleType;
    private Ad ad;
    /**
     * Not used by equals, hashCode, compareTo or toString.
     */
    private long recentPlayTime;

    /**
     * Matches only objects of exactly the same class, since it uses getClass rather than
     * instanceof, so an instance of a subclass never equals a plain Game even with the same
     * gameId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Game game = (Game) o;
        return gameId == game.gameId;
    }

    public Ad getAd() {
        return ad;
    }

    public GameDTO getGame() {
        return game;
    }

    public int getGameId() {
        return gameId;
    }

    public int getHighLight() {
        return highLight;
    }

    public int getId() {
        return id;
    }

    public int getLabel() {
        return label;
    }

    public int getPlateId() {
        return plateId;
    }

    public int getRank() {
        return rank;
    }

    public long getRecentPlayTime() {
        return recentPlayTime;
    }

    public int getStyleType() {
        return styleType;
    }

    @Override
    public int hashCode() {
        // Hashes only gameId to stay consistent with equals; entries with gameId 7 and ranks 1 and
        // 9 give the same hash.
        return Objects.hash(gameId);
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    public void setGame(GameDTO game) {
        this.game = game;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setHighLight(int highLight) {
        this.highLight = highLight;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setPlateId(int plateId) {
        this.plateId = plateId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRecentPlayTime(long recentPlayTime) {
        this.recentPlayTime = recentPlayTime;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    @Override
    public String toString() {
        // Leaves out highLight, ad and recentPlayTime; the nested game is printed through
        // GameDTO.toString.
        return "Game{" +
                "id=" + id +
                ", rank=" + rank +
                ", gameId=" + gameId +
                ", plateId=" + plateId +
                ", label='" + label +
                ", styleType=" + styleType +
                ", game=" + game +
                '}';
    }

    /**
     * Returns o.rank minus this.rank, so ranks sort in descending order: with this.rank 5 and
     * o.rank 8 the result is 3, which is positive, so this sorts after o. The ordering differs
     * from equals, so a TreeSet or TreeMap of Games keeps one entry per rank rather than one per
     * gameId.
     */
    @Override
    public int compareTo(Game o) {
        return o.rank - rank;
    }

    /**
     * Game details that Android can pass between components as a Parcelable, and that Java
     * serialization writes as part of the outer Game.
     */
    public static class GameDTO implements Serializable, Parcelable {

        private int id;
        private String dtUpdate;
        private int maxPlaying;
        private int minPlaying;
        private String name;
        private String pkg;
        private String roundIcon;
        private String simpleDesc;
        private String squareIcon;
        private int gameVersionId;
        private int subCategoryId;
        private String subCategoryName;
        private int downloadZip;
        private int landScape;
        private String microVideo;
        private String videoImg;
        /**
         * Declared last, but it is the second value written to and read from the parcel.
         */
        private String bannerIcon;

        /**
         * Required by the Parcelable contract; Android uses it to rebuild instances through the
         * parcel constructor and to allocate typed arrays.
         */
        public static final Creator<GameDTO> CREATOR = new Creator<GameDTO>() {
            @Override
            public GameDTO createFromParcel(Parcel in) {
                return new GameDTO(in);
            }

            @Override
            public GameDTO[] newArray(int size) {
                return new GameDTO[size];
            }
        };

        /**
         * Reads values in the same order writeToParcel writes them, starting with id, bannerIcon
         * and dtUpdate. Any field that is added, removed or reordered must change in both places,
         * or later values are read into the wrong fields.
         */
        protected GameDTO(Parcel in) {
            id = in.readInt();
            bannerIcon = in.readString();
            dtUpdate = in.readString();
            maxPlaying = in.readInt();
            minPlaying = in.readInt();
            name = in.readString();
            pkg = in.readString();
            roundIcon = in.readString();
            simpleDesc = in.readString();
            squareIcon = in.readString();
            gameVersionId = in.readInt();
            subCategoryId = in.readInt();
            subCategoryName = in.readString();
            downloadZip = in.readInt();
            landScape = in.readInt();
            microVideo = in.readString();
            videoImg = in.readString();
        }

        public String getBannerIcon() {
            return bannerIcon;
        }

        public int getDownloadZip() {
            return downloadZip;
        }

        public String getDtUpdate() {
            return dtUpdate;
        }

        public int getGameVersionId() {
            return gameVersionId;
        }

        public int getId() {
            return id;
        }

        public int getLandScape() {
            return landScape;
        }

        public int getMaxPlaying() {
            return maxPlaying;
        }

        public String getMicroVideo() {
            return microVideo;
        }

        public int getMinPlaying() {
            return minPlaying;
        }

        public String getName() {
            return name;
        }

        public String getPkg() {
            return pkg;
        }

        public String getRoundIcon() {
            return roundIcon;
        }

        public String getSimpleDesc() {
            return simpleDesc;
        }

        public String getSquareIcon() {
            return squareIcon;
        }

        public int getSubCategoryId() {
            return subCategoryId;
        }

        public String getSubCategoryName() {
            return subCategoryName;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setBannerIcon(String bannerIcon) {
            this.bannerIcon = bannerIcon;
        }

        public void setDownloadZip(int downloadZip) {
            this.downloadZip = downloadZip;
        }

        public void setDtUpdate(String dtUpdate) {
            this.dtUpdate = dtUpdate;
        }

        public void setGameVersionId(int gameVersionId) {
            this.gameVersionId = gameVersionId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLandScape(int landScape) {
            this.landScape = landScape;
        }

        public void setMaxPlaying(int maxPlaying) {
            this.maxPlaying = maxPlaying;
        }

        public void setMicroVideo(String microVideo) {
            this.microVideo = microVideo;
        }

        public void setMinPlaying(int minPlaying) {
            this.minPlaying = minPlaying;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPkg(String pkg) {
            this.pkg = pkg;
        }

        public void setRoundIcon(String roundIcon) {
            this.roundIcon = roundIcon;
        }

        public void setSimpleDesc(String simpleDesc) {
            this.simpleDesc = simpleDesc;
        }

        public void setSquareIcon(String squareIcon) {
            this.squareIcon = squareIcon;
        }

        public void setSubCategoryId(int subCategoryId) {
            this.subCategoryId = subCategoryId;
        }

        public void setSubCategoryName(String subCategoryName) {
            this.subCategoryName = subCategoryName;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        @Override
        public String toString() {
            // Omits bannerIcon, although that field is parcelled.
            return "GameDTO{" +
                    "id=" + id +
                    ", dtUpdate='" + dtUpdate + '\'' +
                    ", maxPlaying=" + maxPlaying +
                    ", minPlaying=" + minPlaying +
                    ", name='" + name + '\'' +
                    ", pkg='" + pkg + '\'' +
                    ", roundIcon='" + roundIcon + '\'' +
                    ", simpleDesc='" + simpleDesc + '\'' +
                    ", squareIcon='" + squareIcon + '\'' +
                    ", gameVersionId=" + gameVersionId +
                    ", subCategoryId=" + subCategoryId +
                    ", subCategoryName='" + subCategoryName + '\'' +
                    ", downloadZip=" + downloadZip +
                    ", landScape=" + landScape +
                    ", microVideo='" + microVideo + '\'' +
                    ", videoImg='" + videoImg + '\'' +
                    '}';
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order defines the parcel layout that the parcel constructor reads back; flags
            // are ignored and the same values are written every time.
            dest.writeInt(id);
            dest.writeString(bannerIcon);
            dest.writeString(dtUpdate);
            dest.writeInt(maxPlaying);
            dest.writeInt(minPlaying);
            dest.writeString(name);
            dest.writeString(pkg);
            dest.writeString(roundIcon);
            dest.writeString(simpleDesc);
            dest.writeString(squareIcon);
            dest.writeInt(gameVersionId);
            dest.writeInt(subCategoryId);
            dest.writeString(subCategoryName);
            dest.writeInt(downloadZip);
            dest.writeInt(landScape);
            dest.writeString(microVideo);
            dest.writeString(videoImg);
        }
    }
}
