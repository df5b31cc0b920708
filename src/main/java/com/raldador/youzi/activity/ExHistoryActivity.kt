/*
 * Lists the user's exchange orders fetched from the server, and opens ExDetailActivity for a
 * tapped order. initViewBefore sends the request, and initView sets the back button and a vertical
 * LinearLayoutManager. When the ProgressSubscriber callback delivers a result, onNext either shows
 * the no-record label or builds an OrderListAdapter over the returned list. Each row shows state,
 * time, image, title and coin value, and passes its whole serialized order to the detail screen.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.ExGoodOrder
import com.raldador.youzi.bean.ExGoodOrderList
import com.raldador.youzi.util.CommonUtils
import com.raldador.zgyjlxs.R

class ExHistoryActivity : BaseActivity() {

    private fun getExGoodOrderList() {
        // The request goes through HttpMethods.getInstance(4) and is wrapped in a
        // ProgressSubscriber bound to this activity, which reports back through the
        // RequestCallback.
        HttpMethods.getInstance(4).getBlockList(
            ProgressSubscriber(this, object : RequestCallback<ExGoodOrderList> {
                override fun onNext(exr: ExGoodOrderList?) {
                    // A null response, a null list and an empty list all show the same no-record
                    // label instead of the list.
                    if (exr == null || exr.list.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.noRecord).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.noRecord).visibility = View.GONE
                        // Each successful response builds a new adapter over the returned list
                        // rather than updating an existing one.
                        val cashRecordAdapter = OrderListAdapter(this@ExHistoryActivity, exr.list)
                        findViewById<RecyclerView>(R.id.exRecordRecycleView).adapter = cashRecordAdapter
                    }
                }

                override fun onError(e: Throwable?) {

                }

            })
        )
    }

    override fun initView() {
        findViewById<ImageView>(R.id.btBackExHistory).setOnClickListener {
            finish()
        }

        // A vertical, non-reversed layout shows orders top to bottom in the order the server
        // returned them.
        findViewById<RecyclerView>(R.id.exRecordRecycleView).layoutManager =(
                LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
    }

    override fun initViewBefore() {
        // The fetch starts before initView, so the request does not wait for the list's layout
        // setup.
        getExGoodOrderList()
    }

    override fun getContentId(): Int {
        return R.layout.activity_ex_history
    }

    /**
     * Binds each order to a card row; the list is read only through position, so its order is the
     * display order.
     */
    private class OrderListAdapter(
        private val mContext: Context,
        private val orderList: List<ExGoodOrder.OrderInfoDTO> ): RecyclerView.Adapter<OrderListAdapter.MyViewHolder>(){


        /**
         * Looks up the six row views once per holder so binding does not repeat findViewById.
         */
        inner class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
            val exOrderItemBg: CardView = itemView.findViewById(R.id.exOrderItemBg)
            val exOrderTime: TextView = itemView.findViewById(R.id.exOrderTime)
            val exOrderState: TextView = itemView.findViewById(R.id.exOrderState)
            val exGoodImg: ImageView = itemView.findViewById(R.id.exGoodImg)
            val exGoodTitle: TextView = itemView.findViewById(R.id.exGoodTitle)
            val exGoodValue: TextView = itemView.findViewById(R.id.exGoodValue)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val itemView: View = LayoutInflater.from(mContext).inflate(R.layout.item_ex_good_order, parent, false)
            return MyViewHolder(itemView)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            //// 交易状态（ 0处理中  1兑换成功  9兑换失败）状态
            when (orderList[position].state) {
                // Pending and successful orders share the green color, and failed orders are
                // orange.
                0 -> {
                    holder.exOrderState.setTextColor(mContext.resources.getColor(R.color.textColorGreen))
                    holder.exOrderState.text = "处理中"
                }
                1 -> {
                    holder.exOrderState.setTextColor(mContext.resources.getColor(R.color.textColorGreen))
                    holder.exOrderState.text = "交易成功"
                }
                9 -> {
                    holder.exOrderState.setTextColor(mContext.resources.getColor(R.color.colorOrange))
                    holder.exOrderState.text = "交易失败"
                }
            }

            // Formatted with the same CommonUtils.formatDateTime used on the detail screen.
            holder.exOrderTime.text = CommonUtils.formatDateTime(orderList[position].createDt)
            CommonUtils.loadCdnImage(mContext,orderList[position].img,holder.exGoodImg)
            holder.exGoodTitle.text = orderList[position].name
            holder.exGoodValue.text = "${orderList[position].coinNumber}红包币"

            // The listener captures the position at bind time and sends that order under the
            // "orderInfo" key ExDetailActivity reads.
            holder.exOrderItemBg.setOnClickListener {
                val intent = Intent(mContext,ExDetailActivity::class.java)
                intent.putExtra("orderInfo",orderList[position])
                mContext.startActivity(intent)
            }

        }

        override fun getItemCount(): Int {
            // Sized from the list given at construction, so a later server response needs a new
            // adapter to show up.
            return orderList.size
        }

    }
}
