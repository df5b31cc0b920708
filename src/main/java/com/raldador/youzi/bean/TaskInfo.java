/*
 * Models the task reply and moves it through a Parcel. TaskInfo holds activities (TasksBean), each
 * activity holds named groups (TaskItem), each group holds tasks (TaskVosBean), and each task
 * holds prizes (PrizesBean); the offered prizes sit beside them as OfferPrizeBean. Every class
 * writes its fields in writeToParcel and reads them back, in the same order, in a protected Parcel
 * constructor that it exposes through a static CREATOR. Nested lists go through writeTypedList and
 * createTypedArrayList, which in turn call the element class's writeToParcel and CREATOR.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's tasks, grouped by activity type (2 sign-in, 3 daily, 4 novice, 5 once, 6 box), with
 * the prizes just offered. Parcelable throughout, since it is cached in MMKV as "TaskInfo3".
 */
public class TaskInfo implements Parcelable {

    /**
     * Written with writeSerializable rather than as a Parcelable, which works because CommonDTO
     * implements Serializable.
     */
    private CommonDTO common;
    private List<TasksBean> tasks;
    private List<OfferPrizeBean> offerPrizes;
    private boolean isAfter7;
    /**
     * The first-run time that a claimed reward reports back.
     */
    private long fl;

    public CommonDTO getCommon() {
        return common;
    }

    public List<TasksBean> getTasks() {
        return tasks;
    }

    public List<OfferPrizeBean> getOfferPrizes() {
        return offerPrizes;
    }

    public boolean isAfter7() {
        return isAfter7;
    }

    public long getFl() {
        return fl;
    }

    /**
     * Returns 0 because none of these objects holds a file descriptor; the same holds in every
     * nested class.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the layout. The constructor below must read common, tasks, offerPrizes,
     * isAfter7 and fl in exactly this order, or every later field is read from the wrong bytes. A
     * new field has to go in the same spot in both places, and a newer layout cannot read bytes
     * written by an older one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.common);
        // A null list is written as a length of -1 and comes back null from createTypedArrayList,
        // so null and empty stay distinct across the round trip.
        dest.writeTypedList(this.tasks);
        dest.writeTypedList(this.offerPrizes);
        // The flag travels as a byte, 1 for true and 0 for false; reading treats any non-zero byte
        // as true.
        dest.writeByte(this.isAfter7 ? (byte) 1 : (byte) 0);
        dest.writeLong(this.fl);
    }

    /**
     * Reads the fields back in writeToParcel's order; within this class only CREATOR calls it.
     */
    protected TaskInfo(Parcel in) {
        this.common = (CommonDTO) in.readSerializable();
        this.tasks = in.createTypedArrayList(TasksBean.CREATOR);
        this.offerPrizes = in.createTypedArrayList(OfferPrizeBean.CREATOR);
        this.isAfter7 = in.readByte() != 0;
        this.fl = in.readLong();
    }

    /**
     * Must be public, static and named CREATOR: Android finds it by that name when it rebuilds a
     * TaskInfo, and createTypedArrayList calls such creators for the nested lists.
     */
    public static final Creator<TaskInfo> CREATOR = new Creator<TaskInfo>() {
        @Override
        public TaskInfo createFromParcel(Parcel source) {
            return new TaskInfo(source);
        }

        @Override
        public TaskInfo[] newArray(int size) {
            return new TaskInfo[size];
        }
    };

    /**
     * One activity: its type, the user's step in it (also an index into taskVos), the sign-in
     * count and the novice total.
     */
    public static class TasksBean implements Parcelable {
        private int activityType;
        private int step;
        private int total;
        private int loginTimes;
        /**
         * Holds TaskItem groups, while TaskItem.taskVos holds TaskVosBean tasks; the two fields
         * share a name but not an element type.
         */
        private List<TaskItem> taskVos;

        public int getActivityType() {
            return activityType;
        }

        public int getStep() {
            return step;
        }

        public int getTotal() {
            return total;
        }

        public int getLoginTimes() {
            return loginTimes;
        }

        public List<TaskItem> getTaskVos() {
            return taskVos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Four ints, then the nested list. The constructor must read activityType, step, total,
         * loginTimes and taskVos in this same order. Since the ints are all the same size,
         * swapping two would not fail; it would silently give wrong values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.activityType);
            dest.writeInt(this.step);
            dest.writeInt(this.total);
            dest.writeInt(this.loginTimes);
            dest.writeTypedList(this.taskVos);
        }

        protected TasksBean(Parcel in) {
            this.activityType = in.readInt();
            this.step = in.readInt();
            this.total = in.readInt();
            this.loginTimes = in.readInt();
            // Rebuilds each element with TaskItem.CREATOR, so the creator must match the element
            // type written above.
            this.taskVos = in.createTypedArrayList(TaskItem.CREATOR);
        }

        public static final Creator<TasksBean> CREATOR = new Creator<TasksBean>() {
            @Override
            public TasksBean createFromParcel(Parcel source) {
                return new TasksBean(source);
            }

            @Override
            public TasksBean[] newArray(int size) {
                return new TasksBean[size];
            }
        };
    }

    /**
     * A named group of tasks of one task type.
     */
    public static class TaskItem implements Parcelable {
        private String taskName;
        private int taskType;
        private List<TaskVosBean> taskVos;

        public String getTaskName() {
            return taskName;
        }

        public int getTaskType() {
            return taskType;
        }

        public List<TaskVosBean> getTaskVos() {
            return taskVos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The name may be null; readString then returns that null again.
            dest.writeString(this.taskName);
            dest.writeInt(this.taskType);
            dest.writeTypedList(this.taskVos);
        }

        protected TaskItem(Parcel in) {
            this.taskName = in.readString();
            this.taskType = in.readInt();
            this.taskVos = in.createTypedArrayList(TaskVosBean.CREATOR);
        }

        public static final Creator<TaskItem> CREATOR = new Creator<TaskItem>() {
            @Override
            public TaskItem createFromParcel(Parcel source) {
                return new TaskItem(source);
            }

            @Override
            public TaskItem[] newArray(int size) {
                return new TaskItem[size];
            }
        };
    }

    /**
     * One task: progress step of number (type 0 counts seconds), whether it is complete and its
     * prize offered, and the extra prize (prizesSupp) for watching an ad.
     */
    public static class TaskVosBean implements Parcelable {
        private int id;
        private int type;
        private String name;
        private int step;
        private int number;
        private boolean isOffer;
        private boolean isComplete;
        private boolean suppIsComplete;
        /**
         * An ArrayList, while prizesSupp is a List; both can take the result of
         * createTypedArrayList, which is an ArrayList.
         */
        private ArrayList<PrizesBean> prizes;
        private List<PrizesBean> prizesSupp;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getStep() {
            return step;
        }

        public int getNumber() {
            return number;
        }

        public boolean isOffer() {
            return isOffer;
        }

        public boolean isComplete() {
            return isComplete;
        }

        public boolean isSuppIsComplete() {
            return suppIsComplete;
        }

        public ArrayList<PrizesBean> getPrizes() {
            return prizes;
        }

        public List<PrizesBean> getPrizesSupp() {
            return prizesSupp;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes ten values in a fixed order: id, type, name, step, number, three flag bytes, then
         * the two prize lists. For example, isOffer true, isComplete false and suppIsComplete true
         * write the bytes 1, 0, 1, which read back as true, false, true.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.type);
            dest.writeString(this.name);
            dest.writeInt(this.step);
            dest.writeInt(this.number);
            dest.writeByte(this.isOffer ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isComplete ? (byte) 1 : (byte) 0);
            dest.writeByte(this.suppIsComplete ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.prizes);
            dest.writeTypedList(this.prizesSupp);
        }

        protected TaskVosBean(Parcel in) {
            this.id = in.readInt();
            this.type = in.readInt();
            this.name = in.readString();
            this.step = in.readInt();
            this.number = in.readInt();
            this.isOffer = in.readByte() != 0;
            this.isComplete = in.readByte() != 0;
            this.suppIsComplete = in.readByte() != 0;
            // Both prize lists share PrizesBean.CREATOR, and each comes back null if it was
            // written as null.
            this.prizes = in.createTypedArrayList(PrizesBean.CREATOR);
            this.prizesSupp = in.createTypedArrayList(PrizesBean.CREATOR);
        }

        public static final Creator<TaskVosBean> CREATOR = new Creator<TaskVosBean>() {
            @Override
            public TaskVosBean createFromParcel(Parcel source) {
                return new TaskVosBean(source);
            }

            @Override
            public TaskVosBean[] newArray(int size) {
                return new TaskVosBean[size];
            }
        };
    }

    /**
     * A task's prize: parameter is the amount of red-packet coins.
     */
    public static class PrizesBean implements Parcelable {
        /**
         * A primitive, so an unset amount is 0 rather than null.
         */
        private int parameter;

        public int getParameter() {
            return parameter;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.parameter);
        }

        protected PrizesBean(Parcel in) {
            this.parameter = in.readInt();
        }

        public static final Creator<PrizesBean> CREATOR = new Creator<PrizesBean>() {
            @Override
            public PrizesBean createFromParcel(Parcel source) {
                return new PrizesBean(source);
            }

            @Override
            public PrizesBean[] newArray(int size) {
                return new PrizesBean[size];
            }
        };
    }

    /**
     * A prize just offered by the activity of activityType; parameter may be absent.
     */
    public static class OfferPrizeBean implements Parcelable {
        /**
         * Boxed so it can be absent. writeValue tags the value with its type and writes null as a
         * null marker, so readValue returns either null or the Integer that was written.
         */
        private Integer parameter;
        private int activityType;

        public Integer getParameter() {
            return parameter;
        }

        public int getActivityType() {
            return activityType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.parameter);
            dest.writeInt(this.activityType);
        }

        protected OfferPrizeBean(Parcel in) {
            // readValue needs a class loader; Integer's is passed because Integer is the type that
            // was written.
            this.parameter = (Integer) in.readValue(Integer.class.getClassLoader());
            this.activityType = in.readInt();
        }

        public static final Creator<OfferPrizeBean> CREATOR = new Creator<OfferPrizeBean>() {
            @Override
            public OfferPrizeBean createFromParcel(Parcel source) {
                return new OfferPrizeBean(source);
            }

            @Override
            public OfferPrizeBean[] newArray(int size) {
                return new OfferPrizeBean[size];
            }
        };
    }
}
