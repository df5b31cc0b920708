/*
 * Plays a single video full screen. The URL comes from the "videoUrl" extra, and the intent action
 * decides whether it is routed through the caching proxy or played as a local path. A new intent
 * replaces the URL and starts playback again, and the player is released in onStop.
 */
package com.raldador.youzi.activity

import android.content.Intent
import android.view.View

import media.video.cache.proxy.ProxyCacheManager

import com.raldador.youzi.databinding.ActivityVideoBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.video.GenVideoController

/**
 * @desc 视频相关界面
 */
class VideoActivity : BaseActivityForBind() {

    lateinit var bind: ActivityVideoBinding

    private var videoUrl: String? = ""

    public override fun getContentRoot(): View {
        bind = ActivityVideoBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initViewBefore() {
        setFullScreen()

        // Stored for playVideo, which reads this field rather than the intent extra.
        videoUrl = intent.getStringExtra("videoUrl")
    }

    override fun initView() {
        val intent = intent
        playVideo(intent.action)
    }

    private fun playVideo(action: String?) {
        val controller = GenVideoController(this)
        CommonUtils.loadImageUrl(this, videoUrl, controller.thumb)
        bind.videoPlayer.setController(controller)

        val proxy = ProxyCacheManager.getProxy(this)
        // Online URLs go through the proxy from ProxyCacheManager, local paths are used as given, and any
        // other action yields an empty URL.
        val videoURL = when (action) {
            actionOnLineVideo -> proxy.getProxyUrl(videoUrl)
            actionLocalVideo -> videoUrl.toString()
            else -> ""
        }
        bind.videoPlayer.setUrl(videoURL)

        bind.videoPlayer.setScreenScaleType(5)
        bind.videoPlayer.start()
        // Muting is applied after start, so each playback started here is silent.
        bind.videoPlayer.setMute(true)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent ?: return
        // setIntent makes later reads of intent return this new one instead of the launch intent.
        setIntent(intent)

        videoUrl = intent.getStringExtra("videoUrl")

        playVideo(intent.action)
    }

    override fun onStop() {
        super.onStop()
        // Releases the player on each onStop; nothing in this class restarts it except initView or
        // onNewIntent.
        bind.videoPlayer.release()
    }

    companion object {

        const val actionOnLineVideo = "youzi.action.view.OnLineVideo"

        const val actionLocalVideo = "youzi.action.view.LocalVideo"
    }
}
