// Stands in for fanpermission com.cretin.tools.fanpermission.FanPermissionUtils: runtime permission checks and requests for an activity.
package com.cretin.tools.fanpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class FanPermissionUtils {
    private static final String TAG = "fan_permission";
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private final FanPermissionConfig config = new FanPermissionConfig(this);
    private FanPermissionListener listener;
    private FanPermissionFragment fragment;

    private FanPermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static FanPermissionUtils with(Activity activity) {
        return new FanPermissionUtils(activity);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public FanPermissionUtils addPermissions(String permission) {
        if (!permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    public FanPermissionUtils setPermissionsCheckListener(FanPermissionListener permissionListener) {
        listener = permissionListener;
        return this;
    }

    public FanPermissionConfig createConfig() {
        return config;
    }

    public void startCheckPermission() {
        List<String> missing = notGranted();
        if (missing.isEmpty()) {
            finish(true, missing);
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        fragment = new FanPermissionFragment();
        fragment.utils = this;
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        manager.executePendingTransactions();
        fragment.requestPermissions(missing.toArray(new String[0]), FanPermissionFragment.REQUEST_CODE);
    }

    private List<String> notGranted() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        return missing;
    }

    void onAnswer() {
        final List<String> missing = notGranted();
        if (missing.isEmpty() || !config.forceAllPermissionsGranted) {
            finish(missing.isEmpty(), missing);
            return;
        }
        String tips = config.forceDeniedPermissionTips != null ? config.forceDeniedPermissionTips : "请前往设置->应用->【" + getAppName(activity) + "】->权限中打开相关权限，否则功能无法正常运行！";
        new AlertDialog.Builder(activity)
                .setMessage(tips)
                .setCancelable(false)
                .setNegativeButton("取消", (d, w) -> finish(false, missing))
                .setPositiveButton("确定", (d, w) -> {
                    if (neverAsk(missing).isEmpty()) {
                        fragment.requestPermissions(missing.toArray(new String[0]), FanPermissionFragment.REQUEST_CODE);
                    } else {
                        fragment.waitingForSettings = true;
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .show();
    }

    private List<String> neverAsk(List<String> missing) {
        List<String> never = new ArrayList<>();
        for (String p : missing) if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) never.add(p);
        return never;
    }

    private void finish(boolean success, List<String> missing) {
        if (fragment != null) {
            fragment.utils = null;
            activity.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragment = null;
        }
        if (listener == null) return;
        if (success) {
            listener.permissionRequestSuccess();
            return;
        }
        List<String> never = neverAsk(missing), denied = new ArrayList<>(missing), granted = new ArrayList<>(permissions);
        denied.removeAll(never);
        granted.removeAll(missing);
        listener.permissionRequestFail(denied.toArray(new String[0]), never.toArray(new String[0]), granted.toArray(new String[0]));
    }
}
