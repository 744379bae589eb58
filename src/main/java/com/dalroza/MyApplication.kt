/*
 * Sets up the process at start: it applies the stored language to resources, creates the
 * notification channel, and registers a fixed list of one-off exact alarms that broadcast to
 * MyAlarmReceiver. getTimeInMilliSecond turns each hard-coded "dd-MM-yyyy hh:mm a" string into
 * epoch milliseconds. setAlarm then drops any time not later than now and picks the AlarmManager
 * call for the running API level. The schedule is registered again every time the process is
 * created.
 */
package com.dalroza

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.multidex.MultiDex
import android.util.Log

import com.google.gson.Gson
import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.jobscheduler.MyAlarmReceiver
import com.dalroza.notification.createNotificationChannel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import okhttp3.OkHttpClient

class MyApplication : Application() {

    private val mClient: OkHttpClient? = null
    private var mGson: Gson? = null
    override fun onCreate() {
        super.onCreate()
        // This runs first, so the application's resources use the stored language before anything
        // else in onCreate.
        setLanguage()
        // The channel has to exist before SoundService calls startForeground with
        // NOTIFICATION_CHANNEL_ID on API 26 and later.
        createNotificationChannel(applicationContext)
        // Request codes rise by 10 per date and end in 1 for the am time and 2 for the pm time, so
        // 41 and 42 share a date and 51 starts the next. Keep each code unique: setting an alarm
        // again with the same code and intent replaces the earlier alarm, which also keeps
        // repeated process starts from stacking duplicates.
        setAlarm(getTimeInMilliSecond("10-05-2019 03:55 am"),41)
        setAlarm(getTimeInMilliSecond("10-05-2019 06:58 pm"),42)
        setAlarm(getTimeInMilliSecond("11-05-2019 03:55 am"),51)
        setAlarm(getTimeInMilliSecond("11-05-2019 06:58 pm"),52)
        setAlarm(getTimeInMilliSecond("12-05-2019 03:54 am"),61)
        setAlarm(getTimeInMilliSecond("12-05-2019 06:59 pm"),62)
        setAlarm(getTimeInMilliSecond("13-05-2019 03:54 am"),71)
        setAlarm(getTimeInMilliSecond("13-05-2019 06:59 pm"),72)
        setAlarm(getTimeInMilliSecond("14-05-2019 03:53 am"),81)
        setAlarm(getTimeInMilliSecond("14-05-2019 07:00 pm"),82)
        setAlarm(getTimeInMilliSecond("15-05-2019 03:52 am"),91)
        setAlarm(getTimeInMilliSecond("15-05-2019 07:00 pm"),92)
        setAlarm(getTimeInMilliSecond("16-05-2019 03:52 am"),101)
        setAlarm(getTimeInMilliSecond("16-05-2019 07:01 pm"),102)
        setAlarm(getTimeInMilliSecond("17-05-2019 03:50 am"),111)
        setAlarm(getTimeInMilliSecond("17-05-2019 07:01 pm"),112)
        setAlarm(getTimeInMilliSecond("18-05-2019 03:49 am"),121)
        setAlarm(getTimeInMilliSecond("18-05-2019 07:02 pm"),122)
        setAlarm(getTimeInMilliSecond("19-05-2019 03:49 am"),131)
        setAlarm(getTimeInMilliSecond("19-05-2019 07:02 pm"),132)
        setAlarm(getTimeInMilliSecond("20-05-2019 03:49 am"),141)
        setAlarm(getTimeInMilliSecond("20-05-2019 07:02 pm"),142)
        setAlarm(getTimeInMilliSecond("21-05-2019 03:49 am"),151)
        setAlarm(getTimeInMilliSecond("21-05-2019 07:02 pm"),152)
        setAlarm(getTimeInMilliSecond("22-05-2019 03:49 am"),161)
        setAlarm(getTimeInMilliSecond("22-05-2019 07:03 pm"),162)
        setAlarm(getTimeInMilliSecond("23-05-2019 03:49 am"),171)
        setAlarm(getTimeInMilliSecond("23-05-2019 07:04 pm"),172)
        setAlarm(getTimeInMilliSecond("24-05-2019 03:48 am"),181)
        setAlarm(getTimeInMilliSecond("24-05-2019 07:05 pm"),182)
        setAlarm(getTimeInMilliSecond("25-05-2019 03:48 am"),191)
        setAlarm(getTimeInMilliSecond("25-05-2019 07:05 pm"),192)
        setAlarm(getTimeInMilliSecond("26-05-2019 03:47 am"),201)
        setAlarm(getTimeInMilliSecond("26-05-2019 07:06 pm"),202)
        setAlarm(getTimeInMilliSecond("27-05-2019 03:47 am"),211)
        setAlarm(getTimeInMilliSecond("27-05-2019 07:06 pm"),212)
        setAlarm(getTimeInMilliSecond("28-05-2019 03:47 am"),221)
        setAlarm(getTimeInMilliSecond("28-05-2019 07:07 pm"),222)
        setAlarm(getTimeInMilliSecond("29-05-2019 03:47 am"),231)
        setAlarm(getTimeInMilliSecond("29-05-2019 07:07 pm"),232)
        setAlarm(getTimeInMilliSecond("30-05-2019 03:46 am"),241)
        setAlarm(getTimeInMilliSecond("30-05-2019 07:08 pm"),242)
        setAlarm(getTimeInMilliSecond("31-05-2019 03:46 am"),251)
        setAlarm(getTimeInMilliSecond("31-05-2019 07:08 pm"),252)
        setAlarm(getTimeInMilliSecond("01-06-2019 03:45 am"),261)
        setAlarm(getTimeInMilliSecond("01-06-2019 07:09 pm"),262)
        setAlarm(getTimeInMilliSecond("02-06-2019 03:45 am"),271)
        setAlarm(getTimeInMilliSecond("02-06-2019 07:09 pm"),272)
        setAlarm(getTimeInMilliSecond("03-06-2019 03:44 am"),281)
        setAlarm(getTimeInMilliSecond("03-06-2019 07:10 pm"),282)
        setAlarm(getTimeInMilliSecond("04-06-2019 03:44 am"),291)
        setAlarm(getTimeInMilliSecond("04-06-2019 07:10 pm"),292)
        setAlarm(getTimeInMilliSecond("05-06-2019 03:44 am"),301)
        setAlarm(getTimeInMilliSecond("05-06-2019 07:11 pm"),302)
    }

    fun setLanguage(){

        // The language is read on each call, so a value saved later takes effect the next time
        // this runs.
        var language = SharedPreferenceHelper(applicationContext).language

        val locale = Locale(language)
        val dm = resources.displayMetrics
        val conf = resources.configuration
        conf.locale = locale
        // This writes the locale into this Resources' configuration, so later lookups through the
        // application context resolve for that language.
        resources.updateConfiguration(conf, dm)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // on runtimes that don't load them natively.
        MultiDex.install(this)
    }

    private fun setAlarm(time : Long,requestCode : Int){

        // This skips times already past, including the 0L that getTimeInMilliSecond returns for a
        // string it can't parse.
        if (System.currentTimeMillis()<time){

            Log.d("Kelvar",time.toString())

            val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // The intents differ only by request code, so the code is what keeps each alarm's
            // PendingIntent separate. Flags 0 reuses an existing matching PendingIntent.
            val alarmIntent =  PendingIntent.getBroadcast(this,requestCode,Intent(this, MyAlarmReceiver::class.java),0)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setAlarmClock fires at the exact time even while the device is idle. The same
                // PendingIntent also serves as the show intent of the AlarmClockInfo.
                alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(time,alarmIntent),alarmIntent)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // From KitKat on, set() may be delayed and batched, so setExact keeps the exact
                // time.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, alarmIntent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, time, alarmIntent)
            }

        }
    }

    /**
     * Parses "dd-MM-yyyy hh:mm a" in the device's default time zone, with English am/pm markers on
     * every device locale. hh is 01-12 and the am/pm marker picks the half, so "10-05-2019 06:58 pm"
     * is 18:58 on 10 May 2019.
     */
    private fun getTimeInMilliSecond(dateTime : String):Long{

        val dateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US)
        try {
            return dateFormat.parse(dateTime).time
        } catch (e: ParseException) {
            e.printStackTrace()
            // Returning 0L makes setAlarm skip this entry instead of throwing.
            return 0L
        }
    }
}
