/*
 * Shows the images saved in the app's recordGameImage folder as a three-column grid and lets the
 * user pick up to a caller-given number of them, returning the chosen absolute paths in selection
 * order. The image list is read, sorted and capped once in initViewBefore. initView then wires the
 * buttons and attaches the adapter only when there are files. The adapter and the activity share
 * listImgFiles and selImgPaths, and each tap in the grid updates the list, the done-button counter
 * and every visible row.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.databinding.ActivityRecordAlbumImageBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.BubbleTextView
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.ArrayList

class RecordAlbumImage : BaseActivityForBind() {

    lateinit var bind: ActivityRecordAlbumImageBinding
    /**
     * Upper bound on selections, read from the "maxSelNum" extra; if the extra is absent it stays
     * 0, so every pick is rejected.
     */
    var maxSleNum = 0
    /**
     * Starts as an empty array but becomes null when listFiles fails, so every read checks for
     * null.
     */
    var listImgFiles: Array<File>? = arrayOf()
    /**
     * Absolute paths in the order they were picked; a path's index plus one is the number shown on
     * its bubble.
     */
    var selImgPaths: MutableList<String> = ArrayList()
    private lateinit var imgAdapter: ProvinceAdapter
    override fun getContentRoot(): View {
        bind = ActivityRecordAlbumImageBinding.inflate(layoutInflater)
        return bind.getRoot()
    }

    override fun initView() {
        bind.btDone.text = "完成(0/" + maxSleNum + ")"
        bind.btBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        bind.btToGame.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A stored mode of 1 opens WebActivity; any other value, including the default 2
                // when nothing is stored, opens ClassifyActivity.
                if (MMKV.defaultMMKV().decodeInt("lastPageMode", 2) == 1) {
                    startActivity(Intent(this@RecordAlbumImage, WebActivity::class.java))
                } else {
                    startActivity(
                        Intent(
                            this@RecordAlbumImage,
                            ClassifyActivity::class.java
                        )
                    )
                }
                finish()
            }
        })
        bind.btDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent()
                // The cast holds because the list is created as an ArrayList and never replaced.
                intent.putStringArrayListExtra("selImagePathList", selImgPaths as java.util.ArrayList<String>?)
                setResult(RESULT_OK, intent)
                finish()
            }
        })

        // With no files the tip is shown and no layout manager or adapter is attached.
        if (listImgFiles == null || listImgFiles!!.size <= 0) {
            bind.noImageTipGroup.visibility = View.VISIBLE
        } else {
            bind.recyclerViewImg.setLayoutManager(ScrollGridLayoutManager(this, 3, true))
            imgAdapter = ProvinceAdapter(this@RecordAlbumImage)
            bind.recyclerViewImg.setAdapter(imgAdapter)
        }
    }

    override fun initViewBefore() {
        maxSleNum = getIntent().getIntExtra("maxSelNum", 0)
        val imgFileFolderPath =
            filesDir.absolutePath + File.separator + "recordGameImage"
        val img_folder = File(imgFileFolderPath)
        // If the folder is missing, the initial empty array is kept, which leads to the no-image
        // tip.
        if (img_folder.exists()) listImgFiles = img_folder.listFiles()
        defSort(listImgFiles)
    }

    private fun defSort(fileArr: Array<File>?) {
        if (fileArr != null) {
            // Sorts in place by File's natural order, comparing path names, so names that compare
            // greater come first.
            fileArr.sortDescending()
        }
    }

    inner class ProvinceAdapter(private val context: Context) :
        RecyclerView.Adapter<ProvinceAdapter.MyViewHolder>() {
        override fun getItemCount(): Int {
            return if (listImgFiles == null) 0 else listImgFiles!!.size
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var imagePreview: ImageView = itemView.findViewById(R.id.imagePreview)
            var bubbleIndex: BubbleTextView = itemView.findViewById(R.id.bubbleIndex)
            var checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
            var fgBtSel: View = itemView.findViewById(R.id.fgBtSel)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.item_record_album_image, parent, false)
            return MyViewHolder(view)
        }

        @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            CommonUtils.loadImageUrl(
                context,
                listImgFiles?.get(position)?.absolutePath, holder.imagePreview
            )
            // This path string is the key used to match rows against selImgPaths.
            val PathName: String = listImgFiles?.get(position)?.absolutePath.toString()
            if (selImgPaths.contains(PathName)) {
                holder.checkBox.background = null
                holder.checkBox.isChecked = true
                // Example: pick A then B, and A shows 1 and B shows 2; unpick A, and B is at index
                // 0 and shows 1.
                holder.bubbleIndex.setBubbleNum(selImgPaths.indexOf(PathName)+1)
                holder.bubbleIndex.visibility = View.VISIBLE
            } else {
                // Unselected rows get the selector drawable back, since a recycled holder may have
                // had it cleared.
                holder.checkBox.background = resources.getDrawable(R.drawable.selector_record_album)
                holder.checkBox.isChecked = false
                holder.bubbleIndex.setBubbleNum(0)
                holder.bubbleIndex.visibility = View.GONE
            }
            holder.fgBtSel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The box is toggled first and its new state decides whether this is a pick or
                    // an unpick.
                    holder.checkBox.toggle()
                    if (holder.checkBox.isChecked) {
                        // Example: with a limit of 3 and 3 already picked, the toggle is undone
                        // and only the toast appears.
                        if (selImgPaths.size >= maxSleNum) {
                            holder.checkBox.isChecked = false
                            CommonUtils.showToast(
                                "您的选取数量已达上限"
                            )
                        } else {
                            selImgPaths.add(listImgFiles?.get(position)?.absolutePath.toString())
                            bind.btDone.text =
                                "完成(" + selImgPaths.size + "/" + maxSleNum + ")"
                            // A full refresh is used because one change can shift the bubble
                            // numbers of every other selected row.
                            notifyDataSetChanged()
                        }
                    } else {
                        // Removing a path shifts the later picks down one place, which renumbers
                        // their bubbles.
                        selImgPaths.remove(listImgFiles?.get(position)?.absolutePath.toString())
                        bind.btDone.text =
                            "完成(" + selImgPaths.size + "/" + maxSleNum + ")"
                        notifyDataSetChanged()
                    }
                }
            })
        }

    }

}
