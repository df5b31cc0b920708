package com.raldador.youzi.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raldador.youzi.databinding.ActivityPreviewPhotoBinding
import com.raldador.youzi.util.CommonUtils
import java.lang.ref.WeakReference

class PreviewPhotoActivity : BaseActivityForBind() {
    /**
     * Paths read from the "photo_path" extra; when the extra is missing this stays null and the
     * pager has no pages.
     */
    private var photoPathStringList: ArrayList<String>? = null
    /**
     * Page to open first, taken from the "index" extra and 0 when absent.
     */
    private var index: Int = 0
    private lateinit var binding: ActivityPreviewPhotoBinding
    /**
     * Chooses which loader the adapter uses; it is set in initViewBefore, so reading it before
     * then throws.
     */
    lateinit var viewAction: String

    /**
     * 切换是否显示标题
     */
    private fun showOrHideTitle() {
        // Only VISIBLE counts as shown, so an INVISIBLE title becomes VISIBLE on the next toggle.
        if (binding.activityTitleLayout.visibility == View.VISIBLE)
            binding.activityTitleLayout.visibility = View.GONE
        else
            binding.activityTitleLayout.visibility = View.VISIBLE
    }

    override fun getContentRoot(): View {
        binding = ActivityPreviewPhotoBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initView() {
        binding.btBack.setOnClickListener { finish() }
        binding.tvTitle.text = "图片预览"
        // The adapter reads photoPathStringList and this reads index, so initViewBefore must
        // already have filled both.
        binding.viewPager.adapter = SamplePagerAdapter(this)
        // ViewPager clamps an out-of-range index to the first or last page.
        binding.viewPager.currentItem = index
    }

    override fun initViewBefore() {
        setFullScreen()
        photoPathStringList =
            intent.getSerializableExtra("photo_path") as ArrayList<String>?
        index = intent.getIntExtra("index", 0)
        // An intent with no action falls back to the online loader.
        viewAction = intent.action ?: actionOnLineImage
    }

    inner class SamplePagerAdapter(activity: PreviewPhotoActivity?) :
        PagerAdapter() {
        /**
         * Once this reference is cleared, getCount returns 0 and new pages are left empty and
         * unattached.
         */
        val mWeakReference = WeakReference(activity)
        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            obj: Any
        ) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            // A missing activity or path list gives zero pages.
            return mWeakReference.get()?.photoPathStringList?.size ?: 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val photoView = ImageView(container.context)
            photoView.scaleType = ImageView.ScaleType.FIT_CENTER
            // Without a live activity the view is returned without being attached
            mWeakReference.get()?.let { activity ->
                val photoPathStringList = activity.photoPathStringList
                val size = photoPathStringList?.size ?: 0
                // Guards the index: with 3 paths, position 3 gets an empty view instead of an
                // out-of-bounds read.
                if (size > position) {
                    // Any action other than the two constants loads nothing, but the page is still
                    // added and still closes on tap.
                    if (viewAction == actionOnLineImage)
                        photoPathStringList?.let {
                            CommonUtils.loadCdnImage(
                                activity,
                                it[position],
                                photoView
                            )
                        }
                    else if (viewAction == actionLocalImage) {
                        photoPathStringList?.let {
                            CommonUtils.loadImageUrl(
                                activity,
                                it[position],
                                photoView
                            )
                        }
                    }
                }
                // Tapping a photo closes the preview, the same as the back button.
                photoView.setOnClickListener {

                    mWeakReference.get()?.finish()
                }

                // The view returned below is its own page key, so destroyItem removes it directly
                // and isViewFromObject matches it by identity.
                container.addView(
                    photoView,
                    ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT
                )
            }

            return photoView
        }

        override fun isViewFromObject(
            view: View,
            obj: Any
        ): Boolean {
            return view === obj
        }


    }

    companion object {
        /**
         * Intent actions that pick the loader: online paths go through loadCdnImage, local ones
         * through loadImageUrl.
         */
        const val actionOnLineImage = "youzi.action.view.OnLineImage"
        const val actionLocalImage = "youzi.action.view.LocalImage"
    }
}
