/*
 * Plain activity that only inflates the activity_pingjia layout in onCreate, with no data loading
 * or navigation.
 */
package com.belbevan.www.meishu.ui.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.belbevan.www.meishu.R

class PingjiaActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pingjia)
    }
}
