/*
 * Checks the prayer-call path under Robolectric. On start the app arms alarms from its timetable,
 * and a fired alarm plays the azaan and posts a notification. The sound service runs in the
 * foreground, including after a restart with no intent, and scheduleAzan enqueues a daily
 * WorkManager job. Media players are captured as they are created, so each test can ask whether
 * the one player played. Alarm times are compared through one day-month-year, 12-hour format, so
 * each expected value reads as a timetable entry.
 */
package com.dalroza

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.SystemClock
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkManagerInitializer
import com.dalroza.model.NamazTime
import com.dalroza.notification.NOTIFICATION_CHANNEL_ID
import com.dalroza.utils.scheduleAzan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The app's own classes see Robolectric's clock here, which starts at the epoch. */
@Config(instrumentedPackages = ["com.dalroza"])
class AzaanTest : AppTest() {
    /**
     * Filled by the create listener in audio() in creation order; single() in the assertions means
     * exactly one player was made.
     */
    private val players = mutableListOf<MediaPlayer>()
    private val alarmManager get() = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * The default locale is taken when the test instance is built, before any test changes it, so
     * parsing stays stable after Locale.setDefault.
     */
    private val format = SimpleDateFormat("dd-MM-yyyy hh:mm a")

    @Before
    fun audio() {
        // Every media source reports a 3000 ms length and no preparation delay, so prepare and
        // start succeed without real audio files.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun startArmsTheAlarmsStillAheadAndOnePlaysTheAzaan() {
        val alarms = shadowOf(alarmManager).scheduledAlarms
        // With the clock still at its start, the whole table lies ahead, and the earliest alarm is
        // the table's first entry.
        assertEquals(54, alarms.size)
        assertEquals(format.parse("10-05-2019 03:55 am").time, alarms.minOf { it.triggerAtTime })

        // Cancelling everything first means the later count sees only what the restarted app arms,
        // not alarms left from the first start.
        alarms.forEach { alarmManager.cancel(it.operation) }
        // The jump is taken from the current uptime, so the clock lands exactly on the given noon.
        ShadowSystemClock.advanceBy(Duration.ofMillis(format.parse("20-05-2019 12:00 pm").time - SystemClock.uptimeMillis()))
        // a device whose own am/pm markers differ from the table's
        Locale.setDefault(Locale("ar"))
        // Running the application start again re-arms the alarms, now from the new time of day.
        app.onCreate()
        val ahead = shadowOf(alarmManager).scheduledAlarms
        assertEquals(33, ahead.size)
        // The nearest armed alarm is that evening's entry, so entries earlier than noon are not
        // armed.
        val next = ahead.minByOrNull { it.triggerAtTime }!!
        assertEquals(format.parse("20-05-2019 07:02 pm").time, next.triggerAtTime)

        shadowOf(alarmManager).fireAlarm(next)
        // Runs the work queued on the main looper by the fired alarm before playback is checked.
        idle()
        assertTrue(players.single().isPlaying)
        assertEquals("Azzan", notifications().single().extras.getString("android.title"))
    }

    @Test
    fun soundServicePlaysTheAzaanInTheForeground() {
        // start only asks the system to start the service; Robolectric records that intent, and
        // the service is then built from it by hand.
        SoundService.start(app)
        val intent = shadowOf(app).nextStartedService
        assertEquals(SoundService::class.java.name, intent.component!!.className)
        // create followed by onStartCommand with start id 1, as the system would deliver it.
        val service = Robolectric.buildService(SoundService::class.java, intent).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(NOTIFICATION_CHANNEL_ID, notification.channelId)
        assertEquals(R.drawable.ic_my_masjid, notification.smallIcon.resId)
        assertTrue(players.single().isPlaying)

        // restarted by the system after being killed, with no intent
        (service as Service).onStartCommand(null, 0, 2)
        // last() holds whether the restart reused the player or made a new one.
        assertTrue(players.last().isPlaying)
    }

    @Test
    fun scheduleAzanEnqueuesDailyWorkThatRunsMyWorker() {
        // Running this provider sets up the default WorkManager instance that scheduleAzan and
        // getInstance() use.
        Robolectric.setupContentProvider(WorkManagerInitializer::class.java)
        val fajr = NamazTime()
        fajr.namazName = "Fajir"
        fajr.namazTime = "05:30 AM"
        scheduleAzan(fajr)
        // The unique work is named after the prayer, so exactly one entry is expected under that
        // name.
        val work = WorkManager.getInstance().getWorkInfosForUniqueWork("Fajir").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The stored spec is read on another thread and awaited with get().
        val spec = Executors.newSingleThreadExecutor().submit(Callable {
            WorkManagerImpl.getInstance()!!.workDatabase.workSpecDao().getWorkSpec(work.id.toString())
        }).get()
        // An interval of exactly one day shows that the work repeats daily.
        assertEquals(TimeUnit.DAYS.toMillis(1), spec.intervalDuration)

        // as the job scheduler's service would when the work is due
        WorkManagerImpl.getInstance()!!.startWork(work.id.toString())
        // Passes once the worker has logged that it started under its log tag.
        waitUntil { ShadowLog.getLogsForTag("Samir").any { it.msg == "executing" } }
    }
}
