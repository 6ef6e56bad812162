/*
 * Keeps the selected year, month and day as plain numbers and derives every wheel's range from
 * them and the range bounds, so only the start and end year and month narrow their wheels.
 * makeWheels clamps the selection into the range and fills the wheels; each wheel's listener turns
 * the wheel index back into a value, fixes the wheels to its right and refills them. onSubmit
 * reports the selection as it stands after the last wheel event.
 */
package com.brivinex.cosfun.widget.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year, month and day wheels limited to a date range. The picked date is reported as strings:
 * a four-digit year and a two-digit month and day ("1991", "06", "15").
 */
public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    /**
     * Months and days here are 1-based; the end of the range and the selection default to today in
     * the constructor.
     */
    private int startYear = 1900;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear;
    private int endMonth;
    private int endDay;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private boolean resetWhileWheel = true;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        endYear = today.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        endMonth = today.get(Calendar.MONTH) + 1;
        endDay = today.get(Calendar.DAY_OF_MONTH);
        selectedYear = endYear;
        selectedMonth = endMonth;
        selectedDay = endDay;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /**
     * When true, turning the year (or month) wheel moves the wheels to its right back to their
     * first entry; when false they keep their value as far as the new range allows.
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    /**
     * The month range shrinks only in the boundary years: in startYear it begins at startMonth, in
     * endYear it ends at endMonth, and other years span 1 to 12.
     */
    private int firstMonth(int year) {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth(int year) {
        return year == endYear ? endMonth : 12;
    }

    private int firstDay(int year, int month) {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    /**
     * clear() drops the current time fields so only year, zero-based month and day 1 set the
     * calendar; getActualMaximum then gives 28 to 31, e.g. 29 for February of a leap year, cut to
     * endDay only in the end year and month.
     */
    private int lastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(days, endDay) : days;
    }

    private static List<String> numbers(int from, int to, String format) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Locale.US keeps ASCII digits whatever the device locale; the format adds the wheel's
            // unit suffix, e.g. "%02d月" turns 3 into "03月".
            items.add(String.format(Locale.US, format, i));
        }
        return items;
    }

    /**
     * When min exceeds max, min wins; e.g. clamp(5, 10, 8) gives 10.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected List<NumberPicker> makeWheels() {
        final NumberPicker yearWheel = newWheel();
        final NumberPicker monthWheel = newWheel();
        final NumberPicker dayWheel = newWheel();
        // Year, then month, then day: each range depends on the values clamped before it, so this
        // order cannot change.
        selectedYear = clamp(selectedYear, startYear, endYear);
        selectedMonth = clamp(selectedMonth, firstMonth(selectedYear), lastMonth(selectedYear));
        selectedDay = clamp(selectedDay, firstDay(selectedYear, selectedMonth), lastDay(selectedYear, selectedMonth));
        // A wheel index is the offset from the first value of its range, here selectedYear -
        // startYear.
        setWheelItems(yearWheel, numbers(startYear, endYear, "%d年"), selectedYear - startYear);
        fillMonths(monthWheel);
        fillDays(dayWheel);
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedYear = startYear + newVal;
                // With reset on, the month goes to the year's first month and the day to 1; the
                // clamp below then lifts day 1 to startDay in the start year and month.
                if (resetWhileWheel) {
                    selectedMonth = firstMonth(selectedYear);
                    selectedDay = 1;
                }
                // Without reset the old month and day are kept but clamped, e.g. day 31 in a month
                // of 30 days becomes 30. The month must be settled before the day range is
                // computed.
                selectedMonth = clamp(selectedMonth, firstMonth(selectedYear), lastMonth(selectedYear));
                fillMonths(monthWheel);
                selectedDay = clamp(selectedDay, firstDay(selectedYear, selectedMonth), lastDay(selectedYear, selectedMonth));
                fillDays(dayWheel);
                if (onWheelListener != null) {
                    onWheelListener.onYearWheeled(newVal, String.valueOf(selectedYear));
                }
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Month wheel values are offsets from firstMonth; e.g. in the start year with
                // startMonth 3, index 2 is month 5.
                selectedMonth = firstMonth(selectedYear) + newVal;
                if (resetWhileWheel) {
                    selectedDay = 1;
                }
                selectedDay = clamp(selectedDay, firstDay(selectedYear, selectedMonth), lastDay(selectedYear, selectedMonth));
                fillDays(dayWheel);
                if (onWheelListener != null) {
                    // The listener gets both the wheel index and the two-digit value, which differ
                    // whenever the range does not start at month 1.
                    onWheelListener.onMonthWheeled(newVal, twoDigits(selectedMonth));
                }
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Day values are offsets from firstDay, which is startDay only in the start year
                // and month.
                selectedDay = firstDay(selectedYear, selectedMonth) + newVal;
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(newVal, twoDigits(selectedDay));
                }
            }
        });
        return Arrays.asList(yearWheel, monthWheel, dayWheel);
    }

    private void fillMonths(NumberPicker monthWheel) {
        int first = firstMonth(selectedYear);
        setWheelItems(monthWheel, numbers(first, lastMonth(selectedYear), "%02d月"), selectedMonth - first);
    }

    private void fillDays(NumberPicker dayWheel) {
        int first = firstDay(selectedYear, selectedMonth);
        setWheelItems(dayWheel, numbers(first, lastDay(selectedYear, selectedMonth), "%02d日"), selectedDay - first);
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    @Override
    protected void onSubmit() {
        // Nothing is sent without a listener; month and day are zero-padded, so month 6 is
        // reported as "06".
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(String.valueOf(selectedYear), twoDigits(selectedMonth), twoDigits(selectedDay));
        }
    }
}
