/*
 * Builds a vertical chat-room list from the ChetRoomsInfo cached in MMKV and keeps it current from
 * ChetRoomsInfo events posted on RxBus. createLayout must run before anything reads bind, since
 * bind and the adapter are lateinit and set only there. The event subscription is state shared
 * between createLayout and the attach listener, which drops it when the root leaves its window and
 * takes it again on return.
 */
package com.raldador.youzi.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.raldador.youzi.bean.ChetRoomsInfo
import com.raldador.youzi.databinding.LayoutLeftMatrixChetRoomsBinding
import com.raldador.youzi.util.RxBus
import com.tencent.mmkv.MMKV

import rx.Subscription
import rx.functions.Action1

class GLLayout_RecMatrix_ChetRooms {
    private lateinit var chetRoomsAdapter: GLLayout_Chat_Rooms.ChetRoomsAdapter
    private var chetRoomsSubscription: Subscription? = null
    lateinit var bind: LayoutLeftMatrixChetRoomsBinding
    @SuppressLint("NotifyDataSetChanged")
    fun createLayout(context:Context) : View {
        // Null when nothing is cached; the adapter is still built with that null.
        var chetRoomsInfo: ChetRoomsInfo? =  MMKV.defaultMMKV().decodeParcelable("ChetRoomsInfo", ChetRoomsInfo::class.java)
        bind = LayoutLeftMatrixChetRoomsBinding.inflate(LayoutInflater.from(context))
        bind.recycleViewChetRooms.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        chetRoomsAdapter = GLLayout_Chat_Rooms.ChetRoomsAdapter(context,chetRoomsInfo)
        bind.recycleViewChetRooms.adapter =chetRoomsAdapter
        val onRoomsInfo = object : Action1<ChetRoomsInfo?> {
                override fun call(body: ChetRoomsInfo?) {
                    // Events that fail this check are dropped, not queued, so the list can stay
                    // stale until a later event arrives.
                    if (GLLayout_Baase.isViewVisible(bind.recycleViewChetRooms,0.9f)){
                        chetRoomsAdapter.notifyDataSetChanged(body)
                    }
                }
            }
        // Taken before the view is attached, so the first attach finds it live and doesn't
        // subscribe again.
        chetRoomsSubscription = RxBus.getInstance().observe(ChetRoomsInfo::class.java).subscribe(onRoomsInfo)
        // The subscription is released when the layout leaves its window (its screen is
        // destroyed), so it no longer keeps this binding alive, and taken again if it comes back.
        bind.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The != false test is true both for null and for a released subscription, so
                // either case gets exactly one new subscription and a live one is never doubled.
                if (chetRoomsSubscription?.isUnsubscribed != false) {
                    chetRoomsSubscription = RxBus.getInstance().observe(ChetRoomsInfo::class.java).subscribe(onRoomsInfo)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                chetRoomsSubscription?.unsubscribe()
            }
        })
        return bind.root

    }
    fun onResume() {

    }
}
