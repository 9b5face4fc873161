/*
 * Entry screen that shows a non-cancelable privacy dialog until the user agrees, then requests
 * storage and phone-state permissions. After a granted request it waits one second and opens the
 * login screen or the main screen, depending on whether a user id is stored. Agreement is kept in
 * KV under HAS_SHOW_SPLASH_PRIVACY, so later launches skip the dialog and go straight to the
 * permission check. Refusing the dialog closes the activity.
 */
package com.belbevan.www.meishu.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.cretin.tools.fanpermission.FanPermissionListener;
import com.cretin.tools.fanpermission.FanPermissionUtils;
import com.belbevan.www.meishu.R;
import com.belbevan.www.meishu.app.KV;
import com.belbevan.www.meishu.base.ParentActivity;
import com.belbevan.www.meishu.ui.activity.me.CodeLoginActivity;
import com.belbevan.www.meishu.utils.dialog.CommDialogUtils;
import com.belbevan.www.meishu.utils.expand.CommonHelperKt;

public class SplashActivity extends ParentActivity {
    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    protected void initView(View view) {
        setContentView(R.layout.activity_splash);

        // When this launcher intent lands on a task that already has activities, finishing here
        // returns the user to the existing screen instead of restarting the splash flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        //权限
        if (KV.get("HAS_SHOW_SPLASH_PRIVACY", false)) {
            // Later launches, with agreement already stored, skip the dialog.
            requirePermission();
        }else {
            showYinsi();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void showYinsi() {
        View mView = View.inflate(SplashActivity.this, R.layout.layout_yinsixieyi, null);
        CommDialogUtils.CommDialog showCommDialog = CommDialogUtils.showCommDialog(this, mView);
        showCommDialog.show();
        WindowManager.LayoutParams attributes = showCommDialog.getWindow().getAttributes();
        // Integer math: a 1080 px wide screen gives 1080 * 85 / 100 = 918 px; multiplying before
        // dividing avoids losing the fraction.
        attributes.width = (ScreenUtils.getScreenWidth() * 85) / 100;
        showCommDialog.getWindow().setAttributes(attributes);
        // Neither touching outside nor the back key can close it, so the only ways out are the two
        // buttons.
        showCommDialog.setCanceledOnTouchOutside(false);
        showCommDialog.setCancelable(false);
        TextView tvInfo = mView.findViewById(R.id.tv_info);
        TextView mTvJujue = mView.findViewById(R.id.tv_jujue);
        TextView mTvAgree = mView.findViewById(R.id.tv_agree);
        mTvJujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommDialog.dismiss();
                // Refusing saves nothing, so the dialog appears again on the next launch.
                finish();
            }
        });
        mTvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommDialog.dismiss();
                // Agreement is saved before the permission request, so it sticks even if
                // permissions are later denied.
                KV.put("HAS_SHOW_SPLASH_PRIVACY", true);
                requirePermission();
            }
        });
        // Needed for the clickable span built below to receive taps.
        tvInfo.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder string = new SpanUtils().append("尊敬的用户您好，云河宝根据最新的法律法规及监管政策要求，向您推送本提示。为了更好的向您提供服务，需要您为本应用授权本机存储及设备等权限。" +
                "为了发表用户作品，需要您授权相机权限。为了精确推送信息服务，需要您同意设备信息收集授权。以及为了更加稳定的提供服务，需要收集一些日志信息。\n\n您可以点击")
                .append("《云河宝用户协议，隐私协议》").setForegroundColor(Color.parseColor("#3990e4"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the privacy terms in an in-app web view.
                        CommonHelperKt.startWebView(SplashActivity.this,"https://privacy-host.example/temp/privacy.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Gives the link its colour and a white background while it is drawn.
                        ds.linkColor = Color.parseColor("#3990e4");
                        ds.bgColor = Color.WHITE;
                    }
                }).append("阅读完整版条款内容。如您同意，请点击”同意“开始接受我们的服务。").create();
        tvInfo.setText(string);

    }

    private void requirePermission() {

        // Both permissions are requested together and the config requires all of them to be
        // granted; only the success callback moves on.
        FanPermissionUtils.with(this)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermissions(Manifest.permission.READ_PHONE_STATE)
                .setPermissionsCheckListener(new FanPermissionListener() {
                    @Override
                    public void permissionRequestSuccess() {
                        // Posting on the background view delays navigation by one second on the UI
                        // thread.
                        findViewById(R.id.iv_bg).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty LOGIN_USER_ID means no stored user, so login is
                                // shown; otherwise the main screen opens. Both branches finish the
                                // splash so back does not return here.
                                if (TextUtils.isEmpty(KV.get("LOGIN_USER_ID"))) {
                                    Intent intent = new Intent(SplashActivity.this, CodeLoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        },1000);

                    }

                    // Nothing is done on failure, so the user stays on the splash screen.
                    @Override
                    public void permissionRequestFail(String[] deniedPermissions, String[] neverAskPermissions, String[] otherPermissions) {

                    }
                }).createConfig() .setForceAllPermissionsGranted(true).setForceDeniedPermissionTips("请前往设置->应用->【"+FanPermissionUtils.getAppName(this)+"】->权限中打开相关权限，否则功能无法正常运行！").buildConfig()
                .startCheckPermission();
    }
}
