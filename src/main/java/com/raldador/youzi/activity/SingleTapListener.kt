/*
 * On a single tap of the video controller, previews the video whose address is MEDIA_URL followed
 * by the videoUrl given at construction.
 */
package com.raldador.youzi.activity

import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.video.MyVideoController

class SingleTapListener(private val adapter: PostDetailActivity.MyAdapter,
                        private val videoUrl: String) : MyVideoController.OnSingleTapListener {
    override fun onSingleTap() {
        adapter.previewVideo(HttpMethods.MEDIA_URL + videoUrl)
    }
}
