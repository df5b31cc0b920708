/*
 * Lets the user pick either a head image supplied by the server or one of three built-in avatar
 * frames from a three-column grid, depending on the "tagPage" extra. initView reads the cached
 * user from MMKV, sets tempString to the current head, and attaches the matching adapter. Both
 * inner adapters write the choice back into the activity's fields (tempString or headFrame) and
 * redraw every row, so only the chosen row shows its marker. The confirm button posts a JSON body
 * holding only tempString under "head"; a chosen frame only changes the imageFrameTop preview.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.HeadImg
import com.raldador.youzi.bean.UserInfo
import com.raldador.youzi.databinding.ActivityHeadPortraitBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class HeadPortraitActivity : BaseActivityForBind() {

    /**
     * Selected head value, compared with HeadImg.head when rows bind. initView sets it to the
     * cached user's head, or to an empty string when no user is cached.
     */
    var tempString: String? = null

    var headPortraitAdapter: HeadPortraitAdapter? = null
    var headFrameAdp: HeadAvatarFrameAdp? = null
    /**
     * Drawable resource id of the chosen frame. 0 means nothing is chosen yet, so no frame row
     * shows its background marker.
     */
    var headFrame = 0

    var mUserInfo: UserInfo? = null

    private var isWeChatLogin = false

    /**
     * Defaults to 1, so the head list is shown when there are no extras. Only 1 and 2 toggle the
     * explanation views, and any value other than 1 builds the frame list.
     */
    var tagPage = 1
    private lateinit var binding: ActivityHeadPortraitBinding

    override fun initViewBefore() {

    }

    override fun getContentRoot(): View {
        binding = ActivityHeadPortraitBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        val bundle = intent.extras
        if (bundle != null) {
            // getInt yields 0 when the key is absent. A bundle without "tagPage" therefore hides
            // all four views below and falls into the frame branch.
            tagPage = bundle.getInt("tagPage")
            //tagPage 1为头像 2为头像框
            binding.textHeadExplain.visibility =
                if (tagPage == 1) View.VISIBLE else View.GONE //头像说明
            binding.flAvatar.visibility =
                if (tagPage == 2) View.VISIBLE else View.GONE //头像框
            binding.textExplain.visibility =
                if (tagPage == 2) View.VISIBLE else View.GONE //头像框说明

            binding.textRelationship.visibility =
                if (tagPage == 2) View.VISIBLE else View.GONE
        }
        mUserInfo = MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo::class.java)
        tempString = mUserInfo?.head ?: ""
        isWeChatLogin = MMKV.defaultMMKV().decodeBool("wechatLogin", false)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        if (tagPage == 1) {
            // The request is asynchronous. Its onNext adds items to headPortraitAdapter, which is
            // assigned on the next line.
            getSystemHeadImgs()
            headPortraitAdapter = HeadPortraitAdapter(this)
            binding.recyclerView.adapter = headPortraitAdapter
        } else {
            headFrameAdp = HeadAvatarFrameAdp(this)
            // The frame choices are three fixed local drawables; nothing is fetched for this page.
            headFrameAdp?.addData(R.mipmap.icon_avatar_frame)
            headFrameAdp?.addData(R.mipmap.icon_age_appropriate)
            headFrameAdp?.addData(R.mipmap.icon_arrow_up)
            binding.recyclerView.adapter = headFrameAdp
            headFrameAdp?.notifyDataSetChanged()
            // Each frame click shows the clicked resource in the preview overlay.
            headFrameAdp?.onClickInt = object : OnClickInt {
                override fun click(value: Int) {
                    binding.imageFrameTop.setImageResource(value)
                }
            }
        }
        binding.sure.setOnClickListener(View.OnClickListener {
            updateUserInfo()
        })
        binding.imageBack.setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    /**
     * Fetches the head list through HttpMethods instance 1. Results are appended to the existing
     * list, so calling this twice would list every head twice.
     */
    private fun getSystemHeadImgs() {
        HttpMethods.getInstance(1)
            .getSystemHeadImgs(
                ProgressSubscriber(this, object : RequestCallback<List<HeadImg?>> {
                    override fun onError(e: Throwable) {
                        CommonUtils.logDebug(this, "getSystemHeadImgs onError: " + e.message)
                    }

                    // Null entries are skipped. addData does not notify, so one full refresh
                    // follows the loop.
                    override fun onNext(headImgList: List<HeadImg?>?) {
                        headImgList?.forEach {
                            if (it != null) {
                                headPortraitAdapter?.addData(it)
                            }
                        }
                        headPortraitAdapter?.notifyDataSetChanged()
                    }
                }, false, true)
            )
    }

    private fun updateUserInfo() {
        val jsonObject = JSONObject()
        // If put throws, the body becomes an empty string and is still posted.
        val info = try {
            jsonObject.put("head", tempString)
            jsonObject.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        HttpMethods.getInstance(4)
            .postRaw(info, ProgressSubscriber(this, object : RequestCallback<UserInfo?> {
                override fun onError(e: Throwable) {
                    CommonUtils.logDebug(this, "updateUserInfo onError: " + e.message)
                    CommonUtils.showToast(e.message.toString())
                }

                // On success, syncs account state from the response's common field, shows a
                // success toast and closes the screen.
                override fun onNext(userInfo: UserInfo?) {
                    CommonUtils.syncAccountState(userInfo?.common, this@HeadPortraitActivity)
                    CommonUtils.showToast("更换成功")
                    finish()
                }
            }, true, true))
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class HeadPortraitAdapter(
        var context: Context,
        var listheadimg: MutableList<HeadImg> = ArrayList()
    ) : RecyclerView.Adapter<HeadPortraitAdapter.MyViewHolder>() {

        /**
         * Appends without notifying; the caller must refresh the adapter.
         */
        fun addData(item: HeadImg) {
            listheadimg.add(item)
        }


        override fun getItemCount(): Int {
            return listheadimg.size
        }

        /**
         * Swaps the list reference without notifying the adapter.
         */
        fun setNewData(listheadimg: MutableList<HeadImg>) {
            this.listheadimg = listheadimg
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Only the row whose head equals tempString shows the marker. INVISIBLE rather than
            // GONE keeps each cell the same size.
            if (tempString != null && tempString == listheadimg[position].head) {
                holder.select.visibility = View.VISIBLE
            } else {
                holder.select.visibility = View.INVISIBLE
            }

            CommonUtils.loadCdnImage(
                context,
                listheadimg[position].head,
                holder.userHeadImg
            )
            // The background cycles with the grid column. For example, position 4 gives 4 % 3 = 1,
            // which selects light blue.
            when (position % 3) {
                0 -> {
                    holder.parentLayout.setBackgroundResource(R.drawable.shape_corner_color_skin_colour)
                }

                1 -> {
                    holder.parentLayout.setBackgroundResource(R.drawable.shape_corner_color_light_blue)
                }

                2 -> {
                    holder.parentLayout.setBackgroundResource(R.drawable.shape_corner_color_light_pink)
                }
            }
            // A click moves the selection and redraws every row, so the previous marker is
            // cleared.
            holder.userHeadImg.setOnClickListener {
                tempString = listheadimg[position].head
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_head_img, parent, false)
            return MyViewHolder(view)
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var select: ImageView = itemView.findViewById(R.id.select)
            var userHeadImg: ImageView = itemView.findViewById(R.id.userHeadImg)
            var parentLayout: ConstraintLayout = itemView.findViewById(R.id.parentLayout)
        }
    }

    /**
     * Holds drawable resource ids. The selection is kept in the activity's headFrame, not in this
     * adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    inner class HeadAvatarFrameAdp(
        var context: Context,
        var listInt: MutableList<Int> = ArrayList(),
        var onClickInt: OnClickInt? = null
    ) : RecyclerView.Adapter<HeadAvatarFrameAdp.MyViewHolder>() {

        /**
         * Like HeadPortraitAdapter.addData, this appends without notifying; initView refreshes
         * once after all three are added.
         */
        fun addData(item: Int) {
            listInt.add(item)
        }

        override fun getItemCount(): Int {
            return listInt.size
        }

        fun setNewData(listHeadImg: MutableList<Int>) {
            listInt = listHeadImg
        }

        /**
         * Same effect as assigning onClickInt directly, which is what initView does.
         */
        fun setOnClick(onClickInt: OnClickInt) {
            this.onClickInt = onClickInt
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // The non-zero check keeps every row unmarked until the first click.
            if (headFrame != 0 && headFrame == listInt[position]) {
                holder.image_frame_bg.visibility = View.VISIBLE
            } else {
                holder.image_frame_bg.visibility = View.INVISIBLE
            }
            // Glide loads the resource id directly.
            Glide.with(context).load(listInt[position]).into(holder.image_frame)

            // Order: the selection is stored, the preview callback runs, then every row is redrawn
            // so the marker follows the click.
            holder.image_frame.setOnClickListener {
                headFrame = listInt[position]
                onClickInt?.click(listInt[position])
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_head_img, parent, false)
            return MyViewHolder(view)
        }

        /**
         * Reuses the item_head_img layout. The init block shows the frame image and hides the head
         * image, so the layout serves frames.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var image_frame_bg: View = itemView.findViewById(R.id.image_frame_bg)
            var image_frame: ImageView = itemView.findViewById(R.id.image_frame)
            var userHeadImg: ImageView = itemView.findViewById(R.id.userHeadImg)
            var parentLayout: ConstraintLayout = itemView.findViewById(R.id.parentLayout)

            init {
                image_frame?.visibility = View.VISIBLE
                userHeadImg?.visibility = View.GONE
            }
        }

    }

    /**
     * Receives the drawable resource id of the clicked frame.
     */
    interface OnClickInt {
        fun click(value: Int)
    }
}
