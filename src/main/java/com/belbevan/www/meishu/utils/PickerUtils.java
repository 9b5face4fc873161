/*
 * Opens the pickerview library's wheel dialogs with shared styling: transparent dividers, a gray9
 * cancel button and a common_color submit button. Each options picker builds an
 * OptionsPickerBuilder whose select callback maps the chosen wheel indices back into the given
 * lists before calling the listener. The time picker passes the caller's OnTimeSelectListener
 * straight through and starts at the current time. Each method builds, fills and shows a new
 * dialog on every call.
 */
package com.belbevan.www.meishu.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belbevan.www.meishu.R;

import java.util.Calendar;
import java.util.List;

/**
 *
 * 选择器工具类
 */
public class PickerUtils {


    /**
     * 一级联动选择器
     *
     * @param context
     * @param items
     * @param onOneSelectListener
     */
    public static <T> void startOneWheelPicker(Context context, List<T> items, OnOneSelectListener<T>
            onOneSelectListener) {
        OptionsPickerView optionsPickerView;
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            if (onOneSelectListener != null) {
                // options1 indexes items: picking the third row gives options1 2 and items.get(2).
                // With a null listener the picker still opens, but the choice goes nowhere.
                onOneSelectListener.onSelect(options1, items.get(options1));
            }
        });
        optionsPickerBuilder.setDividerColor(ResUtils.getColor(R.color.transparent));
        optionsPickerBuilder.setCancelColor(ResUtils.getColor(R.color.gray9));
        optionsPickerBuilder.setSubmitColor(ResUtils.getColor(R.color.common_color));
        optionsPickerView = optionsPickerBuilder.build();
        // The data must be set on the built view before show, or the wheel opens with no rows.
        optionsPickerView.setPicker(items);
        optionsPickerView.show();
    }

    public static void startTimePicker(Context context, OnTimeSelectListener onTimeSelectListener) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, onTimeSelectListener);
        timePickerBuilder.setDividerColor(ResUtils.getColor(R.color.transparent))
                .setCancelColor(ResUtils.getColor(R.color.gray9))
                .setSubmitColor(ResUtils.getColor(R.color.common_color))
        ;
        TimePickerView timePickerView = timePickerBuilder.build();
        // Calendar.getInstance() is the current moment in the default time zone, so the wheels
        // start there.
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    /**
     * 二级联动选择器
     *
     * @param context
     * @param items
     * @param strChildren
     * @param onTwoSelectListener
     */
    public static <T> void startTwoWheelPicker(Context context, List<T> items,
                                               List<List<T>> strChildren, OnTwoSelectListener<T> onTwoSelectListener) {
        OptionsPickerView optionsPickerView;
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            if (onTwoSelectListener != null) {
                // Passes the option2 index together with the whole child list of the chosen
                // parent, not the chosen child itself. With options1 1 and option2 0, list is
                // strChildren.get(1) and the child is list.get(0).
                onTwoSelectListener.onSelect(options1, items.get(options1), option2, strChildren.get(options1));
            }
        });
        optionsPickerBuilder.setDividerColor(ResUtils.getColor(R.color.transparent));
        optionsPickerBuilder.setCancelColor(ResUtils.getColor(R.color.gray9));
        optionsPickerBuilder.setSubmitColor(ResUtils.getColor(R.color.common_color));
        optionsPickerView = optionsPickerBuilder.build();
        // strChildren must run parallel to items: strChildren.get(i) holds the children of
        // items.get(i).
        optionsPickerView.setPicker(items, strChildren);
        optionsPickerView.show();
    }

    /**
     * 三级联动选择器
     *
     * @param context
     * @param items
     * @param strChildren
     * @param items3
     * @param onThreeSelectListener
     */
    public static <T> void startThreeWheelPicker(Context context, List<T> items,
                                                 List<List<T>> strChildren, List<List<List<T>>> items3, OnThreeSelectListener onThreeSelectListener) {
        OptionsPickerView optionsPickerView;
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            if (onThreeSelectListener != null) {
                // The same pattern one level deeper: list3 is items3.get(options1), so the chosen
                // value is list3.get(option2).get(options3).
                onThreeSelectListener.onSelect(options1, items.get(options1), option2,
                        strChildren.get(options1), options3, items3.get(options1));
            }
        });
        optionsPickerBuilder.setDividerColor(ResUtils.getColor(R.color.transparent));
        optionsPickerBuilder.setCancelColor(ResUtils.getColor(R.color.gray9));
        optionsPickerBuilder.setSubmitColor(ResUtils.getColor(R.color.common_color));
        optionsPickerView = optionsPickerBuilder.build();
        optionsPickerView.setPicker(items, strChildren, items3);
        optionsPickerView.show();
    }

    public interface OnOneSelectListener<T> {
        void onSelect(int options, T t);
    }

    public interface OnThreeSelectListener<T> {
        void onSelect(int options, T t, int option2, List<T> list, int options3, List<List<T>> list3);
    }

    public interface OnTwoSelectListener<T> {
        void onSelect(int options, T t, int option2, List<T> list);
    }

}
