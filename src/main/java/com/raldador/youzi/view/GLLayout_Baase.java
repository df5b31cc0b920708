/*
 * Provides a vertical LinearLayout base for plate views, plus the static exposure and click
 * reporting those views share. Each data constructor stores its Plate, plate list or PlateVideo in
 * a field and then calls the matching bind hook, which a subclass overrides to inflate and fill
 * its content. The field is set before the hook runs, so the hook can read it. Subclasses answer
 * collectExposure with a plate id mapped to the game ids seen. The static report methods fill the
 * JSON object from JsonObjectLog and upload it through HttpMethods.
 */
package com.raldador.youzi.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.bean.JsonObjectLog;
import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.bean.PlateVideo;
import com.raldador.youzi.util.CommonUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GLLayout_Baase extends LinearLayout {
    /**
     * Set by the Plate constructor before bindPlate runs, or later by setPlate; the list and video
     * constructors leave it null.
     */
    Plate plate;
    List<Plate> plates;
    PlateVideo plateVideo;

    /**
     * Unlike the three-argument constructor, this one and the next neither set the orientation and
     * layout parameters nor call init.
     */
    public GLLayout_Baase(Context context) {
        super(context);
    }

    public GLLayout_Baase(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GLLayout_Baase(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//布局参数
        // init runs inside this superclass constructor, so a subclass's field initializers have
        // not yet run when it is called.
        init(context);
    }

    void init(Context context) {
    }

    public GLLayout_Baase(Context context, Plate plate) {
        this(context, null, plate);
    }

    public GLLayout_Baase(Context context, AttributeSet attributeSet, Plate plate) {
        this(context, attributeSet, 0, plate);
    }

    /**
     * bindPlate runs from within this constructor, before any subclass field initializer; a
     * subclass field given an initializer would overwrite what bindPlate stored in it.
     */
    public GLLayout_Baase(Context context, AttributeSet attributeSet, int defStyleAttr, Plate plate) {
        super(context, attributeSet, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//布局参数
        this.plate = plate;
        bindPlate(context, plate);
    }

    public GLLayout_Baase(Context context, List<Plate> plates) {
        this(context, null, plates);
    }

    public GLLayout_Baase(Context context, AttributeSet attributeSet, List<Plate> plates) {
        this(context, attributeSet, 0, plates);
    }

    public GLLayout_Baase(Context context, AttributeSet attributeSet, int defStyleAttr, List<Plate> plates) {
        super(context, attributeSet, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//布局参数
        this.plates = plates;
        bindPlates(context, plates);
    }

    public GLLayout_Baase(Context context, PlateVideo plateVideo) {
        this(context, null, plateVideo);
    }

    public GLLayout_Baase(Context context, AttributeSet attributeSet, PlateVideo plateVideo) {
        this(context, attributeSet, 0, plateVideo);
    }

    public GLLayout_Baase(Context context, AttributeSet attributeSet, int defStyleAttr, PlateVideo plateVideo) {
        super(context, attributeSet, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//布局参数
        this.plateVideo = plateVideo;
        bindPlateVideo(context, plateVideo);
    }


    /**
     * Empty default hooks; a subclass overrides only the one matching the constructor it calls.
     */
    void bindPlate(Context context, Plate plate) {
    }

    void bindPlates(Context context, List<Plate> plates) {
    }

    void bindPlateVideo(Context context, PlateVideo plateVideo) {
    }

    /**
     * Returns the plate id mapped to the game ids currently seen, or null when nothing is counted;
     * the subclasses here return null when their layout fails the visible-share test.
     */
    public abstract HashMap<Long, List<Integer>> collectExposure();

    public static void reportPidGid(Context context, String ev, String pid, String gid) {
        CommonUtils.logDebugTagged("exposureReport", "上报：exposureReport: " + ev + "   pid: " + pid + "   gid: " + gid);
        // expo and exco need a pid and exgo needs a gid; any other event passes both checks and
        // below carries only ev.
        if (("expo".equals(ev) || "exco".equals(ev)) && ("".equals(pid) || pid == null)) {
            CommonUtils.logDebugTagged("exposureReport", "expo/exco上报: pid equals null , return!");
            return;
        }
        if ("exgo".equals(ev) && ("".equals(gid) || gid == null)) {
            CommonUtils.logDebugTagged("exposureReport", "exgo上报: gid equals null , return!");
            return;
        }
        JSONObject json = JsonObjectLog.getInstance(context);
        try {
            json.put("ev", ev);
            // exco sends the gid argument under fl rather than gid. A null gid, as banner clicks
            // send for expo, is not stored, since org.json's put with a null value removes the
            // key.
            if ("expo".equals(ev)) {
                json.put("pid", pid);
                json.put("gid", gid);
            } else if ("exco".equals(ev)) {
                json.put("pid", pid);
                json.put("fl", gid);
            } else if ("exgo".equals(ev)) {
                json.put("pid", pid);
                json.put("gid", gid);
                // A non-numeric gid leaves fl unset, and the other fields are still sent.
                json.put("fl", MyApplication.getFirstRunTimeById(Integer.parseInt(gid)));
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        // The upload runs even after a failed put, and fields added before the exception are still
        // sent.
        HttpMethods.getInstance(2).uploadLog(json);
    }

    /**
     * Each event checks only its own id; every event then sends all four ids. A null or
     * non-numeric gid leaves fl unset, and the other fields are still sent.
     */
    public static void reportPidGidVid(Context context, String ev, String pid, String gid, String vid) {
        CommonUtils.logDebugTagged("exposureReport", "上报：exposureReport: " + ev + "   pid: " + pid + "   gid: " + gid + "   vid: " + vid);
        if ("expo".equals(ev) && ("".equals(pid) || pid == null)) {
            CommonUtils.logDebugTagged("exposureReport", "expo上报: pid equals null , return!");
            return;
        }
        if ("exgo".equals(ev) && ("".equals(gid) || gid == null)) {
            CommonUtils.logDebugTagged("exposureReport", "exgo上报: gid equals null , return!");
            return;
        }
        if ("exvo".equals(ev) && ("".equals(vid) || vid == null)) {
            CommonUtils.logDebugTagged("exposureReport", "exgo上报: vid equals null , return!");
            return;
        }
        JSONObject json = JsonObjectLog.getInstance(context);
        try {
            json.put("ev", ev);
            json.put("pid", pid);
            json.put("gid", gid);
            json.put("vid", vid);
            json.put("fl", MyApplication.getFirstRunTimeById(Integer.parseInt(gid)));
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        HttpMethods.getInstance(2).uploadLog(json);
    }

    public static void reportIds(Context context, String ev, String ids) {
        CommonUtils.logDebugTagged("exposureReport", "上报：exposureReport: " + ev + "   ids: " + ids);
        // Only an empty ids string stops the upload; the event name is not checked.
        if ("".equals(ids)) {
            CommonUtils.logDebugTagged("exposureReport", "上报：exposureReport: ids equals null , return!");
            return;
        }
        JSONObject json = JsonObjectLog.getInstance(context);
        try {
            json.put("ev", ev);
            json.put("ids", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpMethods.getInstance(2).uploadLog(json);
    }

    /**
     * Same as reportIds plus a gid, which is sent unchecked.
     */
    public static void reportIdsWithGid(Context context, String ev, String ids, String gid) {
        CommonUtils.logDebugTagged("exposureReport", "上报：exposureReport: " + ev + "   ids: " + ids);
        if ("".equals(ids)) {
            CommonUtils.logDebugTagged("exposureReport", "上报：exposureReport: ids equals null , return!");
            return;
        }
        JSONObject json = JsonObjectLog.getInstance(context);
        try {
            json.put("ev", ev);
            json.put("ids", ids);
            json.put("gid", gid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpMethods.getInstance(2).uploadLog(json);
    }

    /**
     * Has no guard, so every call uploads. The int gid keys both the fl and frid lookups; gid, tid
     * and frid are sent as strings.
     */
    public static void reportJump(Context context, String pid, int gid, int tid) {
        JSONObject json = JsonObjectLog.getInstance(context);
        try {
            json.put("ev", "jump");
            json.put("pid", pid);
            json.put("gid", String.valueOf(gid));
            json.put("tid", String.valueOf(tid));
            json.put("fl", MyApplication.getFirstRunTimeById(gid));
            json.put("frid", String.valueOf(MyApplication.getFridById(gid)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpMethods.getInstance(2).uploadLog(json);
    }

    /**
     * 是否可窥见，自行计算可窥见比例
     * 窥见面积比例0~1
     */
    public static boolean isViewVisible(View view, float exposureArea) {
        if (view == null) {
            return false;
        } else {
            Rect r = new Rect();
            view.getLocalVisibleRect(r);
            // With a share of 0, the result is just whether any part of the view is on screen.
            if (exposureArea == 0) {
                return view.getLocalVisibleRect(r);
            } else {
                // Each visible edge must lie within the share from the opposite side. For a 200 px
                // tall view and 0.3, r.top must be under 140 and r.bottom over 60, so more than 60
                // px must show when clipped from one side. At 0.5 the visible rect must cross both
                // middle lines.
                if (r.top < view.getHeight() * (1 - exposureArea) && r.bottom > view.getHeight() * exposureArea && r.left < view.getWidth() * (1 - exposureArea) && r.right > view.getWidth() * exposureArea) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Replaces the plate without calling bindPlate, so views already built are not rebuilt.
     */
    public void setPlate(Plate plate) {
        this.plate = plate;
    }

    public void setPlateVideo(PlateVideo plateVideo) {
        this.plateVideo = plateVideo;
    }
}
