/*
 * Shows the details of one exchange order that arrives as a serialized extra, and lets the user
 * copy its number or contact support. initViewBefore must fill the lateinit order before initView
 * reads it; otherwise Kotlin throws on first access. initView then works down the layout: result
 * banner from state, goods image, title and coin value, one of four recipient sections chosen by
 * goodsType, description, order number and time, and the two copy buttons. The history link opens
 * ExHistoryActivity, whose list items open this screen again, so the two screens can stack.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.raldador.youzi.bean.ExGoodOrder
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.widget.ZoomButton
import com.raldador.zgyjlxs.R

import org.json.JSONObject

class ExDetailActivity :BaseActivity() {

    /**
     * Set only in initViewBefore from the "orderInfo" extra; every view and click handler in
     * initView reads from it.
     */
    private lateinit var order: ExGoodOrder.OrderInfoDTO

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 给兑换记录按钮加下划线
        findViewById<TextView>(R.id.btExRecord).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.btExRecord).paint.isAntiAlias = true

        findViewById<ImageView>(R.id.btBackExDetail).setOnClickListener {
            finish()
        }

        //查看兑换纪录
        findViewById<TextView>(R.id.btExRecord).setOnClickListener{
            // Starts a fresh history screen on top of this one, even when this screen was itself
            // opened from that history list.
            startActivity(Intent(this,ExHistoryActivity::class.java))
        }


        // A state other than 0, 1 or 9 matches no branch, so the result text and image keep
        // whatever the layout defines.
        when (order.state) {//// 交易状态（ 0处理中  1兑换成功  9兑换失败）状态
            0 -> {
                findViewById<TextView>(R.id.exResultMsg).text = "交易处理中"
                findViewById<ImageView>(R.id.exResultImg).setImageResource(R.mipmap.img_cash_out_process)
            }
            1 -> {
                findViewById<TextView>(R.id.exResultMsg).text = "交易成功"
                findViewById<ImageView>(R.id.exResultImg).setImageResource(R.mipmap.img_cash_out_success)
            }
            9 -> {
                findViewById<TextView>(R.id.exResultMsg).text = "交易失败"
                findViewById<ImageView>(R.id.exResultImg).setImageResource(R.mipmap.img_cash_out_fail)
            }
        }

        CommonUtils.loadCdnImage(this,order.img,findViewById<ImageView>(R.id.exGoodImg))
        findViewById<TextView>(R.id.exGoodTitle).text = order.name
        // The coin count is suffixed with the currency word, so a coinNumber of 500 shows as
        // "500红包币".
        findViewById<TextView>(R.id.exGoodValue).text = "${order.coinNumber}红包币"

        /**
         * 商品认证相关信息
         * 0、1   显示充值账号      （手机号）
         * 3      显示领取人信息    （姓名，手机号）
         * 4      显示 remark 中的账号信息
         * 其他   显示领取人信息    （姓名，手机号，省份，详细地址）
         */
        when (order.goodsType) {
            // Only the group of the matched branch is made visible; the other three groups keep
            // their layout visibility.
            3 -> {
                findViewById<Group>(R.id.aliPayGroup).visibility = View.VISIBLE
                findViewById<TextView>(R.id.exAliPayContent0).text = order.userName
                findViewById<TextView>(R.id.exAliPayContent1).text = order.phone
            }
            4 -> {
                findViewById<Group>(R.id.virtualGroup).visibility = View.VISIBLE
                try {
                    // remark is parsed as a JSON object; getString throws on a missing key, so
                    // fields set before the failing key stay filled and later ones stay empty.
                    val json = JSONObject(order.remark)
                    findViewById<TextView>(R.id.exVirtualContent0).text = json.getString("connection")
                    findViewById<TextView>(R.id.exVirtualContent1).text = json.getString("account")
                    findViewById<TextView>(R.id.exVirtualContent2).text = json.getString("channelName")
                    findViewById<TextView>(R.id.exVirtualContent3).text = json.getString("playerName")
                }catch (e: Exception){

                }
            }
            // Types 0 and 1 share one section showing only the phone number as the account.
            0,1 -> {
                findViewById<Group>(R.id.accountGroup).visibility = View.VISIBLE
                findViewById<TextView>(R.id.exAccountNum).text = order.phone
            }
            else -> {
                findViewById<Group>(R.id.objectGroup).visibility = View.VISIBLE
                findViewById<TextView>(R.id.exObjectContent0).text = order.userName
                findViewById<TextView>(R.id.exObjectContent1).text = order.phone
                findViewById<TextView>(R.id.exObjectContent2).text = order.province
                findViewById<TextView>(R.id.exObjectContent3).text = order.address
            }
        }

        // A scrolling movement method lets a long description scroll inside the fixed-height text
        // view.
        findViewById<TextView>(R.id.exGoodDes).movementMethod = ScrollingMovementMethod.getInstance()
        findViewById<TextView>(R.id.exGoodDes).text = order.goodDesc

        findViewById<TextView>(R.id.exOrderNum).text = "订单编号：${order.orderId}"

        // createDt is formatted by CommonUtils.formatDateTime before the label prefix is added.
        findViewById<TextView>(R.id.exOrderTime).text = "订单时间：${CommonUtils.formatDateTime(order.createDt)}"

        //  复制订单编号
        findViewById<ZoomButton>(R.id.btExNumCopy).setOnClickListener {
            // The label "exOrderId" only describes the clip; the pasted text is the order id.
            val cm: ClipboardManager? = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData: ClipData = ClipData.newPlainText("exOrderId", order.orderId)
            cm!!.setPrimaryClip(mClipData)
            CommonUtils.showToast("订单编号复制成功")
        }

        //  复制QQ号
        findViewById<ZoomButton>(R.id.btExServer).setOnClickListener {
            val cm: ClipboardManager? = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The same fixed number is copied and also used as the uin in the chat link below.
            val mClipData: ClipData = ClipData.newPlainText("qq", "123456789")
            cm!!.setPrimaryClip(mClipData)
            CommonUtils.showToast("QQ号复制成功")
            //调到QQ
            try {
                // If no installed app handles the mqqwpa scheme, startActivity throws, and the
                // catch keeps the click from crashing after the copy has already happened.
                startActivity(Intent("android.intent.action.VIEW", Uri.parse(
                    "mqqwpa://im/chat?chat_type=wpa&uin=123456789")))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun initViewBefore() {
        // The key "orderInfo" must match the one OrderListAdapter uses; a missing extra fails the
        // cast and ends the activity.
        order = this.intent.getSerializableExtra("orderInfo") as ExGoodOrder.OrderInfoDTO
    }

    override fun getContentId(): Int {
        return R.layout.activity_ex_detail
    }
}
