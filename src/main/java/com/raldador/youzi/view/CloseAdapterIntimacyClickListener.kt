/*
 * Opens MyIntimacyActivity only when the adapter's did is the current user's own id, from
 * MyApplication.getDid() or the "umid" value stored in MMKV, then dismisses the adapter's dialog
 * if one exists.
 */
package com.raldador.youzi.view

import android.content.Intent
import android.view.View

import com.raldador.youzi.MyApplication
import com.raldador.youzi.activity.MyIntimacyActivity
import com.tencent.mmkv.MMKV

class CloseAdapterIntimacyClickListener(private val closeAdapter: ChatDetailAdapter.CloseAdapter) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Either id counts as the user's own; if neither matches, the click does nothing.
        if ((closeAdapter.did
                    == MyApplication.getDid()
                    || closeAdapter.did
                    == MMKV.defaultMMKV().decodeString("umid", ""))
        ) {
            closeAdapter.mContext.startActivity(
                Intent(
                    closeAdapter.mContext,
                    MyIntimacyActivity::class.java
                )
            )
            closeAdapter.chatDetailAdapter.dialog?.dismiss()
        }
    }
}
