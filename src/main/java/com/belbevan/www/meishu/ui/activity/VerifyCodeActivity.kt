package com.belbevan.www.meishu.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import com.blankj.utilcode.util.KeyboardUtils
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.KV
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.app.data.api.model.event.LoginStateChange
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityVerifyCodeBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.response.SingleValueModel
import com.belbevan.www.meishu.ui.activity.me.RegisterActivity
import com.belbevan.www.meishu.utils.TimeUtils
import com.belbevan.www.meishu.view.CopyPop

import org.greenrobot.eventbus.EventBus

class VerifyCodeActivity : BaseActivity<ActivityVerifyCodeBinding>(){
    /**
     * Filled from the "phone" extra; stays empty if the extra is missing.
     */
    var phone = ""
    var timeUtils: TimeUtils? =null
    var viewList = mutableListOf<EditText>()
    /**
     * Position of the field expected to take the next digit, from 0 to 4; 4 means all four fields
     * have been filled.
     */
    private var index = 0
    private var leftTime = 0L
    override fun initView(rootView: View?) {
        setMainTitle("验证码登录")
        showContentView()
        intent?.also {
            phone = it.getStringExtra("phone")?:""
        }
        // The tip splits the number 3-4-4, e.g. "13812345678" shows as "138 1234 5678"; the split
        // needs at least seven characters.
        if (!TextUtils.isEmpty(phone)) {
            mBinding.tvTips.text =
                "验证码已发送到 ${phone.substring(0, 3)} ${phone.substring(
                    3,
                    7
                )} ${phone.substring(phone.length - 4)}"
        }

        // Restores any countdown still running for this phone before the fields are wired up.
        setBtnState()

        viewList.add(mBinding.edCode1)
        viewList.add(mBinding.edCode2)
        viewList.add(mBinding.edCode3)
        viewList.add(mBinding.edCode4)

        // All four fields share the same listeners, so index is the only cursor across them.
        viewList.forEach {
            it.setOnKeyListener(onKeyClickListener)
            it.addTextChangedListener(textChange)
            it.setOnClickListener(null)
        }

        // Posted with a 500 ms delay, so focus and the keyboard are requested after initView has
        // returned.
        mBinding.tvResent.postDelayed(
            {
                viewList[0].requestFocus()
                KeyboardUtils.showSoftInput(this)
            },
            500
        )

        mBinding.tvResent.setOnClickListener {
            doNetWorkNoErrView(apiService.sendSms(phone), object :HttpListener<ResultModel<Any>>(){
                override fun onData(t: ResultModel<Any>?) {
                    toastHelper.show( "验证码发送成功")
                    // The stored map goes from phone to the millisecond time of the last send; a
                    // missing map starts empty.
                    val map = KV.get<Map<String, Long>>("LOGIN_CODE_LIST")?.toMutableMap() ?: mutableMapOf()
                    map[phone] = System.currentTimeMillis()
                    KV.put("LOGIN_CODE_LIST", map)
                    // Starts a fresh 60-second countdown on the resend button after each
                    // successful send.
                    timeUtils = TimeUtils(mBinding.tvResent, "重新发送", 60, 1)
                    timeUtils?.start()

                    mBinding.tvResent.postDelayed(
                        {
                            viewList[0].requestFocus()
                            KeyboardUtils.showSoftInput(this@VerifyCodeActivity)
                        },
                        500
                    )
                }

            })
        }

        // Taps on the cover always send focus to the first field, not the field that was touched.
        mBinding.viewCover.setOnClickListener {
            viewList[0].requestFocus()
            KeyboardUtils.showSoftInput(this@VerifyCodeActivity)
        }

        // A long press offers a paste into the first field; a four-character paste then goes
        // through the watcher's full-code branch.
        mBinding.viewCover.setOnLongClickListener {
            CopyPop(this)
                .isChangeBackground(false)
                .setOnPopClickListener(object : CopyPop.OnPopClickListener {
                    override fun clickListener(view: View?) {
                        viewList[0].setText(getClipboardContent(this@VerifyCodeActivity))
                    }
                })
                .showGuide(viewList[0])

            return@setOnLongClickListener true
        }
    }

    /**
     * Returns the first clipboard item coerced to text, or null when there is no clip, the clip
     * has no items, or the item yields no text.
     */
    fun getClipboardContent(context: Context): String? {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (manager == null) return null
        if (manager.primaryClip != null && manager.primaryClip!!.itemCount > 0) {
            val clipboardItem = manager.primaryClip!!.getItemAt(0) ?: return null
            val addedTextSb: CharSequence? = clipboardItem.coerceToText(context)
            if (addedTextSb != null) {
                return addedTextSb.toString()
            }
        }
        return null
    }

    override fun initData() {
    }

    /**
     * Remaining seconds = 60 minus whole seconds since the stored send; e.g. a send 25 000 ms ago
     * gives 60 - 25 = 35.
     */
    private fun setBtnState(){
        val codeMap = KV.get<Map<String, Long>>("LOGIN_CODE_LIST")
        if (codeMap != null) {
            if (codeMap.containsKey(phone)) {
                val time = codeMap[phone]
                val keepTime = 60
                leftTime = keepTime - (System.currentTimeMillis() - time!!) / 1000
                timeUtils = TimeUtils(mBinding.tvResent, "重新发送", leftTime.toInt(), 1)
                timeUtils?.start()

            }
        }
    }
    override fun getContentViewId(): Int {
        return R.layout.activity_verify_code
    }

    /**
     * Stops the countdown held in timeUtils when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeUtils?.cancel()
    }

    override fun refreshPageData() {
    }

    /**
     * Delete in an empty field steps index back one and focuses that field; returning false lets
     * the EditText still handle the key itself.
     */
    private val onKeyClickListener: View.OnKeyListener =
        View.OnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                val code = (v as EditText).text.toString()
                if (code.isNullOrBlank()) {
                    if (index > 0) {
                        --index
                        viewList[index].requestFocus()
                    }
                }
            }
            return@OnKeyListener false
        }
    /**
     * Set while the watcher fills the fields itself, so those setText calls do not re-enter the
     * advance logic.
     */
    private var igNoreTextChange: Boolean = false

    private val textChange = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (igNoreTextChange) {
                return
            }

            // Empty text, from deletes or from clearing a field below, is ignored.
            if (s.toString().isNotEmpty()) {
                // Four characters at once, as from a paste, are spread one per field, with focus
                // left on the last field.
                if (s != null && s.length == 4) {
                    igNoreTextChange = true
                    viewList.forEachIndexed { indexs, editText ->
                        editText.setText(s[indexs].toString())
                        if (indexs == viewList.size - 1) {
                            editText.requestFocus()
                        }
                    }
                    varify(s.toString())
                    igNoreTextChange = false

                } else {
                    // One typed digit moves index forward, never past 4; e.g. typing in field 0
                    // sets index to 1 and clears and focuses field 1.
                    if (index <= 3)
                        ++index

                    // After the fourth digit the field texts are joined, and the code is sent only
                    // if the result is exactly four characters.
                    if (index >= viewList.size) {
                        val buffer = StringBuilder()
                        viewList.forEach {
                            buffer.append(it.text.toString())
                        }
                        if (buffer.length == 4) {
                            varify(buffer.toString())

                        }

                    } else {
                        if (index <= 3) {
                            // Clearing the next field first means the next digit lands in an empty
                            // field.
                            viewList[index].setText("")
                            viewList[index].requestFocus()
                        }
                    }
                }


            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    private fun varify(code: String){
        doNetWorkNoDialogNoErrView(apiService.verifyLoginCode(phone, code),object : HttpListener<ResultModel<SingleValueModel>>(){
            override fun onData(t: ResultModel<SingleValueModel>?) {
                if(t != null && t.meta == 0){
                    regist(code)
                }else{
                    toDoLogin(code)
                }
            }

            override fun onFail(t: ResultModel<SingleValueModel>?) {
                super.onFail(t)
                regist(code)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                regist(code)
            }

        })
    }

    /**
     * Calls verifyLoginCode again and stores the returned rowGuid as the logged-in user id before
     * posting LoginStateChange(1) and going to the main screen.
     */
    private fun toDoLogin(code: String){
        doNetWorkNoDialogNoErrView(apiService.verifyLoginCode(phone, code),
            object : HttpListener<ResultModel<SingleValueModel>>(){
                override fun onData(t: ResultModel<SingleValueModel>?) {
                    val userId = t?.data?.rowGuid
                    KV.put("LOGIN_USER_ID",userId)
                    toastHelper.show("登录成功")
                    EventBus.getDefault().post(LoginStateChange(1))
                    toMain()
                }
            })
    }

    /**
     * Checks the code with verifyCode; on success it opens registration and closes this screen,
     * and on failure it empties all fields, focuses the first and resets index to 0.
     */
    private fun regist(code: String){
        doNetWorkNoErrView(apiService.verifyCode(phone, code),
            object : HttpListener<ResultModel<SingleValueModel>>(){
                override fun onData(t: ResultModel<SingleValueModel>?) {
                    varifySuccess(t?.data?.rowGuid, true)
                    finish()
                }

                override fun onFail(t: ResultModel<SingleValueModel>?) {
                    super.onFail(t)
                    viewList.forEachIndexed { indexs, editText ->
                        editText.setText("")
                        if (indexs == 0) {
                            editText.requestFocus()
                        }
                    }
                    index = 0
                }
            })
    }
    /**
     * Only the register case does anything; the one caller in this class passes true.
     */
    private fun varifySuccess(rowGuid: String?, isRegiter: Boolean){
        //如果是注册，
        if(isRegiter){
            RegisterActivity.start(this, phone, rowGuid, "", "")
        }

    }

    /**
     * Shows the keyboard again 500 ms after each resume.
     */
    override fun onResume() {
        super.onResume()
        mBinding.tvResent.postDelayed(
            {
                KeyboardUtils.showSoftInput(this)
            },
            500
        )
    }

    companion object {
        /**
         * Puts the phone number under the "phone" extra, which initView reads back.
         */
        fun start(context: Context, phone: String) {
            val intent = Intent(context, VerifyCodeActivity::class.java)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }
}
