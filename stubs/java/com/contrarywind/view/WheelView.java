// Stands in for Android-PickerView's WheelView (com.contrarywind.view): a scrolling wheel of
// items, here the platform's NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

/**
 * A NumberPicker here, unlike the library's self-drawn View wheel.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldIndex, newIndex) -> listener.onItemSelected(newIndex));
    }

    /** Shows these items (one blank item when there are none) and selects the first. */
    public void setItems(List<String> items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(items.size(), 1) - 1);
        setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        setValue(0);
    }

    /** Shows the numbers from min to max. */
    public void setRange(int min, int max) {
        setDisplayedValues(null);
        setMinValue(min);
        setMaxValue(max);
    }
}
