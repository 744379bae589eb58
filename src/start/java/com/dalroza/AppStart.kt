/*
 * Robolectric does not launch the activities an app starts, so start() builds each one from the
 * intent the previous one left queued, until one queues nothing. It then waits for that last
 * activity's rv_timing list to get an adapter. Next it lays the window out at its own size so that
 * drawing and reading see the loaded data. Finally it collects the visible texts with the
 * recursive texts helper.
 */
package com.dalroza

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalroza.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The start: runs the launcher, SplashActivity, in Robolectric against the stub server (the one
 * that -Dstub.server names, else one started here), follows the activities it starts as Android
 * would, lets Home load, prints the texts on screen and writes target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        // Port 0 lets the system pick a free port; the property is set only when this test started
        // the server, which is also the only case stopped at the end.
        val server = if (System.getProperty("stub.server").isNullOrEmpty()) StubServer.start(0) else null
        if (server != null) System.setProperty("stub.server", "127.0.0.1:" + server.port())
        println("App start against the stub server at " + System.getProperty("stub.server"))

        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("== " + activity.javaClass.simpleName + ": " + texts(activity.window.decorView))
        // Advances the looper's clock by 4 s, so tasks posted with delays up to that run before
        // the started intents are read.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        while (true) {
            val next: Intent = shadowOf(activity).nextStartedActivity ?: break
            // The intent is passed on so its extras reach the new activity; component!! needs an
            // explicit intent.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            println("-> " + activity.javaClass.simpleName)
        }
        val timings = activity.findViewById<RecyclerView>(R.id.rv_timing)
        // Polls up to 200 times with 50 ms sleeps, about 10 s of real time, for the reply that
        // fills the list; if none comes, the loop just ends and the run goes on with what is on
        // screen.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (timings.adapter != null) break
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        println("== " + activity.javaClass.simpleName + ": " + texts(root))

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start-screenshot.png")
        // PNG is lossless, so the quality value 100 is ignored.
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + out.absolutePath)
        server?.stop()
    }

    /**
     * Walks depth-first: a hidden view drops its whole subtree, buttons and edit texts count as
     * TextViews, and blank texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
