/*
 * Shows the activity_masjid_list layout only; it keeps no state and reads no intent extras.
 */
package com.dalroza.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.dalroza.R

class MasjidListActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_masjid_list)

    }

}
