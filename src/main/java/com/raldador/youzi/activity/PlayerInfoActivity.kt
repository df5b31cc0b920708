/*
 * Shows one player's profile page and lets the viewer follow that player, edit their own profile
 * or invite the player into a close relationship. On creation it reads the player id from the
 * launching intent and compares it with the stored own id to choose own-page or visitor mode. It
 * then sets up two horizontal lists, a two-tab pager and the click handlers. Every resume
 * refetches the profile, which fills the header, the intimacy strip and the game list. The post
 * list is fetched again whenever the view model's page or sort value changes, and onNewIntent
 * reruns the setup for another player.
 */
package com.raldador.youzi.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.youzi.MyApplication
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.adapter.IntimacyHeadAdapter
import com.raldador.youzi.adapter.MineAdapter
import com.raldador.youzi.adapter.MyTabAdapter
import com.raldador.youzi.bean.GameForum
import com.raldador.youzi.bean.PlayerInfo
import com.raldador.youzi.bean.ResultOnly
import com.raldador.youzi.bean.UserInfo
import com.raldador.youzi.databinding.ActivityPersonalPageBinding
import com.raldador.youzi.fragment.DynamicFragment
import com.raldador.youzi.fragment.PersonalFragment
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.util.CloseUtil
import com.raldador.youzi.bean.ChetRoomsIdMap
import com.raldador.youzi.bean.ChetRoomsInfo
import com.raldador.zgyjlxs.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.tencent.mmkv.MMKV

/**
 * getContentRoot must run before initViewBefore and initView, because both use binding.
 * initViewBefore must run before initView, because initView needs intimacyHeadAdapter and the
 * userSwitch value that initViewBefore sets.
 */
class PlayerInfoActivity : BaseActivityForBind() {
    private lateinit var binding: ActivityPersonalPageBinding
    lateinit var mUserInfo: UserInfo
    /**
     * Labels for the recyclerUserMessage strip, cleared and rebuilt on each getUserInfo call.
     */
    var listUserMessage: MutableList<String> = ArrayList()
    /**
     * Order must match listFgt (personalFragment, then dynamicFragment). Tab position 1 is the
     * posts tab, which shows the sort and layout-style controls.
     */
    var listTitle: MutableList<String> = mutableListOf("在玩", "动态")
    lateinit var dynamicFragment: DynamicFragment
    lateinit var personalFragment: PersonalFragment
    lateinit var listFgt: MutableList<Fragment>
    lateinit var myTabAdapter: MyTabAdapter
    lateinit var mineAdapter: MineAdapter
    lateinit var intimacyHeadAdapter: IntimacyHeadAdapter
    /**
     * Layout-style toggle, persisted in MMKV under "seleckLayout". It is reloaded in
     * initViewBefore and onNewIntent and pushed to viewModel.selectLayout.
     */
    var seleckLayout = false
    /**
     * True when the shown player id equals the stored own id. It switches the page between edit
     * controls and follow/invite controls.
     */
    var userSwitch = true
    var umidStr: String? = null
    /**
     * Whether the viewer follows this player. It is set from the server in getPlayerInfo and
     * flipped locally after each successful follow call.
     */
    private var inFocusState = false
    /**
     * Flips on every successful follow call, so following and then unfollowing leaves it false and
     * exit sends no result.
     */
    private var followChanged = false
    /**
     * Only the profile fetch sets this, so a label chosen after a local follow uses the last
     * fetched value.
     */
    private var mutuallyFlag = false
    /**
     * initView runs again from onNewIntent, so this flag stops it from stacking another copy of
     * every listener and observer. Without it, each page or sort change would send one extra
     * request per added observer.
     */
    private var listenersAdded = false

    /**
     * Scoped to this activity through NewInstanceFactory, so PlayerInfoViewModel needs a
     * no-argument constructor.
     */
    val viewModel: PlayerInfoViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(PlayerInfoViewModel::class.java)
    }

    /**
     * Shared by the back button and the system back key, so both paths can report the follow
     * change.
     */
    private fun exit() {
        val intent = Intent()
        intent.putExtra("playerId", umidStr)
        // Result code 1663 carries back the playerId when the follow state changed on this page, so
        // the caller can flip that player's follow flag.
        if (followChanged) setResult(1663, intent)
        finish()
    }

    /**
     * One request serves both follow and unfollow. On success the local state is flipped instead
     * of read from the response, so the buttons show the opposite of what they showed before. On
     * error the state stays as it was.
     */
    private fun follow() {
        HttpMethods.getInstance(4).getDetailById(
            umidStr, ProgressSubscriber<ResultOnly?>(
                this,
                object : RequestCallback<ResultOnly?> {
                    override fun onError(e: Throwable) {
                        CommonUtils.logDebug(this, "follow onError " + e.message)
                    }

                    override fun onNext(resultOnly: ResultOnly?) {
                        CommonUtils.syncAccountState(resultOnly?.common, this@PlayerInfoActivity)
                        CommonUtils.showToast("操作成功")
                        inFocusState = !inFocusState
                        followChanged = !followChanged
                        updateFollow()
                    }
                },
                true, true
            )
        )
    }

    /**
     * Called from onResume, so returning from the edit or list screens shows fresh counts. A null
     * result leaves the page unchanged.
     */
    private fun getPlayerInfo() {
        HttpMethods.getInstance(4).getUserByDid(
            umidStr,
            ProgressSubscriber<PlayerInfo?>(
                this,
                object : RequestCallback<PlayerInfo?> {
                    override fun onNext(playerInfo: PlayerInfo?) {
                        if (playerInfo != null) {
                            inFocusState = playerInfo.followFlag
                            mutuallyFlag = playerInfo.mutuallyFlag
                            updateFollow()
                            binding.textFollow.text = playerInfo.followCount.toString()
                            binding.textFans.text = playerInfo.fansCount.toString()
                            // Example: 2 closes with closeMax 5 shows "2/5". A null closeMax shows
                            // the limit as 0.
                            binding.textClose.text = "亲密关系 ${playerInfo.closes.size}/${playerInfo.closeMax ?: 0}"
                            var list = playerInfo.closes.toMutableList()
                            if (list == null) {
                                list = ArrayList()
                            }
                            // The elvis operator binds tighter than <, so this compares against
                            // closeMax or 0. With 2 of 5 filled, one empty ClosesBrean is appended
                            // as a free slot, giving 3 items. At 5 of 5, or with a null closeMax,
                            // no slot is added.
                            if (playerInfo.closes.size < playerInfo.closeMax ?: 0) {
                                list.add(PlayerInfo.ClosesBrean())
                            }
                            intimacyHeadAdapter.addNewData(list)
                            // mUserInfo must be assigned before getUserInfo, which reads it.
                            mUserInfo = UserInfo(playerInfo)
                            getUserInfo()
                            viewModel.gameList.postValue(playerInfo.list)
                        }
                    }

                    override fun onError(e: Throwable) {}
                },
                false, true
            )
        )
    }

    /**
     * Uses page 1 and sort 0 when the view model values are unset, with 10 posts per page. Both
     * the result and any error are written to view model fields instead of to views here.
     */
    private fun requestGameForum() {
        HttpMethods.getInstance(4).queryPosts(
            "", viewModel.page.value ?: 1,
            10, umidStr, viewModel.sortValue.value ?: 0,
            ProgressSubscriber<GameForum?>(
                this,
                object : RequestCallback<GameForum?> {
                    override fun onError(e: Throwable?) {
                        viewModel.thread.value = e
                    }

                    override fun onNext(gameForum: GameForum?) {
                        CommonUtils.syncAccountState(gameForum?.common, this@PlayerInfoActivity)
                        viewModel.gameForum.value = gameForum
                    }
                },
                false, true
            )
        )
    }

    private fun showOrHideAlphaView(isShow: Boolean) {
        if (isShow) {
            binding.alphaView.visibility = View.VISIBLE
        } else {
            binding.alphaView.visibility = View.GONE
        }
    }

    /**
     * Each click builds a new popup. Setting sortValue to 0, 1 or 2 triggers the sortValue
     * observer, which refetches the posts.
     */
    private fun showPopupWindow() {
        showOrHideAlphaView(true)
        val view = LayoutInflater.from(this).inflate(R.layout.layout_post_sort, null)
        val popupWindow = PopupWindow()
        popupWindow.contentView = view
        val view2 = view.findViewById<TextView>(R.id.newReply)
        val view4 = view.findViewById<TextView>(R.id.newSave)
        val view6 = view.findViewById<TextView>(R.id.newRecommend)
        view2.setOnClickListener {
            viewModel.sortValue.value = 0
            popupWindow.dismiss()
        }
        view4.setOnClickListener {
            viewModel.sortValue.value = 1
            popupWindow.dismiss()
        }
        view6.setOnClickListener {
            viewModel.sortValue.value = 2
            popupWindow.dismiss()
        }
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Together with a background and isFocusable, this lets a tap outside or the back key
        // dismiss the popup.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.shape_corner_color_black_alpah5
            )
        )
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        popupWindow.showAsDropDown(binding.postSort, 0, 0, Gravity.BOTTOM)
        // The dismiss listener removes the dim overlay however the popup closes, whether by an
        // option click or by an outside tap.
        popupWindow.setOnDismissListener { showOrHideAlphaView(false) }
    }

    /**
     * Assigns the lateinit binding, so this must be called before any other method here touches
     * views.
     */
    override fun getContentRoot(): View {
        binding = ActivityPersonalPageBinding.inflate(
            layoutInflater
        )
        return binding.root
    }

    /**
     * Builds the info strip in a fixed order: sex, birthday2, constellation, address, skipping
     * nulls. For example, a male user with only address set gets two labels. On the own page with
     * nothing to show, a single edit-profile label appears instead.
     */
    fun getUserInfo() {
        listUserMessage.clear()
        if (mUserInfo != null) {
            binding.textTitle.text = mUserInfo.nickName
            binding.textView2.text = mUserInfo.nickName
            CommonUtils.loadCdnImage(this, mUserInfo.head, binding.toolbarRightIv)
            CommonUtils.loadCdnImage(this, mUserInfo.head, binding.imageView)
            if (null != mUserInfo.birthday) {
                // The derived age is stored in MMKV under "idCardAge" for use beyond this screen.
                val m: Int = CommonUtils.getAgeFromIdCard(mUserInfo.birthday)
                MMKV.defaultMMKV().encode("idCardAge", m)
            }

            //            1是男，0是女
            val sex = mUserInfo.sex
            // 0 maps to the female label, 1 to the male label, and any other value to an empty
            // string.
            val isMan = if (sex == 0) {
                "女"
            } else if (sex == 1) {
                "男"
            } else {
                ""
            }
            // A sex of -1 or null adds no label.
            if (mUserInfo.sex != -1) {
                if (mUserInfo.sex != null)
                    listUserMessage.add(isMan)
            }
            if (mUserInfo.birthday2 != null)
                listUserMessage.add(mUserInfo.birthday2)
            if (mUserInfo.constellation != null)
                listUserMessage.add(mUserInfo.constellation)
            if (mUserInfo.address != null)
                listUserMessage.add(mUserInfo.address)
            if (listUserMessage.size == 0 && userSwitch) {
                listUserMessage.add("编辑个人资料")
            }
            // A null sign shows the placeholder text. The textAutograph click handler turns that
            // placeholder back into an empty value.
            binding.textAutograph.text = if (mUserInfo.sign == null) "这个人很懒什么也没留下" else mUserInfo.sign
        } else {
            if (userSwitch) {
                listUserMessage.add("编辑个人资料")
            }
            binding.textView2.text = MyApplication.getDID().substring(0, 6)
        }
        mineAdapter.addNewData(listUserMessage)
    }

    /**
     * The visibility and text settings at the top run on every call, so visitor mode and own-page
     * mode switch correctly after onNewIntent.
     */
    override fun initView() {
        binding.imageEditUser.visibility = if (userSwitch) View.VISIBLE else View.GONE
        binding.textAddFollow.visibility = if (userSwitch) View.GONE else View.VISIBLE
        binding.textAll.text = if (userSwitch) "全部" else "邀请Ta"
        // A local copy lets the null check smart-cast, since the property is a mutable var.
        val umidStr = this.umidStr
        if (umidStr != null) {
            intimacyHeadAdapter.setDid(umidStr)
            if (!::myTabAdapter.isInitialized) {
                dynamicFragment = DynamicFragment.newInstance(umidStr)
                personalFragment = PersonalFragment.newInstance(umidStr)
                listFgt = mutableListOf(personalFragment, dynamicFragment)
                myTabAdapter = MyTabAdapter(supportFragmentManager, listTitle, listFgt)
                binding.viewPager.adapter = myTabAdapter
                binding.tabLayout.setupWithViewPager(binding.viewPager)
            }
            // Pushes the current layout mode so observers render the matching style.
            viewModel.selectLayout.value = seleckLayout
        }
        if (listenersAdded) return
        listenersAdded = true
        binding.textAll.setOnClickListener {
            // The own page opens the intimacy list. On a visitor page the button sends an
            // invitation, and on success opens the chat room looked up for room type 4.
            if (userSwitch) {
                startActivity(MyIntimacyActivity::class.java)
            } else {
                val util = CloseUtil(object : CloseUtil.UpdateCLoseListener {
                    override fun onBuildSuccess() {
                        super.onBuildSuccess()
                        val roomInfo: ChetRoomsInfo.ChatRootsBean? =
                            ChetRoomsIdMap.getRoomInfoByRoomType(4)
                        val intent = Intent(this@PlayerInfoActivity, ChatDetailActivity::class.java)
                        intent.putExtra("ChatRootsBean", roomInfo)
                        startActivity(intent)
                    }
                })
                // this.umidStr inside the listener reads the activity property at click time, so
                // the id set by a later onNewIntent is used even though listeners are registered
                // only once.
                util.buildCloseRelationship(this, this.umidStr)
            }
        }
        binding.textPrivateChat.setOnClickListener {
            //关闭私聊
        }
        binding.textAddFollow.setOnClickListener { follow() }
        binding.textTopFollow.setOnClickListener { follow() }
        binding.imageBack.setOnClickListener { exit() }
        binding.imageEditUser.setOnClickListener {
            if (userSwitch) {
                startActivity(PersonalInformationActivity::class.java)
            }
        }
        binding.imageView.setOnClickListener {
            if (userSwitch) {
                startActivity(PersonalInformationActivity::class.java)
            }
        }
        // Reads umidStr at click time, as the other list handlers do.
        binding.textFollow.setOnClickListener {
            val intent = Intent(this@PlayerInfoActivity, FollowListActivity::class.java)
            intent.putExtra("playerId", this.umidStr)
            startActivity(intent)
        }
        binding.textView5.setOnClickListener {
            val intent = Intent(this@PlayerInfoActivity, FollowListActivity::class.java)
            intent.putExtra("playerId", this.umidStr)
            startActivity(intent)
        }
        binding.textFans.setOnClickListener {
            val intent = Intent(this@PlayerInfoActivity, FansListActivity::class.java)
            intent.putExtra("playerId", this.umidStr)
            startActivity(intent)
        }
        binding.textView6.setOnClickListener {
            val intent = Intent(this@PlayerInfoActivity, FansListActivity::class.java)
            intent.putExtra("playerId", this.umidStr)
            startActivity(intent)
        }
        // Only the own page can edit the signature. The placeholder is sent as an empty value, and
        // tagPage 2 is passed to InputActivity.
        binding.textAutograph.setOnClickListener {
            if (!userSwitch) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString(
                "value",
                if (binding.textAutograph.text.trim().toString() == "这个人很懒什么也没留下") "" else binding.textAutograph.text.trim()
                    .toString()
            )
            bundle.putInt("tagPage", 2)
            startActivity(InputActivity::class.java, bundle)
        }
        //切换广场样式
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only tab 1 shows the style toggle and sort button. The icon shows icon_square_normal
            // when seleckLayout is true.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.squareStyle.setImageResource(
                    if (seleckLayout) R.mipmap.icon_square_normal else R.mipmap.icon_square_compact
                )
                binding.squareStyle.visibility =
                    if (null != tab && tab.position == 1) View.VISIBLE else View.GONE
                binding.postSort.visibility =
                    if (null != tab && tab.position == 1) View.VISIBLE else View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        binding.postSort.setOnClickListener { showPopupWindow() }
        // Toggles the mode, updates the icon, persists the choice, then notifies observers, so the
        // next launch starts in the same mode.
        binding.squareStyle.setOnClickListener {
            seleckLayout = !seleckLayout
            binding.squareStyle.setImageResource(
                if (seleckLayout) R.mipmap.icon_square_normal else R.mipmap.icon_square_compact
            )
            MMKV.defaultMMKV().encode("seleckLayout", seleckLayout)
            viewModel.selectLayout.value = seleckLayout
        }
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Example: an offset of -300 (collapsed past 240 px) shows the compact toolbar,
                // while -100 hides it. The top follow button appears only on visitor pages.
                val visibility = if (verticalOffset < -240) View.VISIBLE else View.GONE
                if (!userSwitch) {
                    binding.textTopFollow.visibility = visibility
                }
                binding.imageTopBg.visibility = visibility
                binding.textTitle.visibility = visibility
                binding.toolbarRightIv.visibility = visibility
            }
        })
        // Any change to page or sort refetches the posts. These observers are added only once
        // because of the listenersAdded guard.
        viewModel.page.observe(this, Observer<Int?> { requestGameForum() })
        viewModel.sortValue.observe(this, Observer<Int?> { requestGameForum() })
    }

    /**
     * The page is set to 1 before the first request so that request uses page 1. userSwitch must
     * be computed before IntimacyHeadAdapter is built. If the "umid" key is missing, the stored id
     * falls back to MyApplication.getDID(). A missing playerId extra makes umidStr null, which
     * equals treats as another player.
     */
    override fun initViewBefore() {
        viewModel.page.value = 1
        seleckLayout = MMKV.defaultMMKV().decodeBool("seleckLayout")
        var myDid: String = MMKV.defaultMMKV().decodeString("umid", MyApplication.getDID()).toString()
        umidStr = intent.getStringExtra("playerId")
        userSwitch = umidStr.equals(myDid)
        requestGameForum()
        binding.recyclerIntimacy.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        intimacyHeadAdapter = IntimacyHeadAdapter(this, userSwitch)
        binding.recyclerIntimacy.adapter = intimacyHeadAdapter
        binding.recyclerUserMessage.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mineAdapter = MineAdapter(this)
        binding.recyclerUserMessage.adapter = mineAdapter
    }

    /**
     * Routes the system back key through exit, so the follow-change result is still set.
     */
    override fun onBackPressed() {
        exit()
    }

    /**
     * Reruns the id and mode setup for the new player and updates the adapter's mode before
     * initView reads userSwitch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        seleckLayout = MMKV.defaultMMKV().decodeBool("seleckLayout")
        var myDid: String = MMKV.defaultMMKV().decodeString("umid", MyApplication.getDID()).toString()
        umidStr = intent?.getStringExtra("playerId")
        userSwitch = umidStr.equals(myDid)
        intimacyHeadAdapter.isUserSwitch(userSwitch)
        viewModel.umidStr.value = umidStr
        viewModel.page.value = 1
        requestGameForum()
        // initView runs again here to refresh the mode-dependent views; listeners and fragments
        // are set up only once.
        initView()
    }

    /**
     * Refetches on every resume, which covers the first display and any return from other screens.
     */
    override fun onResume() {
        super.onResume()
        getPlayerInfo()
    }

    /**
     * Both follow buttons always get the same label and matching styles: orange text on the
     * radius-3 shape when not following, white text on the white shape when following. The label
     * is mutual, followed or follow, depending on inFocusState and mutuallyFlag.
     */
    fun updateFollow() {
        binding.textAddFollow.background = ContextCompat.getDrawable(
            this,
            if (!inFocusState) R.drawable.shape_corner_color_white_radius3 else R.drawable.bg_shape_3_color_whilte
        )
        binding.textTopFollow.background = ContextCompat.getDrawable(
            this,
            if (inFocusState) R.drawable.bg_shape_3_color_whilte else R.drawable.shape_corner_color_white_radius3
        )
        binding.textAddFollow.setTextColor(
            ContextCompat.getColor(
                this,
                if (!inFocusState) R.color.colorOrange else com.beizi.fusion.R.color.white
            )
        )
        binding.textTopFollow.setTextColor(
            ContextCompat.getColor(
                this,
                if (inFocusState) com.beizi.fusion.R.color.white else R.color.colorOrange
            )
        )
        val title = if (inFocusState) {
            if (mutuallyFlag) "互相关注" else "已关注"
        } else "关注"
        binding.textAddFollow.text = title
        binding.textTopFollow.text = title
    }
}
