// Stands in for Android-PickerView 4 com.bigkoo.pickerview.view.TimePickerView: a year-month-day wheel (DatePicker in spinner mode).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, int dividerColor, int cancelColor, int submitColor) {
        super(context, dividerColor, cancelColor, submitColor);
        this.listener = listener;
        // Only year, month and day can be chosen here, where the library's setType can add time
        // wheels. onSubmit keeps the hour, minute and second of the last setDate.
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        wheels.addView(datePicker);
        setDate(date);
    }

    public void setDate(Calendar calendar) {
        date = (Calendar) calendar.clone();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            Calendar chosen = (Calendar) date.clone();
            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            listener.onTimeSelect(chosen.getTime(), v);
        }
    }
}
