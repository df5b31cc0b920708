/*
 * Top-level functions that forward to CommonUtils, so Kotlin code calls them without the class
 * name. The logger always uses the tag "Youzi".
 */
package com.raldador.youzi.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.bean.CommonDTO

// Kotlin forms of CommonUtils' helpers, as the debris screen calls them.

fun logDebug(msg: String) = CommonUtils.logDebugTagged("Youzi", msg)

fun showToast(msg: String) = CommonUtils.showToast(msg)

fun syncAccountState(common: CommonDTO?, context: Context) = CommonUtils.syncAccountState(common, context)

fun loadCdnImage(context: Context, url: String?, imageView: ImageView) = CommonUtils.loadCdnImage(context, url, imageView)

/**
 * Pulses from full size to scale and back, forever. The returned AnimatorSet must be cancelled to
 * stop it.
 */
fun startScaleAnimation(view: View, duration: Long, scale: Float) = CommonUtils.startPulseAnimation(view, duration, 1f, scale)

/** The page with the rules of the debris activity, on the CDN. */
fun getRuleActUrl(): String = HttpMethods.CDN_URL + "rule/debris.html"
