/*
 * Shows a full-screen splash with a zoom animation on the app-name image. It first records
 * "from_splash" as true and applies the stored language. It then schedules a delayed start of
 * MainActivity on its own handler, which onDestroy clears.
 */
package com.dalroza.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatImageView
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.R
import java.util.Locale

class SplashActivity: AppCompatActivity() {

    private lateinit var sharedPreferenceHelper : SharedPreferenceHelper
    /**
     * A Handler built without a Looper binds to the thread that creates the activity, so the
     * delayed block runs on the UI thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window feature request must come before setContentView; requesting it after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        sharedPreferenceHelper = SharedPreferenceHelper(this)
        // Every splash launch writes true here, before any layout is inflated.
        sharedPreferenceHelper.saveBoolean("from_splash",true)
        setContentView(R.layout.activity_splash)
        setLocale()
        val zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.scale)
        // reset rewinds the animation and clearAnimation drops any animation still attached to the
        // view. Together they make the zoom start from its first frame.
        zoomAnimation.reset()
        val appName = findViewById<AppCompatImageView>(R.id.app_name)
        appName.clearAnimation()
        appName.startAnimation(zoomAnimation)

        // After 4000 ms (4 s), MainActivity is started whatever login_status holds, and the splash
        // closes so back does not return to it.
        handler.postDelayed({
            if(sharedPreferenceHelper.getBoolean("login_status")) {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
            }else {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
            }
            finish()
        }, 4000)
    }

    // Leaving the splash before the delay cancels the pending start; a recreated splash posts its own.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Uses the same steps as ContainerActivity.setLocale: the stored language code becomes the
     * resources locale.
     */
    fun setLocale(){
        val sharedPreferenceHelper = SharedPreferenceHelper(this)
        val myLocale = Locale(sharedPreferenceHelper.getLanguage())
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
    }

}
