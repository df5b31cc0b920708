/*
 * Starts a reward ad when the play button is clicked and reacts to its callbacks: the button is
 * disabled for the request, the dialog is dismissed once the ad shows, and closing the ad claims
 * the reward for the activity's current task. Each callback also logs an ad event tagged with
 * sceneId and postId through CommonUtils.
 */
package com.raldador.youzi.activity

import android.view.View

import com.raldador.youzi.analysissdk.AdCallbackHelper
import com.raldador.youzi.analysissdk.FuseAdManager
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.ZoomButton

internal class RewardPlayClickListener(
    private val activity: WelfareActivity,
    private val playAd: ZoomButton,
    private val myAlertDialog: MyAlertDialog,
    private val sceneId: String,
    private val postId: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Disabled so that repeated taps cannot request a second ad; only the two-argument onError
        // turns it back on.
        playAd.isEnabled = false
        activity.mADAllianceSDK.showRewardAd(
            activity,
            object : FuseAdManager.AdCallback {
                override fun onLoadSuccess(view: View) {
                }

                override fun onError(code: String?, msg: String?) {
                    playAd.isEnabled = true
                    CommonUtils.logAdEvent(activity, "v", "e", -3, sceneId, postId)
                }

                override fun onError(adErrorInfo: String?, code: String?, msg: String?) {
                    // This overload forwards the extra error info to AdCallbackHelper and logs it
                    // with the error variant, without touching the button here.
                    AdCallbackHelper.onAdErrorInfo(this, adErrorInfo, code, msg)
                    CommonUtils.logAdEventWithError(activity, "v", "e", -3, adErrorInfo, sceneId, postId)
                }

                override fun onAdShow() {
                    myAlertDialog.dismiss()
                    CommonUtils.logAdEvent(activity, "v", "o", -3, sceneId, postId)
                }

                override fun onAdShow(adInfo: String?) {
                    AdCallbackHelper.onAdShowInfo(this, adInfo)
                    myAlertDialog.dismiss()
                    CommonUtils.logAdEventInfo(activity, "v", "o", -3, adInfo, sceneId, postId)
                }

                override fun onAdClick() {
                    CommonUtils.logAdEvent(activity, "v", "d", -3, sceneId, postId)
                }

                override fun onAdSkip() {
                    CommonUtils.logAdEvent(activity, "v", "c", -3, sceneId, postId)
                }

                override fun onAdClose() {
                    // The claim reads the activity's currentTaskId, so it must run before the
                    // reset to -1 below.
                    activity.taskUtil.claimRewardForTask(
                        16,
                        -1,
                        0L,
                        activity.currentTaskId
                    )
                    activity.currentTaskId = -1
                    CommonUtils.logAdEvent(activity, "v", "f", -3, sceneId, postId)
                }
            })
        // Logged as soon as showRewardAd returns, whichever callbacks follow.
        CommonUtils.logAdEvent(activity, "v", "r", -3, sceneId, postId)
    }
}
