/*
 * Shows recommended games as icon-and-name cells inside a PopupWindow. addNewData replaces the
 * list and redraws it. Tapping an icon closes the popup and starts that game through
 * CommonUtils.startGame.
 */
package com.raldador.youzi.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.bean.Game
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.widget.RoundImageView
import com.raldador.zgyjlxs.R

/**
 * popupWindow is the window that hosts this list; it is kept so a tap can close it before the game
 * launches.
 */
class PopularRecommendationsAdapter(
    private val mContext: Context, private val popupWindow: PopupWindow,
    private var mGameList: List<Game> = ArrayList()
) :
    RecyclerView.Adapter<PopularRecommendationsAdapter.MyViewHolder>() {

    /**
     * Replaces the list with the given games and redraws every visible cell.
     */
    fun addNewData(listUserMessage: List<Game>) {
        this.mGameList = listUserMessage
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mGameList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {


        // Uses the round icon here, while the played-games list uses the square one.
        CommonUtils.loadCdnImage(mContext, mGameList[position].game.roundIcon, holder.appIcon)
        holder.appName.text = mGameList[position].game.name
        // Putting the name TextView in the selected state lets a marquee ellipsize scroll long
        // names, if the layout sets one.
        holder.appName.isSelected = true

  
        holder.appIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (popupWindow != null){
                    // The popup is dismissed before startGame so it is not left open over the
                    // launched game.
                    popupWindow.dismiss()
                }
                // The Game from the list is passed as is, with -1 as the second argument, matching
                // the played-games adapter.
                CommonUtils.startGame(mContext, -1, mGameList[position])
            }
        })
    }
    

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(
                mContext
            ).inflate(R.layout.item_plate_gongge_14_small, parent,false)
        )
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIcon: RoundImageView = itemView.findViewById(R.id.appIcon)
        val appName: TextView = itemView.findViewById(R.id.appName)
    }


}
