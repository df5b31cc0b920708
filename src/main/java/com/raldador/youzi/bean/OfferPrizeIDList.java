/*
 * Tracks newly gained fragment counts per fragment id in a HashMap and can travel as a Parcelable,
 * writing the whole map as one Serializable value. Lookups return 0 for unknown ids, and additions
 * accumulate onto any count already stored.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class OfferPrizeIDList implements Parcelable {

    HashMap<Integer, Integer> recentDebrisIdMap; // Key：精灵碎片Id; Value：新获得碎片个数

    /**
     * Leaves the map null, so setRecentDebrisIdMap or a Parcel read has to supply one before the
     * count methods run, or they throw NullPointerException.
     */
    public OfferPrizeIDList() {

    }

    public HashMap<Integer, Integer> getRecentDebrisIdMap() {
        return recentDebrisIdMap;
    }

    public int getNewDebrisNumById(int debrisId) {
        Integer integer = recentDebrisIdMap.get(debrisId);
        if (integer != null) {
            return integer;
        } else {
            return 0;
        }
    }

    public void readFromParcel(Parcel parcel) {
        this.recentDebrisIdMap = (HashMap<Integer, Integer>) parcel.readSerializable();
    }

    /**
     * Adds to the stored count instead of replacing it: if id 30 already holds 2, a call with 3
     * stores 5, while the first call for an id just stores the given number.
     */
    public void setNewDebrisNumById(int debrisId, int debrisNum) {
        if (!recentDebrisIdMap.containsKey(debrisId)) {
            recentDebrisIdMap.put(debrisId, debrisNum);
        } else {
            Integer integer = recentDebrisIdMap.get(debrisId);
            int i = integer.intValue();
            i += debrisNum;
            recentDebrisIdMap.put(debrisId, i);
        }
    }

    public void setRecentDebrisIdMap(HashMap<Integer, Integer> recentDebrisIdMap) {
        this.recentDebrisIdMap = recentDebrisIdMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.recentDebrisIdMap);
    }

    protected OfferPrizeIDList(Parcel in) {
        // Unchecked cast; the map comes back as whatever readSerializable produced, in the form
        // writeToParcel wrote it.
        this.recentDebrisIdMap = (HashMap<Integer, Integer>) in.readSerializable();
    }

    public static final Parcelable.Creator<OfferPrizeIDList> CREATOR = new Parcelable.Creator<OfferPrizeIDList>() {
        @Override
        public OfferPrizeIDList createFromParcel(Parcel source) {
            return new OfferPrizeIDList(source);
        }

        @Override
        public OfferPrizeIDList[] newArray(int size) {
            return new OfferPrizeIDList[size];
        }
    };
}
