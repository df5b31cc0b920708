/*
 * Collects a feedback text and a contact string and submits them with a gid taken from the
 * launching intent. Each text watcher keeps one flag per field, set once that field holds at least
 * five characters, and buttonCheck changes the submit button's background only when both flags are
 * true. Tapping submit checks both lengths again and shows a toast for the first short field;
 * otherwise it sends the data through HttpMethods, and a reply to onNext shows its text and closes
 * the screen. initView also reports an event chosen by tagPage and opens the keyboard after a
 * short delay.
 */
package com.raldador.youzi.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.InforBean
import com.raldador.youzi.util.CommonUtils
import com.raldador.youzi.view.GLLayout_Baase
import com.raldador.zgyjlxs.R
import com.raldador.youzi.databinding.ActivityFeedbackBinding

class FeedbackActivity : BaseActivity() {
    /**
     * Binds to the first child of the window's content view, so the layout from getContentId must
     * already be set before anything touches binding.
     */
    private val binding by lazy { ActivityFeedbackBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)) }
    override fun initViewBefore() {
    }

     companion object {
        /**
         * gid defaults to -1 when the caller has none; tagPage selects the report id sent in
         * initView.
         */
        fun startActivity(context: Context, tagPage:Int, gid:Int =-1) {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra("tagPage", tagPage)
            intent.putExtra("gid",gid)
            context.startActivity(intent)
        }
    }
    var phoneBoolean = false
    var userNameBoolean = false
    var gid = -1
    var tagPage = 1
    override fun getContentId(): Int {
        return R.layout.activity_feedback
    }
    fun buttonCheck(){
        if(phoneBoolean&&userNameBoolean){
            binding.sure.setBackgroundResource(R.mipmap.icon_sure)
        }else{
            binding.sure.setBackgroundResource(R.drawable.shap_button_negative1)
        }
    }
    override fun initView() {
        gid = intent.getIntExtra("gid",-1)
        tagPage = intent.getIntExtra("tagPage",1)
        // Only 2 and 3 have their own ids; any other value, including the default 1, takes the
        // else branch.
        when(tagPage){
            2->{GLLayout_Baase.reportIds(this@FeedbackActivity,"exp","2100000068000000")}
            3->{GLLayout_Baase.reportIds(this@FeedbackActivity,"exp","2100000069000000")}
            else->{GLLayout_Baase.reportIds(this@FeedbackActivity,"exp","2100000067000000")}
        }
        binding.userName.requestFocus()
        // Places the cursor after any text already in the field.
        binding.userName.setSelection(binding.userName.length())
        binding.userName.addTextChangedListener(object:TextWatcherUtils{
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(value: Editable?) {
                if(value!= null){
                    // For example, 12 characters shows "12/300".
                    binding.textNumber.setText(value.length.toString()+"/300")
                    userNameBoolean = value.length>=5
                    buttonCheck()
                }
            }

        })
        binding.eidtPhone.addTextChangedListener(object:TextWatcherUtils{
            override fun afterTextChanged(value: Editable?) {
                    if(value!= null) {
                        phoneBoolean = value.length >= 5
                        buttonCheck()
                    }
                }

        })
        // Waits 500 ms off the UI thread, then shows the keyboard from runOnUiThread because views
        // must be used on the UI thread.
        Thread(Runnable {
            Thread.sleep(500)
            runOnUiThread {
                // 运行在主线程，可更新UI
                val inputManager: InputMethodManager = binding.userName.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.userName, 0)
            }
        }).start()
        binding.imageBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
        binding.sure.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Reads the fields directly instead of the flags, so a tap is still handled while
                // the button looks inactive.
                if(binding.userName.text.length<5){
                  CommonUtils.showToast("输入不能少于5个字符")
                }else if(binding.eidtPhone.text.length<5){
                    CommonUtils.showToast("联系方式少于5个字符")
                }else{
                    // gid goes out as its decimal string, which is "-1" when the launcher gave
                    // none.
                    HttpMethods.getInstance(4).submitFeedback(this@FeedbackActivity, gid.toString(),binding.eidtPhone.text.toString(),binding.userName.text.toString(), ProgressSubscriber<InforBean>(this@FeedbackActivity,object :
                        RequestCallback<InforBean> {
                        override fun onError(e: Throwable?) {
                            CommonUtils.showToast(e?.message.toString())

                        }

                        override fun onNext(t: InforBean?) {
                            CommonUtils.showToast(t?.text.toString())
                            // Only onNext closes the screen; onError shows the message and keeps
                            // the input for another try.
                            finish()
                        }


                    },true,false))
                }
            }
        })
    }
}
