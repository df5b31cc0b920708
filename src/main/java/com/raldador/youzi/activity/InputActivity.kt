/*
 * Lets the user edit either their nickname or their signature on a single screen and posts the new
 * value to the server. The Intent extra "tagPage" picks the mode (1 for nickname, anything else
 * for signature), and that mode sets the title, line count, length limit and JSON key. An input
 * filter strips leading spaces, and a text watcher caps the trimmed length. A submit button and
 * the Enter key both validate the trimmed text and call updateUserInfo, which closes the screen on
 * success.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.raldador.youzi.api.HttpMethods
import com.raldador.youzi.api.callback.ProgressSubscriber
import com.raldador.youzi.api.callback.RequestCallback
import com.raldador.youzi.bean.UserInfo
import com.raldador.youzi.util.CommonUtils
import com.raldador.zgyjlxs.R
import com.raldador.youzi.databinding.ActivityInputBinding
import org.json.JSONObject
import java.io.UnsupportedEncodingException

/**
 * @class description:输入界面
 */
class InputActivity : BaseActivity() {
    /**
     * Binds to the first child of the window's content frame, so the layout must already be in
     * place when this is first read in initView.
     */
    private val binding by lazy { ActivityInputBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)) }
    /**
     * 1 means nickname and any other value means signature; the dialog strings, limits and the
     * JSON key all branch on this.
     */
    var tagPage: Int = 1
    override fun getContentId(): Int = R.layout.activity_input

    override fun initViewBefore() {
    }

    /**
     * 输入框输入控制 去除首尾空白
     */
    class SpaceFileter(var max: Int) : InputFilter {
        /**
         * Returning source unchanged accepts the typed text as is, so typing "  ab" into an empty
         * field stores "ab".
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            try {
                // Leading spaces are dropped when text is inserted at the start; spaces inside the
                // text are kept, and trailing ones are trimmed on submit. max is not applied here,
                // length is capped by the watcher below.
                return if (dstart == 0) source.toString().trimStart() else source.toString() // 输入字符过滤
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // Reached only after the catch, and an empty result discards the inserted text.
            return ""
        }
    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfo(value: String) {
        val jsonObj: JSONObject
        var json = ""
        try {
            jsonObj = JSONObject()
            // For example, tagPage 2 with value "hi" produces {"sign":"hi"}.
            jsonObj.put(
                if (tagPage == 1) {
                    "nickName"
                } else {
                    "sign"
                }, value
            )
            json = jsonObj.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        HttpMethods.getInstance(4).postRaw(
            json, ProgressSubscriber(
                this@InputActivity, object : RequestCallback<UserInfo?> {
                    override fun onError(e: Throwable) {
                        CommonUtils.showToast(e.message.toString())
                    }

                    // Account state is synced from the response's common field before the screen
                    // finishes, so a null userInfo passes null.
                    override fun onNext(userInfo: UserInfo?) {
                        CommonUtils.syncAccountState(userInfo?.common, this@InputActivity)
                        finish()
                        CommonUtils.showToast("更新成功")
                    }
                }, true, true
            )
        )


    }


    override fun initView() {
        val intent = intent
        val bundle = intent.extras
        bundle?.run {
            // When there are no extras at all this block is skipped, so tagPage stays 1 and the
            // title, limits and watcher are never set.
            tagPage = getInt("tagPage", 1)
            //判断是否为修改昵称还是签名
            binding.tvTitle.text = if (tagPage == 1) {
                "修改昵称"
            } else {
                "修改签名"
            }

            binding.userName.isSingleLine = tagPage == 1
            binding.userName.minLines = if (tagPage == 1) 1 else 8
            binding.userName.filters = arrayOf(SpaceFileter(if (tagPage == 1) 10 else 50))

            binding.textTipName.text = if (tagPage == 1) {
                "请输入昵称"
            } else {
                "请输入签名"
            }

            // Filters also run on setText, so leading spaces of the prefilled value are dropped
            // here.
            binding.userName.setText(getString("value"))
            binding.userName.hint = if (tagPage == 2) "这个人不懒,但也不想签名" else ""
            binding.userName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Nicknames allow 10 trimmed characters and signatures allow 50. Deleting the
                    // character before the cursor fires this watcher again, so the check repeats
                    // until the text fits.
                    val number = (if (tagPage == 1) 10 else 50)
                    if (s.toString().trim().length > number) {
                        s?.delete(binding.userName.selectionStart - 1, binding.userName.selectionEnd)
                    }

                }
            })
            binding.userName.requestFocus()
            //将光标移至文字末尾
            binding.userName.setSelection(binding.userName.length())
        }

        /* 　调用系统输入法 */
        Thread {
            // Sleeps on a worker thread and then posts back, because showSoftInput must be called
            // on the UI thread.
            Thread.sleep(500)
            runOnUiThread {
                val inputManager =
                    binding.userName.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.userName, 0)
            }
        }.start()

        binding.sure.setOnClickListener(View.OnClickListener {
            // Text made only of spaces counts as empty, and only the trimmed value is sent.
            if (binding.userName.text.toString().trim().isEmpty()) {
                CommonUtils.showToast(if (tagPage == 1) "昵称不能为空！" else "签名不能为空！")
                return@OnClickListener
            }
            updateUserInfo(binding.userName.text.toString().trim())

        })

        // Only ACTION_DOWN submits, so each key press sends one request. Returning false lets the
        // field still handle Enter itself.
        binding.userName.setOnKeyListener(View.OnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && (keyCode == 66)) {  //Enter——keycode是66
                if (binding.userName.text.toString().trim().isEmpty()) {
                    CommonUtils.showToast(if (tagPage == 1) "昵称不能为空！" else "签名不能为空！")
                    return@OnKeyListener false
                }
                updateUserInfo(binding.userName.text.toString().trim())

            }
            false
        })


        binding.imageBack.setOnClickListener(View.OnClickListener { finish() })

    }

}
