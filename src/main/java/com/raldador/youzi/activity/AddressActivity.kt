/*
 * Keeps a list of delivery addresses in MMKV under the key "addressList" and lets the user fill
 * in, pick or delete one. The list is loaded into mAddressList before the views are set up, and
 * the form starts with its first entry. The confirm button checks the three fields, shows a
 * confirmation dialog, then appends the address, saves the whole list and returns it to the
 * caller. The "more" dialog lists saved addresses: `tempIndex` holds the highlighted row until it
 * is confirmed into `index`, and `isEdit` switches the rows between select mode and delete mode.
 */
package com.raldador.youzi.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.R.id
import com.raldador.youzi.bean.AddressList
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.ZoomButton
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV

class AddressActivity : BaseActivity(), View.OnClickListener {
    /**
     * Row of the address shown in the form, or -1 when none is shown; it is set to 0 at start-up
     * and copied from tempIndex when a picker choice is confirmed.
     */
    private var index = -1
    /**
     * True while the picker is in delete mode; reset to false each time the picker opens.
     */
    private var isEdit = false
    /**
     * Row highlighted in the picker but not yet applied to the form; the adapter's init block
     * seeds it from index.
     */
    private var tempIndex = -1

    /**
     * Stays null until a saved list is decoded or the first address is added.
     */
    private var mAddressList: AddressList? = null

    /**
     * Creating the list on demand lets the first save work when nothing is stored yet; the whole
     * list is then rewritten under the key that requestAddressList reads.
     */
    private fun addAddress(address: AddressList.Address) {
        if (mAddressList == null) {
            mAddressList = AddressList()
        }
        mAddressList!!.addAddress(address)
        MMKV.defaultMMKV().encode("addressList", mAddressList)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window rectangle. For example, a 300x50 field at (100,200) spans x 100–400 and y 200–250, so
     * a touch at (150,260) returns true. The comparisons are strict, so a touch exactly on an edge
     * also counts as outside.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            //保留点击EditText的事件
            return if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                false
            } else true
        }
        return false
    }

    /**
     * Down events only hide the keyboard and then take the normal dispatch. All other events go to
     * the window first and fall back to onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 点击位置不在当前获得焦点的输入框内时，隐藏输入法键盘
            if (isShouldHideInput(currentFocus, ev)) {
                val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // Focus is not cleared, and the event is still dispatched, so the tapped view
                // still receives it.
                manager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * initView reads the list this fills. The result is null when nothing has been stored.
     */
    private fun requestAddressList() {
        mAddressList = MMKV.defaultMMKV().decodeParcelable("addressList", AddressList::class.java)
    }

    override fun getContentId(): Int {
        return R.layout.activity_address
    }

    override fun initViewBefore() {
        requestAddressList()
    }

    override fun initView() {
        findViewById<ImageView>(id.btBack).setOnClickListener(this)
        findViewById<TextView>(id.tvMore).setOnClickListener(this)
        findViewById<ZoomButton>(id.sureBtn).setOnClickListener(this)
        // The size is 0 when the list is null or empty; the form then stays blank and index stays
        // -1.
        val size = if (mAddressList?.addressList?.isNotEmpty() == true) mAddressList!!.addressList.size else 0
        if (size>0){
            index = 0
            val address: AddressList.Address = mAddressList!!.addressList[0]
            updateUi(address)
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btBack -> {
                // Leaves without calling setResult.
                finish()
            }
            R.id.tvMore -> {
                showMoreAddressList()
            }
            R.id.sureBtn -> {
                val userName =
                    findViewById<EditText>(id.userNameEdit).text.toString()
                val phoneNum = findViewById<EditText>(id.phoneNumEdit).text.toString()
                val detailAddress =
                    findViewById<EditText>(id.detailAddressEdit).text.toString()
                // Only the toast for the first empty field is shown, in the order name, phone,
                // address; the phone number is checked only for emptiness.
                when {
                    TextUtils.isEmpty(userName) -> {
                        CommonUtils.showToast("用户名不能为空")
                    }
                    TextUtils.isEmpty(phoneNum) -> {
                        CommonUtils.showToast("手机号不能为空")
                    }
                    TextUtils.isEmpty(detailAddress) -> {
                        CommonUtils.showToast("地址详情不能为空")
                    }
                    else -> {
                        showConfirmDialog(userName, phoneNum, detailAddress)
                    }
                }
            }
        }
    }

    /**
     * Cancel only closes the dialog and leaves the form as it is. Confirm saves the address and
     * ends the screen.
     */
    private fun showConfirmDialog(
        userName: String,
        phoneNum: String,
        detailAddress: String
    ) {
        val builder = MyAlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_address, null)
        builder.setCustomView(view)
        val dialog = builder.build()
        dialog.show()
        val userNameText = view.findViewById<TextView>(R.id.userName)
        val phoneNumText = view.findViewById<TextView>(R.id.phoneNum)
        val detailAddressText = view.findViewById<TextView>(R.id.detailAddress)

        userNameText.text = "收件人：$userName"
        phoneNumText.text = "手机号码：$phoneNum"
        detailAddressText.text = "详细地址：$detailAddress"

        view.findViewById<View>(R.id.cancelBtn).setOnClickListener {
            dialog.dismiss()

        }
        view.findViewById<View>(R.id.confirmBtn).setOnClickListener {
            dialog.dismiss()
            val address =
                AddressList.Address(userName, phoneNum, detailAddress)
            // The address is saved before finish, so the next visit to this screen lists it.
            addAddress(address)
            val intent = Intent()
            intent.putExtra("address", address)

            // The caller reads the new Address from the "address" extra.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * A new dialog and a new adapter are built on every open, so the list is read again from
     * mAddressList each time.
     */
    private fun showMoreAddressList() {
        isEdit = false
        val builder = MyAlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_address_list, null)
        builder.setCustomView(view)
        val dialog = builder.build()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        val addressRecycler = view.findViewById<RecyclerView>(R.id.addressRecycler)
        val sureButton = view.findViewById<ZoomButton>(R.id.sure)
        val editButton = view.findViewById<TextView>(R.id.edit)

        val adapter = MyAdapter(this)
        addressRecycler.adapter = adapter
        // A grid with one column, which lays the rows out as a single list.
        addressRecycler.layoutManager = ScrollGridLayoutManager(this, 1, true)


        sureButton.setOnClickListener {
            // The bounds check covers -1, when no row was chosen, and an index beyond the end
            // after deletions. In those cases the dialog closes and the form is left unchanged.
            if (tempIndex >= 0 && tempIndex < mAddressList!!.addressList.size) {
                index = tempIndex
                val address: AddressList.Address = mAddressList!!.addressList[index]

                updateUi(address)
            }
            dialog.dismiss()
        }

        // The confirm button is hidden in edit mode, so a selection can be applied only after
        // leaving edit mode. notifyDataSetChanged rebinds every row to show either the delete
        // control or the select mark.
        editButton.setOnClickListener {
            if (isEdit) {
                editButton.text = "编辑"
                sureButton.visibility = View.VISIBLE

            } else {
                editButton.text = "完成"
                sureButton.visibility = View.GONE

            }
            isEdit = !isEdit
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Overwrites whatever the user has typed in all three fields.
     */
    private fun updateUi(address: AddressList.Address) {
        findViewById<EditText>(id.userNameEdit).setText(address.userName)
        findViewById<EditText>(id.phoneNumEdit).setText(address.phoneNum)
        findViewById<EditText>(id.detailAddressEdit).setText(address.detailAddress)
    }

    inner class MyAdapter(private val mContext: Context) :
        RecyclerView.Adapter<MyAdapter.MyViewHolder>() {
        /**
         * The adapter keeps its own reference; a delete replaces it with a new list and writes
         * that list back to mAddressList.
         */
        private var mAddresses: List<AddressList.Address> = mAddressList?.addressList ?: ArrayList()

        init {
            // The picker opens with the form's current address highlighted.
            tempIndex = index
        }

        override fun getItemCount(): Int {
            return mAddresses.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Binds only when the position is within the list; otherwise the holder keeps whatever
            // it showed before.
            if (mAddresses.size > position) {
                val address = mAddresses[position]
                holder.userNameText.text = address.userName
                holder.phoneNumText.text = address.phoneNum
                holder.detailAddressText.text = address.detailAddress

                if (isEdit) {
                    holder.delete.visibility = View.VISIBLE
                    holder.select.visibility = View.GONE
                } else {
                    holder.delete.visibility = View.GONE
                    if (position == tempIndex) {
                        holder.select.visibility = View.VISIBLE
                        holder.userNameText.isSelected = true
                        holder.detailAddressText.isSelected = true
                    } else {
                        holder.select.visibility = View.GONE
                        holder.userNameText.isSelected = false
                        holder.detailAddressText.isSelected = false
                    }
                }
                holder.delete.setOnClickListener {
                    // minus returns a new list without the first element equal to this address.
                    // The result is then stored in mAddressList and saved, so the deletion lasts
                    // across visits.
                    mAddresses = mAddresses.minus(address)
                    mAddressList!!.addressList = mAddresses
                    MMKV.defaultMMKV().encode("addressList", mAddressList)
                    notifyDataSetChanged()
                }
                holder.itemView.setOnClickListener {
                    if (!isEdit) {
                        // The position is read when the click happens, not when the row was bound,
                        // because rows shift after a deletion.
                        tempIndex = holder.absoluteAdapterPosition
                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false)
            return MyViewHolder(view)
        }

        inner class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            /**
             * Child views are looked up once in init and reused on every bind.
             */
            val select: ImageView
            val delete: TextView
            val userNameText: TextView
            val phoneNumText: TextView
            val detailAddressText: TextView

            init {
                select = itemView.findViewById(R.id.select)
                delete = itemView.findViewById(R.id.delete)
                userNameText = itemView.findViewById(R.id.userName)
                phoneNumText = itemView.findViewById(R.id.phoneNum)
                detailAddressText = itemView.findViewById(R.id.detailAddress)
            }
        }
    }

}
