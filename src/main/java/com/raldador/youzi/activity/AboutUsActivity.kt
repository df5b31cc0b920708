/*
 * Shows the app's name, version name and channel on a binding-based screen; getContentRoot creates
 * the binding before the base class calls initView, so initView can use it.
 */
package com.raldador.youzi.activity

import android.view.View
import com.raldador.youzi.bean.JsonObjectLog
import com.raldador.youzi.databinding.ActivityAboutUsBinding
import com.raldador.zgyjlxs.R

/** About: the app's name, version and channel. */
class AboutUsActivity : BaseActivityForBind() {
    private lateinit var binding: ActivityAboutUsBinding

    override fun getContentRoot(): View {
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {}

    override fun initView() {
        binding.activityTitleLayout.btBack.setOnClickListener { finish() }
        binding.activityTitleLayout.tvTitle.text = "关于我们"
        binding.appNameText.text = getString(R.string.app_name)
        binding.versionText.text = JsonObjectLog.getVersionName(this)
        // Sub-channel first, then channel, joined by an underscore.
        binding.channelText.text = JsonObjectLog.getSubChannel() + "_" + JsonObjectLog.getChannel()
    }
}
