/*
 * Shows and edits the signed-in user's profile. Each onResume fetches the user record, and
 * updateUI fills the labels and caches the record in MMKV. Name and head portrait are edited in
 * other activities, and the refetch on return shows the result. Gender, city and birthday are
 * picked in GameDialogHelper dialogs; each pick is posted as a small JSON object, and the returned
 * record re-renders the screen. A TaskInfo subscription sets taskType, which gates whether a
 * complete profile triggers taskUtil.refreshTasks.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.raldador.youzi.MyApplication
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.TaskInfo
import com.raldador.youzi.bean.UserInfo
import com.raldador.youzi.databinding.ActivityPersonalInformationBinding
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.util.RxBus
import com.raldador.youzi.util.TaskRewardManager
import com.raldador.youzi.widget.GameDialogHelper
import com.tencent.mmkv.MMKV
import rx.Subscription
import rx.functions.Action1
import org.json.JSONObject
import java.util.Date

class PersonalInformationActivity : BaseActivityForBind() {

    private lateinit var binding: ActivityPersonalInformationBinding

    /**
     * Created in initView; every use goes through ?. so picker calls do nothing while it is null.
     */
    var selectorDialog: GameDialogHelper? = null
    var userInfo: UserInfo? = null
    /**
     * Mirrors the server's sex field, with -1 for unset; it is passed to the gender dialog as the
     * current selection.
     */
    var sexInt = -1 // 性别 0：女，1：男
    private lateinit var taskUtil: TaskRewardManager
    /**
     * Stays -1 until a TaskInfo event arrives, and -1 blocks refreshTasks in updateTask.
     */
    private var taskType = -1
    /**
     * Assigned in initView and read in onDestroy, so initView must have run before the activity is
     * destroyed.
     */
    private lateinit var mSubscription: Subscription
    override fun getContentRoot(): View {
        binding = ActivityPersonalInformationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {}
    override fun initView() {
        selectorDialog = GameDialogHelper()
        binding.btBack.setOnClickListener { finish() }
        binding.flHeadPortrait.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("tagPage", 1)
            startActivity(HeadPortraitActivity::class.java, bundle)
        }
        binding.flName.setOnClickListener {
            val bundle = Bundle()
            // tagPage tells InputActivity which field it edits: 1 for the name here, 2 for the
            // signature below.
            bundle.putString("value", binding.textName.text.trim().toString())
            bundle.putInt("tagPage", 1)
            startActivity(InputActivity::class.java, bundle)
        }
        binding.flSex.setOnClickListener {
            selectorDialog?.showGenderDialog(
                this,
                sexInt,
                object : GameDialogHelper.GenderSelectListener {
                    override fun onClick(gender: Int) {
                        val jsonObject = JSONObject()
                        try {
                            // Only the changed field is sent; the record in the response then
                            // re-renders the whole screen.
                            jsonObject.put("sex", gender)
                            updateUserInfo(jsonObject.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }
        binding.flBirthday.setOnClickListener {
            getBirthdayConstellation()
        }
        binding.flConstellation.setOnClickListener {
            getBirthdayConstellation()
        }
        binding.flCity.setOnClickListener {
            selectorDialog?.showCitySelectPicker(this, object : GameDialogHelper.CityCallback {
                override fun onCityCallback(province: String?, city: String?, county: String?) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("province", province)
                        jsonObject.put("city", city)
                        jsonObject.put("county", county)
                        updateUserInfo(jsonObject.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
        binding.flAutograph.setOnClickListener {
            val bundle = Bundle()
            // updateUI shows this placeholder when sign is null, so it is mapped back to an empty
            // value and the editor does not start with the placeholder as text.
            val value: String = if (binding.textAutograph.text.trim().toString() == "设置我的签名") {
                ""
            } else binding.textAutograph.text.trim().toString()
            bundle.putString("value", value)
            bundle.putInt("tagPage", 2)
            startActivity(InputActivity::class.java, bundle)
        }

        //任务相关
        taskUtil = TaskRewardManager(this)
        // Each TaskInfo posted on RxBus recomputes taskType through findTaskOfType with type 19.
        mSubscription = RxBus.getDefault().toObservable(
            TaskInfo::class.java
        ).subscribe(
            object : Action1<TaskInfo?> {
                override fun call(taskInfo: TaskInfo?) {
                    taskType = taskUtil.findTaskOfType(taskInfo, 19)
                }
            })
        taskUtil.loadTasks()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check skips unsubscribing a subscription that has already ended.
        if (!mSubscription.isUnsubscribed) mSubscription.unsubscribe()
    }


    /**
     * Both the birthday row and the constellation row open this picker, since the callback
     * delivers the constellation together with the chosen date.
     */
    private fun getBirthdayConstellation() {
        val birthday = binding.textBirthday.text.toString()
        selectorDialog?.showDatePicker(this, birthday, object : GameDialogHelper.DateCallback {
            override fun onClickCallback(date: Date?, constellation: String?) {
                // Labels change before the server answers; if the request fails they keep the
                // picked value until the next onResume refetch.
                binding.textConstellation.text = constellation
                binding.textBirthday.text = selectorDialog?.formatDate(date)
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("birthday", selectorDialog?.formatDate(date))
                    jsonObject.put("constellation", constellation)
                    updateUserInfo(jsonObject.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }





    //获取用户信息
    private fun getUserInfoIfNull() {
        // Despite the name, this runs on every onResume. The subChannel key is read from MMKV,
        // with "default" when it is missing.
        HttpMethods.getInstance(4).getSubChannelConfig(
            MMKV.defaultMMKV().decodeString("subChannel", "default"),
            ProgressSubscriber<UserInfo?>(
                this,
                object : RequestCallback<UserInfo?> {
                    override fun onError(e: Throwable) {
                        binding.textName.text = MyApplication.getDID().substring(0, 6)
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onNext(userInfo: UserInfo?) {
                        CommonUtils.syncAccountState(userInfo?.common, this@PersonalInformationActivity)
                        updateUI(userInfo)
                        updateTask(userInfo)
                    }

                }, false, false
            )
        )
    }


    private fun updateTask(response: UserInfo?) {
        if (response == null) return
        // A null sex is treated as -1, so only non-negative values count as set.
        val hasSex = if ((response.sex ?: -1) < 0) false else true
        // The city "保密" is counted as unset even though it is not empty.
        val cityUnset = TextUtils.isEmpty(response.city) || response.city == "保密"
        val hasBirthday = !TextUtils.isEmpty(response.birthday)
        val hasSign = !TextUtils.isEmpty(response.sign)

        // For example, with sex 1, a city, a birthday and an empty sign, hasSign is false and
        // nothing is refreshed. A -1 taskType also skips the refresh.
        if (taskType != -1 && (hasSex && !cityUnset && hasBirthday && hasSign)){
            taskUtil.refreshTasks()
        }
    }


    private fun updateUI(response: UserInfo?) {

        if (response != null) {
            userInfo = response
            // The whole response is cached under "userInfo"; a null response leaves the cache and
            // the labels untouched.
            MMKV.defaultMMKV().encode("userInfo", userInfo)
            val head = response.head
            CommonUtils.loadCdnImage(this, head, binding.imageIcon);
            val headFrame: String? = response.headFrame
            if (headFrame != null) {
                CommonUtils.loadCdnImage(this, headFrame, binding.imageHeadFrame)
            }
            binding.textName.text = response.nickName ?: ""
            // For example, a null sex gives -1 and the placeholder label, 0 gives "女", and any
            // other value gives "男".
            sexInt = if (response.sex == null) -1 else response.sex
            binding.textSex.text =
                if (sexInt == -1) "设置我的性别" else if (response.sex == 0) "女" else "男"
            binding.textBirthday.text = response.birthday ?: "设置我的生日"
            binding.textConstellation.text = response.constellation ?: "设置我的星座"
            // When city is null the label keeps whatever text it had before.
            if (response.city != null) binding.textCity.text =
                response.province + " " + response.city + " " + response.county
            binding.textAutograph.text = response.sign ?: "设置我的签名"
            //获取实名认证的年龄
            if (response.idBirthday != null) {
                // idCardAge is written only when idBirthday is present; otherwise any earlier
                // stored value stays.
                val idCardAge: Int = CommonUtils.getAgeFromIdCard(response.idBirthday)
                MMKV.defaultMMKV().encode("idCardAge", idCardAge)
            }
        }
    }


    private fun updateUserInfo(jsonStr: String) {
        HttpMethods.getInstance(4).postRaw(jsonStr,
            ProgressSubscriber(this, object : RequestCallback<UserInfo?> {
                override fun onError(e: Throwable) {
                    // The toast shows the exception message, or the text "null" when the message
                    // is null.
                    CommonUtils.logDebug(this, "updateUserInfo onError: " + e.message)
                    CommonUtils.showToast(e.message.toString())
                }

                override fun onNext(response: UserInfo?) {
                    // The success path matches the fetch path: sync the account state, re-render,
                    // then check the profile task.
                    CommonUtils.syncAccountState(response?.common, this@PersonalInformationActivity)
                    CommonUtils.showToast("更新成功")
                    updateUI(response)
                    updateTask(response)
                }

            }, true, true))
    }



    override fun onResume() {
        super.onResume()
        // The refetch picks up changes made in InputActivity or HeadPortraitActivity.
        getUserInfoIfNull()
    }
}
