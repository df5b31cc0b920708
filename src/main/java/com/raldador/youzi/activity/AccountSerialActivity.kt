/*
 * Shows the account's transaction records in a list, with a currency balance above it.
 * getContentRoot creates the view binding. initView uses that binding, so getContentRoot must run
 * first. Each onResume resets paging and calls getAccountSerial. The success callback copies the
 * common section into the account state, fills the balance, toggles the empty-record view and
 * replaces the adapter's rows. AdapterAccountSerial binds each record's name, day and signed
 * amount, coloured by sign.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.AccountSerial
import com.raldador.youzi.databinding.ActivityAccountSerialBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.zgyjlxs.R

class AccountSerialActivity : BaseActivityForBind(), View.OnClickListener {
    private lateinit var binding: ActivityAccountSerialBinding
    private lateinit var mAdapter: AdapterAccountSerial
    /**
     * Page number for the next request; it is set back to 1 on every resume and moves up by one
     * after each successful response.
     */
    private var page: Int = 1;
    /**
     * Number of records asked for per request.
     */
    private var size: Int = 300;

    override fun initViewBefore() {
    }

    override fun getContentRoot(): View {
        // The binding is assigned here, and initView, onClick and the request callback all reach
        // it through it.
        binding = ActivityAccountSerialBinding.inflate(layoutInflater);
        return binding.root;
    }

    override fun initView() {
        //---------------------- 封装导航栏 --------------------------------
        binding!!.activityTitleLayout.btBack.setOnClickListener(this);
        binding!!.activityTitleLayout.tvTitle.text = "我的账户";
//----------------------- 初始化列表 ----------------------------
        mAdapter = AdapterAccountSerial(this);
        binding!!.serialRecycleView.adapter = mAdapter;
        binding!!.serialRecycleView.layoutManager = LinearLayoutManager(this);
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btBack -> finish();
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting to 1 makes each return to the screen ask for the first page again, whatever
        // page the last response left behind.
        page = 1;
        getAccountSerial()
    }

    /**
     * 获取账户流水
     */
    private fun getAccountSerial() {
        // The progress subscriber shows progress for this activity and forwards the result to the
        // callback below.
        HttpMethods.getInstance(4).getList(page, size, ProgressSubscriber(
                this,
                object : RequestCallback<AccountSerial> {
                    override fun onNext(serialList: AccountSerial?) {
                        // Account state is synced from the common section before any view is
                        // changed, even when the record list is empty or absent.
                        CommonUtils.syncAccountState(serialList?.common, this@AccountSerialActivity);
                        page++;
                        binding!!.tvMyCash.text = "${serialList?.currency}";

                        // Both a null list and an empty list show the no-record view.
                        if (serialList?.list.isNullOrEmpty()) {
                            binding!!.noRecord.visibility = View.VISIBLE
                        } else {
                            binding!!.noRecord.visibility = View.GONE
                        }
                        // This replaces the adapter's rows rather than appending, so after a
                        // resume (page 1) the list holds only the latest response.
                        mAdapter.setAccountSerialList(serialList?.list);
                        mAdapter.notifyDataSetChanged();
                    }

                    override fun onError(e: Throwable?) {
                    }

                },

        ));
    }

    inner class AdapterAccountSerial(val context: Context) :
            RecyclerView.Adapter<AdapterAccountSerial.MyViewHolder>() {

        private val mSerialList = arrayListOf<AccountSerial.ListBean>();

        override fun getItemCount(): Int {
            return mSerialList.size;
        }

        /**
         * A null argument leaves the list empty; otherwise the items are copied into the adapter's
         * own list.
         */
        fun setAccountSerialList(serialList: ArrayList<AccountSerial.ListBean>?) {
            mSerialList.clear();
            if (serialList != null) {
                mSerialList.addAll(serialList);
            }
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val bean = mSerialList[position];
            if (bean != null) {
                holder.serialTitle.text = bean.name;
                holder.serialTime.text = CommonUtils.formatDay(bean.createDt);
                holder.serialNum.text = "${bean.type}${bean.number} 红包币";
                // Only an exact "+" type gets the accent colour; any other value, including a null
                // type, gets the green colour.
                if ("+" == bean.type) {
                    holder.serialNum.setTextColor(
                            ContextCompat.getColor(
                                    context,
                                    com.beizi.fusion.R.color.colorAccent
                            )
                    );
                } else {
                    holder.serialNum.setTextColor(
                            ContextCompat.getColor(
                                    context,
                                    R.color.colorGreen2
                            )
                    );
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // The row is inflated with the parent but not attached (false), because RecyclerView
            // attaches it itself.
            val view =
                    LayoutInflater.from(context).inflate(R.layout.item_account_serial, parent, false);
            return MyViewHolder(view);
        }

        /**
         * The three text views are looked up once per holder and reused when a row is rebound.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var serialTitle: TextView = itemView.findViewById(R.id.serialTitle);
            var serialNum: TextView = itemView.findViewById(R.id.serialNum);
            var serialTime: TextView = itemView.findViewById(R.id.serialTime);
        }
    }
}
