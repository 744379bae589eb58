// Stand-in for MaterialHijriCalendarView (the library is not served here): shows the Hijri month of
// the selected date as a grid of days, the selected day marked, computed with UmmalquraCalendar.
package com.github.eltohamy.materialhijricalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Unlike the library's view, which pages between months and lets the user select days, this stub
 * only draws the Hijri month of the date given to setSelectedDate and takes no touch input.
 */
public class MaterialHijriCalendarView extends View {
    private static final String[] WEEK_DAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String title = "";
    private int selectedDay;
    private int daysInMonth;
    /** Column (0 = Sunday) of the month's first day. */
    private int firstColumn;

    public MaterialHijriCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSelectedDate(Date date) {
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        hijri.setTime(date);
        selectedDay = hijri.get(Calendar.DAY_OF_MONTH);
        daysInMonth = hijri.lengthOfMonth();
        title = hijri.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " " + hijri.get(Calendar.YEAR);
        hijri.set(Calendar.DAY_OF_MONTH, 1);
        firstColumn = hijri.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        setContentDescription(selectedDay + " " + title);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        paint.setTextSize(cell / 3f);
        paint.setColor(Color.BLACK);
        canvas.drawText(title, getWidth() / 2f, cell * 0.6f, paint);
        for (int column = 0; column < 7; column++) {
            canvas.drawText(WEEK_DAYS[column], cell * (column + 0.5f), cell * 1.4f, paint);
        }
        for (int day = 1; day <= daysInMonth; day++) {
            int slot = firstColumn + day - 1;
            float x = cell * (slot % 7 + 0.5f);
            float y = cell * (slot / 7 + 2.4f);
            if (day == selectedDay) {
                paint.setColor(Color.rgb(0x17, 0x83, 0x4F));
                canvas.drawCircle(x, y - cell / 9f, cell * 0.4f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.BLACK);
            }
            canvas.drawText(String.valueOf(day), x, y, paint);
        }
    }
}
