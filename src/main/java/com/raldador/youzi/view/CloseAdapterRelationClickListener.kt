/*
 * Sends a close-relationship request for the adapter's did through the chat adapter's shared
 * mCloseUtil, passing the chat's chatRootsBean, then dismisses the dialog. When the did is the
 * user's own id (getDid or the MMKV "umid"), it only shows a refusal toast.
 */
package com.raldador.youzi.view

import android.view.View

import com.raldador.youzi.MyApplication
import com.raldador.youzi.util.CommonUtils
import com.tencent.mmkv.MMKV

class CloseAdapterRelationClickListener(private val closeAdapter: ChatDetailAdapter.CloseAdapter) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if ((closeAdapter.did
                    == MyApplication.getDid()
                    || closeAdapter.did
                    == MMKV.defaultMMKV().decodeString("umid", ""))
        ) CommonUtils.showToast("无法向自己发送亲密关系申请") else {
            closeAdapter.chatDetailAdapter.mCloseUtil.buildCloseRelationship(
                closeAdapter.mContext,
                closeAdapter.did,
                closeAdapter.chatDetailAdapter.chatRootsBean
            )
            // The dialog closes only after a request is sent; the toast path leaves it open.
            closeAdapter.chatDetailAdapter.dialog?.dismiss()
        }
    }
}
