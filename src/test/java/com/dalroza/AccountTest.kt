/*
 * Drives the account flows through their screens: sign up, login, password recovery and adding a
 * masjid. It checks the fields' error texts, the toasts, what reaches the stub server and what
 * lands in the preferences. Steps that call the server are awaited with waitUntil, while checks
 * that stop a click before any call are asserted right after it. replyWith swaps in a server that
 * answers each path with a chosen status, to drive the failure paths.
 */
package com.dalroza

import android.support.v4.app.Fragment
import android.view.View
import android.widget.EditText
import com.dalroza.activity.AccountActivity
import com.dalroza.activity.ContainerActivity
import com.dalroza.activity.MainActivity
import com.dalroza.fragment.ChangePasswordFragment
import com.dalroza.fragment.LoginFragment
import com.dalroza.fragment.VerifyOTPFragment
import com.dalroza.utils.BundleKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {

    /**
     * The fragment now in fragment_container, i.e. the step the account screen is showing.
     */
    private fun AccountActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun android.app.Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun android.app.Activity.error(id: Int): String? = findViewById<EditText>(id).error?.toString()

    /**
     * The account screen opens on the sign-up fields, as the first test types into them straight
     * away; the login link switches it to LoginFragment.
     */
    private fun loginScreen(): AccountActivity {
        val account = launch(AccountActivity::class.java)
        account.click(R.id.login)
        assertTrue(account.shown() is LoginFragment)
        return account
    }

    @Test
    fun signUpCreatesTheAccountThenLogsInAndCloses() {
        val account = launch(AccountActivity::class.java)
        account.type(R.id.name, "Sara Ali")
        account.type(R.id.mobile, "9000000002")
        account.type(R.id.password, "pass2")
        account.click(R.id.button_signup)
        // Finishing marks the sign-up and the login after it as done.
        waitUntil { account.isFinishing }
        assertEquals("Sara Ali", server.user("9000000002").get("name").asString)
        assertTrue(prefs().getBoolean("login_status"))
        // The stub server already holds user 1, so the new account gets id 2.
        assertEquals("2", prefs().getString("user_id"))
        // The device token reaches the server after the activity has finished, so it is awaited
        // rather than asserted at once.
        waitUntil { server.user("9000000002").get("device_token").asString.length == 32 }
    }

    @Test
    fun signUpChecksEachFieldAndTheServerRefusesAKnownNumber() {
        val account = launch(AccountActivity::class.java)
        // Nine digits, refused before anything is sent.
        account.type(R.id.mobile, "900000000")
        account.click(R.id.button_signup)
        assertEquals("Enter a valid 10 digit mobile number", account.error(R.id.mobile))
        account.type(R.id.mobile, "9000000001")
        account.type(R.id.name, "Al")
        account.click(R.id.button_signup)
        assertEquals("Enter a valid name", account.error(R.id.name))
        account.type(R.id.name, "Ali")
        account.type(R.id.password, "abc")
        account.click(R.id.button_signup)
        assertEquals("Password must have at least 4 characters", account.error(R.id.password))
        account.type(R.id.password, "abcd")
        account.click(R.id.button_signup)
        // 9000000001 is the seeded user, so the server refuses: the screen stays open and the
        // stored name is unchanged.
        waitUntil { toast() == "This mobile number is already registered." }
        assertFalse(account.isFinishing)
        assertEquals("Imran Khan", server.user("9000000001").get("name").asString)

        // the server fails the sign up, then the login that follows one
        replyWith { 500 to "" }
        account.click(R.id.button_signup)
        waitUntil { toast() == failed }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Here the sign-up succeeds and only the login that follows fails; the reset makes the
        // count cover this click alone, which gives two toasts, the failure's among them.
        replyWith { if (it.endsWith("signUp")) 200 to """{"status":true,"msg":"Created."}""" else 500 to "" }
        ShadowToast.reset()
        account.click(R.id.button_signup)
        waitUntil { toast() == failed }
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(account.isFinishing)
    }

    @Test
    fun loginStoresTheUserSendsTheTokenAndOpensMain() {
        val account = loginScreen()
        account.type(R.id.mobile, "9000000001")
        account.type(R.id.password, "salaam1")
        account.click(R.id.button_login)
        waitUntil { account.isFinishing }
        assertEquals(MainActivity::class.java.name, started(account).component!!.className)
        // user_id, name, phone and my_masjid_id all come from the seeded user's record on the
        // server.
        assertEquals(listOf("1", "Imran Khan", "9000000001", "2"), listOf("user_id", "name", "phone", "my_masjid_id").map { prefs().getString(it) })
        waitUntil { server.user("9000000001").get("device_token").asString.length == 32 }
    }

    @Test
    fun loginChecksTheFormAndShowsTheServersRefusal() {
        val account = loginScreen()
        account.type(R.id.mobile, "900000000")
        account.click(R.id.button_login)
        assertEquals("Enter a valid 10 digit mobile number", account.error(R.id.mobile))
        account.type(R.id.mobile, "9000000001")
        // " ab " is four characters yet refused, so the length is counted after trimming.
        account.type(R.id.password, " ab ")
        account.click(R.id.button_login)
        assertEquals("Password must have at least 4 characters", account.error(R.id.password))
        account.type(R.id.password, "wrong-one")
        account.click(R.id.button_login)
        // A refusal from the server shows its own message and logs no one in.
        waitUntil { toast() == "The password is wrong." }
        assertFalse(prefs().getBoolean("login_status"))
        assertFalse(account.isFinishing)

        replyWith { 500 to "" }
        account.click(R.id.button_login)
        waitUntil { toast() == failed }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun forgotPasswordSendsAnOtpThenSavesTheNewPassword() {
        val account = loginScreen()
        account.click(R.id.tvForgetPass)
        account.type(R.id.mobile, "9000000001")
        account.click(R.id.button_send_otp)
        waitUntil { account.shown() is VerifyOTPFragment }
        // single() also asserts that exactly one SMS call reached the server.
        val sms = server.records("sms").single()
        // mobiles carries the typed number; the other three fields come from the string resources
        // that sendOtp reads.
        assertEquals(listOf("9000000001", "YOUR_SMS_AUTH_KEY", "4", "NAMAZT"), listOf("mobiles", "authkey", "route", "sender").map { sms.get(it).asString })
        // The code is the first run of four digits in the message text.
        val otp = Regex("\\d{4}").find(sms.get("message").asString)!!.value

        // A code sure to differ from the real one: 1001 if the real one is 1000, else 1000.
        account.type(R.id.otp, if (otp == "1000") "1001" else "1000")
        account.click(R.id.button_verify)
        assertEquals("Wrong OTP", account.error(R.id.otp))
        account.type(R.id.otp, otp)
        account.click(R.id.button_verify)
        assertTrue(account.shown() is ChangePasswordFragment)

        // The change step checks the length first, then that both fields match.
        account.type(R.id.password, "abc")
        account.click(R.id.button_change_password)
        assertEquals("Password must have at least 4 characters", account.error(R.id.password))
        account.type(R.id.password, "newpass")
        account.type(R.id.confirm_password, "newpas")
        account.click(R.id.button_change_password)
        assertEquals("Passwords do not match", account.error(R.id.confirm_password))
        account.type(R.id.confirm_password, "newpass")
        account.click(R.id.button_change_password)
        // A saved password returns the screen to LoginFragment, and the server then holds the new
        // password as typed.
        waitUntil { account.shown() is LoginFragment }
        assertEquals("Your password has been changed.", toast())
        assertEquals("newpass", server.user("9000000001").get("password").asString)
    }

    @Test
    fun addMasjidChecksTheFormAndSendsIt() {
        // The form is opened as a logged-in user, as it would be from the drawer.
        logIn()
        val form = launch(ContainerActivity::class.java, screen(BundleKeys.ADD_MASJID))
        assertEquals("Add masjid", form.text(R.id.toolbar_title))
        form.type(R.id.name, " Noo ")
        form.click(R.id.llCreate)
        assertEquals("Enter a valid name", form.error(R.id.name))
        form.type(R.id.name, "Noor Masjid")
        form.type(R.id.address, "Ibrahimpura")
        form.type(R.id.landmark, "Peer Gate")
        form.type(R.id.contact_no, "90000000")
        form.click(R.id.llCreate)
        assertEquals("Enter a valid 10 digit mobile number", form.error(R.id.contact_no))
        // A refused form sends nothing to the server.
        assertNull(server.masjid("Noor Masjid"))
        form.type(R.id.contact_no, "9000000099")
        form.click(R.id.llCreate)
        waitUntil { toast() == "Noor Masjid has been added." }
        assertEquals("Peer Gate", server.masjid("Noor Masjid").get("landmark").asString)
        // After a masjid is added, name, address and landmark are cleared and the contact number
        // stays.
        assertEquals(listOf("", "", "", "9000000099"), listOf(R.id.name, R.id.address, R.id.landmark, R.id.contact_no).map { form.text(it) })

        // Only the cleared fields are typed again, since the contact number is still there.
        replyWith { 500 to "" }
        form.type(R.id.name, "Noor Masjid")
        form.type(R.id.address, "Ibrahimpura")
        form.type(R.id.landmark, "Peer Gate")
        form.click(R.id.llCreate)
        waitUntil { toast() == failed }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aReplyAfterTheUserLeftTheScreenStillShowsItsMessage() {
        // Each reply waits 300 ms, so it arrives after the screen below has been destroyed; status
        // false turns it into a message toast.
        replyWith { Thread.sleep(300); 200 to """{"status":false,"msg":"Not now."}""" }
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup()
        account.get().click(R.id.login)
        account.get().type(R.id.mobile, "9000000001")
        account.get().type(R.id.password, "salaam1")
        account.get().findViewById<View>(R.id.button_login).performClick()
        // Destroyed while the call is still open; the toast must still come from the late reply.
        account.pause().stop().destroy()
        waitUntil { toast() == "Not now." }

        logIn()
        // The latest toast already reads "Not now.", so it is reset to make the second wait
        // meaningful.
        ShadowToast.reset()
        val form = Robolectric.buildActivity(ContainerActivity::class.java, screen(BundleKeys.ADD_MASJID)).setup()
        form.get().type(R.id.name, "Noor Masjid")
        form.get().type(R.id.address, "Ibrahimpura")
        form.get().type(R.id.landmark, "Peer Gate")
        form.get().type(R.id.contact_no, "9000000099")
        form.get().findViewById<View>(R.id.llCreate).performClick()
        form.pause().stop().destroy()
        waitUntil { toast() == "Not now." }
    }

    @Test
    fun loggedOutDrawerSendsToTheAccountScreen() {
        val main = launch(MainActivity::class.java)
        // Each item, while logged out, shows a toast and starts AccountActivity; started() takes
        // the intent off the queue, so every pass sees its own.
        for (item in listOf(R.id.drawer_add_new_masjid, R.id.drawer_fav, R.id.drawer_my_masjid)) {
            main.drawer(item)
            assertEquals("Please log in first", toast())
            assertEquals(AccountActivity::class.java.name, started(main).component!!.className)
        }
        logIn()
        // Once logged in, the same item opens the container on the add-masjid screen.
        main.drawer(R.id.drawer_add_new_masjid)
        assertEquals(BundleKeys.ADD_MASJID, started(main).getStringExtra(BundleKeys.SCREEN_TYPE))
    }
}
