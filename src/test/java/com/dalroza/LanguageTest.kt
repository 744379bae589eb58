/*
 * Checks that choosing Urdu, Hindi or English from the main menu restarts the main screen in that
 * language, and that a fresh start comes up in the saved choice. Each check reads three labels:
 * the drawer's home item, the bottom bar's home item, and the first timing row's second-language
 * label. That last label is reported as hidden when it is not visible.
 */
package com.dalroza

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import com.dalroza.activity.MainActivity
import com.dalroza.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

class LanguageTest : AppTest() {

    /** Chooses the language from the options menu and follows the restart of the main screen. */
    private fun choose(main: MainActivity, item: Int): MainActivity {
        shadowOf(main).clickMenuItem(item)
        // Picking a language finishes the current main screen; the replacement is the activity it
        // started.
        assertTrue(main.isFinishing)
        val next = launch(MainActivity::class.java, started(main))
        // The new screen counts as ready once its timing list has an adapter, which rows() in
        // labels() needs.
        waitUntil { next.findViewById<RecyclerView>(R.id.rv_timing).adapter != null }
        return next
    }

    private fun MainActivity.labels(): List<String> {
        val drawerHome = findViewById<android.support.design.widget.NavigationView>(R.id.navigation_view).menu.findItem(R.id.drawer_home).title
        val bottomHome = findViewById<android.support.design.widget.BottomNavigationView>(R.id.bottom_view).menu.findItem(R.id.menu_home).title
        // Row 0 is the first prayer; English hides this label, hence the hidden marker.
        val fajr = findViewById<RecyclerView>(R.id.rv_timing).rows()[0].findViewById<View>(R.id.diffrent_language)
        return listOf(drawerHome.toString(), bottomHome.toString(),
            if (fajr.visibility == View.VISIBLE) (fajr as android.widget.TextView).text.toString() else "hidden")
    }

    @Test
    fun menuSwitchesLanguageOnEveryScreenAndStart() {
        var main = launch(MainActivity::class.java)
        main = choose(main, R.id.urdu)
        assertEquals(listOf("ہوم", "ہوم", "فجر"), main.labels())
        main = choose(main, R.id.hindi)
        assertEquals(listOf("होम", "होम", "फ़ज्र"), main.labels())
        main = choose(main, R.id.english)
        assertEquals(listOf("Home", "Home", "hidden"), main.labels())
        // The last choice is saved as its language code.
        assertEquals("en", prefs().language)
    }

    @Test
    fun newStartComesUpInTheLastLanguageChosen() {
        prefs().saveLang("ur")
        val splash = launch(SplashActivity::class.java)
        // Idles past the splash delay so the splash starts the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        // This first main screen restarts itself after applying the language, so the second launch
        // is the one checked.
        val first = launch(MainActivity::class.java, started(splash))
        val main = launch(MainActivity::class.java, started(first))
        waitUntil { main.findViewById<RecyclerView>(R.id.rv_timing).adapter != null }
        assertEquals(listOf("ہوم", "ہوم", "فجر"), main.labels())
        // A container screen also resolves its strings in the saved language.
        assertEquals("تمام مساجد", launch(com.dalroza.activity.ContainerActivity::class.java, screen(com.dalroza.utils.BundleKeys.HELP)).getString(R.string.all_masjid))
    }
}
