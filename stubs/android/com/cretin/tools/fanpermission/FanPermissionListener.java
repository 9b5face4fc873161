// Stands in for fanpermission com.cretin.tools.fanpermission.FanPermissionListener: the outcome of a permission check.
package com.cretin.tools.fanpermission;

public interface FanPermissionListener {
    void permissionRequestSuccess();

    // denied: refused but can be asked again; neverAsk: refused for good (only Settings can grant); other: the granted ones.
    void permissionRequestFail(String[] deniedPermissions, String[] neverAskPermissions, String[] otherPermissions);
}
