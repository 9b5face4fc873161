/*
 * Single-method callback that receives the View clicked in a title area.
 */
package com.belbevan.www.meishu.interfaces;

import android.view.View;

public interface OnTitleAreaCliclkListener {
    void onTitleAreaClickListener(View v);
}
