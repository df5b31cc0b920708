/*
 * Shows a confirmation screen for exchanging one goods item, passed in the starting intent under
 * "goods", for coins, and submits the order. `initView` fills the header and reveals one of four
 * input groups chosen by `goodsType`. It also wires the clear buttons, the city picker and the
 * confirm button. On confirm, `exchangeGoods` calls `isIllegal`, which runs the validator for the
 * same type; the validator either toasts the first problem or copies the inputs into the shared
 * order fields. `createOrder` sends those fields and, on a non-null result, refreshes the account
 * and opens the detail screen. The fields are emptied after every send.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.raldador.youzi.R
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.Account
import com.raldador.youzi.bean.ExGoodOrder
import com.raldador.youzi.bean.ShoppingInfo
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.util.IdCardValidator
import com.raldador.youzi.util.TaskRewardManager
import com.raldador.youzi.widget.GameDialogHelper
import com.raldador.youzi.widget.ZoomButton
import com.raldador.zgyjlxs.R as AppR
import com.tencent.mmkv.MMKV

import org.json.JSONObject

import java.util.regex.Pattern

class ExConfirmActivity : BaseActivity() {

    /**
     * Used only to show the city picker; created in `initView`, so the picker is unavailable
     * before then.
     */
    private var selectorDialog: GameDialogHelper? = null

    /**
     * Created in `initView` and used after a successful order to refresh the account, so nothing
     * may touch it earlier.
     */
    private lateinit var taskUtil: TaskRewardManager

    /**
     * Must be set before `initView` reads it; the non-null cast in `initViewBefore` throws if the
     * extra is missing or of another type.
     */
    private lateinit var goods: ShoppingInfo.GoodsBean

    /**
     * This and the four fields below form the order payload sent by `exchangeGoods`. Each
     * validator fills only the fields its type needs, and the rest stay empty.
     */
    private var phone: String = ""

    private var userName: String = ""

    private var province: String = ""

    private var address: String = ""

    private var remark: String = ""

    override fun getContentId(): Int {
        return AppR.layout.activity_ex_confirm
    }

    override fun initViewBefore() {
        goods = intent.getSerializableExtra("goods") as ShoppingInfo.GoodsBean
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        selectorDialog = GameDialogHelper()
        taskUtil = TaskRewardManager(this)
        // Assigning `flags` replaces every paint flag with underline alone, so the next line has
        // to switch antialiasing back on.
        findViewById<TextView>(R.id.btExRecord).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.btExRecord).paint.isAntiAlias = true
        CommonUtils.loadCdnImage(this, goods.goodImg, findViewById(R.id.exGoodImg))
        findViewById<TextView>(R.id.exGoodTitle).text = "${goods.name} ${goods.goodValue}"
        findViewById<TextView>(R.id.exGoodValue).text = "${goods.coinNumber}红包币"
        // Lets a long description scroll inside the fixed-size text view instead of being cut off.
        findViewById<TextView>(R.id.exGoodDes).movementMethod = ScrollingMovementMethod.getInstance()
        findViewById<TextView>(R.id.exGoodDes).text = goods.goodDesc
        findViewById<TextView>(R.id.exConfirmValue).text = "花费${goods.coinNumber}红包币"
        // This type-to-group mapping must match the one in `isIllegal`, or the user fills one
        // group while another is validated. For example, type 5 falls to `else` and shows the
        // delivery-address group.
        when (goods.goodsType) {
            0, 1 -> {
                findViewById<Group>(R.id.exAccountGroup).visibility = View.VISIBLE
            }
            2 -> {
                findViewById<Group>(R.id.exObjectGroup).visibility = View.VISIBLE
            }
            3 -> {
                findViewById<Group>(R.id.exAliPayGroup).visibility = View.VISIBLE
            }
            4 -> {
                findViewById<Group>(R.id.exVirtualGroup).visibility = View.VISIBLE
            }
            else -> {
                findViewById<Group>(R.id.exObjectGroup).visibility = View.VISIBLE
            }
        }
        // Shows the balance from the local cache; no network request is made here.
        refreshAccount()
        findViewById<ImageView>(R.id.btBackExConfirm).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.btExRecord).setOnClickListener {
            startActivity(Intent(this, ExHistoryActivity::class.java))
        }
        findViewById<ImageView>(R.id.btReInputEdit0).setOnClickListener {
            findViewById<EditText>(R.id.exAccountEdit0).setText("")
        }
        findViewById<ImageView>(R.id.btReInputEdit1).setOnClickListener {
            findViewById<EditText>(R.id.exAccountEdit1).setText("")
        }
        findViewById<ImageView>(R.id.btObjectEdit0).setOnClickListener {
            findViewById<EditText>(R.id.exObjectEdit0).setText("")
        }
        findViewById<ImageView>(R.id.btObjectEdit1).setOnClickListener {
            findViewById<EditText>(R.id.exObjectEdit1).setText("")
        }
        // `exObjectEdit2` is a plain `TextView` filled by the picker. Resetting it writes the
        // placeholder text and colour, which `isIllegalObject` treats as no address chosen.
        findViewById<ImageView>(R.id.btObjectEdit2).setOnClickListener {
            findViewById<TextView>(R.id.exObjectEdit2).text = "选择地址"
            findViewById<TextView>(R.id.exObjectEdit2).setTextColor(ContextCompat.getColor(this, AppR.color.messageColor))
        }
        findViewById<ImageView>(R.id.btObjectEdit3).setOnClickListener {
            findViewById<EditText>(R.id.exObjectEdit3).setText("")
        }
        findViewById<ImageView>(R.id.btAliPayEdit0).setOnClickListener {
            findViewById<EditText>(R.id.exAliPayEdit0).setText("")
        }
        findViewById<ImageView>(R.id.btAliPayEdit1).setOnClickListener {
            findViewById<EditText>(R.id.exAliPayEdit1).setText("")
        }
        findViewById<ImageView>(R.id.btVirtualEdit0).setOnClickListener {
            findViewById<EditText>(R.id.exVirtualEdit0).setText("")
        }
        findViewById<ImageView>(R.id.btVirtualEdit1).setOnClickListener {
            findViewById<EditText>(R.id.exVirtualEdit1).setText("")
        }
        findViewById<ImageView>(R.id.btVirtualEdit2).setOnClickListener {
            findViewById<EditText>(R.id.exVirtualEdit2).setText("")
        }
        findViewById<ImageView>(R.id.btVirtualEdit3).setOnClickListener {
            findViewById<EditText>(R.id.exVirtualEdit3).setText("")
        }
        findViewById<ZoomButton>(R.id.btConfirmEx).setOnClickListener {
            exchangeGoods()
        }
        // Hides the keyboard first so it does not stay open over the picker. Only the
        // address-group fields are cleared, since that group is the one visible whenever this
        // field can be tapped.
        findViewById<TextView>(R.id.exObjectEdit2).setOnClickListener {
            hideSoftKeyboard()
            selectorDialog?.showCityPicker(this, object : GameDialogHelper.CityCallback {
                override fun onCityCallback(province: String, city: String, district: String) {
                    // Joins the three picks with spaces, so picks A, B and C become "A B C". That
                    // whole string is later sent as `province`.
                    findViewById<TextView>(R.id.exObjectEdit2).text = "$province $city $district"
                    findViewById<TextView>(R.id.exObjectEdit2).setTextColor(ContextCompat.getColor(this@ExConfirmActivity, AppR.color.titleTextColor))
                }
            })
        }
    }

    /**
     * Does nothing when validation fails, because the validator has already shown a toast.
     * Otherwise it sends the fields the validator just filled.
     */
    private fun exchangeGoods() {
        if (isIllegal()) {
            return
        }
        // `ProgressSubscriber` wraps the callback; `onError` does nothing here, so a failed
        // request leaves the screen open with its inputs intact.
        HttpMethods.getInstance(4).createOrder(
            goods.goodCode,
            phone,
            userName,
            province,
            address,
            remark,
            goods.origin,
            ProgressSubscriber<ExGoodOrder>(this@ExConfirmActivity, object : RequestCallback<ExGoodOrder> {
                override fun onNext(result: ExGoodOrder?) {
                    // A null result leaves the user on this screen without navigating.
                    if (result == null) {
                        return
                    }
                    // Refreshes the account before leaving; finishing afterwards means Back from
                    // the detail screen skips this form.
                    taskUtil.refreshAccount()
                    val intent = Intent(this@ExConfirmActivity, ExDetailActivity::class.java)
                    intent.putExtra("orderInfo", result.orderInfo)
                    startActivity(intent)
                    finish()
                }

                override fun onError(e: Throwable?) {

                }
            })
        )
        // These run right after the request is issued, not after its response, because the
        // arguments were already passed. The next confirm starts from empty fields that only the
        // active validator refills.
        phone = ""
        userName = ""
        province = ""
        address = ""
        remark = ""
    }

    /**
     * Returns true when the input is invalid (a toast has been shown) and false once the order
     * fields are filled.
     */
    private fun isIllegal(): Boolean {
        return when (goods.goodsType) {
            0, 1 -> {
                isIllegalAccount()
            }
            2 -> {
                isIllegalObject()
            }
            3 -> {
                isIllegalAliPay()
            }
            4 -> {
                isIllegalVirtual()
            }
            else -> {
                isIllegalObject()
            }
        }
    }

    /**
     * Both entries must match the phone pattern and equal each other; two valid but different
     * numbers fail at the last check. Only `phone` is filled.
     */
    private fun isIllegalAccount(): Boolean {
        val account0: String = findViewById<EditText>(R.id.exAccountEdit0).text.toString()
        val account1: String = findViewById<EditText>(R.id.exAccountEdit1).text.toString()
        if (account0.isEmpty()) {
            CommonUtils.showToast("请输入充值账号")
            return true
        }
        if (!Pattern.matches(IdCardValidator.PHONE_REGEX, account0)) {
            CommonUtils.showToast("请在充值账号处输入正确手机号码")
            return true
        }
        if (account1.isEmpty()) {
            CommonUtils.showToast("请输入二次确认账号")
            return true
        }
        if (!Pattern.matches(IdCardValidator.PHONE_REGEX, account1)) {
            CommonUtils.showToast("请在二次确认处输入正确手机号码")
            return true
        }
        if (account0 != account1) {
            CommonUtils.showToast("两次输入的账号不一致，请重新确认")
            return true
        }
        phone = account0
        return false
    }

    /**
     * Checks only that both entries are non-empty. The name goes to `userName` and the account is
     * sent in the `phone` slot.
     */
    private fun isIllegalAliPay(): Boolean {
        val userName: String = findViewById<EditText>(R.id.exAliPayEdit0).text.toString()
        val account: String = findViewById<EditText>(R.id.exAliPayEdit1).text.toString()
        if (userName.isEmpty()) {
            CommonUtils.showToast("请输入支付宝姓名")
            return true
        }
        if (account.isEmpty()) {
            CommonUtils.showToast("请输入支付宝账号")
            return true
        }
        this.userName = userName
        this.phone = account
        return false
    }

    /**
     * Checks the entries in form order, so the toast names the first missing one. An address still
     * showing the placeholder counts as missing.
     */
    private fun isIllegalObject(): Boolean {
        val userName: String = findViewById<EditText>(R.id.exObjectEdit0).text.toString()
        val phone: String = findViewById<EditText>(R.id.exObjectEdit1).text.toString()
        val province: String = findViewById<TextView>(R.id.exObjectEdit2).text.toString()
        val address: String = findViewById<EditText>(R.id.exObjectEdit3).text.toString()
        if (userName.isEmpty()) {
            CommonUtils.showToast("请输入收货人姓名")
            return true
        }
        if (phone.isEmpty()) {
            CommonUtils.showToast("请输入联系方式")
            return true
        }
        if (province.isEmpty() || province == "选择地址") {
            CommonUtils.showToast("请选择收货地址")
            return true
        }
        if (address.isEmpty()) {
            CommonUtils.showToast("请输入详细收货地址")
            return true
        }
        this.userName = userName
        this.phone = phone
        this.province = province
        this.address = address
        return false
    }

    /**
     * Requires all four entries, then packs them into a JSON object with keys connection, account,
     * channelName and playerName, which is sent as `remark`. `phone` and `userName` are not filled
     * for this type.
     */
    private fun isIllegalVirtual(): Boolean {
        val connection: String = findViewById<EditText>(R.id.exVirtualEdit0).text.toString()
        val account: String = findViewById<EditText>(R.id.exVirtualEdit1).text.toString()
        val channelName: String = findViewById<EditText>(R.id.exVirtualEdit2).text.toString()
        val playerName: String = findViewById<EditText>(R.id.exVirtualEdit3).text.toString()
        if (connection.isEmpty()) {
            CommonUtils.showToast("请输入联系方式")
            return true
        }
        if (account.isEmpty()) {
            CommonUtils.showToast("请输入充值账号")
            return true
        }
        if (channelName.isEmpty()) {
            CommonUtils.showToast("请输入所属大区")
            return true
        }
        if (playerName.isEmpty()) {
            CommonUtils.showToast("请输入角色名称")
            return true
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("connection", connection)
            jsonObject.put("account", account)
            jsonObject.put("channelName", channelName)
            jsonObject.put("playerName", playerName)
            remark = jsonObject.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Clears the keyboard using the window tokens of the address group's typed fields. Flag 0
     * requests no special hide behaviour.
     */
    fun hideSoftKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.exObjectEdit0).windowToken, 0)
        inputMethodManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.exObjectEdit1).windowToken, 0)
        inputMethodManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.exObjectEdit3).windowToken, 0)
    }

    /**
     * Reads the cached `Account` stored under "account" in the default MMKV instance; when nothing
     * is cached the balance shows 0.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshAccount() {
        val account = MMKV.defaultMMKV().decodeParcelable("account", Account::class.java)
        if (account != null) {
            findViewById<TextView>(R.id.exConfirmLastCoin).text = "(红包币余额：${account.currency})"
        } else {
            findViewById<TextView>(R.id.exConfirmLastCoin).text = "(红包币余额：0)"
        }
    }
}
