/*
 * Opens PlayerInfoActivity for the player in the given ClosesBrean, passing its closeDid as the
 * "playerId" extra and starting the activity from the adapter's mContext.
 */
package com.raldador.youzi.view

import android.content.Intent
import android.view.View

import com.raldador.youzi.activity.PlayerInfoActivity
import com.raldador.youzi.bean.PlayerInfo

class CloseAdapterPlayerClickListener(private val closeAdapter: ChatDetailAdapter.CloseAdapter,private val userMessage: PlayerInfo.ClosesBrean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(closeAdapter.mContext, PlayerInfoActivity::class.java)
        intent.putExtra("playerId", userMessage.closeDid)
        closeAdapter.mContext.startActivity(intent)
    }
}
