/*
 * Turns each ad, load, bid or cache report into one request URL and hands it to a RawUrlTask, with
 * every public method ending in the private send. The reporter is one object built eagerly with no
 * instance state, so the three accessors and all methods can be called by any caller in any order.
 * Callers pass name, value pairs to send, which puts a ts timestamp first, reduces ad data,
 * request status and macros objects to one id or string each, percent-encodes the values and picks
 * the path from the kind. The many alias methods only forward their arguments, and the parameter
 * list of an overload, not the method name, decides which report kind it reaches.
 */
package com.seldenix.ssp.ad.core;

import android.net.Uri;

import com.seldenix.ssp.ad.api.AdMacros;
import com.seldenix.ssp.ad.bean.SAAllianceAdData;
import com.seldenix.ssp.ad.engine.request.ExposureTask;
import com.seldenix.ssp.ad.engine.request.RawUrlTask;

/**
 * Sends the SDK's event reports to the SSP's statistics (stat/ikanstat/<kind>): ad events (show,
 * click, close, play...), load stages, bidding, and cache events. A report carries the event's
 * codes, ids, times and error, and the crequestid of the ad and of the request. Reports are fire
 * and forget: a failed one is only logged by the task.
 *
 * Ad type codes: "1" splash, "3" feed, "4" banner, "5" interstitial, "6" reward video. The last
 * block holds the other names the adapters call these methods by.
 */
public class AdReporter {
    /** The device's IP as the SSP sees it (the __IP__ macro of monitor URLs). */
    public static String ip = "";
    public static String reportPrefix = "";
    public static String uniqueUserId = "";
    public static String uniqueUserUmid = "";
    public static String uniqueUserLemonId = "";

    /**
     * Built during class initialization, which the JVM runs once, so every accessor returns this
     * same object without locking. The class has no instance fields, so a report is the same
     * whichever accessor was used to fetch the reporter.
     */
    private static final AdReporter instance = new AdReporter();

    /**
     * One of three accessors that all return the single instance; callers may use any of them.
     */
    public static AdReporter getInstance() {
        return instance;
    }

    /**
     * Same object as getInstance and instance.
     */
    public static AdReporter getReporter() {
        return instance;
    }

    /**
     * Same object as getInstance and getReporter.
     */
    public static AdReporter instance() {
        return instance;
    }

    /** Sends one report; values are given as name, value pairs. */
    private void send(String kind, Object... pairs) {
        // ts is always the first parameter and holds the moment the URL is built, not the event
        // time that callers pass as time or start. Two reports of one event sent at different
        // moments therefore get different ts values.
        StringBuilder query = new StringBuilder("ts=").append(System.currentTimeMillis());
        // Walks the varargs as name, value pairs. The test i + 1 < pairs.length drops a trailing
        // name that has no value, so an odd count never reads past the array. With no pairs the
        // query is only ts=<millis>.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            // Each of the three object types below becomes one string before encoding, so a report
            // never carries the whole object.
            Object value = pairs[i + 1];
            // instanceof is false for null, so a null ad, status or macros object skips these
            // branches and reaches the null check as an empty value.
            if (value instanceof SAAllianceAdData) {
                // The ad data is sent only as its crequestid; if that is null it is sent empty.
                value = ((SAAllianceAdData) value).getCrequestid();
            } else if (value instanceof AdStatus) {
                // The status is sent only as its requestId field.
                value = ((AdStatus) value).requestId;
            } else if (value instanceof AdMacros) {
                // The macros object is sent only as its custom data.
                value = ((AdMacros) value).getCustomData();
            }
            // Only the value goes through Uri.encode, which percent-encodes everything but
            // unreserved characters, so a space is sent as %20. Names are appended as they are,
            // which works because every name in this class is a plain literal. A null value is
            // sent as name= with nothing after it. Ints and other objects use toString, so step 3
            // becomes step=3.
            query.append('&').append(pairs[i]).append('=').append(Uri.encode(value == null ? "" : value.toString()));
        }
        // The URL is ExposureTask.baseUrl as it stands at send time, then stat/ikanstat/, the kind
        // and the query. For example reportCache(2, "15", 1, "3", "p1") builds baseUrl +
        // stat/ikanstat/cache?ts=<now>&event=2&time=15&n=1&adtype=3&posid=p1. A new task is
        // created and run for each report, and the caller gets nothing back.
        new RawUrlTask(ExposureTask.baseUrl + "stat/ikanstat/" + kind + "?" + query, null).execute();
    }

    /** An ad event: event and step codes, n (e.g. 0 show, 1 click, 2 close), at time. */
    public void reportEvent(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) {
        // Parameters are appended in this order. ad, req and custom carry the crequestid,
        // requestId and custom data reduced inside send. Every overload whose first three
        // parameters are ints and that ends with adType and ext forwards here.
        send("event", "event", event, "step", step, "n", n, "posid", posId, "sdk", sdkType, "time", time,
                "tposid", thirdPosId, "err", errCode, "ad", data, "req", status, "id1", id1, "id2", id2,
                "id3", id3, "id4", id4, "custom", macros, "adtype", adType, "ext", ext);
    }

    /** An ad event that carries a price. */
    public void reportBidPrice(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, String price, AdMacros macros, String adType) {
        // Same endpoint and fields as the full reportEvent, but price is added after id4 and no
        // ext is sent. Both take 17 parameters. A String fifteenth argument selects this method
        // and an AdMacros fifteenth argument selects reportEvent. The price is sent as the text
        // given, with no parsing.
        send("event", "event", event, "step", step, "n", n, "posid", posId, "sdk", sdkType, "time", time,
                "tposid", thirdPosId, "err", errCode, "ad", data, "req", status, "id1", id1, "id2", id2,
                "id3", id3, "id4", id4, "price", price, "custom", macros, "adtype", adType);
    }

    /** An ad event without request details. */
    public void reportEvent(int event, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data) {
        // Sends start and cost instead of step, n and time, and leaves out the request, ids and
        // macros. The kind is still event, not load.
        send("event", "event", event, "posid", posId, "sdk", sdkType, "tposid", thirdPosId, "start", start,
                "cost", cost, "err", errCode, "ad", data);
    }

    /**
     * Smallest ad report that carries ad data: codes, time and crequestid only, with no position,
     * SDK or error fields.
     */
    public void reportStep(int event, int step, int n, String time, SAAllianceAdData data) {
        send("event", "event", event, "step", step, "n", n, "time", time, "ad", data);
    }

    /** The SDK failed to start (event 0). */
    public void reportEvent(int event, int n) {
        // Only event and n follow ts, so the report carries no position, SDK or ad id.
        send("event", "event", event, "n", n);
    }

    /** A load stage (0 request, 1 loaded, 2 cached...) with its start time and cost. */
    public void reportLoad(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) {
        // Sends to the load kind, and the int flag goes out as its decimal text. Among the
        // 17-parameter overloads, a String second argument (posId) leads here, while an int second
        // argument (step) leads to the event kind.
        send("load", "stage", stage, "posid", posId, "sdk", sdkType, "tposid", thirdPosId, "start", start,
                "cost", cost, "err", errCode, "ad", data, "req", status, "flag", flag, "id1", id1, "id2", id2,
                "id3", id3, "id4", id4, "custom", macros, "adtype", adType, "ext", ext);
    }

    /**
     * A load report without id4 and ext. The status is the last parameter and is also appended
     * last as req, whereas reportLoad places req right after ad.
     */
    public void reportResult(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, int flag, String id1, String id2, String id3, AdMacros macros, String adType, AdStatus status) {
        // Note the order: flag, then id1 to id3, custom, adtype, and req at the end.
        send("load", "stage", stage, "posid", posId, "sdk", sdkType, "tposid", thirdPosId, "start", start,
                "cost", cost, "err", errCode, "ad", data, "flag", flag, "id1", id1, "id2", id2, "id3", id3,
                "custom", macros, "adtype", adType, "req", status);
    }

    /** A bidding stage of one bidder, with its price. */
    public void reportBid(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, int flag, String originId, String platformId, String groupId, String price, String adType) {
        // Sends to the bid kind. It is the only report with origin, platform and group. It takes
        // no ad data or status, so no crequestid or request id is sent.
        send("bid", "stage", stage, "posid", posId, "sdk", sdkType, "tposid", thirdPosId, "start", start,
                "cost", cost, "err", errCode, "flag", flag, "origin", originId, "platform", platformId,
                "group", groupId, "price", price, "adtype", adType);
    }

    /** A cache event (full, discarded, failed...). */
    public void reportCache(int event, String time, int n, String adType, String posId) {
        // Cache reports carry no SDK type and no ad object. time is passed on as given, while ts
        // still marks when the report was sent.
        send("cache", "event", event, "time", time, "n", n, "adtype", adType, "posid", posId);
    }

    /**
     * Forwards to the full reportEvent and so sends to event. Its 17-parameter namesake that takes
     * a String second argument and a flag goes to load, so the type of the second argument decides
     * the endpoint.
     */
    public void report(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportEvent(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Passes all seventeen arguments to reportEvent in the same order, so the report is the same
     * as a direct reportEvent call.
     */
    public void reportAction(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportEvent(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Forwards unchanged to reportEvent. The name does not set any code; the caller must choose
     * event, step and n.
     */
    public void reportAdAction(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportEvent(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Event kind; identical to reportEvent.
     */
    public void reportAdEvent(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportEvent(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Event kind. Marking a show depends entirely on the event code the caller passes.
     */
    public void reportAdShow(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportEvent(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Forwards to reportEvent; the kind is event.
     */
    public void reportInteraction(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportEvent(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * This overload shares its name with the load method, but its second parameter is int step and
     * it sends to the event kind, not load.
     */
    public void reportLoad(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportEvent(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Event kind. The reportPlay overload that takes ad data, a flag and a status last goes to
     * load through reportResult.
     */
    public void reportPlay(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportEvent(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Event kind; the caller conveys play progress through event, step and n.
     */
    public void reportPlayEvent(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportEvent(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Forwards to reportEvent unchanged.
     */
    public void reportRewardEvent(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportEvent(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Event kind. The two other reportShow overloads, which take a String posId second, go to
     * load.
     */
    public void reportShow(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportEvent(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Event kind; adType decides which ad format the report refers to.
     */
    public void reportSplashEvent(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportEvent(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Forwards to reportLoad, so it goes to the load kind with stage and flag as given.
     */
    public void reportAdLoaded(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; the stage argument, not the name, tells a request apart from other stages.
     */
    public void reportAdRequest(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind despite the name; it does not reach the bid kind.
     */
    public void reportBidSuccess(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind. The reportBidding that takes origin, platform and group goes to bid, and the one
     * with int step and a price goes to event.
     */
    public void reportBidding(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * This reportCache goes to load. The five-parameter reportCache is the only one that uses the
     * cache kind, and the one taking start, cost and ad data uses event.
     */
    public void reportCache(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; identical to reportLoad.
     */
    public void reportCacheShow(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * The reportEvent overload that reaches load. It is chosen when the second argument is a
     * String posId, and an int second argument selects the event form.
     */
    public void reportEvent(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; forwards unchanged.
     */
    public void reportFill(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind. An impression is shown only through the stage code the caller passes.
     */
    public void reportImpression(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind. cost is sent as the text given, so the caller computes the duration.
     */
    public void reportLoadDuration(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; forwards unchanged.
     */
    public void reportLoadEvent(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; sends id4 and ext, unlike the shorter reportResult.
     */
    public void reportLoadResult(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; identical to reportLoad.
     */
    public void reportLoadStage(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind. start is the caller's time, separate from ts.
     */
    public void reportLoadStart(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; success is shown only through stage and errCode.
     */
    public void reportLoadSuccess(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; forwards unchanged.
     */
    public void reportMaterialLoad(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; identical to reportLoad.
     */
    public void reportPreShow(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind. The reportReady that takes start, cost and ad data goes to event.
     */
    public void reportReady(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind. The other reportRender overloads go to event (ad data form) and to bid (origin,
     * platform and group form).
     */
    public void reportRender(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; forwards unchanged.
     */
    public void reportReply(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind. The eight-parameter reportRequest goes to event.
     */
    public void reportRequest(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind. The eight-parameter reportRequestEvent goes to event.
     */
    public void reportRequestEvent(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; forwards unchanged.
     */
    public void reportResponse(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * The 17-parameter reportResult goes through reportLoad and sends id4 and ext. The
     * 15-parameter one leaves them out and sends req last.
     */
    public void reportResult(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; forwards unchanged.
     */
    public void reportResultEvent(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind, chosen by a String second argument with status before flag.
     */
    public void reportShow(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; identical to reportLoad.
     */
    public void reportShowCall(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; forwards unchanged.
     */
    public void reportShowEvent(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; forwards unchanged.
     */
    public void reportShowRequest(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; forwards unchanged.
     */
    public void reportShowResult(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; start is the caller's show start time.
     */
    public void reportShowStart(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; adType is what marks the ad as a splash ad.
     */
    public void reportSplashLoad(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; forwards unchanged.
     */
    public void reportStop(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; start and cost carry the timing.
     */
    public void reportTimedEvent(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; identical to reportLoad.
     */
    public void reportTiming(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind; forwards unchanged.
     */
    public void reportTimingEvent(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind despite the name, not event.
     */
    public void reportVideoEvent(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Load kind, not bid; the price is not part of this parameter list.
     */
    public void reportWinNotice(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Forwards to the 17-parameter reportBidPrice, which sends to event with a price field.
     */
    public void reportEcpmEvent(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, String price, AdMacros macros, String adType) { reportBidPrice(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, price, macros, adType); }
    /**
     * Event kind with price; price sits between id4 and macros.
     */
    public void reportEventWithPrice(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, String price, AdMacros macros, String adType) { reportBidPrice(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, price, macros, adType); }
    /**
     * Event kind with price; no ext is sent.
     */
    public void reportExpose(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, String price, AdMacros macros, String adType) { reportBidPrice(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, price, macros, adType); }
    /**
     * Event kind with price; forwards unchanged.
     */
    public void reportExposeBid(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, String price, AdMacros macros, String adType) { reportBidPrice(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, price, macros, adType); }
    /**
     * Event kind with price; forwards unchanged.
     */
    public void reportFillPrice(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, String price, AdMacros macros, String adType) { reportBidPrice(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, price, macros, adType); }
    /**
     * Event kind with price; identical to the 17-parameter reportBidPrice.
     */
    public void reportPrice(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, String price, AdMacros macros, String adType) { reportBidPrice(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, price, macros, adType); }
    /**
     * Event kind with price; forwards unchanged.
     */
    public void reportPriceEvent(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, String price, AdMacros macros, String adType) { reportBidPrice(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, price, macros, adType); }
    /**
     * Event kind with price; forwards unchanged.
     */
    public void reportShowPrice(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, String price, AdMacros macros, String adType) { reportBidPrice(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, price, macros, adType); }
    /**
     * Event kind with price, not the bid kind.
     */
    public void reportWinPrice(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, String price, AdMacros macros, String adType) { reportBidPrice(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, price, macros, adType); }
    /**
     * This reportBid takes ad data and status and goes to load through reportResult. The
     * 13-parameter reportBid goes to bid.
     */
    public void reportBid(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, int flag, String id1, String id2, String id3, AdMacros macros, String adType, AdStatus status) { reportResult(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, flag, id1, id2, id3, macros, adType, status); }
    /**
     * Load kind through reportResult: id1 to id3 only, with req appended last.
     */
    public void reportBidEvent(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, int flag, String id1, String id2, String id3, AdMacros macros, String adType, AdStatus status) { reportResult(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, flag, id1, id2, id3, macros, adType, status); }
    /**
     * Load kind through reportResult; forwards unchanged.
     */
    public void reportBidWinEvent(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, int flag, String id1, String id2, String id3, AdMacros macros, String adType, AdStatus status) { reportResult(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, flag, id1, id2, id3, macros, adType, status); }
    /**
     * Load kind through reportResult; forwards unchanged.
     */
    public void reportBiddingResult(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, int flag, String id1, String id2, String id3, AdMacros macros, String adType, AdStatus status) { reportResult(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, flag, id1, id2, id3, macros, adType, status); }
    /**
     * Load kind through reportResult. The five-parameter reportCacheEvent goes to cache.
     */
    public void reportCacheEvent(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, int flag, String id1, String id2, String id3, AdMacros macros, String adType, AdStatus status) { reportResult(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, flag, id1, id2, id3, macros, adType, status); }
    /**
     * Load kind through reportResult, chosen by a String second argument and status last.
     */
    public void reportPlay(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, int flag, String id1, String id2, String id3, AdMacros macros, String adType, AdStatus status) { reportResult(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, flag, id1, id2, id3, macros, adType, status); }
    /**
     * Load kind through reportResult; forwards unchanged.
     */
    public void reportRequestResult(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, int flag, String id1, String id2, String id3, AdMacros macros, String adType, AdStatus status) { reportResult(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, flag, id1, id2, id3, macros, adType, status); }
    /**
     * Load kind through reportResult; no id4 or ext is sent.
     */
    public void reportShow(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, int flag, String id1, String id2, String id3, AdMacros macros, String adType, AdStatus status) { reportResult(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, flag, id1, id2, id3, macros, adType, status); }
    /**
     * Load kind through reportResult; forwards unchanged.
     */
    public void reportShowEnd(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, int flag, String id1, String id2, String id3, AdMacros macros, String adType, AdStatus status) { reportResult(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, flag, id1, id2, id3, macros, adType, status); }
    /**
     * Load kind through reportResult; identical to the 15-parameter reportResult.
     */
    public void reportStage(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, int flag, String id1, String id2, String id3, AdMacros macros, String adType, AdStatus status) { reportResult(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, flag, id1, id2, id3, macros, adType, status); }
    /**
     * Bid kind; the status-taking reportBidEvent overloads go to load or event instead.
     */
    public void reportBidEvent(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, int flag, String originId, String platformId, String groupId, String price, String adType) { reportBid(stage, posId, sdkType, thirdPosId, start, cost, errCode, flag, originId, platformId, groupId, price, adType); }
    /**
     * The 13-parameter reportBidPrice goes to bid. The 17-parameter one with int step goes to
     * event.
     */
    public void reportBidPrice(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, int flag, String originId, String platformId, String groupId, String price, String adType) { reportBid(stage, posId, sdkType, thirdPosId, start, cost, errCode, flag, originId, platformId, groupId, price, adType); }
    /**
     * Bid kind; forwards unchanged.
     */
    public void reportBidResult(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, int flag, String originId, String platformId, String groupId, String price, String adType) { reportBid(stage, posId, sdkType, thirdPosId, start, cost, errCode, flag, originId, platformId, groupId, price, adType); }
    /**
     * Bid kind; forwards unchanged.
     */
    public void reportBidStatus(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, int flag, String originId, String platformId, String groupId, String price, String adType) { reportBid(stage, posId, sdkType, thirdPosId, start, cost, errCode, flag, originId, platformId, groupId, price, adType); }
    /**
     * Bid kind, not load.
     */
    public void reportBiddingLoad(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, int flag, String originId, String platformId, String groupId, String price, String adType) { reportBid(stage, posId, sdkType, thirdPosId, start, cost, errCode, flag, originId, platformId, groupId, price, adType); }
    /**
     * This reportLoad, with origin, platform and group ids, goes to bid, not load.
     */
    public void reportLoad(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, int flag, String originId, String platformId, String groupId, String price, String adType) { reportBid(stage, posId, sdkType, thirdPosId, start, cost, errCode, flag, originId, platformId, groupId, price, adType); }
    /**
     * This reportCache goes to the event kind with start and cost. The cache kind is reached only
     * by the five-parameter form.
     */
    public void reportCache(int event, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data) { reportEvent(event, posId, sdkType, thirdPosId, start, cost, errCode, data); }
    /**
     * Event kind through the eight-parameter reportEvent; no request or macros is sent.
     */
    public void reportCacheHit(int event, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data) { reportEvent(event, posId, sdkType, thirdPosId, start, cost, errCode, data); }
    /**
     * Event kind with start and cost only.
     */
    public void reportLoaded(int event, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data) { reportEvent(event, posId, sdkType, thirdPosId, start, cost, errCode, data); }
    /**
     * Event kind; forwards unchanged.
     */
    public void reportMaterialRequest(int event, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data) { reportEvent(event, posId, sdkType, thirdPosId, start, cost, errCode, data); }
    /**
     * Event kind. The 17-parameter reportReady goes to load.
     */
    public void reportReady(int event, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data) { reportEvent(event, posId, sdkType, thirdPosId, start, cost, errCode, data); }
    /**
     * Event kind, chosen by ad data as the eighth argument.
     */
    public void reportRender(int event, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data) { reportEvent(event, posId, sdkType, thirdPosId, start, cost, errCode, data); }
    /**
     * Event kind. cost is sent as given, so the caller computes the render time.
     */
    public void reportRenderCost(int event, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data) { reportEvent(event, posId, sdkType, thirdPosId, start, cost, errCode, data); }
    /**
     * Event kind. The 17-parameter reportRequest goes to load.
     */
    public void reportRequest(int event, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data) { reportEvent(event, posId, sdkType, thirdPosId, start, cost, errCode, data); }
    /**
     * Event kind. The 17-parameter reportRequestEvent goes to load.
     */
    public void reportRequestEvent(int event, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data) { reportEvent(event, posId, sdkType, thirdPosId, start, cost, errCode, data); }
    /**
     * Event kind; identical to the eight-parameter reportEvent.
     */
    public void reportSimple(int event, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data) { reportEvent(event, posId, sdkType, thirdPosId, start, cost, errCode, data); }
    /**
     * Event kind, not cache.
     */
    public void reportVideoCache(int event, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data) { reportEvent(event, posId, sdkType, thirdPosId, start, cost, errCode, data); }
    /**
     * Cache kind. The reportCacheEvent that takes ad data and status goes to load.
     */
    public void reportCacheEvent(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind; forwards unchanged.
     */
    public void reportCacheFailure(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind; forwards unchanged.
     */
    public void reportCacheFull(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind; forwards unchanged.
     */
    public void reportCacheLimit(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind; forwards unchanged.
     */
    public void reportCacheOverflow(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind; forwards unchanged.
     */
    public void reportCacheRejected(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind; forwards unchanged.
     */
    public void reportCacheSkip(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind; identical to the five-parameter reportCache.
     */
    public void reportCacheStatus(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind; forwards unchanged.
     */
    public void reportDevelop(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind; forwards unchanged.
     */
    public void reportDiscard(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind; forwards unchanged.
     */
    public void reportDropped(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind despite the name; no error code field is sent.
     */
    public void reportError(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind. The 13-parameter reportFail goes to bid.
     */
    public void reportFail(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind; forwards unchanged.
     */
    public void reportFailed(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind; forwards unchanged.
     */
    public void reportFailure(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind; forwards unchanged.
     */
    public void reportFallback(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Cache kind. Nothing is retried here; each call sends one report.
     */
    public void reportRetry(int event, String time, int n, String adType, String posId) { reportCache(event, time, n, adType, posId); }
    /**
     * Event kind through reportStep: codes, time and crequestid only.
     */
    public void reportDislike(int event, int step, int n, String time, SAAllianceAdData data) { reportStep(event, step, n, time, data); }
    /**
     * Event kind through reportStep. time is the caller's value, separate from ts.
     */
    public void reportShowTime(int event, int step, int n, String time, SAAllianceAdData data) { reportStep(event, step, n, time, data); }
    /**
     * Event kind through reportStep; forwards unchanged.
     */
    public void reportSimpleEvent(int event, int step, int n, String time, SAAllianceAdData data) { reportStep(event, step, n, time, data); }
    /**
     * Event kind through reportStep. The 17-parameter reportStatus goes to load.
     */
    public void reportStatus(int event, int step, int n, String time, SAAllianceAdData data) { reportStep(event, step, n, time, data); }
    /**
     * Bid kind, chosen by the origin, platform and group parameters.
     */
    public void reportBidding(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, int flag, String originId, String platformId, String groupId, String price, String adType) { reportBid(stage, posId, sdkType, thirdPosId, start, cost, errCode, flag, originId, platformId, groupId, price, adType); }
    /**
     * Bid kind despite the name; forwards unchanged.
     */
    public void reportSplashState(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, int flag, String originId, String platformId, String groupId, String price, String adType) { reportBid(stage, posId, sdkType, thirdPosId, start, cost, errCode, flag, originId, platformId, groupId, price, adType); }
    /**
     * Event kind with price, chosen by int event, step and n followed by a String price.
     */
    public void reportBidEvent(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, String price, AdMacros macros, String adType) { reportBidPrice(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, price, macros, adType); }
    /**
     * Load kind, chosen by a String second argument and macros followed by adType and ext.
     */
    public void reportBidEvent(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Bid kind; the only reportRender that sends origin, platform and group.
     */
    public void reportRender(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, int flag, String originId, String platformId, String groupId, String price, String adType) { reportBid(stage, posId, sdkType, thirdPosId, start, cost, errCode, flag, originId, platformId, groupId, price, adType); }
    /**
     * Bid kind. The five-parameter reportFail goes to cache.
     */
    public void reportFail(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, int flag, String originId, String platformId, String groupId, String price, String adType) { reportBid(stage, posId, sdkType, thirdPosId, start, cost, errCode, flag, originId, platformId, groupId, price, adType); }
    /**
     * Load kind. The 17-parameter report with int step goes to event.
     */
    public void report(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
    /**
     * Event kind with price. The other two reportBidding overloads go to load and bid.
     */
    public void reportBidding(int event, int step, int n, String posId, String sdkType, String time, String thirdPosId, String errCode, SAAllianceAdData data, AdStatus status, String id1, String id2, String id3, String id4, String price, AdMacros macros, String adType) { reportBidPrice(event, step, n, posId, sdkType, time, thirdPosId, errCode, data, status, id1, id2, id3, id4, price, macros, adType); }
    /**
     * Load kind. The five-parameter reportStatus goes to event through reportStep.
     */
    public void reportStatus(int stage, String posId, String sdkType, String thirdPosId, String start, String cost, String errCode, SAAllianceAdData data, AdStatus status, int flag, String id1, String id2, String id3, String id4, AdMacros macros, String adType, String ext) { reportLoad(stage, posId, sdkType, thirdPosId, start, cost, errCode, data, status, flag, id1, id2, id3, id4, macros, adType, ext); }
}
