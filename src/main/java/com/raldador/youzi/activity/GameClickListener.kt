/*
 * Wraps the post's game in a new Game object, copies the game's id into gameId, and passes it to
 * CommonUtils.startGame.
 */
package com.raldador.youzi.activity

import android.view.View
import com.raldador.youzi.bean.Game
import com.raldador.youzi.util.CommonUtils

class GameClickListener(private val adapter: PostDetailActivity.MyAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        val game = Game()
        game.game = adapter.mPostBean!!.game
        game.gameId = adapter.mPostBean!!.game.id
        CommonUtils.startGame(adapter.mContext, -1, game)
    }
}
