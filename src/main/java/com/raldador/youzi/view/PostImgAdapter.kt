/*
 * Shows at most six images from imgPathList, loading each through CommonUtils.loadCdnImage, and
 * opens PreviewPhotoActivity with the whole list and the tapped index. Callers fill imgPathList
 * themselves and must notify the adapter after changing it.
 */
package com.raldador.youzi.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.activity.PreviewPhotoActivity
import com.raldador.youzi.util.CommonUtils
import com.raldador.zgyjlxs.R

import java.util.ArrayList
import kotlin.math.min

class PostImgAdapter(val mContext: Context,val layoutId: Int = -1): RecyclerView.Adapter<PostImgAdapter.MyViewHolder>() {
    lateinit var imgPathList:ArrayList<String>
    init {
        imgPathList = ArrayList()
    }
    override fun getItemCount(): Int {
        // Longer lists are cut to their first six; for example 8 paths give 6 items, though the
        // preview still receives all 8.
        return min(imgPathList.size,6)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        CommonUtils.loadCdnImage(mContext,imgPathList[position],holder.postImg)
        holder.postImg.setOnClickListener {
            val intent = Intent(mContext, PreviewPhotoActivity::class.java)
            intent.putExtra("photo_path",imgPathList)
            // position indexes the full list correctly because the shown items are its first six.
            intent.putExtra("index",position)
            mContext.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Any positive layoutId replaces item_post_img; the default -1 or 0 keeps it. Either
        // layout must contain an ImageView with id postImg, which MyViewHolder looks up.
        if (layoutId > 0) {
            return MyViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent,false))
        }
        return MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_post_img, parent,false))
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val postImg: ImageView = itemView.findViewById(R.id.postImg)
    }
}
