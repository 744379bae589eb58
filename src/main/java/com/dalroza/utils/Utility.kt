/*
 * Top-level helpers for a prayer-time app: they format the current time and date, compute
 * countdowns between clock strings, build fixed prayer and Ramadan timetables, derive a Hijri
 * date, choose a time-of-day drawable and schedule daily WorkManager jobs. Most time values travel
 * as "hh:mm a" strings. getHour and getMinute turn them into 24-hour integers, which scheduleAzan
 * hands to calculateFlex before enqueuing unique periodic work named after the prayer. getImage
 * goes through the same getHour(getCurrentTime()) path. No mutable state is shared, because each
 * function creates its own SimpleDateFormat instances.
 */
package com.dalroza.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.example.jean.jcplayer.model.JcAudio
import com.example.jean.jcplayer.view.JcPlayerView
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.dalroza.R
import com.dalroza.jobscheduler.MyWorker
import com.dalroza.model.NamazTime
import com.dalroza.model.Ramdaan
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Twelve-hour clock with an AM/PM marker, for example "05:30 PM"; every time-only parse below uses
 * it, so strings passed to getRemainingTime, compareTime, getHour and getMinute must match it
 * exactly.
 */
val CURRENT_TIME = "hh:mm a"
val DATE_TIME_FORMAT = "dd MMM, yyyy"
/**
 * The date part of this pattern matches getNextDate's "dd-MM-yyyy", so a date from there plus a
 * space and a CURRENT_TIME string parses with it.
 */
val DATE_WITH_TIME_FORMAT = "dd-MM-yyyy hh:mm a"

/**
 * Returns false when there is no active network (activeNetworkInfo is null) and also when one
 * exists but is not connected.
 */
fun verifyAvailableNetwork(context: Context): Boolean {
    val connectivityManager = context
            .getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}

fun isEmpty(text: String): Boolean {
    return TextUtils.isEmpty(text)
}

/**
 * Returns false at the first permission that is not granted; a null context or an empty
 * permissions list returns true without any check.
 */
fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
    if (context != null) {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
    }
    return true
}

/**
 * Uses the device's default time zone and drops seconds, so the result parses back to a whole
 * minute.
 */
fun getCurrentTime(): String {
    val simpleDateFormat = SimpleDateFormat(CURRENT_TIME, Locale.US)
    return simpleDateFormat.format(Calendar.getInstance().time)

}

fun getCurrentTimeWithDate(): String {
    val simpleDateFormat = SimpleDateFormat(DATE_WITH_TIME_FORMAT, Locale.US)
    return simpleDateFormat.format(Calendar.getInstance().time)

}

/**
 * Both strings parse as times on the same epoch day, so only the clock positions are compared and
 * the result is an unsigned "HH:mm" distance.
 */
fun getRemainingTime(endTime: String): String {

    val df = DecimalFormat("00")
    var format = SimpleDateFormat(CURRENT_TIME, Locale.US)

    val date1 = format.parse(getCurrentTime())
    val date2 = format.parse(endTime)

    // Example: now "05:00 PM" and end "06:45 PM" give 6,300,000 ms, so days is 0, hours is 1 and
    // min is (6,300,000 − 3,600,000) / 60,000 = 45, which returns "01:45"; reversed, the division
    // truncates toward zero to −1 and −45, and the branch below prints "01:45" again.
    var difference: Long = date2.time - date1.time
    // Both times lie within one day, so the difference is under 86,400,000 ms and days is always 0
    // here; the constant products fit in Int.
    val days = (difference / (1000 * 60 * 60 * 24)).toInt()
    val hours = (difference - 1000 * 60 * 60 * 24 * days) / (1000 * 60 * 60)

    var min = (difference - 1000 * 60 * 60 * 24 * days - 1000 * 60 * 60 * hours).toInt() / (1000 * 60)

    // When endTime is earlier than now, the difference is negative, and both parts get their sign
    // flipped here.
    if (difference < 0) {
        return df.format(hours * -1) + ":" + df.format(min * -1)
    }
    return df.format(hours) + ":" + df.format(min)
}

/**
 * Builds a fresh list of fixed NamazTime entries on each call; scheduleAzan reads the hour and
 * minute from namazTime, not from the namazHour and namazMin fields.
 */
fun getNamazTimes(): ArrayList<NamazTime> {
    val namazTimeList = ArrayList<NamazTime>()

    val Jumah = NamazTime()
    Jumah.namazName = "Jumah"
    Jumah.namazTime = "01:00 PM"
    Jumah.namazHour = "13"
    Jumah.namazMin = "00"

    val Fajir = NamazTime()
    Fajir.namazName = "Fajir"
    Fajir.namazTime = "05:30 AM"
    Fajir.namazHour = "05"
    Fajir.namazMin = "30"

    val Zohar = NamazTime()
    Zohar.namazName = "Zohar"
    Zohar.namazTime = "01:00 PM"
    Zohar.namazHour = "13"
    Zohar.namazMin = "00"

    val Asir = NamazTime()
    Asir.namazName = "Asir"
    Asir.namazTime = "05:15 PM"
    Asir.namazHour = "17"
    Asir.namazMin = "15"

    val Magrib = NamazTime()
    Magrib.namazName = "Magrib"
    Magrib.namazTime = "06:45 PM"
    Magrib.namazHour = "18"
    Magrib.namazMin = "45"

    val Isha = NamazTime()
    Isha.namazName = "Isha"
    Isha.namazTime = "08:15 PM"
    Isha.namazHour = "20"
    Isha.namazMin = "15"

    val Subah_Sadiq = NamazTime()
    Subah_Sadiq.namazName = "Subah Sadiq"
    Subah_Sadiq.namazTime = "04:50 AM"
    Subah_Sadiq.namazHour = "04"
    Subah_Sadiq.namazMin = "50"

    val Guroob_Aftab = NamazTime()
    Guroob_Aftab.namazName = "Guroob Aftab"
    Guroob_Aftab.namazTime = "06:39 PM"
    Guroob_Aftab.namazHour = "06"
    Guroob_Aftab.namazMin = "39"

    val Tuloob_Aftab = NamazTime()
    Tuloob_Aftab.namazName = "Tuloob Aftab"
    Tuloob_Aftab.namazTime = "06:10 AM"
    Tuloob_Aftab.namazHour = "04"
    Tuloob_Aftab.namazMin = "30"

    val Zawaal = NamazTime()
    Zawaal.namazName = "Zawaal"
    Zawaal.namazTime = "12:05 PM"
    Zawaal.namazHour = "12"
    Zawaal.namazMin = "05"

    // The list order is insertion order, not clock order; sortNamazListByTime reorders entries by
    // their namazTime.
    namazTimeList.add(Fajir)
    namazTimeList.add(Zohar)
    namazTimeList.add(Asir)
    namazTimeList.add(Magrib)
    namazTimeList.add(Isha)

    namazTimeList.add(Subah_Sadiq)
    namazTimeList.add(Guroob_Aftab)
    namazTimeList.add(Tuloob_Aftab)
    namazTimeList.add(Zawaal)

    return namazTimeList
}


/**
 * Formats today in the default time zone as a two-digit day, short English month name and
 * four-digit year.
 */
fun getDate(): String {

    val simpleDateFormat = SimpleDateFormat(DATE_TIME_FORMAT, Locale.US)
    return simpleDateFormat.format(Date())

}

/**
 * The Hijri date is computed for yesterday's Gregorian date, one day before the device date, as
 * it stands in Indian time (UTC+05:30).
 */
fun showHijriDate(): String {
    val ummalquraCalendar = UmmalquraCalendar()

    var ed = Calendar.getInstance()
    ed.add(Calendar.DATE, -1);

    ummalquraCalendar.timeZone = TimeZone.getTimeZone("GMT+05:30")
    ummalquraCalendar.time = ed.time
    // UmmalquraCalendar.MONTH is zero-based, so the when below maps indices 0 through 11 to the
    // month names, and any other value leaves hijriDate empty.
    var date = ummalquraCalendar[UmmalquraCalendar.DAY_OF_MONTH]
    var month = ummalquraCalendar[UmmalquraCalendar.MONTH]
    var year = ummalquraCalendar[UmmalquraCalendar.YEAR]
    var hijriDate: String = ""
    when (month) {

        0 -> {
            hijriDate = "$date Mu\u1e25arram, $year"
        }
        1 -> {
            hijriDate = "$date \u1e62afar, $year"
        }
        2 -> {
            hijriDate = "$date Rab\u012b\u02bf al-Awwal, $year"
        }
        3 -> {
            hijriDate = "$date Rab\u012b\u02bf ath-Th\u0101n\u012b, $year"
        }
        4 -> {
            hijriDate = "$date Jum\u0101d\u00e1 al-\u016al\u00e1, $year"
        }
        5 -> {
            hijriDate = "$date Jum\u0101d\u00e1 al-\u0100khirah, $year"
        }
        6 -> {
            hijriDate = "$date Rajab, $year"
        }
        7 -> {
            hijriDate = "$date Sha\u2018b\u0101n, $year"
        }
        8 -> {
            hijriDate = "$date Rama\u1e0d\u0101n, $year"
        }
        9 -> {
            hijriDate = "$date Shaww\u0101l, $year"
        }
        10 -> {
            hijriDate = "$date Dh\u016b al-Qa\u2018dah, $year"
        }
        11 -> {
            hijriDate = "$date Dh\u016b al-\u1e24ijjah, $year"
        }

    }
    return hijriDate
}



/**
 * Parses "hh:mm a" and reformats it as 24-hour "HH:mm", then takes the text before the colon;
 * "01:00 PM" becomes "13:00", which gives 13, and "12:10 AM" gives 0.
 */
fun getHour(time: String): Int {
    var hour: Int = 0
    val inFormat = SimpleDateFormat(CURRENT_TIME, Locale.US)
    val outFormat = SimpleDateFormat("HH:mm", Locale.US)
    try {
        val output = outFormat.format(inFormat.parse(time))
        val indexValue = output.indexOf(":")
        Log.d("Farman-Hour", output.substring(0, indexValue))
        hour = output.substring(0, indexValue).toInt()


    } catch (e: Exception) {
        e.printStackTrace()
    }

    return hour
}

/**
 * Same conversion as getHour but keeps the text after the colon; "06:45 PM" becomes "18:45", so
 * index 3 yields "45", which gives 45; a parse failure returns 0.
 */
fun getMinute(time: String): Int {
    var minute: Int = 0
    val inFormat = SimpleDateFormat(CURRENT_TIME, Locale.US)
    val outFormat = SimpleDateFormat("HH:mm", Locale.US)
    try {
        val output = outFormat.format(inFormat.parse(time))
        val indexValue = output.indexOf(":") + 1
        Log.d("Farman-Min", output.substring(indexValue))
        minute = output.substring(indexValue).toInt()


    } catch (e: Exception) {
        e.printStackTrace()
    }

    return minute
}

/**
 * Enqueues a one-day periodic job named after the prayer; under KEEP an existing job with that
 * name stays and this request is dropped, so changing a prayer's time has no effect until the old
 * work is cancelled.
 */
fun scheduleAzan(namaztime: NamazTime) {
    val hour = getHour(namaztime.namazTime)
    val min = getMinute(namaztime.namazTime)
    val periodicWorkRequest = PeriodicWorkRequestBuilder<MyWorker>(1, TimeUnit.DAYS,
            calculateFlex(hour, min, 1), TimeUnit.MILLISECONDS).build()
    WorkManager.getInstance().enqueueUniquePeriodicWork(namaztime.namazName, ExistingPeriodicWorkPolicy.KEEP,
            periodicWorkRequest)

}

/**
 * Returns the flex length for a periodic request, the span at the end of each period in which
 * WorkManager may run the work, chosen so that the window opens near the target clock time.
 */
private fun calculateFlex(hourOfTheDay: Int, minOfTheDay: Int, periodInDays: Int): Long {
    val targetTime = Calendar.getInstance()
    targetTime.set(Calendar.HOUR_OF_DAY, hourOfTheDay)
    targetTime.set(Calendar.MINUTE, minOfTheDay)
    targetTime.set(Calendar.SECOND, 0)

    val now = Calendar.getInstance()
    // When the target is still ahead today, moving now forward by the period makes the duration
    // below come out positive. Example: now 10:00 and target 13:00 give tomorrow 10:00 minus today
    // 13:00 = 21 hours, so the window opens three hours into the period, around 13:00.
    if (now.timeInMillis < targetTime.timeInMillis) {
        now.timeInMillis = now.timeInMillis + TimeUnit.DAYS.toMillis(periodInDays.toLong())
    }

    // Example without the shift: now 15:00 and target 13:00 give 2 hours, so the window opens 22
    // hours into the period, around 13:00 the next day; the result is always below one period.
    val duration = now.timeInMillis - targetTime.timeInMillis

    // flex is never shorter than five minutes
    if (duration <= PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS) {
        return PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS
    }

    return duration
}

/**
 * Cancels every work request that carries the given tag; this matches by tag, not by the unique
 * work name that scheduleAzan uses.
 */
fun cancelScheduleTask(tag: String) {
    WorkManager.getInstance().cancelAllWorkByTag(tag);

}

/**
 * Sorts a copy, so the caller's list is unchanged; entries are ordered by namazTime parsed as a
 * time of day, and sortWith is stable, so equal times keep their input order.
 */
fun sortNamazListByTime(namazList: List<NamazTime>): ArrayList<NamazTime> {

    var sortedData = namazList.toMutableList()
    // Both selectors parse the same value, so the second never breaks a tie; an unparseable
    // namazTime throws ParseException out of the sort.
    sortedData.sortWith(compareBy({
        SimpleDateFormat(
                CURRENT_TIME, Locale.US
        ).parse(it.namazTime)
    }, {
        SimpleDateFormat(CURRENT_TIME, Locale.US).parse(it.namazTime)
    }))

    return sortedData as ArrayList<NamazTime>
}

/**
 * Returns true only when startTime is strictly later in the day than endTime; equal times give
 * false, and malformed input throws ParseException.
 */
fun compareTime(startTime: String, endTime: String): Boolean {
    var sdf = SimpleDateFormat(CURRENT_TIME, Locale.US)
    var startTime = sdf.parse(startTime)
    var endTime = sdf.parse(endTime)

    return startTime.after(endTime)
}

/**
 * endTime must carry a date in DATE_WITH_TIME_FORMAT, so the countdown can cross midnight, unlike
 * getRemainingTime.
 */
fun getRemainingTimeNextDay(endTime: String): String {
    Log.d("Farman", endTime)
    val df = DecimalFormat("00")

    var format = SimpleDateFormat(DATE_WITH_TIME_FORMAT, Locale.US)

    val date1 = format.parse(getCurrentTimeWithDate())
    val date2 = format.parse(endTime)

    // Example: an end 6 h 15 min ahead gives 22,500,000 ms, so days is 0, hours is 6 and min is
    // 15, which returns "06:15"; an end 30 hours ahead gives days 1, and the result shows only
    // "06:00" because whole days are not printed.
    var difference: Long = date2.time - date1.time
    val days = (difference / (1000 * 60 * 60 * 24)).toInt()
    val hours = (difference - 1000 * 60 * 60 * 24 * days) / (1000 * 60 * 60)

    var min = (difference - 1000 * 60 * 60 * 24 * days - 1000 * 60 * 60 * hours).toInt() / (1000 * 60)

    if (hours < 0) {
        return df.format(hours * -1) + ":" + df.format(min)
    }
    return df.format(hours) + ":" + df.format(min)
}

/**
 * Adds daysAfter calendar days to now, so a negative value moves back, and formats the result as
 * "dd-MM-yyyy"; the log line records today's date in getDate's format.
 */
fun getNextDate(daysAfter: Int): String {
    Log.d("Farman", getDate())
    val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    val c = Calendar.getInstance()
    c.add(Calendar.DAY_OF_YEAR, daysAfter)

    return simpleDateFormat.format(c.time)
}

fun getImage(): Int {


        // getHour yields 0 to 23, so the 24 branch is never reached; hours 4 and 5 fall through to
        // the else drawable, and a parse failure reads as 0 and shows night.
        when (getHour(getCurrentTime())) {
            0 -> {
               return R.drawable.night
            }
            1 -> {
                return R.drawable.night
            }
            2 -> {
                return R.drawable.night
            }
            3 -> {
                return R.drawable.night
            }
            6 -> {
               return R.drawable.morning
            }
            7 -> {
                return R.drawable.morning
            }
            8 -> {
               return R.drawable.morning
            }
            9 -> {
               return R.drawable.morning
            }
            10 -> {
                return R.drawable.noon
            }
            11 -> {
               return R.drawable.noon
            }
            12 -> {
               return R.drawable.noon
            }
            13 -> {
               return R.drawable.noon
            }
            14 -> {
                return R.drawable.noon
            }
            15 -> {
                return R.drawable.noon
            }
            16 -> {
               return R.drawable.noon
            }
            17 -> {
                return R.drawable.evening
            }
            18 -> {
                return R.drawable.evening
            }
            19 -> {
                return R.drawable.evening
            }
            20 -> {
                return R.drawable.night
            }
            21 -> {
                return R.drawable.night
            }
            22 -> {
                return R.drawable.night
            }
            23 -> {
                return R.drawable.night
            }
            24 -> {
                return R.drawable.night
            }
            else -> {
               return R.drawable.back
            }
        }



}

/**
 * Returns null when the text does not match "hh:mm a"; a parsed value is a time on the epoch day,
 * not today.
 */
fun getTimeInDateFormat(time: String): Date? {
    val timeFormat = SimpleDateFormat("hh:mm a", Locale.US)

    var date: Date? = null
    try {
        date = timeFormat.parse(time)
    } catch (e: ParseException) {
    }

    return date

}

/**
 * Creates a new player view for the given context each call, starts the raw azaan resource under
 * the title "Azzan", and then asks the view for its notification after playback has started.
 */
fun playMusicInNotification(context: Context) {

    val jcPlayerView = JcPlayerView(context)

    jcPlayerView.playAudio(JcAudio.createFromRaw("Azzan", R.raw.azaan))

    jcPlayerView.createNotification();
}


/**
 * Converts a "yyyy-MM-dd HH:mm:ss" timestamp into "dd MMM, yyyy hh:mm a", so a time part of
 * 14:30:00 comes out as "02:30 PM"; it returns null when parsing fails.
 */
fun changeDateFormat(time: String): String? {
    val f= SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    var d:String?= null
    try {
        val date = f.parse(time)
        d = SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.US).format(date).toString()
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    return d
}

fun showToast(context: Context) {
    // Shows the login_into_app string resource as a short toast, so it must run where toasts can
    // be shown.
    Toast.makeText(context, context.getString(R.string.login_into_app), Toast.LENGTH_SHORT).show()
}


/**
 * Builds a fixed table of 31 Ramdaan entries. roza runs from "00" for the first entry to "30" for
 * the last, and day names come from string resources, so they follow the app's locale.
 */
fun getRamdaanList(context: Context):ArrayList<Ramdaan> {
    var RamdaanTimeTableList=ArrayList<Ramdaan>()

    val Ramdaan01=Ramdaan()
    Ramdaan01.day=context.getString(R.string.fri)
    Ramdaan01.roza="00"
    Ramdaan01.date="24th Apr"
    // sehr, sehr_time and iftaar include seconds ("hh:mm:ss a"), a different pattern from
    // CURRENT_TIME, which the time helpers above parse.
    Ramdaan01.sehr="04:20:00 AM"
    Ramdaan01.sehr_time="04:30:00 AM"
    Ramdaan01.iftaar="06:47:00 PM"

    val Ramdaan02=Ramdaan()
    Ramdaan02.day=context.getString(R.string.sat)
    Ramdaan02.roza="01"
    Ramdaan02.date="25th Apr"
    Ramdaan02.sehr="04:19:00 AM"
    Ramdaan02.sehr_time="04:29:00 AM"
    Ramdaan02.iftaar="06:47:00 PM"

    val Ramdaan03=Ramdaan()
    Ramdaan03.day=context.getString(R.string.sun)
    Ramdaan03.roza="02"
    Ramdaan03.date="26th Apr"
    Ramdaan03.sehr="04:18:00 AM"
    Ramdaan03.sehr_time="04:28:00 AM"
    Ramdaan03.iftaar="06:47:00 PM"

    val Ramdaan04=Ramdaan()
    Ramdaan04.day=context.getString(R.string.mon)
    Ramdaan04.roza="03"
    Ramdaan04.date="27th Apr"
    Ramdaan04.sehr="04:17:00 AM"
    Ramdaan04.sehr_time="04:27:00 AM"
    Ramdaan04.iftaar="06:47:00 PM"

    val Ramdaan05=Ramdaan()
    Ramdaan05.day=context.getString(R.string.tue)
    Ramdaan05.roza="04"
    Ramdaan05.date="28th Apr"
    Ramdaan05.sehr="04:16:00 AM"
    Ramdaan05.sehr_time="04:26:00 AM"
    Ramdaan05.iftaar="06:47:00 PM"

    val Ramdaan06=Ramdaan()
    Ramdaan06.day=context.getString(R.string.wed)
    Ramdaan06.roza="05"
    Ramdaan06.date="29th Apr"
    Ramdaan06.sehr="04:15:00 AM"
    Ramdaan06.sehr_time="04:25:00 AM"
    Ramdaan06.iftaar="06:48:00 PM"

    val Ramdaan07=Ramdaan()
    Ramdaan07.day=context.getString(R.string.thu)
    Ramdaan07.roza="06"
    Ramdaan07.date="30th Apr"
    Ramdaan07.sehr="04:14:00 AM"
    Ramdaan07.sehr_time="04:24:00 AM"
    Ramdaan07.iftaar="06:49:00 PM"

    var Ramdaan08=Ramdaan()
    Ramdaan08.day=context.getString(R.string.fri)
    Ramdaan08.roza="07"
    Ramdaan08.date="1st May"
    Ramdaan08.sehr="04:14:00 AM"
    Ramdaan08.sehr_time="04:24:00 AM"
    Ramdaan08.iftaar="06:50:00 PM"

    val Ramdaan09=Ramdaan()
    Ramdaan09.day=context.getString(R.string.sat)
    Ramdaan09.roza="08"
    Ramdaan09.date="2nd May"
    Ramdaan09.sehr="04:13:00 AM"
    Ramdaan09.sehr_time="04:23:00 AM"
    Ramdaan09.iftaar="06:51:00 PM"

    val Ramdaan10=Ramdaan()
    Ramdaan10.day=context.getString(R.string.sun)
    Ramdaan10.roza="09"
    Ramdaan10.date="3rd May"
    Ramdaan10.sehr="04:12:00 AM"
    Ramdaan10.sehr_time="04:22:00 AM"
    Ramdaan10.iftaar="06:52:00 PM"

    val Ramdaan11=Ramdaan()
    Ramdaan11.day=context.getString(R.string.mon)
    Ramdaan11.roza="10"
    Ramdaan11.date="4th May"
    Ramdaan11.sehr="04:11:00 AM"
    Ramdaan11.sehr_time="04:21:00 AM"
    Ramdaan11.iftaar="06:52:00 PM"

    val Ramdaan12=Ramdaan()
    Ramdaan12.day=context.getString(R.string.tue)
    Ramdaan12.roza="11"
    Ramdaan12.date="5th May"
    Ramdaan12.sehr="04:09:00 AM"
    Ramdaan12.sehr_time="04:19:00 AM"
    Ramdaan12.iftaar="06:52:00 PM"

    val Ramdaan13=Ramdaan()
    Ramdaan13.day=context.getString(R.string.wed)
    Ramdaan13.roza="12"
    Ramdaan13.date="6th May"
    Ramdaan13.sehr="04:08:00 AM"
    Ramdaan13.sehr_time="04:18:00 AM"
    Ramdaan13.iftaar="06:53:00 PM"

    val Ramdaan14=Ramdaan()
    Ramdaan14.day=context.getString(R.string.thu)
    Ramdaan14.roza="13"
    Ramdaan14.date="7th May"
    Ramdaan14.sehr="04:07:00 AM"
    Ramdaan14.sehr_time="04:17:00 AM"
    Ramdaan14.iftaar="06:53:00 PM"

    val Ramdaan15=Ramdaan()
    Ramdaan15.day=context.getString(R.string.fri)
    Ramdaan15.roza="14"
    Ramdaan15.date="8th May"
    Ramdaan15.sehr="04:06:00 AM"
    Ramdaan15.sehr_time="04:16:00 AM"
    Ramdaan15.iftaar="06:54:00 PM"

    val Ramdaan16=Ramdaan()
    Ramdaan16.day=context.getString(R.string.sat)
    Ramdaan16.roza="15"
    Ramdaan16.date="9th May"
    Ramdaan16.sehr="04:05:00 AM"
    Ramdaan16.sehr_time="04:16:00 AM"
    Ramdaan16.iftaar="06:54:00 PM"

    val Ramdaan17=Ramdaan()
    Ramdaan17.day=context.getString(R.string.sun)
    Ramdaan17.roza="16"
    Ramdaan17.date="10th May"
    Ramdaan17.sehr="04:05:00 AM"
    Ramdaan17.sehr_time="04:15:00 AM"
    Ramdaan17.iftaar="06:55:00 PM"

    val Ramdaan18=Ramdaan()
    Ramdaan18.day=context.getString(R.string.mon)
    Ramdaan18.roza="17"
    Ramdaan18.date="11th May"
    Ramdaan18.sehr="04:04:00 AM"
    Ramdaan18.sehr_time="04:15:00 AM"
    Ramdaan18.iftaar="06:55:00 PM"

    val Ramdaan19=Ramdaan()
    Ramdaan19.day=context.getString(R.string.tue)
    Ramdaan19.roza="18"
    Ramdaan19.date="12th May"
    Ramdaan19.sehr="04:03:00 AM"
    Ramdaan19.sehr_time="04:14:00 AM"
    Ramdaan19.iftaar="06:56:00 PM"

    val Ramdaan20=Ramdaan()
    Ramdaan20.day=context.getString(R.string.wed)
    Ramdaan20.roza="19"
    Ramdaan20.date="13th May"
    Ramdaan20.sehr="04:03:00 AM"
    Ramdaan20.sehr_time="04:13:00 AM"
    Ramdaan20.iftaar="06:56:00 PM"

    val Ramdaan21=Ramdaan()
    Ramdaan21.day=context.getString(R.string.thu)
    Ramdaan21.roza="20"
    Ramdaan21.date="14th May"
    Ramdaan21.sehr="04:02:00 AM"
    Ramdaan21.sehr_time="04:13:00 AM"
    Ramdaan21.iftaar="06:57:00 PM"

    val Ramdaan22=Ramdaan()
    Ramdaan22.day=context.getString(R.string.fri)
    Ramdaan22.roza="21"
    Ramdaan22.date="15th May"
    Ramdaan22.sehr="04:02:00 AM"
    Ramdaan22.sehr_time="04:12:00 AM"
    Ramdaan22.iftaar="06:58:00 PM"

    val Ramdaan23=Ramdaan()
    Ramdaan23.day=context.getString(R.string.sat)
    Ramdaan23.roza="22"
    Ramdaan23.date="16th May"
    Ramdaan23.sehr="04:01:00 AM"
    Ramdaan23.sehr_time="04:11:00 AM"
    Ramdaan23.iftaar="06:58:00 PM"

    val Ramdaan24=Ramdaan()
    Ramdaan24.day=context.getString(R.string.sun)
    Ramdaan24.roza="23"
    Ramdaan24.date="17th May"
    Ramdaan24.sehr="04:00:00 AM"
    Ramdaan24.sehr_time="04:10:00 AM"
    Ramdaan24.iftaar="06:58:00 PM"

    val Ramdaan25=Ramdaan()
    Ramdaan25.day=context.getString(R.string.mon)
    Ramdaan25.roza="24"
    Ramdaan25.date="18th May"
    Ramdaan25.sehr="03:59:00 AM"
    Ramdaan25.sehr_time="04:09:00 AM"
    Ramdaan25.iftaar="06:59:00 PM"

    val Ramdaan26=Ramdaan()
    Ramdaan26.day=context.getString(R.string.tue)
    Ramdaan26.roza="25"
    Ramdaan26.date="19th May"
    Ramdaan26.sehr="03:59:00 AM"
    Ramdaan26.sehr_time="04:09:00 AM"
    Ramdaan26.iftaar="06:59:00 PM"

    val Ramdaan27=Ramdaan()
    Ramdaan27.day=context.getString(R.string.wed)
    Ramdaan27.roza="26"
    Ramdaan27.date="20th May"
    Ramdaan27.sehr="03:59:00 AM"
    Ramdaan27.sehr_time="04:09:00 AM"
    Ramdaan27.iftaar="06:59:00 PM"

    val Ramdaan28=Ramdaan()
    Ramdaan28.day=context.getString(R.string.thu)
    Ramdaan28.roza="27"
    Ramdaan28.date="21st May"
    Ramdaan28.sehr="03:59:00 AM"
    Ramdaan28.sehr_time="04:09:00 AM"
    Ramdaan28.iftaar="06:59:00 PM"

    val Ramdaan29=Ramdaan()
    Ramdaan29.day=context.getString(R.string.fri)
    Ramdaan29.roza="28"
    Ramdaan29.date="22nd May"
    Ramdaan29.sehr="03:59:00 AM"
    Ramdaan29.sehr_time="04:09:00 AM"
    Ramdaan29.iftaar="07:00:00 PM"

    val Ramdaan30=Ramdaan()
    Ramdaan30.day=context.getString(R.string.sat)
    Ramdaan30.roza="29"
    Ramdaan30.date="23rd May"
    Ramdaan30.sehr="03:59:00 AM"
    Ramdaan30.sehr_time="04:09:00 AM"
    Ramdaan30.iftaar="07:01:00 PM"

    val Ramdaan31=Ramdaan()
    Ramdaan31.day=context.getString(R.string.sun)
    Ramdaan31.roza="30"
    Ramdaan31.date="24th May"
    Ramdaan31.sehr="03:58:00 AM"
    Ramdaan31.sehr_time="04:08:00 AM"
    Ramdaan31.iftaar="07:02:00 PM"

    // Entries are added in table order, so the list index is one more than the roza number.
    RamdaanTimeTableList.add(Ramdaan01)
    RamdaanTimeTableList.add(Ramdaan02)
    RamdaanTimeTableList.add(Ramdaan03)
    RamdaanTimeTableList.add(Ramdaan04)
    RamdaanTimeTableList.add(Ramdaan05)
    RamdaanTimeTableList.add(Ramdaan06)
    RamdaanTimeTableList.add(Ramdaan07)
    RamdaanTimeTableList.add(Ramdaan08)
    RamdaanTimeTableList.add(Ramdaan09)
    RamdaanTimeTableList.add(Ramdaan10)

    RamdaanTimeTableList.add(Ramdaan11)
    RamdaanTimeTableList.add(Ramdaan12)
    RamdaanTimeTableList.add(Ramdaan13)
    RamdaanTimeTableList.add(Ramdaan14)
    RamdaanTimeTableList.add(Ramdaan15)
    RamdaanTimeTableList.add(Ramdaan16)
    RamdaanTimeTableList.add(Ramdaan17)
    RamdaanTimeTableList.add(Ramdaan18)
    RamdaanTimeTableList.add(Ramdaan19)
    RamdaanTimeTableList.add(Ramdaan20)

    RamdaanTimeTableList.add(Ramdaan21)
    RamdaanTimeTableList.add(Ramdaan22)
    RamdaanTimeTableList.add(Ramdaan23)
    RamdaanTimeTableList.add(Ramdaan24)
    RamdaanTimeTableList.add(Ramdaan25)
    RamdaanTimeTableList.add(Ramdaan26)
    RamdaanTimeTableList.add(Ramdaan27)
    RamdaanTimeTableList.add(Ramdaan28)
    RamdaanTimeTableList.add(Ramdaan29)
    RamdaanTimeTableList.add(Ramdaan30)
    RamdaanTimeTableList.add(Ramdaan31)

    return RamdaanTimeTableList
}
