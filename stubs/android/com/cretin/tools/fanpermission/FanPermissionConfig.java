// Stands in for fanpermission com.cretin.tools.fanpermission.FanPermissionConfig: what to do when permissions are refused.
package com.cretin.tools.fanpermission;

public class FanPermissionConfig {
    private final FanPermissionUtils utils;
    boolean forceAllPermissionsGranted;
    String forceDeniedPermissionTips;

    FanPermissionConfig(FanPermissionUtils utils) {
        this.utils = utils;
    }

    // When set, a refusal shows the tips again and again until all are granted or the user cancels.
    public FanPermissionConfig setForceAllPermissionsGranted(boolean force) {
        forceAllPermissionsGranted = force;
        return this;
    }

    public FanPermissionConfig setForceDeniedPermissionTips(String tips) {
        forceDeniedPermissionTips = tips;
        return this;
    }

    public FanPermissionUtils buildConfig() {
        return utils;
    }
}
