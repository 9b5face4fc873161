/*
 * Builds the "me" page: initView wires each tap target to a screen, and getUserData fills the
 * nickname, avatar and work count from UserManager. getUserData runs on every onResume and on
 * refreshPageData, so the header is redrawn whenever the page returns or is refreshed. The
 * llMyShangdian tap opens a dialog showing a bundled image, which saveImageToGallery can write to
 * external storage and add to the gallery.
 */
package com.belbevan.www.meishu.ui.fragment.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.belbevan.www.meishu.R;
import com.belbevan.www.meishu.base.BaseFragment;
import com.belbevan.www.meishu.databinding.FragmentMeBinding;
import com.belbevan.www.meishu.model.UserManager;
import com.belbevan.www.meishu.ui.activity.MyJobActivity;
import com.belbevan.www.meishu.ui.activity.MyOrderListActivity;
import com.belbevan.www.meishu.ui.activity.SystemMsgActivity;
import com.belbevan.www.meishu.ui.activity.UserCourseActivity;
import com.belbevan.www.meishu.ui.activity.UserInfoActivity;
import com.belbevan.www.meishu.ui.activity.me.SettingActivity;
import com.belbevan.www.meishu.utils.dialog.CommDialogUtils;
import com.belbevan.www.meishu.utils.expand.glide.GlideHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 我的
 */
public class MeFragment extends BaseFragment<FragmentMeBinding> {

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        hidTitleView();

        showContentView();

        mBinding.ivAvatars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mBinding.tvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users open their profile; anyone else is sent to login instead. This
                // check uses UserManager.isLogin directly rather than doItAfterLogin.
                if (UserManager.isLogin()){
                    UserInfoActivity.Companion.start(mActivity);
                } else {
                    mActivity.toLogin();
                }
            }
        });
        mBinding.ivShezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, SettingActivity.class));
            }
        });
        mBinding.ivXiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This entry, and the ones after it that use the same check, only open their
                // screen when mActivity.doItAfterLogin() returns true.
                if (mActivity.doItAfterLogin()){
                    SystemMsgActivity.Companion.start(mActivity);
                }
            }
        });
        mBinding.llMyCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivity.doItAfterLogin()){
                    // Passes the current user's id, so the course list belongs to whoever is
                    // signed in.
                    UserCourseActivity.Companion.start(mActivity, UserManager.getUserId());
                }
            }
        });
        mBinding.llMyDingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivity.doItAfterLogin()){
                    MyOrderListActivity.Companion.start(mActivity);
                }
            }
        });
        mBinding.containerMyWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActivity.doItAfterLogin()){
                    MyJobActivity.Companion.start(mActivity);
                }
            }
        });
        mBinding.llMyShangdian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View v = View.inflate(mActivity, R.layout.layout_dialog_my_yunhe, null);
                CommDialogUtils.CommDialog commDialog = CommDialogUtils.showCommDialog(mActivity,v);
                ImageView iv = v.findViewById(R.id.iv_erweima);
                // Loads the bundled xiaochenxu image into iv_erweima with a rounding value of 20
                // and the corner set GlideHelper.TYPE_ALL selects.
                GlideHelper.INSTANCE.loadRoundImage(mActivity,iv,R.mipmap.xiaochenxu, 20,
                        GlideHelper.INSTANCE.getTYPE_ALL());
                View ivClose = v.findViewById(R.id.iv_close);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commDialog.dismiss();
                    }
                });
                View tvSave = v.findViewById(R.id.tv_save);
                tvSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Decodes the same bundled image again at resource size for saving, then
                        // toasts the result based on the returned boolean.
                        boolean saved = saveImageToGallery(mActivity,BitmapFactory.decodeResource(getResources(),R.mipmap.xiaochenxu));
                        toastHelper.show(saved ? "保存成功" : "保存失败");
                    }
                });
                commDialog.show();
                // The size is applied after commDialog.show(). v was inflated with a null parent,
                // so it has no layout params until the dialog attaches it. 271 by 350 dp becomes
                // 542 by 700 px at density 2.0.
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.width = ConvertUtils.dp2px(271);
                layoutParams.height = ConvertUtils.dp2px(350);
                v.setLayoutParams(layoutParams);
            }

        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData() {

    }

    /**
     * Writes bmp as a quality-100 JPEG to <external storage>/yunhe/<millis>.jpg. It then adds a
     * gallery copy through MediaStore and asks the media scanner to index the file. Returns false,
     * with neither step taken, when the file can't be written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "yunhe");
        if (!appDir.exists()) {
            // mkdir creates only the last folder level, and its result is ignored. If the folder
            // can't be made, the FileOutputStream below throws FileNotFoundException and the
            // method returns false.
            appDir.mkdir();
        }
        // The name is the current time in milliseconds, so each save gets a new file unless two
        // saves land in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is JPEG's highest setting. JPEG keeps no alpha channel, so transparent
            // pixels are not preserved.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        try {
            // insertImage adds a separate MediaStore copy of the written file. Its
            // FileNotFoundException is only logged, so the method still returns true once the file
            // itself exists.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The scanner broadcast indexes the file at its own path, apart from the MediaStore copy
        // above.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    @Override
    protected void refreshPageData() {
        getUserData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so edits made in UserInfoActivity appear when the user comes
        // back.
        getUserData();
    }

    public void getUserData(){
        // On success the header shows the user's name, avatar and work count, with workCount
        // turned into text by appending "". On failure it shows the same logged-out placeholders
        // as below.
        UserManager.loadData(new UserManager.LoadUserInfoListener() {
            @Override
            public void loadDataSuccess(UserManager.User user) {
                mBinding.tvNickname.setText(user.getTUsername());
                mBinding.ivAvatars.setAvatar(user.getTHeadImg());
                mBinding.tvWorkNum.setText(user.getWorkCount() + "");
            }

            @Override
            public void loadDataFail() {
                mBinding.tvNickname.setText("未登录");
                mBinding.ivAvatars.setAvatar("");
                mBinding.tvWorkNum.setText("0");

            }
        });
        // A logged-out state resets the header right away, so it does not keep showing a previous
        // user's data.
        if (!UserManager.isLogin()){
            mBinding.tvNickname.setText("未登录");
            mBinding.ivAvatars.setAvatar("");
            mBinding.tvWorkNum.setText("0");
        }
    }
}
