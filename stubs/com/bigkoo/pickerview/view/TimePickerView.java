/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served): wheels for
 * the date and time fields PickerOptions.type turns on, within startDate..endDate; confirm reports
 * the picked Date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Six NumberPicker wheels stand in for the library's time wheels, and the type flags only show or
 * hide them.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheel = new NumberPicker[6];
    private final Calendar start, end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : year(1900);
        end = options.endDate != null ? options.endDate : year(2100);
        String[] labels = {options.label_year, options.label_month, options.label_day,
                options.label_hours, options.label_minutes, options.label_seconds};
        for (int i = 0; i < 6; i++) {
            wheel[i] = addWheel();
            // A missing label gives no suffix here, while the library falls back to its own year,
            // month, day, hour, minute and second label strings.
            final String label = labels[i] == null ? "" : labels[i];
            wheel[i].setFormatter(value -> value + label);
            wheel[i].setVisibility(options.type != null && i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
            wheel[i].setOnValueChangedListener((p, o, n) -> setRanges());
        }
        // Only the year wheel is bounded by startDate..endDate; the library also narrows the
        // month, day and time wheels at the ends of the range, while here an out-of-range pick is
        // only pulled back when confirm calls selected().
        wheel[0].setMinValue(start.get(Calendar.YEAR));
        wheel[0].setMaxValue(end.get(Calendar.YEAR));
        wheel[1].setMinValue(1);
        wheel[1].setMaxValue(12);
        wheel[3].setMaxValue(23);
        wheel[4].setMaxValue(59);
        wheel[5].setMaxValue(59);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar year(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        wheel[0].setValue(date.get(Calendar.YEAR));
        wheel[1].setValue(date.get(Calendar.MONTH) + 1);
        setRanges();
        for (int i = 2; i < 6; i++) {
            wheel[i].setValue(date.get(FIELDS[i]));
        }
    }

    /** The day wheel follows the picked month's length. */
    private void setRanges() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheel[0].getValue(), wheel[1].getValue() - 1, 1);
        wheel[2].setMinValue(1);
        wheel[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The picked moment, kept within startDate..endDate. */
    Date selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheel[0].getValue(), wheel[1].getValue() - 1, wheel[2].getValue(),
                wheel[3].getValue(), wheel[4].getValue(), wheel[5].getValue());
        if (c.before(start)) {
            return start.getTime();
        }
        return c.after(end) ? end.getTime() : c.getTime();
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected(), v);
        }
    }
}
