/*
 * One activity with two views: the owned prizes in a three-column grid and, from "record", a list
 * of every owned item with its state and term. Both fill from server replies through
 * ProgressSubscriber and use the one generic Adapter, given a row inflater and a bind function.
 * The record view replaces the content view, details marks it as shown, and back returns to the
 * grid instead of closing.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.PackageIndex
import com.raldador.youzi.bean.PackageList
import com.raldador.youzi.databinding.ActivityMybagpackBinding
import com.raldador.youzi.databinding.ActivityMybagpackDetailsBinding
import com.raldador.youzi.databinding.ItemMybagpackBinding
import com.raldador.youzi.databinding.ItemMybagpackDetailsBinding
import com.raldador.youzi.util.CommonUtils

/**
 * The backpack: the prizes the user owns with their counts; "record" shows every owned item with
 * its state and term.
 */
class BagListActivity : BaseActivityForBind() {
    private lateinit var binding: ActivityMybagpackBinding
    /**
     * Non-null only while the record view is shown; onBackPressed decides by it.
     */
    private var details: ActivityMybagpackDetailsBinding? = null

    override fun getContentRoot(): View {
        binding = ActivityMybagpackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {}

    override fun initView() {
        binding.btBack.setOnClickListener { finish() }
        binding.tvTitle.text = "我的背包"
        binding.record.setOnClickListener { showDetails() }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        HttpMethods.getInstance(HttpMethods.USER_SERVER).getHomeData(ProgressSubscriber(this, object : RequestCallback<PackageIndex> {
            override fun onNext(index: PackageIndex?) {
                // Account state in the reply's common part is passed on before the prizes are
                // drawn.
                CommonUtils.syncAccountState(index?.common, this@BagListActivity)
                // A null reply and a null prize list both become an empty list, which shows the
                // no-content tip over an empty grid.
                val prizes = index?.prizes ?: emptyList()
                binding.noContentTip.visibility = if (prizes.isEmpty()) View.VISIBLE else View.GONE
                // Each cell shows the big image and the name with its count, e.g. a prize named X
                // with count 3 reads "X x3".
                binding.recyclerView.adapter = Adapter(prizes, ItemMybagpackBinding::inflate) { item, prize ->
                    CommonUtils.loadCdnImage(this@BagListActivity, prize.bigImage, item.awardPic)
                    item.awardName.text = "${prize.name} x${prize.count}"
                }
            }
        }))
    }

    private fun showDetails() {
        // A fresh binding and a fresh request on each press, so every visit to the record view
        // reloads its list.
        val details = ActivityMybagpackDetailsBinding.inflate(layoutInflater)
        this.details = details
        // This swaps out the grid's view tree; binding still holds the grid's root for
        // onBackPressed to put back.
        setContentView(details.root)
        details.activityTitleLayout.tvTitle.text = "背包记录"
        // The title's back button goes through onBackPressed, which returns to the grid.
        details.activityTitleLayout.btBack.setOnClickListener { onBackPressed() }
        details.recyclerView.layoutManager = LinearLayoutManager(this)
        HttpMethods.getInstance(HttpMethods.USER_SERVER).getAllRecords(ProgressSubscriber(this, object : RequestCallback<PackageList> {
            override fun onNext(list: PackageList?) {
                val prizes = list?.prizes ?: emptyList()
                details.noContentTip.visibility = if (prizes.isEmpty()) View.VISIBLE else View.GONE
                details.recyclerView.adapter = Adapter(prizes, ItemMybagpackDetailsBinding::inflate) { item, prize ->
                    CommonUtils.loadCdnImage(this@BagListActivity, prize.smallImage, item.awardPic)
                    item.awardName.text = prize.name
                    // Compared with true, so a null value reads as unused.
                    item.state.text = if (prize.isIsUse == true) "已使用" else "未使用"
                    // An expiry of 0 or less shows no term; otherwise the formatted day follows
                    // the prefix.
                    item.awardTerm.text = if (prize.expireDate > 0) "有效期至" + CommonUtils.formatDay(prize.expireDate) else ""
                }
            }
        }))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The grid's views were kept with their adapter, so restoring the root shows the already
        // loaded prizes without a new request.
        if (details != null) {
            details = null
            setContentView(binding.root)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Generic over the row binding B and item type T: inflate makes a row binding per view holder
     * and bind fills it for one item, so both lists share this class.
     */
    private class Adapter<B : ViewBinding, T>(
        private val items: List<T>,
        private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
        private val bind: (B, T) -> Unit
    ) : RecyclerView.Adapter<Adapter.Holder<B>>() {
        /**
         * Holds the row's binding so bind gets typed views.
         */
        class Holder<B : ViewBinding>(val item: B) : RecyclerView.ViewHolder(item.root)

        override fun getItemCount() = items.size

        /**
         * attachToParent is false because the RecyclerView adds the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(inflate(LayoutInflater.from(parent.context), parent, false))

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: Holder<B>, position: Int) = bind(holder.item, items[position])
    }
}
