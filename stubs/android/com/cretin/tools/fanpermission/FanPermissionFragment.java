// Part of the fanpermission stand-in: a window-less fragment that requests the permissions and receives onRequestPermissionsResult.
package com.cretin.tools.fanpermission;

import android.app.Fragment;
import android.os.Bundle;

public class FanPermissionFragment extends Fragment {
    static final int REQUEST_CODE = 0x46;
    FanPermissionUtils utils;
    boolean waitingForSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after the process died: nobody waits for the answer any more.
        if (utils == null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE && utils != null) utils.onAnswer();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (waitingForSettings && utils != null) {
            waitingForSettings = false;
            utils.onAnswer();
        }
    }
}
