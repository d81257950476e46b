/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served): up to
 * three linked wheels of items (a column's items depend on the picks to its left); confirm reports
 * the picked positions to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Uses the same NumberPicker wheels as BasePickerView, and a second or third column whose list is
 * missing or empty is hidden.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        // Changing the first column resets the second and third picks to 0, and changing the
        // second resets the third.
        wheel1.setOnValueChangedListener((p, o, n) -> refresh(n, 0, 0));
        wheel2.setOnValueChangedListener((p, o, n) -> refresh(wheel1.getValue(), n, 0));
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        refresh(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        refresh(option1, option2, option3);
    }

    private void refresh(int o1, int o2, int o3) {
        setValues(wheel1, texts(items1), o1);
        int i1 = wheel1.getValue();
        setValues(wheel2, texts(items2 != null && i1 < items2.size() ? items2.get(i1) : null), o2);
        int i2 = wheel2.getValue();
        List<List<T>> third = items3 != null && i1 < items3.size() ? items3.get(i1) : null;
        setValues(wheel3, texts(third != null && i2 < third.size() ? third.get(i2) : null), o3);
    }

    private String[] texts(List<T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            T item = items.get(i);
            out[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return out;
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
        }
    }
}
