/*
 * Opens PersonalInformationActivity from a MineAdapter item, but only while the holder's nameText
 * shows the edit-profile label; the choice rests on the displayed text, so any other label makes
 * the click do nothing.
 */
package com.raldador.youzi.view

import android.content.Intent
import android.view.View

import com.raldador.youzi.activity.PersonalInformationActivity

class MineAdapterEditProfileClickListener(
    private val mineAdapter:ChatDetailAdapter.MineAdapter,
    private val holder: ChatDetailAdapter.MineAdapter.MyViewHolder
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if(holder.nameText.text.toString() =="编辑个人资料") {
            mineAdapter.mContext.startActivity(
                Intent(
                    mineAdapter.mContext,
                    PersonalInformationActivity::class.java
                )
            )
        }

    }
}
