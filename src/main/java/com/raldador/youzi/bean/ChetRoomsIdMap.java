/*
 * Every static helper decodes the whole map from MMKV under its key and reads or changes one
 * entry; for a change it encodes the whole map back. Nothing is cached between calls. For example,
 * setRoomNotifyState(5, 2) stores 5 to 2L under "ChetRoomsIdMap", after which
 * getRoomNotifyState(5) returns 2 and getRoomMaxMsgId(5) is unaffected.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;

/**
 * A per-room map, room id to a long, parcelled as a whole Serializable HashMap. Two are kept in
 * MMKV, both filled with every room id by MainActivity.getChetRoomsIdList: "chetRoomsIdMap1"
 * holds the newest message id seen in each room (sent to chatroom/list, and with each send or
 * poll), "ChetRoomsIdMap" the room's notify state (0, 1 or 2).
 */
public class ChetRoomsIdMap implements Parcelable {

    /**
     * The two keys name separate stored maps; passing one where the other belongs would mix
     * message ids with notify states.
     */
    private static final String MAX_MSG_ID_KEY = "chetRoomsIdMap1";
    private static final String NOTIFY_STATE_KEY = "ChetRoomsIdMap";

    HashMap<Integer, Long> roomsIdMap;

    public ChetRoomsIdMap() {

    }

    public HashMap<Integer, Long> getRoomsIdMap() {
        return roomsIdMap;
    }

    public void setRoomsIdMap(HashMap<Integer, Long> roomsIdMap) {
        this.roomsIdMap = roomsIdMap;
    }

    /**
     * 0 for a room with no stored id.
     */
    public static long getRoomMaxMsgId(int roomId) {
        return getRoomValue(MAX_MSG_ID_KEY, roomId);
    }

    public static void setRoomMaxMsgId(int roomId, long msgId) {
        setRoomValue(MAX_MSG_ID_KEY, roomId, msgId);
    }

    /**
     * 0 for a room with no stored state.
     */
    public static int getRoomNotifyState(int roomId) {
        // States are stored as longs and narrowed back to int here.
        return (int) getRoomValue(NOTIFY_STATE_KEY, roomId);
    }

    public static void setRoomNotifyState(int roomId, int state) {
        setRoomValue(NOTIFY_STATE_KEY, roomId, state);
    }

    /**
     * The first cached room (MMKV "ChetRoomsInfo") of the given type, or null.
     */
    public static ChetRoomsInfo.ChatRootsBean getRoomInfoByRoomType(int roomType) {
        ChetRoomsInfo info = MMKV.defaultMMKV().decodeParcelable("ChetRoomsInfo", ChetRoomsInfo.class);
        if (info != null && info.getChatRoots() != null) {
            for (ChetRoomsInfo.ChatRootsBean room : info.getChatRoots()) {
                // Rooms are checked in list order, so of two rooms with the same type the earlier
                // wins.
                if (room.getRoomType() == roomType) {
                    return room;
                }
            }
        }
        return null;
    }

    private static long getRoomValue(String key, int roomId) {
        ChetRoomsIdMap idMap = MMKV.defaultMMKV().decodeParcelable(key, ChetRoomsIdMap.class);
        // A missing map, a null inner map or an absent room all end as 0, so a stored 0 and no
        // entry read the same.
        Long value = idMap == null || idMap.roomsIdMap == null ? null : idMap.roomsIdMap.get(roomId);
        return value == null ? 0L : value;
    }

    private static void setRoomValue(String key, int roomId, long value) {
        ChetRoomsIdMap idMap = MMKV.defaultMMKV().decodeParcelable(key, ChetRoomsIdMap.class);
        // With nothing stored yet, the first set creates the map, so the key exists after any
        // setter call.
        if (idMap == null) {
            idMap = new ChetRoomsIdMap();
        }
        if (idMap.roomsIdMap == null) {
            idMap.roomsIdMap = new HashMap<>();
        }
        idMap.roomsIdMap.put(roomId, value);
        MMKV.defaultMMKV().encode(key, idMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole map is written as one Serializable; a null map goes through as null and comes
        // back null.
        dest.writeSerializable(this.roomsIdMap);
    }

    protected ChetRoomsIdMap(Parcel in) {
        this.roomsIdMap = (HashMap<Integer, Long>) in.readSerializable();
    }

    public static final Parcelable.Creator<ChetRoomsIdMap> CREATOR = new Parcelable.Creator<ChetRoomsIdMap>() {
        @Override
        public ChetRoomsIdMap createFromParcel(Parcel source) {
            return new ChetRoomsIdMap(source);
        }

        @Override
        public ChetRoomsIdMap[] newArray(int size) {
            return new ChetRoomsIdMap[size];
        }
    };
}
