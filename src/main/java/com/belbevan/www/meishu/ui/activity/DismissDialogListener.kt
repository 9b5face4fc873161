/*
 * A click listener that only dismisses the CommDialog it was built with.
 */
package com.belbevan.www.meishu.ui.activity

import android.view.View

import com.belbevan.www.meishu.utils.dialog.CommDialogUtils

class DismissDialogListener(val showCommDialog: CommDialogUtils.CommDialog) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        showCommDialog.dismiss()
    }
}
