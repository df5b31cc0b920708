/*
 * Lists the games a player has played, binding each PlayerInfo.PlayerGame to an item_player_games
 * row with icon, name, points, play time and ad count. setNewData replaces the list and redraws
 * it. Tapping the play button or anywhere on the row wraps that entry's game in a new Game and
 * passes it to CommonUtils.startGame.
 */
package com.raldador.youzi.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.bean.Game
import com.raldador.youzi.bean.PlayerInfo
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.widget.RoundImageView
import com.raldador.youzi.widget.ZoomButton
import com.raldador.zgyjlxs.R

/**
 *  Function   :已玩游戏列表 适配器
 */
@SuppressLint("SetTextI18n")
class PlayerGamesAdapter( val context: Context,var gameList:List<PlayerInfo.PlayerGame> = ArrayList()) : RecyclerView.Adapter<PlayerGamesAdapter.MyViewHolder>(){
    override fun getItemCount(): Int {
        return gameList.size
    }

    /**
     * Replaces the list wholesale and rebinds the visible rows, so click listeners pick up
     * positions from the new list.
     */
    fun setNewData(gameList: List<PlayerInfo.PlayerGame>){
        this.gameList = gameList
        notifyDataSetChanged()
    }


    /**
     * Null fields are tolerated: a null game passes null to the icon loader and the name text. A
     * null second becomes 0 before formatting, so it displays as CommonUtils.formatDuration(0).
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        //加载游戏 图标信息
        CommonUtils.loadCdnImage(context, gameList[position].game?.squareIcon, holder.appIcon)
        //游戏名称
        holder.appName.text = gameList[position].game?.name
        //游戏积分信息
        holder.gamePointNum.text = " "+gameList[position].points
        //游戏时长信息
        holder.gameTimeNum.text =  "   "+CommonUtils.formatDuration(gameList[position].second?.toInt()?:0)
        //游戏广告次数信息
        holder.gameAdNum.text = "   "+gameList[position].ad

        //点击游戏按钮
        holder.appPlayButton.setOnClickListener {
            // A fresh Game is built on each tap from only the nested game and its id. The id falls
            // back to -1 when the game or its id is null.
            val game = Game()
            game.game = gameList[position].game
            game.gameId = gameList[position].game?.id?:-1
            CommonUtils.startGame(context,-1,game)
        }
        //点击整个条目
        holder.itemView.setOnClickListener {
            val game = Game()
            game.game = gameList[position].game
            game.gameId = gameList[position].game?.id?:-1
            CommonUtils.startGame(context,-1,game)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_player_games, parent,false))
    }


    /**
     * Looks up the row's views once per inflated layout, so binding only sets their content.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIcon: RoundImageView = itemView.findViewById(R.id.appIcon)
        val appName: TextView = itemView.findViewById(R.id.appName)
        val gamePointNum: TextView = itemView.findViewById(R.id.gamePointNum)
        val gameTimeNum: TextView = itemView.findViewById(R.id.gameTimeNum)
        val gameAdNum: TextView = itemView.findViewById(R.id.gameAdNum)
        val appPlayButton: ZoomButton = itemView.findViewById(R.id.appPlayButton)

    }
}
