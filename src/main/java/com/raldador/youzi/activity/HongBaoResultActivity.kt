/*
 * Shows the result of opening a red envelope: the amount passed in the launching intent, the
 * user's name and avatar, and a list and a flipper both filled with randomly generated names and
 * amounts. initViewBefore reads the amount and builds the list entries, and initView then binds
 * views from that state, so the two methods share hongBaoNum and listNewUserHongBao. A native ad
 * is loaded into a bottom container, and its callbacks log show, click and error events.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.MyApplication
import com.raldador.youzi.analysissdk.FuseAdManager
import com.raldador.youzi.bean.NewUserHonBao
import com.raldador.youzi.bean.UserInfo
import com.raldador.youzi.databinding.ActivityHongbaoResultBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.util.RandomNameUtil
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.random.Random

class HongBaoResultActivity: BaseActivityForBind() {
    lateinit var bind: ActivityHongbaoResultBinding
    /**
     * Amount from the intent extra, defaulting to 0; it is shown as the result and caps the random
     * amounts in the list.
     */
    private var hongBaoNum = 0
    /**
     * One entry per line of the asset file, used as the pool of avatar images for the generated
     * list entries.
     */
    private val allLocalHeadImg: MutableList<String> = ArrayList()


    /**
     * Reads every line, empty ones included, in file order; on an IOException the pool keeps
     * whatever was read before the failure.
     */
    private fun initUserHeadImgList(context: Context) {
        try {
            val reader =
                BufferedReader(InputStreamReader(context.assets.open("user_head_imgs.txt")))

            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                allLocalHeadImg.add(line!!)
            }
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Filled once in initViewBefore and read by ProvinceAdapter, whose item count is this list's
     * size.
     */
    var listNewUserHongBao: MutableList<NewUserHonBao> = mutableListOf()


    /**
     * A saved UserInfo under the "userInfo" key supplies the name and avatar; without one, only
     * the name is set.
     */
    private fun refreshUser() {
        val mkv = MMKV.defaultMMKV()
        val userInfo = mkv.decodeParcelable("userInfo", UserInfo::class.java)
        if (userInfo != null) {
            bind.userName.text = userInfo.nickName
            val head = userInfo.head
            CommonUtils.loadCdnImage(this, head, bind.userHeadImg)
        } else {
            // Not logged in: show the first six characters of the device id
            bind.userName.text = MyApplication.getDID().substring(0, 6)
        }
    }

    override fun getContentRoot(): View {
        bind = ActivityHongbaoResultBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {

        FuseAdManager.getInstance().showDialogBottomNativeAdD(this, bind.adContainerHonBaoResult, object : FuseAdManager.AdCallback {
            var sceneId = FuseAdManager.newGiftMidRewardFlowKey
            // Falls back to an empty id when no position config is loaded, so logging still
            // receives a value.
            var posId = if (FuseAdManager.posIdBean == null) "" else FuseAdManager.posIdBean.nativeAdDialogBottom

            override fun onAdShow() {
                CommonUtils.logAdEvent(this@HongBaoResultActivity, "f", "o", -1, sceneId, posId)
            }

            override fun onAdClick() {
                CommonUtils.logAdEvent(this@HongBaoResultActivity, "f", "d", -1, sceneId, posId)
            }

            override fun onAdClose() {
                bind.adContainerHonBaoResult.removeAllViews()
            }

            // A View can have only one parent, so it is detached from any earlier one before
            // addView, which would otherwise throw.
            override fun onLoadSuccess(view: View) {
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeView(view)
                }
                bind.adContainerHonBaoResult.removeAllViews()
                bind.adContainerHonBaoResult.addView(view)
                bind.adContainerHonBaoResult.bringToFront()
            }

            override fun onError(code: String, msg: String) {
                CommonUtils.logAdEvent(this@HongBaoResultActivity, "f", "e", -1, sceneId, posId)
            }

            override fun onAdShow(adInfo: String?) {
                super.onAdShow(adInfo)
                CommonUtils.logAdEventInfo(this@HongBaoResultActivity, "f", "o", -1, adInfo, sceneId, posId)
            }

            override fun onError(adErrorInfo: String?, code: String?, msg: String?) {
                super.onError(adErrorInfo, code, msg)
                CommonUtils.logAdEventWithError(this@HongBaoResultActivity, "f", "e", -1, adErrorInfo, sceneId, posId)
            }

            override fun onAdSkip() {}
        })

        refreshUser()

        bind.btBack.setOnClickListener {
            finish()
        }
        // Depends on initViewBefore having already read the extra, or this shows 0.
        bind.hongbaoResult.text = hongBaoNum.toString()
        // Does the same as the back button: both simply close this screen.
        bind.btToHongBaoRoom.setOnClickListener {
            finish()
        }
        bind.btToWelfare.setOnClickListener {
            startActivity(Intent(this, ShoppingActivity::class.java))
        }


        bind.resultList.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        bind.resultList.setAdapter(ProvinceAdapter(this))

        showTodayLuckyUserFlipper()
    }

    override fun initViewBefore() {
        hongBaoNum = intent.getIntExtra("hongBaoResultNum", 0)
        initUserHeadImgList(this)
        // nextInt(5, 8) returns 5 to 7, and the loop is inclusive, so 6 to 8 entries are made; for
        // example, 7 gives indexes 0..7, or 8 entries.
        val random = Random.nextInt(5, 8)
        for (i in 0..random) {
            val hongBao = NewUserHonBao()
            // Every entry gets roughly the same timestamp, so the list shows nearly identical
            // times.
            hongBao.createTime = System.currentTimeMillis()
            hongBao.userName = "柚友" + RandomNameUtil.randomChars(4) + RandomNameUtil.randomDigits(2)
            // nextInt(size - 1) throws unless the asset gave at least two lines.
            hongBao.userHeadImg = allLocalHeadImg[Random.nextInt(allLocalHeadImg.size - 1)]
            hongBao.isHongBaoOpen = false
            listNewUserHongBao.add(hongBao)
        }
    }

    inner class ProvinceAdapter(var context: Context) :
        RecyclerView.Adapter<ProvinceAdapter.MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemView: View = LayoutInflater.from(context)
                .inflate(R.layout.item_hongbao_result, parent, false)
            return MyViewHolder(itemView)
        }



        @SuppressLint("UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


            holder.time.text = CommonUtils.formatDateWithPattern(
                listNewUserHongBao[position].createTime,
                "yyyy年MM月dd日  HH:mm:ss"
            )
            CommonUtils.loadCdnImage(
                context,
                listNewUserHongBao[position].userHeadImg,
                holder.userHeadImg
            )

            holder.userName.text = listNewUserHongBao[position].userName
            // Draws from 50 to hongBaoNum + 49, for example 50..149 when the amount is 100; it is
            // drawn anew on each bind, so a rebound row can change value, and nextInt throws when
            // hongBaoNum is 0 or less.
            holder.hongbaoResult.text = Random.nextInt(50,hongBaoNum+50).toString()

        }


        override fun getItemCount(): Int {
            return listNewUserHongBao.size

        }

        /**
         * Looks up the four row views once per holder so that binding only sets their content.
         */
        inner class MyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var hongbaoResult: TextView
            var userHeadImg: ImageView
            var userName: TextView
            var time: TextView


            init {
                hongbaoResult = itemView.findViewById(R.id.hongbaoResult)
                userHeadImg = itemView.findViewById(R.id.userHeadImg)
                userName = itemView.findViewById(R.id.userName)
                time = itemView.findViewById(R.id.time)

            }


        }

    }




    @SuppressLint("SetTextI18n")
    private fun showTodayLuckyUserFlipper() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        bind.todayLuckyUserFlipper.removeAllViews()
        // The inclusive range adds 31 rows, each with a random name and an amount from 2000 to
        // 3999.
        for (i in 0..30) {
            val newsView = View.inflate(this, R.layout.flipper_today_lucky_user, null)

            val userName = newsView.findViewById<TextView>(R.id.todayLuckyUser)
            val luckyNumber = newsView.findViewById<TextView>(R.id.luckyUserNumber)


            userName.text = "今日手气最佳  柚友" + RandomNameUtil.randomChars(4) + RandomNameUtil.randomDigits(2)
            luckyNumber.text = Random.nextInt(2000, 4000).toString()
            bind.todayLuckyUserFlipper.addView(newsView)
        }
    }




}
