package com.hj.education.widget;

import android.app.Dialog;
import android.content.Context;

import com.squareup.timessquare.CalendarPickerView;
import com.midenor.mall.R;

import java.util.Date;

/**
 * 时间选择器对话框
 */
public class CalendarPickerDialog extends Dialog {

    CalendarPickerView calendar;
    Date today = new Date();

    public CalendarPickerDialog(Context context) {
        super(context);
        setContentView(R.layout.education_dialog_date_picker);
        // calendar is only valid after setContentView; setOnDateSelectedListener and initDate
        // depend on it.
        calendar = (CalendarPickerView) findViewById(R.id.calendar_view);
    }

    /**
     * 初始化日期
     *
     * @param minDate
     * @param nextYear
     */
    public void initDate(Date minDate, Date nextYear) {
        // The selected date is the field set when the dialog was built, not minDate; it must fall
        // within the minDate..nextYear range passed to init.
        calendar.init(minDate, nextYear).inMode(CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(this.today);
    }

    /**
     * 设置回调
     * @param listener
     */
    public void setOnDateSelectedListener(CalendarPickerView.OnDateSelectedListener listener){
        calendar.setOnDateSelectedListener(listener);
    }
}
