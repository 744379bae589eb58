package com.dalroza

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.dalroza.activity.ContainerActivity
import com.dalroza.utils.BundleKeys
import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * Runs the app in Robolectric against a fresh stub server (stubs/server), reached through the
 * app's own stub.server setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {
    protected lateinit var server: StubServer
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected val failed = "Something went wrong. Please try again."
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()
    private var replies: HttpServer? = null

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("stub.server", "127.0.0.1:" + server.port())
    }

    @After
    fun stopServer() {
        server.stop()
        replies?.stop(0)
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    /** Sends the app's calls to a server that answers each path with the status and body given. */
    fun replyWith(reply: (path: String) -> Pair<Int, String>) {
        replies?.stop(0)
        replies = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                exchange.requestBody.readBytes()
                val (status, body) = reply(exchange.requestURI.path)
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        System.setProperty("stub.server", "127.0.0.1:" + replies!!.address.port)
    }

    /** Sends the app's calls to a port that nothing listens on, so each one fails. */
    fun unreachable() = System.setProperty("stub.server", "127.0.0.1:" + ServerSocket(0).use { it.localPort })

    fun prefs() = SharedPreferenceHelper(app)

    /** The seeded user 1 (my masjid 2, favourite 1), as a login leaves the preferences. */
    fun logIn() = with(prefs()) {
        saveBoolean("login_status", true)
        saveString("user_id", "1")
        saveString("name", "Imran Khan")
        saveString("phone", "9000000001")
        saveString("my_masjid_id", "2")
    }

    /** Makes the device's local time hour:minute:00 now, by its time zone. */
    fun setClock(hour: Int, minute: Int) {
        val offset = (hour * 60 + minute) * 60000L - System.currentTimeMillis() % 86400000
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "Test"))
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, while the stub server answers. */
    fun waitUntil(condition: () -> Boolean) {
        for (i in 0 until 400) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    fun screen(type: String): Intent = Intent(app, ContainerActivity::class.java).putExtra(BundleKeys.SCREEN_TYPE, type)

    fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    fun toast(): String = ShadowToast.getTextOfLatestToast()?.toString() ?: ""

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.drawer(id: Int) {
        findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(id, 0)
        idle()
    }

    fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** Lays the list out and returns its rows. */
    fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 20000)
        return (0 until childCount).map { getChildAt(it) }
    }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
}
