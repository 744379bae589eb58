/*
 * Registers the app's single notification channel on Android 8.0+ and posts a notification whose
 * tap opens a back stack that ends on the details of that message. On API 26+ a notification
 * posted to a channel that was never created is not shown, so createNotificationChannel must run
 * before showNotification. The two functions share only the channel id. showNotification builds
 * three intents (main screen, notification list, details), wraps them in a one-shot PendingIntent,
 * and posts under a random id.
 */
package com.dalroza.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.dalroza.R
import com.dalroza.activity.MainActivity
import com.dalroza.activity.NotificationListActivity
import com.dalroza.utils.BundleKeys
import com.dalroza.utils.NOTIFICATION_DATE
import com.dalroza.utils.NOTIFICATION_DETAILS
import com.dalroza.utils.NOTIFICATION_TITLE
import kotlin.random.Random

/**
 * The builder in showNotification posts to this id, so both must stay equal or the notification
 * goes to a channel that doesn't exist.
 */
const val NOTIFICATION_CHANNEL_ID = "namazkhabri"
const val NOTIFICATION_CHANNEL_NAME = "Namaz Khabri"
const val NOTIFICATION_CHANNEL_DESC = "Notification Channel to show notification"

fun createNotificationChannel(context: Context) {

    // Channels exist from API 26. Below that nothing is created, and the builder ignores its
    // channel id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        val notificationChannel =
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )

        notificationChannel.description = NOTIFICATION_CHANNEL_DESC
        notificationChannel.setShowBadge(true)
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Calling this again with the same id creates no second channel; a channel that already
        // exists keeps the importance the user gave it.
        notificationManager.createNotificationChannel(notificationChannel)
    }
}

fun showNotification(context: Context, title: String, msg: String, date: String) {

    val parent_intent = Intent(context, MainActivity::class.java)
    val intent = Intent(context, NotificationListActivity::class.java)
    intent.putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.NOTIFICATION_LIST)

    // The stack is MainActivity's manifest parents, then MainActivity, the list, then details. The
    // tap lands on details, and Back walks list then main.
    val stackBuilder = TaskStackBuilder.create(context)
    stackBuilder.addParentStack(MainActivity::class.java)

    stackBuilder.addNextIntent(parent_intent)
    stackBuilder.addNextIntent(intent)

    val detailsIntent = Intent(context, NotificationListActivity::class.java)
    // The top-level NOTIFICATION_DETAILS holds the same string as BundleKeys.NOTIFICATION_DETAILS,
    // so it serves as the screen type here. It is also the extra key for the message body.
    detailsIntent.putExtra(BundleKeys.SCREEN_TYPE, NOTIFICATION_DETAILS)
    detailsIntent.putExtra(NOTIFICATION_TITLE, title)
    detailsIntent.putExtra(NOTIFICATION_DETAILS, msg)
    detailsIntent.putExtra(NOTIFICATION_DATE, date)
    stackBuilder.addNextIntent(detailsIntent)

    // The range is inclusive, giving 10000 ids. If two notifications draw the same id, the later
    // replaces the earlier and reuses its request code.
    val notificationId = (0..9999).random(Random)
    // FLAG_ONE_SHOT lets this PendingIntent be sent only once. The id as request code gives each
    // notification its own PendingIntent, so each tap opens its own message.
    val pendingIntent =
        stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_ONE_SHOT)

    val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        .setContentTitle(title)
        .setContentText(msg)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setAutoCancel(true)
        .setContentIntent(pendingIntent)
        .setSmallIcon(R.drawable.ic_my_masjid)
        .build()

    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.notify(notificationId, notification)
}
