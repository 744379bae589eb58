/*
 * Covers the masjid lists: all masjids from the drawer, toolbar search, favourites, my masjid and
 * the sort dialog. allMasjids() opens the list from the drawer and waits until it is shown.
 * names() reads the name column of the rows on screen, and sortBy() picks a sort dialog entry by
 * position, then idles so the list redraws. Favourite and my-masjid changes are checked both in
 * the test server's records and on the row labels. Sort options are picked by bare position, so
 * reordering the dialog entries changes what each test sorts by.
 */
package com.dalroza

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.View
import com.dalroza.activity.AccountActivity
import com.dalroza.activity.ContainerActivity
import com.dalroza.activity.MainActivity
import com.dalroza.activity.MasjidDetailsActivity
import com.dalroza.model.Masjid
import com.dalroza.utils.BundleKeys
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

class MasjidListTest : AppTest() {

    private fun allMasjids(): Pair<MainActivity, RecyclerView> {
        val main = launch(MainActivity::class.java)
        main.drawer(R.id.drawer_all_masjid)
        val list = main.findViewById<RecyclerView>(R.id.mosque_list)
        // The list becomes visible only after its data arrives.
        waitUntil { list.visibility == View.VISIBLE }
        return Pair(main, list)
    }

    private fun RecyclerView.names() = rows().map { it.text(R.id.mosque_name) }

    private fun sortBy(screen: Activity, position: Int) {
        screen.click(R.id.filter)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Taps the dialog entry at that position.
        dialog.listView.performItemClick(null, position, 0)
        idle()
    }

    @Test
    fun allMasjidsListAndSortDialog() {
        val (main, list) = allMasjids()
        // This is the server's order before any sort.
        assertEquals(listOf("Jama Masjid", "Taj-ul-Masajid", "Moti Masjid"), list.names())
        sortBy(main, 2)
        // Position 2 orders by Fajr time, earliest first, and each row shows that prayer's name
        // and time.
        assertEquals(listOf("Moti Masjid", "Taj-ul-Masajid", "Jama Masjid"), list.names())
        assertEquals(listOf("Fajr 05:50 AM", "Fajr 06:00 AM", "Fajr 06:15 AM"),
            list.rows().map { it.text(R.id.sorted_by_name) + " " + it.text(R.id.sorted_by_time) })
    }

    @Test
    fun sortsPutMasjidsWithoutTheTimeLast() {
        // on a device whose own am/pm markers differ from the server's
        Locale.setDefault(Locale("ar"))
        val (main, list) = allMasjids()
        sortBy(main, 5)
        // Position 5 puts the masjid without that time last, and its row shows the fallback text.
        assertEquals(listOf("Taj-ul-Masajid", "Jama Masjid", "Moti Masjid"), list.names())
        assertEquals("Not provided yet", list.rows()[2].text(R.id.sorted_by_time))
        sortBy(main, 1)
        // Position 1 gives the same order as the unsorted list.
        assertEquals(listOf("Jama Masjid", "Taj-ul-Masajid", "Moti Masjid"), list.names())
        sortBy(main, 0)
        // Position 0 orders by name and hides the time column.
        assertEquals(listOf("Jama Masjid", "Moti Masjid", "Taj-ul-Masajid"), list.names())
        assertEquals(View.GONE, list.rows()[0].findViewById<View>(R.id.sorted_by_time).visibility)
    }

    @Test
    fun searchFromTheToolbar() {
        val main = launch(MainActivity::class.java)
        idle()
        val search = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        // Submitting the query shows the results in the main screen's list.
        search.setQuery("kohefiza", true)
        idle()
        val list = main.findViewById<RecyclerView>(R.id.mosque_list)
        waitUntil { list.visibility == View.VISIBLE }
        // Only one masjid matches the query.
        assertEquals(listOf("Taj-ul-Masajid"), list.names())
        search.setQuery("nowhere", true)
        // findViewById can return null until the empty-state view exists, hence the safe call.
        waitUntil { main.findViewById<View>(R.id.no_record)?.visibility == View.VISIBLE }
    }

    @Test
    fun heartMarksAndUnmarksFavourites() {
        logIn()
        val (_, list) = allMasjids()
        // User 1 starts with masjid 1 as a favourite, so row 0 already shows the filled label.
        assertEquals("Favourite", list.rows()[0].text(R.id.add_fav))
        list.rows()[1].findViewById<View>(R.id.add_fav).performClick()
        // The tap adds row 1's masjid, id 2, to user 1's favourites on the server.
        waitUntil { server.favourites("1") == setOf("1", "2") }
        assertEquals("Favourite", list.rows()[1].text(R.id.add_fav))

        // The favourites screen is a container activity opened with the favourite-masjid key.
        val favourites = launch(ContainerActivity::class.java, screen(BundleKeys.FAV_MASJID))
        assertEquals("Favourite masjid", favourites.text(R.id.toolbar_title))
        val favList = favourites.findViewById<RecyclerView>(R.id.mosque_list)
        waitUntil { favList.visibility == View.VISIBLE }
        assertEquals(setOf("Jama Masjid", "Taj-ul-Masajid"), favList.names().toSet())
        val jama = favList.rows().first { it.text(R.id.mosque_name) == "Jama Masjid" }
        jama.findViewById<View>(R.id.add_fav).performClick()
        waitUntil { server.favourites("1") == setOf("2") }
        // Removing a favourite drops its row from this list.
        assertEquals(listOf("Taj-ul-Masajid"), favList.names())
    }

    @Test
    fun favouritesWithoutAnIdStayOutAfterASort() {
        logIn()
        val entries = JsonArray().apply {
            add(server.masjid("Jama Masjid"))
            // The second entry has a null id; it must not appear, before or after sorting.
            add(server.masjid("Moti Masjid").deepCopy().apply { add("id", JsonNull.INSTANCE) })
        }
        // Every request now gets this two-entry reply.
        replyWith { 200 to """{"status":true,"msg":"2 masjids found.","masjid_list":$entries}""" }
        val favourites = launch(ContainerActivity::class.java, screen(BundleKeys.FAV_MASJID))
        val favList = favourites.findViewById<RecyclerView>(R.id.mosque_list)
        waitUntil { favList.visibility == View.VISIBLE }
        assertEquals(listOf("Jama Masjid"), favList.names())
        sortBy(favourites, 0)
        // Sorting must not bring the id-less entry back.
        assertEquals(listOf("Jama Masjid"), favList.names())
    }

    @Test
    fun loggedOutHeartAndStarAskForLogin() {
        val (main, list) = allMasjids()
        list.rows()[0].findViewById<View>(R.id.add_fav).performClick()
        // While logged out, the heart shows a prompt and opens the account screen.
        assertEquals("Please log in first", toast())
        assertEquals(AccountActivity::class.java.name, started(main).component!!.className)
        list.rows()[0].findViewById<View>(R.id.add_my_masjid).performClick()
        assertEquals(AccountActivity::class.java.name, started(main).component!!.className)
        // User 1's favourites on the server are unchanged.
        assertEquals(setOf("1"), server.favourites("1"))
    }

    @Test
    fun starSetsAndClearsMyMasjid() {
        logIn()
        val (_, list) = allMasjids()
        // Row 1 is already this user's masjid.
        assertEquals("My masjid", list.rows()[1].text(R.id.add_my_masjid))
        list.rows()[0].findViewById<View>(R.id.add_my_masjid).performClick()
        // Starring row 0 moves my masjid to id 1 on the server, and only row 0 keeps the label.
        waitUntil { server.user("9000000001").get("my_masjid_id").asString == "1" }
        assertEquals(listOf("My masjid", "Set as my masjid"), list.rows().take(2).map { it.text(R.id.add_my_masjid) })
        list.rows()[0].findViewById<View>(R.id.add_my_masjid).performClick()
        // Starring the current masjid again clears it, both on the server and in preferences.
        waitUntil { server.user("9000000001").get("my_masjid_id").asString == "" }
        assertEquals("", prefs().getString("my_masjid_id"))
    }

    @Test
    fun rowOpensDetailsAndDirectionsOpensMaps() {
        val (main, list) = allMasjids()
        list.rows()[0].performClick()
        val details = started(main)
        assertEquals(MasjidDetailsActivity::class.java.name, details.component!!.className)
        // The row passes its Masjid as a serializable extra.
        assertEquals("Jama Masjid", (details.getSerializableExtra("masjid_details") as Masjid).masjidName)

        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        list.rows()[0].findViewById<View>(R.id.directions).performClick()
        val navigation = started(main)
        assertEquals(Intent.ACTION_VIEW, navigation.action)
        assertEquals(maps, navigation.component)
        // The destination is the row's address, URL-encoded.
        assertEquals("http://maps.google.com/maps?f=d&daddr=Chowk%20Bazar%2C%20Old%20City", navigation.dataString)
    }

    @Test
    fun myMasjidScreenShowsTimingsAndNextNamazOrAMessage() {
        logIn()
        // At 23:30 the next prayer is tomorrow's Fajir.
        setClock(23, 30)
        val mine = launch(ContainerActivity::class.java, screen(BundleKeys.MY_MASJID))
        waitUntil { mine.findViewById<RecyclerView>(R.id.rv_timing).adapter != null }
        assertEquals("Namaz time at Taj-ul-Masajid", mine.text(R.id.masjid_name))
        assertEquals("Fajir", mine.text(R.id.next_namaz_name))
        // The fixture's Fajr at 06:00 is 6 h 30 min after 23:30.
        assertEquals("Fajir in 06:30", mine.text(R.id.remaining))

        // a masjid whose times are all still to come
        server.masjid("Taj-ul-Masajid").getAsJsonArray("namaz_time").forEach { it.asJsonObject.addProperty("namaz_time", "") }
        val empty = launch(ContainerActivity::class.java, screen(BundleKeys.MY_MASJID))
        waitUntil { empty.findViewById<RecyclerView>(R.id.rv_timing).adapter != null }
        assertEquals("Not provided yet", empty.findViewById<RecyclerView>(R.id.rv_timing).rows()[0].text(R.id.namaz_time))

        // An empty my_masjid_id means none is chosen, so a message replaces the list.
        prefs().saveString("my_masjid_id", "")
        val none = launch(ContainerActivity::class.java, screen(BundleKeys.MY_MASJID))
        assertEquals(app.getString(R.string.u_havenot_added_any_masjid_as_fav), none.text(R.id.no_time_found))
    }
}
