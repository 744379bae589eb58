/*
 * Checks notifications from two sources: the backend list shown in NotificationListActivity, and
 * Firebase pushes handled by PushNotificationListener. deliver() builds the messaging service with
 * a given intent and runs one start command. push() uses deliver() to send a message with a title,
 * a body and a date. A push is shown only while logged in, and a tap on it opens the details
 * screen for that message.
 */
package com.dalroza

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import com.dalroza.activity.MainActivity
import com.dalroza.activity.NotificationListActivity
import com.dalroza.notification.PushNotificationListener
import com.dalroza.utils.BundleKeys
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class NotificationTest : AppTest() {

    private fun deliver(intent: Intent) {
        // create followed by onStartCommand hands the intent to the messaging service, which acts
        // on the intent's action.
        Robolectric.buildService(PushNotificationListener::class.java, intent).create().startCommand(0, 1)
        idle()
    }

    private fun push(title: String = "Eid prayer") = deliver(Intent(FirebaseMessagingService.MESSAGING_EVENT)
        .putExtra("title", title).putExtra("message", "Eid namaz at 8 am").putExtra("date", "2026-12-20 08:00:00"))

    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun listFromTheBackendAndATapShowsTheDetails() {
        val main = launch(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.menu_notification)
        val screen = launch(NotificationListActivity::class.java, started(main))
        val list = screen.findViewById<RecyclerView>(R.id.notification_list)
        waitUntil { list.visibility == View.VISIBLE }
        assertEquals("Notifications", screen.text(R.id.toolbar_title))
        val rows = list.rows()
        // The rows keep the backend's order.
        assertEquals(listOf("Ramadan timetable", "New masjid added"), rows.map { it.text(R.id.notification_title) })
        rows[1].performClick()
        idle()
        // Tapping a row puts a details fragment into the container.
        val details = screen.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.view!!
        assertEquals(listOf("New masjid added", "Moti Masjid now shows its namaz times.", "12 Dec, 2026 05:30 PM"),
            listOf(R.id.title, R.id.body, R.id.notification_date).map { details.text(it) })
        screen.onBackPressed()
        idle()
        // Back first removes the details fragment and leaves the list screen open.
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragment_container) == null && !screen.isFinishing)
    }

    @Test
    fun pushWhileLoggedInShowsANotificationThatOpensItsDetails() {
        push()
        // No notification is shown while logged out.
        assertEquals(0, notifications().size)
        logIn()
        // A push carrying only a title is not shown.
        deliver(Intent(FirebaseMessagingService.MESSAGING_EVENT).putExtra("title", "No date"))
        assertEquals(0, notifications().size)
        push("Taraweeh starts")
        push()
        // Two pushes are shown; single() picks the one with this title.
        val notification = notifications().single { it.extras.getString("android.title") == "Eid prayer" }
        // The last intent saved on the content PendingIntent is the one a tap would send.
        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(BundleKeys.NOTIFICATION_DETAILS, tap.getStringExtra(BundleKeys.SCREEN_TYPE))
        val details = launch(NotificationListActivity::class.java, tap)
        // The date is shown in day-month-year, 12-hour form.
        assertEquals(listOf("Eid prayer", "Eid namaz at 8 am", "20 Dec, 2026 08:00 AM"),
            listOf(R.id.title, R.id.body, R.id.notification_date).map { details.text(it) })
    }

    @Test
    fun aNewTokenIsStoredAndSent() {
        logIn()
        // A new token arrives through the NEW_TOKEN action.
        deliver(Intent(FirebaseMessagingService.NEW_TOKEN).putExtra("token", "token-42"))
        // The token is stored in preferences and then sent for the logged-in user.
        assertEquals("token-42", prefs().getString("device_token"))
        waitUntil { server.user("9000000001").get("device_token").asString == "token-42" }
    }
}
