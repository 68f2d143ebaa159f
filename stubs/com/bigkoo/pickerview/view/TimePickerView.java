/* Stand-in for Android-PickerView (com.bigkoo.pickerview). */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Wheels for year, month, day, hour, minute and second (those the type turns on), kept inside the
 * range; every change of a wheel reports the date to the change listener, returnData to the select
 * listener.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final WheelView[] mWheels;
    private final Calendar mStart, mEnd;
    private final Calendar mSelected = Calendar.getInstance();
    private final int[] mFirst = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? (Calendar) options.startDate.clone() : range(1900, 0, 1);
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone() : range(2100, 11, 31);
        mWheels = inflateContent(IDS);
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] == null) continue;
            mWheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            mWheels[i].setOnItemSelectedListener(index -> {
                // The day is kept apart so that a shorter month does not roll the date over.
                int day = mSelected.get(Calendar.DAY_OF_MONTH);
                mSelected.set(Calendar.DAY_OF_MONTH, 1);
                mSelected.set(FIELDS[field], mFirst[field] + index);
                if (field != 2) {
                    mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                update();
                if (mOptions.timeSelectChangeListener != null) {
                    mOptions.timeSelectChangeListener.onTimeSelectChanged(mSelected.getTime());
                }
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar range(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d);
        return c;
    }

    /** Moves the wheels to the date, clamped to the range. */
    public void setDate(Calendar date) {
        mSelected.setTimeInMillis(date.getTimeInMillis());
        update();
    }

    /** Clamps the selection to the range and rebuilds each wheel's items for it. */
    private void update() {
        if (mSelected.before(mStart)) mSelected.setTimeInMillis(mStart.getTimeInMillis());
        if (mSelected.after(mEnd)) mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            boolean atStart = true, atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= mSelected.get(FIELDS[j]) == mStart.get(FIELDS[j]);
                atEnd &= mSelected.get(FIELDS[j]) == mEnd.get(FIELDS[j]);
            }
            int lo = atStart ? mStart.get(FIELDS[i]) : mSelected.getActualMinimum(FIELDS[i]);
            int hi = atEnd ? mEnd.get(FIELDS[i]) : mSelected.getActualMaximum(FIELDS[i]);
            int value = Math.max(lo, Math.min(hi, i == 2 ? day : mSelected.get(FIELDS[i])));
            mSelected.set(FIELDS[i], value);
            mFirst[i] = lo;
            if (mWheels[i] == null) continue;
            List<String> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) {
                items.add(String.format(Locale.ROOT, i == 0 ? "%d" : "%02d", i == 1 ? v + 1 : v) + UNITS[i]);
            }
            mWheels[i].setItems(items);
            mWheels[i].setCurrentItem(value - lo);
            mWheels[i].setCyclic(mOptions.cyclic1 && !atStart && !atEnd);
        }
    }

    @Override
    protected void returnData(View clickView) {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), clickView);
        }
    }
}
