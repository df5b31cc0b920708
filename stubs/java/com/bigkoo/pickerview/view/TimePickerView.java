// Stands in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): wheels for
// year, month, day, hour, minute and second, kept within the date range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(PickerOptions options) {
        super(options, "year", "month", "day", "hour", "min", "second");
        listener = options.timeSelectListener;
        startDate = options.startDate;
        endDate = options.endDate;
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        // If no range was set, this line throws on the null startDate. The library falls back to a
        // default span of years instead.
        int[][] ranges = {{startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR)}, {1, 12}, {1, 31},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setRange(ranges[i][0], ranges[i][1]);
            wheels[i].setValue(date.get(fields[i]) + (fields[i] == Calendar.MONTH ? 1 : 0));
        }
        limitMonthsAndDays();
        wheels[0].setOnItemSelectedListener(index -> limitMonthsAndDays());
        wheels[1].setOnItemSelectedListener(index -> limitMonthsAndDays());
    }

    @Override
    public void returnData() {
        Calendar selected = Calendar.getInstance();
        selected.clear();
        selected.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        // The library passes the view that was clicked. This stub passes null.
        listener.onTimeSelect(selected.getTime(), null);
    }

    /** Months and days of the selected year and month that lie in the date range. */
    private void limitMonthsAndDays() {
        int year = wheels[0].getValue();
        boolean startYear = year == startDate.get(Calendar.YEAR);
        boolean endYear = year == endDate.get(Calendar.YEAR);
        wheels[1].setRange(startYear ? startDate.get(Calendar.MONTH) + 1 : 1,
                endYear ? endDate.get(Calendar.MONTH) + 1 : 12);
        int month = wheels[1].getValue();
        boolean startMonth = startYear && month == startDate.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == endDate.get(Calendar.MONTH) + 1;
        wheels[2].setRange(startMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1, endMonth
                ? endDate.get(Calendar.DAY_OF_MONTH)
                : new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
