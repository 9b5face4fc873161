/*
 * Edits a nickname and hands it back to the caller. start() opens the screen for a result with the
 * current name, and the field is prefilled with it. The clear icon is kept visible only while the
 * field has text. Tapping the right title button returns the text as the "name" extra with
 * RESULT_OK and finishes, unless the text is empty.
 */
package com.belbevan.www.meishu.ui.activity.me

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityCommonInfoBinding
import com.belbevan.www.meishu.interfaces.OnTitleAreaCliclkListener

class CommonInfoActivity : BaseActivity<ActivityCommonInfoBinding>() {
    companion object {
        fun start(context: Activity, name: String) {
            val intent = Intent(context, CommonInfoActivity::class.java)
            intent.putExtra("name", name)
            // The caller must match request code 200 in its own onActivityResult to read the
            // returned "name".
            context.startActivityForResult(intent, 200)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_common_info
    }

    override fun refreshPageData() {
    }

    override fun initData() {
    }

    override fun initView(rootView: View?) {
        setMainTitle("修改昵称")
        showContentView()
        setMainTitleRightContent("保存")
        setMainTitleRightColor(Color.parseColor("#222222"))
        setMainTitleRightSize(14)

        // A missing intent or extra becomes "", which leaves the field empty.
        val name = intent?.getStringExtra("name")?:""
        //设置初始姓名
        mBinding.edInfos.setText(name)
        mBinding.edInfos.setSelection(name.length)
        // When the name is empty, the icon keeps its layout visibility until the watcher below
        // runs.
        if (!name.isEmpty()) {
            mBinding.ivClear.visibility = View.VISIBLE
        }

        setOnTitleAreaCliclkListener(object : OnTitleAreaCliclkListener {
            override fun onTitleAreaClickListener(v: View) {
                // The listener receives clicks from the other title views too, but only tv_right
                // saves.
                if (v.id == R.id.tv_right) {//提交
                    val text = mBinding.edInfos.text.toString()
                    // TextUtils.isEmpty only rejects zero length, so a name of spaces is returned
                    // as is.
                    if (TextUtils.isEmpty(text)) {
                        toastHelper.show("昵称不能为空")
                        return
                    }
                    val intent = Intent().apply {
                        putExtra("name", text)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })

        mBinding.ivClear.setOnClickListener {
            // Clearing fires the text watcher, which hides this icon.
            mBinding.edInfos.setText("")
        }

        mBinding.edInfos.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This runs on every edit, including the initial setText only if it is
                    // registered before that call, which it is not. It keeps the icon in step with
                    // later edits.
                    mBinding.ivClear.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

        })
    }
}
