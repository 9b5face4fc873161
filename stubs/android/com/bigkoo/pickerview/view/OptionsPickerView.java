// Stands in for Android-PickerView 4 com.bigkoo.pickerview.view.OptionsPickerView: one to three linked wheels (NumberPicker) of items.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private int count;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int dividerColor, int cancelColor, int submitColor) {
        super(context, dividerColor, cancelColor, submitColor);
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    // options2Items.get(i) are the children of options1Items.get(i); options3Items.get(i).get(j) those of options2Items.get(i).get(j).
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        count = options3 != null ? 3 : options2 != null ? 2 : 1;
        wheels.removeAllViews();
        for (int i = 0; i < count; i++) {
            final int level = i;
            // Platform NumberPickers stand in for the library's WheelView, so its label, text-size
            // and cyclic options have no counterpart here.
            NumberPicker picker = pickers[i] = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> refresh(level + 1));
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(pickers[0], options1);
        refresh(1);
    }

    private void refresh(int from) {
        if (from <= 1 && count > 1) fill(pickers[1], item(options2, pickers[0].getValue()));
        if (from <= 2 && count > 2) fill(pickers[2], item(item(options3, pickers[0].getValue()), pickers[1].getValue()));
    }

    private static <E> List<E> item(List<List<E>> lists, int index) {
        return lists == null || index >= lists.size() ? null : lists.get(index);
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            listener.onOptionsSelect(pickers[0].getValue(), count > 1 ? pickers[1].getValue() : 0, count > 2 ? pickers[2].getValue() : 0, v);
        }
    }
}
