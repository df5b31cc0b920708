/*
 * Mirrors a page of video entries for a plate, as in the doc comment's sample: page flags and ids
 * at the top, then Video items that each wrap a VideoDTO plus ad and ranking fields. The outer
 * classes rely on Java serialization, while VideoDTO also implements Parcelable. Its Parcel form
 * writes a presence byte before each nullable Integer so that null survives the round trip. The
 * VideoDTO Parcel constructor has to read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class PlateVideo implements Serializable {

    /**
     * lastPage : true
     * subChannel : youzi
     * pageNumber : 0
     * videos : [{"video":{"id":192,"dtCreate":"20200708","gameId":91,"imagePath":"","name":"测试pc播放地址","videoPath":"","game":{}},"styleType":3,"label":0}]
     */

    private Boolean lastPage;
    private String subChannel;
    private Integer pageNumber;
    /**
     * Serializing this list also serializes each Video together with its VideoDTO, Ad and
     * Game.GameDTO references, so any non-null Ad or GameDTO has to be Serializable too.
     */
    private List<Video> videos;
    private String userDiscoverMd5;
    private String name;
    private Integer id;
    private Integer state;

    public Integer getId() {
        return id;
    }

    public Boolean getLastPage() {
        return lastPage;
    }

    public String getName() {
        return name;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getState() {
        return state;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public String getUserDiscoverMd5() {
        return userDiscoverMd5;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastPage(Boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void setUserDiscoverMd5(String userDiscoverMd5) {
        this.userDiscoverMd5 = userDiscoverMd5;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public static class Video implements Serializable {
        /**
         * video : {"id":192,"dtCreate":"20200708","gameId":91,"imagePath":"","name":"测试pc播放地址","videoPath":"","game":{}}
         * styleType : 3
         * label : 0
         */

        private VideoDTO video;
        private Integer styleType;
        private Integer label;
        private Ad ad;
        private Integer plateId;
        private Integer id;
        /**
         * The boxed Integer fields on Video stay null when absent, so unboxing rank or plateId
         * into an int throws NullPointerException in that case.
         */
        private Integer rank;
        private Integer videoId;

        public Ad getAd() {
            return ad;
        }

        public Integer getId() {
            return id;
        }

        public Integer getLabel() {
            return label;
        }

        public Integer getPlateId() {
            return plateId;
        }

        public Integer getRank() {
            return rank;
        }

        public Integer getStyleType() {
            return styleType;
        }

        public VideoDTO getVideo() {
            return video;
        }

        public Integer getVideoId() {
            return videoId;
        }

        public void setAd(Ad ad) {
            this.ad = ad;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLabel(Integer label) {
            this.label = label;
        }

        public void setPlateId(Integer plateId) {
            this.plateId = plateId;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public void setStyleType(Integer styleType) {
            this.styleType = styleType;
        }

        public void setVideo(VideoDTO video) {
            this.video = video;
        }

        public void setVideoId(Integer videoId) {
            this.videoId = videoId;
        }

        /**
         * Implements both Serializable and Parcelable, so it can travel inside a serialized
         * PlateVideo and also on its own through a Parcel. Serialization picks up a new field
         * automatically, but writeToParcel and the Parcel constructor each need it added by hand.
         */
        public static class VideoDTO implements Serializable, Parcelable {
            /**
             * id : 192
             * dtCreate : 20200708
             * gameId : 91
             * imagePath :
             * name : 测试pc播放地址
             * videoPath :
             * game : {}
             */

            private String dtCreate;
            private Integer gameId;
            private String imagePath;
            private String name;
            private String videoPath;
            private Game.GameDTO game;
            private Integer id;

            public String getDtCreate() {
                return dtCreate;
            }

            public Game.GameDTO getGame() {
                return game;
            }

            public Integer getGameId() {
                return gameId;
            }

            public Integer getId() {
                return id;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getName() {
                return name;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public void setDtCreate(String dtCreate) {
                this.dtCreate = dtCreate;
            }

            public void setGame(Game.GameDTO game) {
                this.game = game;
            }

            public void setGameId(Integer gameId) {
                this.gameId = gameId;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            /**
             * This is the only constructor, so no other class can build a VideoDTO with new
             * VideoDTO().
             */
            protected VideoDTO(Parcel in) {
                // A 0 byte means the writer saw a null id; otherwise the int follows. For example,
                // id 192 is written as byte 1 then int 192, while a null id is the single byte 0.
                if (in.readByte() == 0) {
                    id = null;
                } else {
                    id = in.readInt();
                }
                dtCreate = in.readString();
                if (in.readByte() == 0) {
                    gameId = null;
                } else {
                    gameId = in.readInt();
                }
                imagePath = in.readString();
                name = in.readString();
                videoPath = in.readString();
                // Passes GameDTO's class loader so the nested Parcelable class can be found;
                // readParcelable returns null when writeToParcel wrote a null game.
                game = (Game.GameDTO) in.readParcelable(Game.GameDTO.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // Writes a presence byte first, because writeInt takes a primitive and unboxing a
                // null Integer would throw NullPointerException.
                if (id == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(id);
                }
                parcel.writeString(dtCreate);
                if (gameId == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(gameId);
                }
                parcel.writeString(imagePath);
                parcel.writeString(name);
                parcel.writeString(videoPath);
                // writeParcelable requires GameDTO to be Parcelable; the flags argument is passed
                // on unchanged.
                parcel.writeParcelable(game, i);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Lets Android rebuild VideoDTO objects, singly or as arrays, from a Parcel by
             * delegating to the Parcel constructor.
             */
            public static final Creator<VideoDTO> CREATOR = new Creator<VideoDTO>() {
                @Override
                public VideoDTO createFromParcel(Parcel in) {
                    return new VideoDTO(in);
                }

                @Override
                public VideoDTO[] newArray(int size) {
                    return new VideoDTO[size];
                }
            };

        }
    }
}
