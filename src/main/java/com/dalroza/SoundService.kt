package com.dalroza

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import com.dalroza.notification.NOTIFICATION_CHANNEL_ID

/**
 * Foreground service that plays the raw "azaan" sound and stops itself when playback completes.
 */
class SoundService : Service() {

    companion object {
        /**
         * On API 26+ this requires startForeground within a few seconds, which onStartCommand does
         * first.
         */
        fun start(context: Context) {
            ContextCompat.startForegroundService(
                context,
                Intent(context, SoundService::class.java)
            )
        }
    }

    lateinit var context: Context
    private lateinit var mediaPlayer: MediaPlayer
    override fun onCreate() {
        super.onCreate()

    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {


        // From API 26 a notification must name a channel, here the one MyApplication creates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(
                1, Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_my_masjid)
                    .setContentTitle("Namaz Khabri")
                    .setContentText("Azaan is playing")
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setAutoCancel(true)
                    .build()
            )
        } else {
            startForeground(
                1, NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_my_masjid)
                    .setContentTitle("Namaz Khabri")
                    .setContentText("Azaan is playing")
                    .setAutoCancel(true)
                    .build()
            )
        }

        val resID = resources.getIdentifier("azaan", "raw", "com.dalroza")
        mediaPlayer = MediaPlayer.create(this, resID)
        mediaPlayer.start()

        mediaPlayer.setOnCompletionListener {
            this.stopSelf()
        }
        // START_STICKY asks the system to recreate the service if it is killed while started; it
        // then calls this again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        this.stopSelf()
        // Whether playback completed or the service is stopped, the player is released here.
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
        super.onDestroy()
    }

}
