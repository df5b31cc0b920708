/*
 * Serializable holder for one media record: a type, a state and a length in seconds as ints, plus
 * the path where the file is stored. The constructor sets all four and the setters change them.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;

public class EventMediaRecord implements Serializable {
    int mediaType;
    int recordState;
    /**
     * Whole seconds as a plain int; getRecordSecond returns exactly the stored value, with no unit
     * conversion.
     */
    int recordSecond;
    String fileSavePath; // 存储路径

    /**
     * Stores the four arguments without checks, so a null path stays null and any int is accepted
     * for type, state and seconds.
     */
    public EventMediaRecord(int mediaType, int recordState, int recordSecond, String fileSavePath) {
        this.mediaType = mediaType;
        this.recordState = recordState;
        this.recordSecond = recordSecond;
        this.fileSavePath = fileSavePath;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getRecordSecond() {
        return recordSecond;
    }

    public int getRecordState() {
        return recordState;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setRecordSecond(int recordSecond) {
        this.recordSecond = recordSecond;
    }

    public void setRecordState(int recordState) {
        this.recordState = recordState;
    }
}
