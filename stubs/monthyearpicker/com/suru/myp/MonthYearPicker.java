// Stand-in for the month-year picker library (com.suru.myp), written for this project;
// it holds only the members the app calls. A dialog with a month and a year wheel.
package com.suru.myp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class MonthYearPicker {
    private final Activity activity;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;
    private AlertDialog dialog;

    public MonthYearPicker(Activity activity) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        monthPicker = new NumberPicker(activity);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        monthPicker.setValue(now.get(Calendar.MONTH));
        yearPicker = new NumberPicker(activity);
        yearPicker.setMinValue(now.get(Calendar.YEAR) - 50);
        yearPicker.setMaxValue(now.get(Calendar.YEAR) + 50);
        yearPicker.setValue(now.get(Calendar.YEAR));
    }

    /** Builds the dialog; ok and cancel are its two buttons. */
    public void build(DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(android.view.Gravity.CENTER);
        layout.addView(monthPicker);
        layout.addView(yearPicker);
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Select month and year")
                .setView(layout)
                .setPositiveButton(android.R.string.ok, ok)
                .setNegativeButton(android.R.string.cancel, cancel)
                .create();
    }

    public void show() {
        dialog.show();
    }

    /** The picked month, 0 for January. */
    public int getSelectedMonth() {
        return monthPicker.getValue();
    }

    public int getSelectedYear() {
        return yearPicker.getValue();
    }
}
