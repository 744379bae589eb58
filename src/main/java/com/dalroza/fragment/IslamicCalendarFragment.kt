/*
 * Shows a Hijri month calendar with the current date selected. onCreateView inflates the layout,
 * finds the calendar view and creates an UmmalquraCalendar set to the current moment with a fixed
 * time zone ID. It then selects today's Calendar time in the view.
 */
package com.dalroza.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.eltohamy.materialhijricalendarview.MaterialHijriCalendarView
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.dalroza.R
import java.util.Calendar
import java.util.TimeZone

/**
 * Class shows islamic calendar
 */
class IslamicCalendarFragment : Fragment() {

    /**
     * Assigned in onCreateView from the inflated layout.
     */
    private lateinit var calendarView: MaterialHijriCalendarView

    companion object {
        /**
         * Returns the fragment with an empty argument Bundle.
         */
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = IslamicCalendarFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        // attachToParent is false because the fragment manager attaches the view.
        var v = inflater.inflate(R.layout.fragment_islamic_calendar, container, false)
        calendarView = v.findViewById<MaterialHijriCalendarView>(R.id.calendar_view)
        var d = UmmalquraCalendar()   // Create instance of uummalqura
        var calendar = Calendar.getInstance()

        // Set time zone
        d.timeZone = TimeZone.getTimeZone("UTC +5:30")

        // Set current time
        d.time = calendar.time

        // Select current time by default
        calendarView.setSelectedDate(calendar.time)
        // The calendar view is already configured when the root is returned.
        return v
    }
}
