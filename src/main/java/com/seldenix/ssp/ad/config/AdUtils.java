/*
 * A static helper with no instances. newId makes fresh random ids, and a ConcurrentHashMap keeps
 * one start time per request id. mark or recordTimestamp stores a time, getStartTime reads it
 * back, and clearStartTime removes it. Nothing else removes entries, so each id stays in the map
 * until cleared. Each alias in the last block either returns a fresh id or forwards to one of
 * these methods, whatever its name suggests.
 */
package com.seldenix.ssp.ad.config;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Ids for reports and the start times of requests, kept by the request's crequestid so that a
 * later report can give the time since then. The last block holds the other names the adapters
 * use for the same methods.
 */
public final class AdUtils {
    /**
     * ConcurrentHashMap rejects null keys, which is why every method below checks crequestId for
     * null first.
     */
    private static final Map<String, Long> startTimes = new ConcurrentHashMap<>();

    /** A new 32-character hex id. */
    public static String newId() {
        // UUID's 36-character text minus its four hyphens leaves 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void recordTimestamp(String crequestId, long time) {
        if (crequestId != null) {
            // A later call with the same id overwrites the earlier time.
            startTimes.put(crequestId, time);
        }
    }

    public static void mark(String crequestId) {
        recordTimestamp(crequestId, System.currentTimeMillis());
    }

    /** The recorded time, or now when none was recorded (an elapsed time of 0). */
    public static long getStartTime(String crequestId) {
        // The null test short-circuits before get, because ConcurrentHashMap.get(null) throws a
        // NullPointerException.
        Long time = crequestId == null ? null : startTimes.get(crequestId);
        return time == null ? System.currentTimeMillis() : time;
    }

    public static void clearStartTime(String crequestId) {
        if (crequestId != null) {
            startTimes.remove(crequestId);
        }
    }

    /**
     * These return a new random id on every call, including the ones named like device, user-agent
     * or platform lookups, so two calls give different values.
     */
    public static String generateId() { return newId(); }
    public static String getThirdPosId() { return newId(); }
    public static String getSessionId() { return newId(); }
    public static String getAppSessionId() { return newId(); }
    public static String generateThirdPosId() { return newId(); }
    public static String generateSessionId() { return newId(); }
    public static String createThirdPosId() { return newId(); }
    public static String getDeviceId() { return newId(); }
    public static String createId() { return newId(); }
    public static String createPosId() { return newId(); }
    public static String createSessionId() { return newId(); }
    public static String newSessionId() { return newId(); }
    public static String generateRequestId() { return newId(); }
    public static String getBidReportId() { return newId(); }
    public static String getCookieId() { return newId(); }
    public static String getPlatformInfo() { return newId(); }
    public static String getReportPosId() { return newId(); }
    public static String createRequestId() { return newId(); }
    public static String currentPosId() { return newId(); }
    public static String generateTraceId() { return newId(); }
    public static String getAnyThinkThirdPosId() { return newId(); }
    public static String getGdtThirdPosId() { return newId(); }
    public static String getLoadId() { return newId(); }
    public static String getUserAgent() { return newId(); }
    public static String getCurrentUserAgent() { return newId(); }
    public static String newRequestId() { return newId(); }
    public static String newTraceId() { return newId(); }
    public static String nextId() { return newId(); }
    /**
     * The void aliases all record the current time for the id.
     */
    public static void markLoaded(String crequestId) { mark(crequestId); }
    public static void recordRequestId(String crequestId) { mark(crequestId); }
    public static void markRendered(String crequestId) { mark(crequestId); }
    public static void markRequest(String crequestId) { mark(crequestId); }
    public static void saveRequestId(String crequestId) { mark(crequestId); }
    public static void saveCrequestId(String crequestId) { mark(crequestId); }
    public static void recordCrequestId(String crequestId) { mark(crequestId); }
    public static void recordLoaded(String crequestId) { mark(crequestId); }
    /**
     * For example, markLoaded("r1") at 1000 ms followed by getRequestTime("r1") at 1500 ms returns
     * 1000, an elapsed time of 500 ms. After releaseRequest("r1"), the same read returns the
     * current time again.
     */
    public static long getRequestTime(String crequestId) { return getStartTime(crequestId); }
    public static long parseTimeMillis(String crequestId) { return getStartTime(crequestId); }
    public static long getRequestStartTime(String crequestId) { return getStartTime(crequestId); }
    public static long getCreateTime(String crequestId) { return getStartTime(crequestId); }
    public static void releaseRequest(String crequestId) { clearStartTime(crequestId); }

    /**
     * The private constructor prevents instances.
     */
    private AdUtils() {
    }
}
