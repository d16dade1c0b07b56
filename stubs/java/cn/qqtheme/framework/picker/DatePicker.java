/*
 * Stand-in for the unserved library cn.qqtheme.framework (DatePicker): only the members this app
 * calls, over platform widgets (an AlertDialog holding an android.widget.DatePicker, or two
 * NumberPickers for year and month).
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    /** 年月日; 0, so that new DatePicker(activity, 0) picks a full date too */
    public static final int YEAR_MONTH_DAY = 0;
    /** 年月 */
    public static final int YEAR_MONTH = 1;

    private Activity activity;
    private int mode;
    private boolean canceledOnTouchOutside = true;

    // Months and days are 1-based, as the callers pass them.
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;

    private OnYearMonthDayPickListener onYearMonthDayPickListener;
    private OnYearMonthPickListener onYearMonthPickListener;

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Rows shown above and below the selected one on a wheel. The platform pickers fix that
     * themselves, so there is nothing to apply.
     */
    public void setOffset(int offset) {
    }

    /**
     * Spacing between wheel rows. The platform pickers have no such setting, so there is nothing
     * to apply.
     */
    public void setLineSpaceMultiplier(float multiplier) {
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeStart(int year, int month) {
        setRangeStart(year, month, 1);
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setRangeEnd(int year, int month) {
        setRangeEnd(year, month, 1);
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onYearMonthDayPickListener = listener;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        onYearMonthPickListener = listener;
    }

    /**
     * Opens a new dialog on the selected date, limited to the range. 确定 hands the picked date to
     * the listener (month and day as two digits, e.g. "2024", "03", "05") and keeps it as the
     * selection for the next show; 取消 closes.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (mode == YEAR_MONTH) {
            final NumberPicker yearPicker = new NumberPicker(activity);
            final NumberPicker monthPicker = new NumberPicker(activity);
            yearPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            monthPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            yearPicker.setMinValue(startYear);
            yearPicker.setMaxValue(endYear);
            yearPicker.setWrapSelectorWheel(false);
            yearPicker.setValue(selectedYear);
            updateMonthRange(yearPicker.getValue(), monthPicker);
            monthPicker.setValue(selectedMonth);
            yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateMonthRange(newVal, monthPicker);
                }
            });

            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(yearPicker);
            layout.addView(monthPicker);
            builder.setView(layout);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    picked(yearPicker.getValue(), monthPicker.getValue(), 1);
                }
            });
        } else {
            final android.widget.DatePicker datePicker = new android.widget.DatePicker(activity);
            Calendar min = Calendar.getInstance();
            min.clear();
            min.set(startYear, startMonth - 1, startDay);
            Calendar max = Calendar.getInstance();
            max.clear();
            max.set(endYear, endMonth - 1, endDay, 23, 59, 59);
            datePicker.setMinDate(min.getTimeInMillis());
            datePicker.setMaxDate(max.getTimeInMillis());
            Calendar selected = Calendar.getInstance();
            selected.clear();
            selected.set(selectedYear, selectedMonth - 1, selectedDay);
            if (selected.before(min)) {
                selected = min;
            } else if (selected.after(max)) {
                selected = max;
            }
            datePicker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH),
                    selected.get(Calendar.DAY_OF_MONTH));
            builder.setView(datePicker);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    picked(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                }
            });
        }
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    /**
     * Months allowed in the given year: from the start month in the first year, up to the end
     * month in the last.
     */
    private void updateMonthRange(int year, NumberPicker monthPicker) {
        monthPicker.setMinValue(year == startYear ? startMonth : 1);
        monthPicker.setMaxValue(year == endYear ? endMonth : 12);
    }

    private void picked(int year, int month, int day) {
        setSelectedItem(year, month, day);
        String yearText = String.valueOf(year);
        String monthText = String.format(Locale.US, "%02d", month);
        String dayText = String.format(Locale.US, "%02d", day);
        if (mode == YEAR_MONTH) {
            if (onYearMonthPickListener != null) {
                onYearMonthPickListener.onDatePicked(yearText, monthText);
            }
        } else if (onYearMonthDayPickListener != null) {
            onYearMonthDayPickListener.onDatePicked(yearText, monthText, dayText);
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }
}
