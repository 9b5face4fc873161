/*
 * A plain activity that only sets the activity_my_course layout in onCreate and loads no data.
 */
package com.belbevan.www.meishu.ui.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.belbevan.www.meishu.R

class MyCourseActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_course)
    }
}
