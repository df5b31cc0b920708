/*
 * Lists the recorded game videos found in the app's private "recordGameVideo" folder as a
 * two-column grid. The user can tick up to maxSleNum of them, and the first ticked path is
 * returned to the caller. initViewBefore fills listVideoFiles, and initView and the adapter read
 * it afterwards, so the grid only appears if loading happened first. selVideoPaths is the
 * selection state that the checkbox listeners and the done button share.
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
import com.raldador.youzi.databinding.ActivityRecordAlbumVideoBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV
import java.io.File

class RecordAlbumVideo : BaseActivityForBind() {

    lateinit var bind: ActivityRecordAlbumVideoBinding
    override fun getContentRoot(): View {
        bind = ActivityRecordAlbumVideoBinding.inflate(layoutInflater)
        return bind.root
    }

    /**
     * Stays an empty array when the folder is missing, and becomes null if listFiles fails; both
     * cases count as "no videos".
     */
    var listVideoFiles: Array<File>? = arrayOf()
    private lateinit var videoAdapter: ProvinceAdapter
    /**
     * Absolute paths in the order they were ticked; the done button reads only index 0.
     */
    var selVideoPaths = mutableListOf<String>()
    /**
     * Selection cap; with 1, ticking a second video is reverted.
     */
    var maxSleNum = 1

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // The label reads selected/cap, so it starts as 完成(0/1).
        bind.btDone.text = "完成(0/${maxSleNum})"

        bind.btBack.setOnClickListener {
            finish()
        }
        bind.btToGame.setOnClickListener {
            // A stored mode of 1 opens WebActivity; any other value, including the default 2 when
            // nothing is stored, opens ClassifyActivity.
            if (MMKV.defaultMMKV().decodeInt("lastPageMode", 2) == 1) {
                startActivity(Intent(this, WebActivity::class.java))
            } else {
                startActivity(Intent(this, ClassifyActivity::class.java))
            }
            this.finish()
        }

        bind.btDone.setOnClickListener {
            val intent = Intent()
            // Even with nothing selected the result is RESULT_OK, just without the selVideoPath
            // extra.
            if (selVideoPaths.size > 0) {
                intent.putExtra("selVideoPath", selVideoPaths[0])
            }
            setResult(RESULT_OK, intent)
            finish()
        }

        // videoAdapter is only initialized in this branch, so it stays unset when the list is null
        // or empty.
        if ((listVideoFiles?.size ?: 0) > 0) {
            bind.recyclerViewVideo.apply {

                val manager = ScrollGridLayoutManager(this@RecordAlbumVideo, 2, true)

                layoutManager = manager

                videoAdapter = ProvinceAdapter(this@RecordAlbumVideo)
                adapter = videoAdapter
            }
        } else {
            bind.noVideoTipGroup.visibility = View.VISIBLE
        }
    }

    override fun initViewBefore() {
        var recordPath = filesDir.absolutePath + File.separator + "recordGameVideo"
        var file = File(recordPath)
        if (file.exists()) {
            listVideoFiles = file.listFiles()
        }
        // File ordering compares pathnames, so entries end up in reverse lexicographic order of
        // their paths.
        listVideoFiles?.sortDescending()
    }

    inner class ProvinceAdapter(val context: Context) : RecyclerView.Adapter<ProvinceAdapter.MyViewHolder>() {

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var imagePreview: ImageView
            var checkBox: CheckBox
            var btPlay: ImageView

            // 获得控件对象
            init {
                imagePreview = itemView.findViewById(R.id.imagePreview)
                checkBox = itemView.findViewById(R.id.checkBox)
                btPlay = itemView.findViewById(R.id.btPlay)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_record_album_video, parent, false)
            return MyViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // The video file path itself is handed to the image loader to produce the preview.
            CommonUtils.loadImageUrl(context, listVideoFiles?.get(position)?.absolutePath, holder.imagePreview)

            // detach the recycled holder's old listener so restoring the state does not change the selection
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = selVideoPaths.contains(listVideoFiles?.get(position)?.absolutePath.toString())
            holder.checkBox.setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    // Example with cap 1 and one path held: the new tick is undone here, which
                    // fires this listener again with b false. remove then finds nothing and the
                    // label keeps 1/1.
                    if (selVideoPaths.size >= maxSleNum) {
                        holder.checkBox.isChecked = false
                        CommonUtils.showToast("您的选取数量已达上限")
                    } else {
                        selVideoPaths.add(listVideoFiles?.get(position)?.absolutePath.toString())
                        bind.btDone.text = "完成(${selVideoPaths.size}/${maxSleNum})"
                    }
                } else {
                    selVideoPaths.remove(listVideoFiles?.get(position)?.absolutePath.toString())
                    bind.btDone.text = "完成(${selVideoPaths.size}/${maxSleNum})"
                }
            }

            holder.btPlay.setOnClickListener {
                val intent = Intent(context, VideoActivity::class.java)
                intent.putExtra("videoUrl", listVideoFiles?.get(position)?.absolutePath)
                // VideoActivity receives the local file path plus this custom action string.
                intent.action = "youzi.action.view.LocalVideo"
                startActivity(intent)
            }
        }

        override fun getItemCount(): Int {
            // A null list reports zero items.
            return listVideoFiles?.size ?: 0
        }
    }
}
