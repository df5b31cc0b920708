/*
 * Shows a list of user-profile strings in a RecyclerView, one item_user_message row per string.
 * addNewData replaces the whole list and redraws it. onBindViewHolder turns the two sex values
 * into an icon and shows every other string as text. Tapping a row whose text is the edit-profile
 * label opens PersonalInformationActivity.
 */
package com.raldador.youzi.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.activity.PersonalInformationActivity
import com.raldador.zgyjlxs.R

/**
 * listUserMessage holds the list passed to the constructor or to the latest addNewData call, and
 * the row order follows it.
 */
class MineAdapter(
    private val mContext: Context,
    private var listUserMessage: List<String> = ArrayList<String>(),
) :
    RecyclerView.Adapter<MineAdapter.MyViewHolder>() {

    /**
     * Swaps in the new list and calls notifyDataSetChanged, so every visible row rebinds, with no
     * per-item diffing or animation.
     */
    fun addNewData(listUserMessage: List<String>) {
        this.listUserMessage = listUserMessage
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listUserMessage.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (listUserMessage.size > position) {
            // Both views are hidden first because holders are reused; without this, a recycled row
            // could keep an icon or text from its previous binding.
            holder.text_name.visibility = View.GONE
            holder.imageView.visibility = View.GONE
            // Only the exact strings "男" and "女" become the male and female icons. For example,
            // ["编辑个人资料", "男"] gives a text row followed by a male-icon row.
            if (listUserMessage[position] == "男") {
                holder.imageView.visibility = View.VISIBLE
                holder.imageView.setImageResource(R.mipmap.icon_sex_male)
            } else if (listUserMessage[position] == "女") {
                holder.imageView.visibility = View.VISIBLE
                holder.imageView.setImageResource(R.mipmap.icon_sex_female)
            } else {
                holder.text_name.visibility = View.VISIBLE
                holder.text_name.text = listUserMessage[position]
            }

  
            // A new listener replaces the old one on every bind. It checks the text shown at click
            // time, so only a row currently displaying "编辑个人资料" starts
            // PersonalInformationActivity.
            holder.text_name.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (holder.text_name.getText().toString() == "编辑个人资料") {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                PersonalInformationActivity::class.java
                            )
                        )
                    }
                }
            })
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is still
     * passed so the layout's LayoutParams resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(
                mContext
            ).inflate(R.layout.item_user_message, parent,false)
        )
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val fl_bg: FrameLayout = itemView.findViewById(R.id.fl_bg)
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val text_name: TextView = itemView.findViewById(R.id.text_name)
    }


}
