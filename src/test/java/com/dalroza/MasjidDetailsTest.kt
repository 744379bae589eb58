/*
 * Exercises the masjid details screen against the test server's fixtures. details() parses a
 * server masjid entry into the Masjid extra the screen reads, so every field shown comes from that
 * fixture. suggest() opens the suggest-time dialog, ticks one option and confirms it. The tests
 * cover the shown fields; the map, direction and share intents; the three suggestion routes
 * (photo, picked time, phone call); the handling of an oversized or refused upload; and the
 * request to become a masjid's admin. Uploads and requests are checked by what the server
 * recorded, not only by what the screen shows.
 */
package com.dalroza

import android.Manifest
import android.app.Activity
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RadioButton
import com.dalroza.activity.AccountActivity
import com.dalroza.activity.MasjidDetailsActivity
import com.dalroza.model.Masjid
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.random.Random

class MasjidDetailsTest : AppTest() {

    private fun details(name: String): MasjidDetailsActivity {
        // Gson turns the server's masjid entry into the same Masjid type that the masjid_details
        // extra carries.
        val masjid = Gson().fromJson(server.masjid(name), Masjid::class.java)
        return launch(MasjidDetailsActivity::class.java,
            Intent(app, MasjidDetailsActivity::class.java).putExtra("masjid_details", masjid))
    }

    private fun suggest(screen: MasjidDetailsActivity, option: Int) {
        screen.click(R.id.suggest_time)
        val dialog = ShadowDialog.getLatestDialog()
        // Only the given radio button is checked before OK is pressed.
        dialog.findViewById<RadioButton>(option).isChecked = true
        dialog.findViewById<View>(R.id.ok).performClick()
        // Idling lets the action picked in the dialog start before the caller checks it.
        idle()
    }

    @Test
    fun detailsShowTheMasjidAndActionsStartTheirIntents() {
        val screen = details("Moti Masjid")
        assertEquals("Moti Masjid", screen.text(R.id.masjid_name))
        // Fields with no value show the fallback text.
        assertEquals("Not available", screen.text(R.id.masjid_adddress))
        assertEquals("Not available", screen.text(R.id.contact))
        // The info line names the prayers that have no time yet.
        assertEquals("Times not sent yet for Jumah and Isha.", screen.text(R.id.info))
        assertEquals("Last Updated At : 20 Nov, 2026 08:00 AM", screen.text(R.id.last_update))
        val rows = screen.findViewById<RecyclerView>(R.id.namaz_times_list).rows()
        // A missing time and a masjid without Jumah each get their own text.
        assertEquals(listOf("Fajr 05:50 AM", "Zohar 01:00 PM", "Asr 04:15 PM", "Maghrib 05:41 PM", "Isha Not provided yet", "Jumah No Jumah"),
            rows.map { it.text(R.id.name) + " " + it.text(R.id.time) })

        screen.click(R.id.map)
        // This fixture has no location, so the geo query is empty.
        assertEquals("geo:0,0?q=", started(screen).dataString)
        // Registers a maps activity so the directions intent has somewhere to resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"))
        screen.click(R.id.direction)
        assertEquals("http://maps.google.com/maps?f=d&daddr=", started(screen).dataString)

        // storage refused: nothing is shared
        screen.click(R.id.share)
        // Sharing first asks for storage permission.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(screen).action)
        screen.onRequestPermissionsResult(200, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        // A denied result starts no chooser.
        assertNull(shadowOf(screen).nextStartedActivity)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // With the permission granted, the screen shares an image through a chooser.
        screen.click(R.id.share)
        val chooser = started(screen)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", share.type)
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM))
        // The floating button is still visible after the share.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.fab).visibility)
    }

    @Test
    fun suggestTimeByPhotoManualTimeOrCall() {
        logIn()
        // Camera and storage are granted up front, so the photo path runs without prompts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = details("Jama Masjid")

        suggest(screen, R.id.rb_one)
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        // The camera result carries a small bitmap in the data extra, the shape a thumbnail
        // capture returns.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        waitUntil { server.records("image").isNotEmpty() }
        // The upload names masjid 1 and points to an image file that is not empty.
        assertEquals("1", server.records("image")[0].get("masjid_id").asString)
        assertTrue(java.io.File(server.records("image")[0].get("img").asString).length() > 0)

        suggest(screen, R.id.rb_two)
        val rows = screen.findViewById<RecyclerView>(R.id.namaz_times_list).rows()
        // Row 1 is Zohar; tapping its time opens a time picker.
        rows[1].findViewById<View>(R.id.time).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(13, 5)
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        waitUntil { server.records("time").isNotEmpty() }
        val request = server.records("time")[0]
        // The server receives the new time, the previous one and the logged-in user's id.
        assertEquals(listOf("Zohar", "01:05 PM", "01:30 PM", "1"),
            listOf("namaz_name", "namaz_time", "old_time", "user_id").map { request.get(it).asString })
        waitUntil { toast() == "Your time for Zohar has been sent." }

        suggest(screen, R.id.rb_three)
        val dial = started(screen)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The call option dials the masjid's contact number.
        assertEquals("tel:0000000000", dial.dataString)
    }

    @Test
    fun aPhotoOver5MbOrRefusedByTheServerLeavesTheScreenUsable() {
        logIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = details("Jama Masjid")
        suggest(screen, R.id.rb_one)
        val camera = shadowOf(screen).nextStartedActivityForResult
        // Random pixels keep the compressed image from shrinking under the 5 MB limit.
        val photo = Bitmap.createBitmap(3000, 3000, Bitmap.Config.ARGB_8888)
        photo.setPixels(IntArray(3000 * 3000) { Random.nextInt() }, 0, 3000, 0, 0, 3000, 3000)
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        // The size check stops the upload before any request is sent.
        assertEquals("File size should be less than 5mb", toast())
        // The suggestion dialog is closed either way, so the screen stays usable.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(server.records("image").isEmpty())

        // From here every request gets a 500 with an empty body.
        replyWith { 500 to "" }
        suggest(screen, R.id.rb_one)
        val again = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(again.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)))
        // A server error shows the shared failure text and also closes the dialog.
        waitUntil { toast() == failed }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun becomeAdminRequestForAMasjidWithoutAdmin() {
        // A masjid that already has an admin hides the request button.
        assertEquals(View.GONE, details("Jama Masjid").findViewById<View>(R.id.become_admin_request).visibility)
        val screen = details("Moti Masjid")
        // While logged out, the request goes to the account screen first.
        screen.click(R.id.become_admin_request)
        assertEquals(AccountActivity::class.java.name, started(screen).component!!.className)

        logIn()
        screen.click(R.id.become_admin_request)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { server.records("admin").isNotEmpty() }
        val request = server.records("admin")[0]
        assertEquals(listOf("3", "1", "Moti Masjid", "Imran Khan", "9000000001"),
            listOf("masjid_id", "user_id", "masjid_name", "user_name", "contact_no").map { request.get(it).asString })
        waitUntil { toast() == "Request submitted" }
    }
}
