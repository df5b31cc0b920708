package com.raldador.youzi.view

import android.view.View

import com.raldador.youzi.bean.Game
import com.raldador.youzi.util.CommonUtils

class PlayerGamesAdapterItemClickListener(private val adapter: ChatDetailAdapter.PlayerGamesAdapter,private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // A null list or missing entry leaves game.game null and gameId at -1, and startGame is
        // still called with them.
        val game = Game()
        val gameDTO = adapter.gameList?.get(position)?.game
        game.game = gameDTO
        val id = adapter.gameList?.get(position)?.game?.id ?: -1
        game.gameId = id
        CommonUtils.startGame(adapter.context, -1, game)
    }
}
