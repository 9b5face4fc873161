/*
 * Collects profile details for an account whose rowGuid arrives in the launch intent, then submits
 * them as one registration request. The avatar is picked through PicSelectUtils and uploaded with
 * OssUtils in onActivityResult. Only the remote URL that comes back is kept in avatarPath, and
 * regist() will not submit until that upload has succeeded. The learning stage is picked from a
 * list fetched with getStageDic and held in selectJieduan. After a successful request the rowGuid
 * is stored under LOGIN_USER_ID, toMain() is called and a LoginStateChange event is posted on
 * EventBus.
 */
package com.belbevan.www.meishu.ui.activity.me

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.belbevan.www.meishu.R
import com.belbevan.www.meishu.app.KV
import com.belbevan.www.meishu.app.data.api.model.ResultModel
import com.belbevan.www.meishu.app.data.api.model.event.LoginStateChange
import com.belbevan.www.meishu.base.BaseActivity
import com.belbevan.www.meishu.databinding.ActivityRegisterBinding
import com.belbevan.www.meishu.di.HttpListener
import com.belbevan.www.meishu.model.UserManager
import com.belbevan.www.meishu.model.response.JieduanModel
import com.belbevan.www.meishu.utils.PicSelectUtils
import com.belbevan.www.meishu.utils.PickerUtils
import com.belbevan.www.meishu.utils.oss.OnFileUploadListener
import com.belbevan.www.meishu.utils.oss.OssUtils
import org.greenrobot.eventbus.EventBus

/**
 * 类描述：填写注册资料页页面
 */
class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {
    /**
     * Identifies the account being completed; initView shows a toast and finishes the activity
     * when it is blank.
     */
    private var rowGuid = ""
    private var id = ""          //微信,qq的id
    private var type = ""          //类型，wx，qq
    /**
     * Stays empty until an upload succeeds; regist() treats a blank value as no avatar.
     */
    private var avatarPath = ""    //头像在服务器的路径
    private var phone = ""
    /**
     * Null until the user picks a stage; regist() blocks submission while it is null and sends its
     * id as stageId.
     */
    var selectJieduan: JieduanModel? = null
    override fun initView(view: View?) {
        setMainTitle("完善信息")
        showContentView()
        // Extras are read with the same keys start() writes; a missing extra becomes "" rather
        // than null.
        rowGuid = intent?.getStringExtra("rowGuid") ?: ""
        phone = intent?.getStringExtra("phone") ?: ""
        type = intent?.getStringExtra("type") ?: ""
        id = intent?.getStringExtra("id") ?: ""
        if (rowGuid.isBlank()) {
            toastHelper.show("rowGuid不合法")
            finish()
        }
        initListener()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, phone: String?, rowGuid: String?, id: String, type: String) {
            val starter = Intent(context, RegisterActivity::class.java)
            starter.putExtra("rowGuid", rowGuid)
            starter.putExtra("phone", phone)
            starter.putExtra("id", id)
            starter.putExtra("type", type)
            context.startActivity(starter)
        }
    }

    override fun initData() {}
    override fun refreshPageData() {}

    override fun getContentViewId(): Int {
        return R.layout.activity_register
    }

    private fun initListener() {
        // The chosen picture comes back through onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        mBinding.ivBg.setOnClickListener {
            PicSelectUtils.open(
                this, 1, true
            )
        }
        mBinding.tvRegist.setOnClickListener { regist() }
        // llLeft and llRight toggle which of ivFlag01 and ivFlag02 is visible; regist() reads only
        // ivFlag01 to decide tSex.
        mBinding.llLeft.setOnClickListener {
            mBinding.ivFlag01.visibility = View.VISIBLE
            mBinding.ivFlag02.visibility = View.INVISIBLE
        }
        mBinding.llRight.setOnClickListener {
            mBinding.ivFlag01.visibility = View.INVISIBLE
            mBinding.ivFlag02.visibility = View.VISIBLE
        }
        mBinding.tvJieduan.setOnClickListener {
            // The stage list is fetched again on every tap; a null response or null data gives the
            // picker an empty list.
            doNetWorkNoDialogNoErrView(apiService.getStageDic(), object :
                HttpListener<ResultModel<List<JieduanModel>>>() {
                override fun onData(t: ResultModel<List<JieduanModel>>?) {
                    val list = ArrayList<JieduanModel>()
                    val data = t?.data ?: ArrayList()
                    list.addAll(data)

                    KeyboardUtils.hideSoftInput(this@RegisterActivity)
                    PickerUtils.startOneWheelPicker(
                            this@RegisterActivity,
                        list, object : PickerUtils.OnOneSelectListener<JieduanModel> {
                            override fun onSelect(
                                index: Int,
                                data: JieduanModel?
                            ) {
                                // A null selection resets selectJieduan to null, so regist() asks
                                // for a stage again.
                                selectJieduan = data
                                mBinding.tvJieduan.text = data?.stageName
                            }
                        })
                }
            })
        }
    }

    //注册
    private fun regist() {
        // The checks run in order (avatar, name, stage, password), and the first failure shows its
        // toast and returns, so each tap gives at most one message.
        if (avatarPath.isBlank()) {
            toastHelper.show("请上传头像")
            return
        }
        if (mBinding.etName.text.toString().isBlank()) {
            toastHelper.show("请设置用户名")
            return
        }
        if (selectJieduan == null) {
            toastHelper.show("请选择学习阶段")
            return
        }
        if (mBinding.etPsw.text.toString().isBlank()) {
            toastHelper.show("请设置登录密码")
            return
        }


        val user = UserManager.User()
        user.rowGuid = rowGuid
        user.tHeadImg = avatarPath
        // "1" when ivFlag01 is visible, otherwise "0".
        user.tSex = if (mBinding.ivFlag01.visibility == View.VISIBLE) "1" else "0"
        user.tUsername = mBinding.etName.text.toString()
        // Null when the selected stage has no id.
        user.stageId = selectJieduan?.id?.toString()
        // Only the lowercase hex MD5 digest of the typed password is put on the user, not the text
        // itself.
        user.tPassword = EncryptUtils.encryptMD5ToString(mBinding.etPsw.text.toString()).toLowerCase()
        user.tMobile = phone
        // A type of "wx" puts id into wxUnionid, any other non-empty type such as "qq" puts it
        // into qqUnionid, and an empty type sets neither.
        if (!TextUtils.isEmpty(type)) {
            if (type == "wx") user.wxUnionid = id
            else user.qqUnionid = id
        }

        doNetWorkNoErrView(apiService.register(
            user,
            phone
        ), object : HttpListener<ResultModel<Any>>() {
            override fun onData(t: ResultModel<Any>?) {
                // Runs only on a successful response: it stores the login id before leaving the
                // screen, then posts LoginStateChange(1) for subscribers.
                KV.put("LOGIN_USER_ID", rowGuid)
                toastHelper.show("注册成功")
                toMain()
                EventBus.getDefault().post(LoginStateChange(1))
            }
        })
    }

    //头像选择返回
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than RESULT_OK, or any other request code, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            //选择图片
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                // Only the first selected item is used, and its compressed file is uploaded rather
                // than the original.
                val originPath = selectList[0].compressPath
                OssUtils.getInstance().uploadFile(originPath, object : OnFileUploadListener {
                    override fun uploadSuccess(remoreUrl: String?, localPath: String?) {
                        toastHelper.show("头像上传成功")
                        // A null URL leaves avatarPath blank, so regist() still refuses to submit.
                        avatarPath = remoreUrl ?: ""
                        mBinding.ivAvatar?.let {
                            var layoutParams = it.layoutParams
                            // The avatar view is resized to 50dp square and shows the local file,
                            // so the preview does not wait for the remote copy.
                            layoutParams.width = ConvertUtils.dp2px(50f)
                            layoutParams.height = ConvertUtils.dp2px(50f)
                            it.layoutParams = layoutParams

                            Glide.with(this@RegisterActivity)
                                .load(localPath)
                                .into(it)
                        }
                    }

                    override fun uploadFail() {
                        // avatarPath keeps whatever value it had before, so an earlier successful
                        // upload still counts.
                        toastHelper.show("头像上传失败")
                    }
                })
            }
        }
    }


}
