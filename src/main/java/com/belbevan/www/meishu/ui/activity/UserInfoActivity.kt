/*
 * Shows the signed-in user's profile and lets them edit the avatar, name, sex, birth date and
 * stage. initView loads the user through UserManager and fills the fields through setUserInfoData.
 * Each click handler opens a picker or another screen, writes the chosen value into the shared
 * user object and calls updateUserInfo. updateUserInfo puts the date into one format, sends the
 * whole user to the server and redraws the fields on success. A new avatar is picked, uploaded in
 * onActivityResult and then saved through the same update; user stays null until loading succeeds.
 */
package com.belbevan.www.meishu.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.GlobalConfig
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityUserInfoBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.UserManager
import com.belbevan.www.meishu.model.response.JieduanModel
import com.belbevan.www.meishu.ui.activity.me.CommonInfoActivity
import com.belbevan.www.meishu.utils.PicSelectUtils
import com.belbevan.www.meishu.utils.PickerUtils
import com.belbevan.www.meishu.utils.oss.OnFileUploadListener
import com.belbevan.www.meishu.utils.oss.OssUtils
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.DateTime

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {
    companion object {
        fun start(context: Context){
            context.startActivity(Intent(context, UserInfoActivity::class.java))
        }
    }

    private var user: UserManager.User? = null

    /**
     * Stage list filled in initData; setUserInfoData searches it to turn the user's stageId into a
     * stage name.
     */
    private val datas = mutableListOf<JieduanModel>()

    private var avatarUrl = ""


    override fun initData() {
        datas.addAll(GlobalConfig.getJieduanlConfigRightNow())
    }

    override fun initView(v: View?) {
        setMainTitle("个人资料设置")
        showLineDivider()
        UserManager.loadData(object : UserManager.LoadUserInfoListener {
            override fun loadDataSuccess(data: UserManager.User) {
                user = data
                avatarUrl = user?.tHeadImg ?: ""
                // The content view is shown only when loading succeeds; a failed load shows the
                // error view instead.
                showContentView()
                setUserInfoData(user!!)
            }

            override fun loadDataFail() {
                showErrorView()
            }

        })

        initListener()
    }

    private fun initListener() {
        mBinding.tvAvatar.setOnClickListener {
            changeAvatar()
        }
        mBinding.ivAvatars.setOnClickListener {
            changeAvatar()
        }
        mBinding.tvName.setOnClickListener {
            CommonInfoActivity.start(this,user?.tUsername?:"")
        }

        mBinding.tvDate.setOnClickListener {
            showBirthday()
        }
        mBinding.tvSex.setOnClickListener {
            changeSex()
        }
        mBinding.tvJieduan.setOnClickListener {
            selectJieduan()
        }
    }

    private fun setUserInfoData(data: UserManager.User) {
        mBinding.tvNamaValue.text=data.tUsername
        // "0" shows 女 and any other value shows 男, which matches changeSex, where picker index 0
        // is 女 and index 1 is 男.
        mBinding.tvSexValue.text = if(data.tSex=="0") "女" else "男"
        if (avatarUrl.startsWith("http")) {
            mBinding.ivAvatars.setAvatar(avatarUrl)
        } else {
            mBinding.ivAvatars.setAvatar("file://" + avatarUrl)
        }
        mBinding.tvPhoneValue.text=data.tMobile
        // The date is either formatted text or a unix timestamp in seconds
        if(data.tChildrenDate.contains("-")){
            // For example "2015-06-01 00:00:00" is cut at the space and shows "2015-06-01".
            mBinding.tvDateValue.text = data.tChildrenDate.split(" ")[0]
        }else{
            // For example "1433116800" is multiplied by 1000 to get milliseconds, then formatted
            // in the device's time zone.
            mBinding.tvDateValue.text = DateTime(data.tChildrenDate.toLong()*1000).toString("yyyy-MM-dd")
        }
        if (!TextUtils.isEmpty(data.stageId)) {
            datas.forEach {
                // If no stage matches, the stage text keeps its previous value.
                if (it.id == data.stageId.toInt()) {
                    mBinding.tvJieduanValue.text=it.stageName
                }
            }
        }
    }

    private fun changeAvatar() {
        PicSelectUtils.open(this,1,true)
    }

    private fun selectJieduan() {
        KeyboardUtils.hideSoftInput(this)
        // The picker reads the stage config again instead of reusing datas.
        PickerUtils.startOneWheelPicker(this, GlobalConfig.getJieduanlConfigRightNow(),
                object : PickerUtils.OnOneSelectListener<JieduanModel> {
                    override fun onSelect(index: Int, data: JieduanModel?) {
                        // The id is stored as a string; setUserInfoData parses it back with toInt
                        // to find the stage name.
                        user?.stageId = data?.id?.toString()
                        mBinding.tvJieduanValue.text=data?.stageName
                        updateUserInfo()
                    }
                }
        )
    }

    private fun changeSex() {
        KeyboardUtils.hideSoftInput(this)
        val data = ArrayList<String>()
        data.add("女")
        data.add("男")
        PickerUtils.startOneWheelPicker(this, data,
                object : PickerUtils.OnOneSelectListener<String> {
                    override fun onSelect(index: Int, data: String?) {
                        // The picker index is stored directly, so 女 becomes "0" and 男 becomes "1".
                        user?.tSex= index.toString()
                        mBinding.tvSexValue.text = data
                        updateUserInfo()
                    }

                }
        )
    }

    private fun showBirthday() {
        KeyboardUtils.hideSoftInput(this)
        PickerUtils.startTimePicker(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                // The full date-time with dashes makes updateUserInfo take its parsing branch.
                user?.tChildrenDate = DateTime(date).toString("yyyy-MM-dd HH:mm:ss")
                updateUserInfo()
            }

        })
    }


    private fun updateUserInfo(isAvatar: Boolean = false) {
        // Normalize the date to "yyyy-MM-dd HH:mm:ss"; otherwise it is treated as seconds
        if (user?.tChildrenDate?.contains("-") == true) {
            if (!TextUtils.isEmpty(user?.tChildrenDate)) {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // Parsing and formatting again gives the same pattern, so "2015-06-01 08:30:00"
                // stays "2015-06-01 08:30:00".
                val date = format.parse(user?.tChildrenDate)
                var time = date.time
                user?.tChildrenDate = (DateTime(time).toString("yyyy-MM-dd HH:mm:ss"))
            }

        } else {
            // A null date falls back to 1 second, which is 1000 ms after the epoch once
            // multiplied.
            user?.tChildrenDate= ((user?.tChildrenDate?.toLong() ?: 1L) * 1000).let { DateTime(it).toString("yyyy-MM-dd HH:mm:ss") }
        }
        // The whole user object is sent, with the mobile number as a separate argument.
        doNetWorkNoErrView(apiService.updateUserInfo(user, user?.tMobile ?: ""),
                object : HttpListener<ResultModel<Any>>() {
                    override fun onData(t: ResultModel<Any>?) {
                        toastHelper?.show("设置成功")
                        // Redrawing from user shows only the date part of the saved value, for
                        // example "2015-06-01".
                        setUserInfoData(user!!)
                    }

                }
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode== Activity.RESULT_OK){
            if(requestCode==PictureConfig.CHOOSE_REQUEST){
                val results = PictureSelector.obtainMultipleResult(data)
                // Only the first selected image is used, and its compressed file is the one
                // uploaded.
                val path = results[0].compressPath
                OssUtils.getInstance().uploadFile(path,object : OnFileUploadListener{
                    override fun uploadSuccess(remoreUrl: String?, localPath: String?) {
                        // The local path is kept for display, while the remote URL goes into the
                        // user record that is sent to the server.
                        avatarUrl = localPath?:""
                        user?.tHeadImg = remoreUrl?:""
                        updateUserInfo(true)
                    }

                    override fun uploadFail() {
                        toastHelper.show("头像上传失败")
                    }

                })
            }else if(requestCode==200){
                // The new name comes from the "name" extra; a missing extra leaves the name null
                // before it is sent.
                val name = data?.getStringExtra("name")
                user?.tUsername = name
                updateUserInfo(false)
            }
        }
    }
    override fun getContentViewId(): Int =R.layout.activity_user_info

    override fun refreshPageData() {
    }

}
