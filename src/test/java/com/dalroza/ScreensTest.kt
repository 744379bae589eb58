/*
 * Drives the app's screens under Robolectric and checks where each entry point leads and what the
 * opened screen shows. Navigation checks tap a tab, drawer item, menu item or More row in
 * MainActivity and read the intent it started. Screen checks then launch ContainerActivity with
 * that intent, or with screen(...) for a type, and read views by id. The compass test feeds shadow
 * sensor events, and the link test tells the shadow package manager which apps take market and
 * http links.
 */
package com.dalroza

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.dalroza.activity.ContainerActivity
import com.dalroza.activity.MainActivity
import com.dalroza.activity.MasjidListActivity
import com.dalroza.fragment.QuiblaCompassFragment
import com.dalroza.fragment.RamdaanFragment
import com.dalroza.utils.BundleKeys
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.util.Calendar
import java.util.Locale

class ScreensTest : AppTest() {

    /**
     * Opens More, picks the row and returns the intent it started, for callers to check its
     * SCREEN_TYPE or data.
     */
    private fun moreRow(main: MainActivity, row: Int): Intent {
        main.click(R.id.menu_more)
        main.click(row)
        return started(main)
    }

    @Test
    fun ramadanCalendarFromTheTabTheDrawerAndMore() {
        val main = launch(MainActivity::class.java)
        main.click(R.id.menu_nearby)
        // The nearby tab is expected to put RamdaanFragment in the main container in place. The
        // drawer and More entries are checked by the SCREEN_TYPE of the intent they start.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is RamdaanFragment)
        main.drawer(R.id.drawer_ramdhan_calendar)
        assertEquals(BundleKeys.RAMDAAN_CALENDAR, started(main).getStringExtra(BundleKeys.SCREEN_TYPE))
        assertEquals(BundleKeys.RAMDAAN_CALENDAR, moreRow(main, R.id.more_ramdaan_calendar).getStringExtra(BundleKeys.SCREEN_TYPE))

        val calendar = launch(ContainerActivity::class.java, screen(BundleKeys.RAMDAAN_CALENDAR))
        assertEquals("Ramadan calendar", calendar.text(R.id.toolbar_title))
        val rows = calendar.findViewById<RecyclerView>(R.id.ramdaan_list).rows()
        // The count and first row are fixed and no clock is set, so the calendar's rows must not
        // depend on the day the test runs.
        assertEquals(31, rows.size)
        assertEquals(listOf("Fri", "24th Apr", "00", "04:20:00 AM", "06:47:00 PM"),
            listOf(R.id.day, R.id.date, R.id.roza, R.id.sehr, R.id.iftaar).map { rows[0].text(it) })
    }

    @Test
    fun islamicCalendarShowsThisHijriMonthWithTodayMarked() {
        val main = launch(MainActivity::class.java)
        assertEquals(BundleKeys.ISLAMIC_CALENDAR, moreRow(main, R.id.more_islamic_claendar).getStringExtra(BundleKeys.SCREEN_TYPE))
        val screen = launch(ContainerActivity::class.java, screen(BundleKeys.ISLAMIC_CALENDAR))
        assertEquals("Islamic calendar", screen.text(R.id.toolbar_title))
        // The expectation is built from UmmalquraCalendar for today as day, English month name and
        // year. This is the same text the calendar view puts in its content description, so it
        // follows the Hijri date of each run.
        val today = UmmalquraCalendar()
        val expected = today.get(Calendar.DAY_OF_MONTH).toString() + " " +
                today.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " " + today.get(Calendar.YEAR)
        assertEquals(expected, screen.findViewById<View>(R.id.calendar_view).contentDescription)
    }

    @Test
    fun qiblaCompassTurnsWithTheSensorsWhileShown() {
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        // Both sensors are added before MainActivity launches, so they exist when the compass
        // fragment looks them up.
        sensors.addSensor(accelerometer)
        sensors.addSensor(magnetometer)
        val main = launch(MainActivity::class.java)
        main.drawer(R.id.drawer_qibla_compass)
        val compass = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as QuiblaCompassFragment
        assertEquals("Qibla is 274° from north", main.text(R.id.qibla_direction))
        val needle = main.findViewById<View>(R.id.compass_needle)

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())
        // flat, top to the north, then to the east
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(0f, 22f, -40f)).build())
        // Top to the north gives heading 0, so the needle sits at the qibla bearing, 274.46°. Top
        // to the east gives heading 90, and 274.46 − 90 = 184.46°.
        assertEquals(274.46f, needle.rotation, 0.1f)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(-22f, 0f, -40f)).build())
        assertEquals(184.46f, needle.rotation, 0.1f)

        assertTrue(sensors.hasListener(compass))
        // Moving to the home tab must unregister the compass fragment from the sensor manager.
        main.click(R.id.menu_home)
        assertFalse(sensors.hasListener(compass))
    }

    @Test
    fun aboutContactHelpAndTheMasjidListScreenOpen() {
        val main = launch(MainActivity::class.java)
        val texts = mapOf(R.id.drawer_about_us to "About us", R.id.drawer_contact_us to "Contact us", R.id.drawer_help to "Help")
        for ((item, title) in texts) {
            main.drawer(item)
            val screen = launch(ContainerActivity::class.java, started(main))
            assertEquals(title, screen.text(R.id.toolbar_title))
            assertTrue(screen.findViewById<View>(R.id.fragment_container).let { it is android.view.ViewGroup && it.childCount == 1 })
        }
        assertEquals(BundleKeys.HELP, moreRow(main, R.id.more_help).getStringExtra(BundleKeys.SCREEN_TYPE))
        assertFalse(launch(MasjidListActivity::class.java).isFinishing)
    }

    @Test
    fun outsideLinksStartTheirIntents() {
        val main = launch(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.menu_share)
        // The shared text is read from the EXTRA_INTENT of the started intent, where a chooser
        // carries the intent it wraps; feedback below is read the same way.
        val share = started(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=com.dalroza"))

        main.drawer(R.id.drawer_feedback)
        assertEquals("mailto:feedback@support-desk.example", started(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        main.drawer(R.id.drawer_term_condition)
        assertEquals("https://terms-site.example/home", started(main).dataString)
        main.drawer(R.id.drawer_near_by_masjid)
        assertEquals("com.google.android.apps.maps", started(main).`package`)

        // rate: the store when one is installed, else its web page
        val store = ComponentName("com.android.vending", "Store")
        // Rating is expected to use a market link when some activity takes one, and the http store
        // page otherwise. So a store that views market links and a browser for http are
        // registered.
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        val browser = ComponentName("browser", "Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        // With checkActivities on, Robolectric makes startActivity throw when no activity matches,
        // so intents that no registered activity takes can no longer start.
        shadowOf(app).checkActivities(true)
        shadowOf(main).clickMenuItem(R.id.menu_rate_us)
        assertEquals("market://details?id=com.dalroza", started(main).dataString)
        // With the store gone, both the drawer and More rate entries must open the http page
        // instead.
        shadowOf(app.packageManager).removeActivity(store)
        main.drawer(R.id.drawer_rate)
        assertEquals("http://play.google.com/store/apps/details?id=com.dalroza", started(main).dataString)
        assertEquals("http://play.google.com/store/apps/details?id=com.dalroza", moreRow(main, R.id.more_rate_us).dataString)
        // nearby masjids without the maps app
        main.drawer(R.id.drawer_near_by_masjid)
        assertEquals("No application can handle this request.", toast())
    }
}
