/*
 * Drives the main screen through Robolectric. It covers the splash timing, the one-time language
 * restart, today's timetable with the next prayer and its countdown, the empty and offline states,
 * the exit dialog, the banner ad request and drawer login. home() launches MainActivity and waits
 * until the timing list has an adapter, which the row checks need. setClock fixes the time of day
 * before a launch, so the next-prayer choice and the background can be pinned.
 */
package com.dalroza

import android.os.Looper
import android.os.SystemClock
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.ScaleAnimation
import com.dalroza.activity.AccountActivity
import com.dalroza.activity.MainActivity
import com.dalroza.activity.SplashActivity
import com.dalroza.fragment.HomeFragment
import com.dalroza.utils.getDate
import com.dalroza.utils.showHijriDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

class MainScreenTest : AppTest() {

    private fun home(): MainActivity {
        val main = launch(MainActivity::class.java)
        waitUntil { main.findViewById<RecyclerView>(R.id.rv_timing).adapter != null }
        return main
    }

    @Test
    fun splashZoomsThenOpensMainWithHome() {
        // The splash delay is measured from before launch, so each idle amount is worked out from
        // this start time.
        val start = SystemClock.uptimeMillis()
        val splash = launch(SplashActivity::class.java)
        assertTrue(splash.findViewById<View>(R.id.app_name).animation is ScaleAnimation)
        // Idling to 3950 ms after start and then another 100 ms pins the switch to between 3950
        // and 4050 ms.
        shadowOf(Looper.getMainLooper()).idleFor(start + 3950 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        // the first MainActivity applies the saved language once and starts itself again
        val first = launch(MainActivity::class.java, started(splash))
        assertTrue(splash.isFinishing)
        // Both are finishing because each handed off to the next screen.
        assertTrue(first.isFinishing)
        val main = launch(MainActivity::class.java, started(first))
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment)
    }

    @Test
    fun homeShowsTodaysTimesAndTheNextNamaz() {
        setClock(11, 0)
        val main = home()
        val rows = main.findViewById<RecyclerView>(R.id.rv_timing).rows()
        // The rows keep the table order, with the sixth entry last.
        assertEquals(listOf("FAJIR", "ZOHAR", "ASIR", "MAGRIB", "ISHA", "Tulu-E-Aftaab"), rows.map { it.text(R.id.namaz_name) })
        // Every time is 12-hour with a one- or two-digit hour and lower-case am or pm.
        assertTrue(rows.all { it.text(R.id.namaz_time).matches(Regex("\\d{1,2}:\\d\\d [ap]m")) })
        assertEquals("Zohar", main.text(R.id.next_namaz_name))
        // The countdown is hours and minutes, two digits each.
        assertTrue(main.text(R.id.remaining).matches(Regex("Zohar in \\d\\d:\\d\\d")))
        assertEquals(getDate(), main.text(R.id.english_date))
        assertEquals(showHijriDate(), main.text(R.id.hijri_date))
        // At 11:00 the screen draws the midday background.
        assertEquals(R.drawable.noon, shadowOf(main.findViewById<View>(R.id.background).background).createdFromResId)
    }

    @Test
    fun nextNamazBeforeTheFirstAndAfterTheLast() {
        // Before the day's first prayer, the next one is that same day's Fajir.
        setClock(3, 0)
        assertEquals("Fajir", home().text(R.id.next_namaz_name))
        setClock(23, 30)
        val main = home()
        assertEquals("Fajir", main.text(R.id.next_namaz_name))
        // counted to tomorrow's Fajr, 4 to 7 hours after 23:30 in every season
        assertTrue(main.text(R.id.remaining).matches(Regex("Fajir in 0[4-6]:\\d\\d")))
        // Late evening uses the night background.
        assertEquals(R.drawable.night, shadowOf(main.findViewById<View>(R.id.background).background).createdFromResId)
    }

    @Test
    fun homeWithoutTimesStopsTheSpinnerAndSaysSo() {
        // A reply with an empty items list means there are no times for the city.
        replyWith { 200 to """{"query":"bhopal","items":[]}""" }
        val main = launch(MainActivity::class.java)
        waitUntil { main.findViewById<View>(R.id.progressbar).visibility == View.GONE }
        // The failed load shows the shared failure text once the spinner stops.
        assertEquals(failed, toast())
        // The second launch runs with the server unreachable.
        unreachable()
        val offline = launch(MainActivity::class.java)
        waitUntil { offline.findViewById<View>(R.id.progressbar).visibility == View.GONE }
        // With no data the list itself stays hidden, rather than shown empty.
        assertEquals(View.GONE, offline.findViewById<View>(R.id.rv_timing).visibility)
    }

    @Test
    fun backAsksBeforeExiting() {
        val main = home()
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(main.isFinishing)
        // The negative button only closes the dialog; the screen stays open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun bannerAdIsRequested() {
        home()
        // The ad request is seen only through its log line.
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg == "Ad requested" })
    }

    @Test
    fun drawerLogsOutAndLogsIn() {
        logIn()
        val main = home()
        val menu = main.findViewById<android.support.design.widget.NavigationView>(R.id.navigation_view).menu
        assertTrue(menu.findItem(R.id.drawer_logout).isVisible)
        assertFalse(menu.findItem(R.id.drawer_login).isVisible)
        // Logging out clears the saved login flag and swaps which of the two drawer items is
        // visible.
        main.drawer(R.id.drawer_logout)
        assertFalse(prefs().getBoolean("login_status"))
        assertEquals("Logged out", toast())
        assertTrue(menu.findItem(R.id.drawer_login).isVisible)
        assertFalse(menu.findItem(R.id.drawer_logout).isVisible)
        main.drawer(R.id.drawer_login)
        // Logging in from the drawer opens the account screen.
        assertEquals(AccountActivity::class.java.name, started(main).component!!.className)
    }
}
