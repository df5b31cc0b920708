/*
 * Shows a piece-collection task: prize packs sit in a horizontal strip, and the selected pack's
 * pieces form a square grid over its big image. Data flows from requestDebrisTaskInfo into
 * debrisTaskInfo, then bindDebrisTaskUI builds both adapters and clickGiftByPosition(0) picks the
 * first pack. The two adapters read shared activity state: debrisTaskInfo, spanCount, isComplete
 * and offerPrizeIDList. offerPrizeIDList is loaded from MMKV when the activity is constructed and
 * written back in onPause. The receive button either redeems a full set through receivePrize or
 * opens a game page to earn more pieces. A type 2 prize first goes through AddressActivity and
 * onActivityResult; a type 4 prize is submitted directly.
 */
package com.raldador.youzi.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.AddressList
import com.raldador.youzi.bean.CommonDTO
import com.raldador.youzi.bean.DebrisTaskInfo
import com.raldador.youzi.bean.OfferPrizeIDList
import com.raldador.youzi.util.TaskRewardManager
import com.raldador.youzi.util.getRuleActUrl
import com.raldador.youzi.util.loadCdnImage
import com.raldador.youzi.util.logDebug
import com.raldador.youzi.util.showToast
import com.raldador.youzi.util.startScaleAnimation
import com.raldador.youzi.util.syncAccountState
import com.raldador.youzi.view.GLLayout_Baase
import com.raldador.youzi.view.GridItemDivider
import com.raldador.youzi.view.ScrollGridLayoutManager
import com.raldador.youzi.widget.BubbleTextView
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.TreasureChestDialog
import com.raldador.zgyjlxs.R
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.WebView

import com.raldador.youzi.databinding.ActivityDebrisBinding

import java.util.Collections

import kotlin.math.sqrt

/**
 * 碎片任务
 */
class DebrisActivity : BaseActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Binds to the first child of android.R.id.content, so it must only be read after the layout
     * from getContentId has been inflated there.
     */
    private val binding by lazy { ActivityDebrisBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)) }
    /**
     * Set by clickGiftByPosition to the floor of the square root of the piece count, e.g. 9 pieces
     * give 3 columns and 10 pieces also give 3. DebrisAdapter divides the grid width by it to size
     * cells.
     */
    var spanCount = 0
    //碎片任务信息
    var debrisTaskInfo = DebrisTaskInfo()
    /**
     * Its recentDebrisIdMap marks pieces as newly earned. ProvinceAdapter sums them for the red
     * dot, and DebrisAdapter consumes them when it plays the flash animation.
     */
    var offerPrizeIDList: OfferPrizeIDList? = null
    /**
     * True while the selected prize has at least one full set to redeem. It decides whether
     * btReceive redeems or opens a game.
     */
    private var isComplete = false
    private var provinceAdapter: ProvinceAdapter? = null
    private var debrisAdapter: DebrisAdapter? = null
    override fun getContentId(): Int {
        return R.layout.activity_debris
    }

    private var taskUtil: TaskRewardManager? = null
    override fun initView() {
        // A TextView only scrolls a marquee ellipsis while it is selected, so this enables
        // scrolling if the layout uses marquee.
        binding.tvDebrisTaskDes.isSelected = true
        binding.debrisNumSw.setOnCheckedChangeListener(this)
        binding.btBack.setOnClickListener(this)
        binding.btDebrisRuler.setOnClickListener(this)
        binding.btReceive.setOnClickListener(this)
        binding.btDoDebrisTask.setOnClickListener(this)
        taskUtil = TaskRewardManager(this)
    }

    /**
     * Only starts the request; nothing is bound until onNext receives a response with prizes.
     */
    override fun initViewBefore() {
        requestDebrisTaskInfo()
    }

    /**
     * Runs at construction, before any lifecycle callback, so the adapters always find a non-null
     * object. A missing stored value gets an empty map, so the later !! lookups on
     * recentDebrisIdMap have something to work on.
     */
    init {
        offerPrizeIDList =
            MMKV.defaultMMKV().decodeParcelable("offerPrizeIDList", OfferPrizeIDList::class.java)
        if (offerPrizeIDList == null) {
            offerPrizeIDList = OfferPrizeIDList()
            offerPrizeIDList!!.recentDebrisIdMap = hashMapOf()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports exposure for the listed ids every time the screen returns to the foreground.
        GLLayout_Baase.reportIds(
            this,
            "exp",
            "1100000021000000,1100000022000000"
        )
    }

    override fun onPause() {
        super.onPause()
        // New-piece markers not consumed by an animation during this visit are dropped before
        // saving, so they are not carried into the next visit.
        offerPrizeIDList?.let {
            it.recentDebrisIdMap?.clear()
        }
        MMKV.defaultMMKV().encode("offerPrizeIDList", offerPrizeIDList)
    }

    private fun doDebrisTask() {
        GLLayout_Baase.reportPidGid(this, "expo", "1100000021000000", null)
        // When "lastPageMode" is absent, the default of 2 applies. Only the value 1 opens
        // WebActivity; any other value opens MainActivity.
        val mode = MMKV.defaultMMKV().decodeInt("lastPageMode", 2)
        if (mode == 1) {
            startActivity(Intent(this, WebActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logDebug("onActivityResult requestCode : $requestCode")
        logDebug("onActivityResult resultCode : $resultCode")
        // Only the address picker launched from onClick with request code 3008 is handled here;
        // other results are only logged.
        if (requestCode == 3008 && resultCode == Activity.RESULT_OK) {
            val address = data?.getParcelableExtra<AddressList.Address?>("address")
            // All three receiver fields must be present. If any is null, only the toast is shown
            // and nothing is submitted.
            if (address != null && address.userName != null && address.phoneNum != null && address.detailAddress != null) {
                //提交收货信息
                val sn = MMKV.defaultMMKV()
                    .decodeString("snPrizeReceive", System.currentTimeMillis().toString())
                // The prize is read again from the adapter's current selection, or index 0 if
                // there is no adapter. The selection in place when returning from the picker is
                // the one redeemed.
                receivePrize(
                    debrisTaskInfo.prizes[provinceAdapter?.selPosition
                        ?: 0].name,
                    2,
                    debrisTaskInfo.prizes[provinceAdapter?.selPosition ?: 0].id!!,
                    address.userName,
                    address.phoneNum,
                    address.detailAddress,
                    sn!!
                )
            } else {
                showToast("您的收货信息不完善，请重新填写")
            }

        }
    }

    private fun receivePrize(
        prizeName: String,
        prizeType: Int,
        prizeId: Int,
        receiveName: String,
        receiveMobile: String,
        receiveAddressDetail: String,
        serialNumber: String
    ) {

        // Submits the receiver data through client instance 4. On success it refreshes the task,
        // rotates the serial and picks a dialog by prizeType: 2 shows the award dialog, 4 syncs
        // the account and shows the icon dialog titled with prizeName. Any other type only
        // refreshes.
        HttpMethods.getInstance(4)
            .submitPrizeAddress(prizeId, receiveName, receiveMobile,
                receiveAddressDetail, serialNumber,
                ProgressSubscriber(this,
                    object : RequestCallback<CommonDTO?> {
                        override fun onError(e: Throwable?) {
                            showToast("网络异常，请重试")
                            logDebug("onError: " + e?.message)
                        }

                        override fun onNext(c: CommonDTO?) {
                            // A refresh rebuilds both adapters through bindDebrisTaskUI, so the
                            // selection returns to the first prize.
                            requestDebrisTaskInfo()
                            //保存新的sn
                            MMKV.defaultMMKV()
                                .encode("snPrizeReceive", System.currentTimeMillis().toString())
                            if (prizeType == 2) {
                                TreasureChestDialog.Builder(
                                    this@DebrisActivity,
                                    TreasureChestDialog.TYPE_RECEIVE_AWARD
                                )
                                    .dialog.show()
                            } else if (prizeType == 4) {
                                // Account sync uses the CommonDTO returned by the submit call, and
                                // only for icon-type prizes.
                                syncAccountState(c, this@DebrisActivity)
                                TreasureChestDialog.Builder(
                                    this@DebrisActivity,
                                    TreasureChestDialog.TYPE_RECEIVE_ICON
                                ).withIconDialogText(prizeName)
                                    .dialog.show()
                            }
                        }
                    }, true, true, false
                )
            )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btBack -> {
                finish()
            }

            R.id.btDebrisRuler -> {
                //显示规则弹窗
                showDebrisRulesDialog()
            }

            R.id.btReceive -> {
                // Both branches stop the scale pulse started by showVGGiftNum or showVGDebrisTask
                // before acting.
                if (isComplete) {//兑换
                    binding.btReceive.clearAnimation()
                    //判断类型
                    if (debrisTaskInfo.prizes[provinceAdapter?.selPosition ?: 0].type == 2) {
                        val i = Intent(this, AddressActivity::class.java)
                        startActivityForResult(i, 3008)
                    } else if (debrisTaskInfo.prizes[provinceAdapter?.selPosition ?: 0].type == 4) {
                        // Same serial rule as in onActivityResult: the stored value is reused
                        // until a successful submit replaces it.
                        val sn = MMKV.defaultMMKV()
                            .decodeString("snPrizeReceive", System.currentTimeMillis().toString())
                        receivePrize(
                            debrisTaskInfo.prizes[provinceAdapter?.selPosition
                                ?: 0].name,
                            4,
                            debrisTaskInfo.prizes[provinceAdapter?.selPosition ?: 0].id!!,
                            "",
                            "",
                            "",
                            sn!!
                        )
                    }
                } else {//跳转游戏
                    binding.btReceive.clearAnimation()
                    doDebrisTask()
                }
            }

            R.id.btDoDebrisTask -> {
                //跳转游戏
                doDebrisTask()
            }

        }
    }

    private fun showDebrisRulesDialog() {
        //设置webview 加载规则页面
        val builder = MyAlertDialog.Builder(this)
        // The rules page is a WebView added into the dialog's rulerContainer. It is built from
        // applicationContext rather than the activity.
        val customView = View.inflate(this, R.layout.dialog_award_ruler, null)
        val llContainer = customView.findViewById<RelativeLayout>(R.id.rulerContainer)
        val webView = WebView(applicationContext)
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.loadUrl(getRuleActUrl())
        llContainer.addView(webView)
        val dialog = builder.setCustomView(customView).build()
        customView.findViewById<View>(R.id.btClose).setOnClickListener { v: View? ->
            dialog.dismiss()
        }
        // Runs on every dismissal path, not only the close button, so the WebView is stopped,
        // emptied and destroyed whenever the dialog goes away.
        dialog.setOnDismissListener { dialog1: DialogInterface? ->
            webView.stopLoading()
            webView.removeAllViews()
            webView.destroy()
        }
        dialog.show()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.debrisNumSw -> {
                // showDebrisNum only flips a flag without notifying. Reassigning the adapter on
                // the next line is what makes every cell rebind with the new value.
                debrisAdapter?.showDebrisNum(isChecked)
                binding.debrisRecyclerView.adapter = debrisAdapter
            }
        }
    }

    /**
     * One cell per prize in debrisTaskInfo, read live. selPosition is the highlighted prize, and
     * the activity uses it to pick what to redeem.
     */
    inner class ProvinceAdapter(val context: Context) :
        RecyclerView.Adapter<ProvinceAdapter.MyViewHolder?>() {
        var selPosition = 0
        override fun getItemCount(): Int {
            return debrisTaskInfo.prizes.size
        }

        fun selectPosition(pos: Int) {
            selPosition = pos
            // Rebinds every cell, so the previously selected cell loses its highlight.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // The selected cell gets the select background and a 20 px bottom margin. Other cells
            // are reset to 0, because recycled views may still carry the selected state.
            if (position == selPosition) {
                holder.giftBg.setBackgroundResource(R.mipmap.gift_bg_select)
                val layoutParams =
                    holder.giftBg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, 20)
                holder.giftBg.layoutParams = layoutParams
            } else {
                holder.giftBg.setBackgroundResource(R.mipmap.gift_bg_unselect)
                val layoutParams =
                    holder.giftBg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                holder.giftBg.layoutParams = layoutParams
            }
            val i = debrisTaskInfo.prizes[position]
            //根据礼包任务显示 顶部礼包小红点
            val newDebrisNum = calculatePrizesNewDebrisNum(i)
            if (newDebrisNum > 0) {
                holder.giftNum.setBubbleNum(newDebrisNum)
                holder.giftNum.visibility = View.VISIBLE
            } else {
                holder.giftNum.setBubbleNum(0)
                holder.giftNum.visibility = View.INVISIBLE
            }
            loadCdnImage(context, debrisTaskInfo.prizes[position].bigImage, holder.giftImg)
            // The listener is reset on each bind with that position. The first tap hides the hand
            // hint and stores isClickGiftList, so showTipClickHandAnimation skips the hint from
            // then on.
            holder.giftImg.setOnClickListener { v: View? ->
                GLLayout_Baase.reportPidGid(context, "expo", "1100000022000000", null)
                clickGiftByPosition(position)
                binding.ivTipClickHand.visibility = View.GONE
                MMKV.defaultMMKV().encode("isClickGiftList", true)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_debris_bottom_gift, parent, false)
            return MyViewHolder(view)
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var giftBg: View
            var giftImg: ImageView
            var giftNum: BubbleTextView

            init {
                giftBg = itemView.findViewById(R.id.giftBg)
                giftImg = itemView.findViewById(R.id.giftImg)
                giftNum = itemView.findViewById(R.id.giftNum)
            }
        }
    }

    fun bindDebrisTaskUI() {
        //更新列表数据
        binding.tvDebrisTaskDes.text = debrisTaskInfo.task.name
        // Integer percentage, e.g. 3 of 8 gives 300 / 8 = 37. The text beside it shows the raw
        // "3/8".
        binding.progressBarDebrisTask.progress = debrisTaskInfo.task.currentNumber!! * 100 / debrisTaskInfo.task.number!!
        binding.progressTv.text = "${debrisTaskInfo.task.currentNumber}/${debrisTaskInfo.task.number}"
        binding.giftsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Each call creates fresh adapters, so any earlier selection and switch state are
        // discarded.
        provinceAdapter = ProvinceAdapter(this)
        binding.giftsRecyclerView.adapter = provinceAdapter
        showTipClickHandAnimation()
        binding.debrisRecyclerView.addItemDecoration(GridItemDivider(2, 0xFFFFFF, 255))
        // Starts with no pieces; clickGiftByPosition fills it with the first prize's pieces when
        // at least one prize exists.
        debrisAdapter = DebrisAdapter(this, null)
        binding.debrisRecyclerView.adapter = debrisAdapter
        if ((provinceAdapter?.itemCount ?: 0) > 0) {
            clickGiftByPosition(0)
        }
    }

    private fun showTipClickHandAnimation() {
        val isClickGiftList = MMKV.defaultMMKV().decodeBool("isClickGiftList")
        // The hint appears only if the user has never tapped a gift and there are at least two
        // prizes to choose from.
        if (!isClickGiftList && (provinceAdapter?.itemCount ?: 0) >= 2) {
            binding.ivTipClickHand.visibility = View.VISIBLE
            startScaleAnimation(binding.ivTipClickHand, 1500L, 1.5f)
        }
    }

    //请求碎片任务信息数据
    fun requestDebrisTaskInfo() {
        // Errors are only logged, so the screen keeps whatever it showed before.
        HttpMethods.getInstance(4)
               .getFollowList(ProgressSubscriber(this,
                        object : RequestCallback<DebrisTaskInfo?> {
                               override fun onError(e: Throwable?) {
                                     logDebug("onError: " + e?.message)
                                }

                               override fun onNext(t: DebrisTaskInfo?) {
                                     // The account state is synced even when the response is null
                                     // or has no prizes. Such responses leave debrisTaskInfo and
                                     // the UI unchanged.
                                     syncAccountState(t?.common, this@DebrisActivity)
                                     t?.let {
                                    if ((it.prizes?.size ?: 0) > 0) {
                                          debrisTaskInfo = it
                                          bindDebrisTaskUI()
                                    }
                               }
                          }
                    }
              )
          )
    }


    /**
     * 显示碎片任务视图
     */
    private fun showVGDebrisTask() {
        // Task mode: progress is shown and the set count hidden, and isComplete is false, so
        // btReceive leads to a game.
        binding.taskGroup.visibility = View.VISIBLE
        binding.giftNumGroup.visibility = View.GONE
        binding.btReceive.text = "玩游戏，领奖励"
        isComplete = false
        startScaleAnimation(binding.btReceive, 1500L, 1.2f)

    }

    /**
     * Redeem mode: num is the number of full sets, and isComplete is true, so btReceive redeems.
     */
    private fun showVGGiftNum(num: Int) {
        binding.taskGroup.visibility = View.INVISIBLE
        binding.giftNumGroup.visibility = View.VISIBLE
        binding.giftNumTv.text = num.toString()
        binding.btReceive.text = "立即领取"
        isComplete = true
        startScaleAnimation(binding.btReceive, 1500L, 1.2f)
    }

    /**
     * 计算碎片可领取礼物数 选出最小的
     */
    private fun calculateGiftNum(debrisList: List<DebrisTaskInfo.PrizesDTO.PiecesDTO>?): Int {
        // Sorts the caller's list in place by ascending count, so the smallest count is the number
        // of complete sets. For example, counts 3, 1 and 2 give 1, and any piece with count 0
        // gives 0, which means task mode.
        Collections.sort(debrisList, Comparator { o1, o2 -> o1!!.count!! - o2!!.count!! })
        val i = debrisList?.get(0)?.count ?: 0
        logDebug("calculateGiftNum: $i")
        return i
    }

    /**
     * 计算单个奖品池 新增碎片数量
     */
    fun calculatePrizesNewDebrisNum(prizes: DebrisTaskInfo.PrizesDTO): Int {
        // Adds up the new-piece number of every piece in the prize. The result drives the red dot
        // on that prize's cell.
        if (offerPrizeIDList == null) return 0
        var newNum = 0
        prizes.pieces.forEach {
            newNum += offerPrizeIDList!!.getNewDebrisNumById(it.id!!)
        }
        return newNum
    }

    fun clickGiftByPosition(pos: Int) {
        //定位当前礼物位置 重置界面   关闭显示数量开关  拼图标识 任务模式
        binding.debrisNumSw.isChecked = false
        val prop = debrisTaskInfo.prizes[pos]
        //大图
        loadCdnImage(context = this, url = prop.bigImage, binding.debrisFgIv)
        //数据大小
        logDebug("clickGiftByPosition prop.pieces.size =: " + prop.pieces.size)
        // Assumes a square puzzle. For example, 16 pieces give a 4x4 grid, and DebrisAdapter makes
        // each cell width / 4 wide and high.
        spanCount = sqrt(prop.pieces.size.toDouble()).toInt()
        logDebug("clickGiftByPosition spanCount =: $spanCount")
        binding.debrisRecyclerView.layoutManager = ScrollGridLayoutManager(this, spanCount, false)
        //更新拼图布局
        val giftNum = calculateGiftNum(prop.pieces)
        // A positive count switches to redeem mode; 0 keeps the task view.
        if (giftNum > 0) {
            showVGGiftNum(giftNum)
        } else {
            showVGDebrisTask()
        }
        provinceAdapter?.selectPosition(pos)
        // calculateGiftNum left the pieces ordered by count, so they are sorted back by their
        // position field before the grid shows them.
        Collections.sort(prop.pieces, Comparator { o1, o2 -> o1!!.position!! - o2!!.position!! })
        debrisAdapter?.setDate(prop.pieces)
        // setDate does not notify, so reassigning the adapter forces the grid to rebind with the
        // new pieces.
        binding.debrisRecyclerView.adapter = debrisAdapter
    }

    /**
     * 碎片拼图矩阵适配器
     */
    inner class DebrisAdapter(val context: Context, private var debrisList: List<DebrisTaskInfo.PrizesDTO.PiecesDTO>?) :
        RecyclerView.Adapter<DebrisAdapter.MyViewHolder?>() {
        /**
         * When true, each cell shows its owned-count bubble. setDate resets it to false for every
         * new prize.
         */
        var showDebrisNum = false
        override fun getItemCount(): Int {
            return debrisList?.size ?: 0
        }

        fun setDate(list: List<DebrisTaskInfo.PrizesDTO.PiecesDTO>?) {
            showDebrisNum = false
            this.debrisList = list
        }

        fun showDebrisNum(show: Boolean) {
            showDebrisNum = show
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Cell side is the grid width divided by spanCount, e.g. 900 px across 3 columns gives
            // 300 px square cells.
            val layoutParams = binding.debrisRecyclerView.width / spanCount
            //设置item宽高
            holder.itemView.let {
                val layout = it.layoutParams
                layout.width = layoutParams
                layout.height = layoutParams
                it.layoutParams = layout
            }
            // The count is always written to the bubble; only its visibility depends on the case
            // below. Cells fall into three cases: owned and newly earned (flash), owned
            // (uncovered) and not owned (covered).
            holder.debrisNumBubble.setBubbleNum(debrisList?.get(position)?.count ?: 0)
            //处理新增碎片数字和 拼图显示隐藏
            if ((debrisList?.get(position)?.count ?: 0) > 0) {

                //是否是新增碎片
                if (offerPrizeIDList!!.recentDebrisIdMap.containsKey(debrisList?.get(position)?.id
                        ?: 0)
                ) {
                    //透明度闪烁动画
                    val mAlpha = ObjectAnimator.ofFloat(holder.debrisFg, "alpha", 1f, 0f)
                    // REVERSE with 4 repeats gives 5 runs: 1→0, 0→1, 1→0, 0→1, 1→0. Each run lasts
                    // 1 s, so the mask ends transparent after 5 s, and onAnimationEnd then removes
                    // it.
                    mAlpha.repeatMode = ObjectAnimator.REVERSE
                    mAlpha.duration = 1000
                    mAlpha.repeatCount = 4
                    mAlpha.addListener(object : Animator.AnimatorListener {
                        // Removing the id at the start means a later rebind of this cell takes the
                        // plain owned path instead of replaying the flash. The "+N" bubble
                        // temporarily replaces the owned-count bubble.
                        override fun onAnimationStart(animation: Animator?) {
                            //删除map的key
                            offerPrizeIDList!!.recentDebrisIdMap.remove(debrisList?.get(position)?.id)
                            //显示新增碎片数字
                            holder.newDebrisNumBubble.setBubbleText("+" + (offerPrizeIDList!!.getNewDebrisNumById( debrisList?.get(position)?.id
                                                           ?: 0)))
                            holder.newDebrisNumBubble.visibility = View.VISIBLE
                            //隐藏已有碎片数字
                            holder.debrisNumBubble.visibility = View.GONE
                        }

                        // After the flash, the mask and the "+N" bubble go away, and the
                        // owned-count bubble follows the switch.
                        override fun onAnimationEnd(animation: Animator?) {
                            //隐藏拼图遮罩和新增碎片数字 按开关显示已有碎片数字
                            holder.debrisFg.visibility = View.GONE
                            holder.newDebrisNumBubble.visibility = View.GONE
                            if (showDebrisNum) {
                                holder.debrisNumBubble.visibility = View.VISIBLE
                            } else {
                                holder.debrisNumBubble.visibility = View.GONE
                            }
                        }

                        override fun onAnimationCancel(animation: Animator?) {}
                        override fun onAnimationRepeat(animation: Animator?) {}
                    })
                    mAlpha.start()
                } else {
                    //显示拼图碎片
                    holder.debrisFg.visibility = View.GONE
                    // Owned but not new: the mask was removed above, and the "+N" bubble is zeroed
                    // so a recycled cell drops any earlier value.
                    holder.newDebrisNumBubble.setBubbleNum(0)
                    //如果设置显示拼图数量
                    if (showDebrisNum) {
                        holder.debrisNumBubble.visibility = View.VISIBLE
                    } else {
                        holder.debrisNumBubble.visibility = View.GONE
                    }
                }
            } else {
                // Not owned: the mask covers this part of the big image.
                holder.debrisFg.visibility = View.VISIBLE
                holder.newDebrisNumBubble.setBubbleNum(0)
                //如果设置显示拼图数量
                if (showDebrisNum) {
                    holder.debrisNumBubble.visibility = View.VISIBLE
                } else {
                    holder.debrisNumBubble.visibility = View.GONE
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_debris_matrix, parent, false)
            return MyViewHolder(view)
        }

        /**
         * debrisFg is the mask over a piece of the big image. debrisNumBubble shows how many of
         * that piece are owned, and newDebrisNumBubble shows the "+N" during the flash.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var debrisFg: View
            var debrisNumBubble: BubbleTextView
            var newDebrisNumBubble: BubbleTextView

            init {
                debrisFg = itemView.findViewById(R.id.debrisFg)
                debrisNumBubble = itemView.findViewById(R.id.debrisNumBubble)
                newDebrisNumBubble = itemView.findViewById(R.id.newDebrisNumBubble)
            }
        }
    }
}
