/*
 * Handles a delivered broadcast by passing the application context to playMusicInNotification.
 */
package com.dalroza.jobscheduler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalroza.utils.playMusicInNotification

class MyAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The application context outlives this receiver call, unlike the context passed in.
        playMusicInNotification(context!!.applicationContext)
    }
}
