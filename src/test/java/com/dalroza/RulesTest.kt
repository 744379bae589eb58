/*
 * Checks the app's display and time rules on fixed inputs. Both time-list adapters must show the
 * same text for a set time, an empty Jumah and another empty prayer. The time helpers must sort,
 * compare, count down, pick a picture by hour, step dates and reformat server dates. Clock checks
 * either set the clock first or build the expected value from today, so they pass on any day.
 */
package com.dalroza

import android.view.View
import android.widget.FrameLayout
import com.dalroza.adapter.NamazTimeListAdapter
import com.dalroza.adapter.TimingListAdapter
import com.dalroza.callback.RecyclerItemClickListener
import com.dalroza.model.NamazTime
import com.dalroza.utils.changeDateFormat
import com.dalroza.utils.compareTime
import com.dalroza.utils.getImage
import com.dalroza.utils.getNextDate
import com.dalroza.utils.getRemainingTime
import com.dalroza.utils.sortNamazListByTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RulesTest : AppTest() {

    private fun namaz(name: String, time: String) = NamazTime().also { it.namazName = name; it.namazTime = time }

    /**
     * An empty Jumah time must read "No Jumah", and any other empty time "Not provided yet".
     */
    private val times = listOf(namaz("Jumah", "01:45 PM"), namaz("Jumah", ""), namaz("Isha", ""), namaz("Fajir", "06:15 AM"))

    private val ignore = object : RecyclerItemClickListener {
        override fun onClick(position: Int, view: View, item: Any) {}
    }

    @Test
    fun timingRowsShowTheTimeOrTheRightPlaceholder() {
        val expected = listOf("01:45 PM", "No Jumah", "Not provided yet", "06:15 AM")
        val timing = TimingListAdapter(app, times, false, ignore)
        assertEquals(expected, times.indices.map { i ->
            timing.onCreateViewHolder(FrameLayout(app), 0).also { timing.onBindViewHolder(it, i) }.namazTime.text.toString()
        })
        val details = NamazTimeListAdapter(app, times, ignore)
        assertEquals(expected, times.indices.map { i ->
            details.onCreateViewHolder(FrameLayout(app), 0).also { details.onBindViewHolder(it, i) }.namazTime.text.toString()
        })
    }

    @Test
    fun clockTimesCompareAndSortByTheirHalfOfTheDay() {
        // 01:15 PM must follow 11:30 AM although its digits are smaller, which a plain string sort
        // would get wrong.
        val sorted = sortNamazListByTime(listOf(namaz("Isha", "07:30 PM"), namaz("Zohar", "01:15 PM"), namaz("Zawaal", "11:30 AM"), namaz("Fajir", "05:40 AM")))
        assertEquals(listOf("Fajir", "Zawaal", "Zohar", "Isha"), sorted.map { it.namazName })
        assertTrue(compareTime("01:00 PM", "11:59 AM"))
        // Equal times compare false, so the comparison is strict.
        assertFalse(compareTime("01:00 PM", "01:00 PM"))
        setClock(10, 15)
        // At 10:15, 1:00 PM is 2 h 45 min away.
        assertEquals("02:45", getRemainingTime("01:00 PM"))
        assertEquals(R.drawable.noon, getImage())
        setClock(4, 30)
        assertEquals(R.drawable.back, getImage())
    }

    @Test
    fun nextDateCountsTheDaysAsked() {
        val inTwoDays = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) }
        // The expected date is built from today, so month and year ends are covered too.
        assertEquals(SimpleDateFormat("dd-MM-yyyy", Locale.US).format(inTwoDays.time), getNextDate(2))
    }

    @Test
    fun serverDatesShowIn12HourFormOrNotAtAll() {
        // 18:30 becomes 06:30 PM, while a date in another form, as 05-01-2027, gives null rather
        // than an exception.
        assertEquals("05 Jan, 2027 06:30 PM", changeDateFormat("2027-01-05 18:30:00"))
        assertNull(changeDateFormat("05-01-2027"))
    }
}
