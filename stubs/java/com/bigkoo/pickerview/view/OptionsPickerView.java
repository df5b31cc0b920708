// Stands in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): up to three
// linked wheels, the second and third showing the options under the selection before them.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options, "options1", "options2", "options3");
        listener = options.optionsSelectListener;
        wheels[0].setOnItemSelectedListener(this::showOptions2);
        wheels[1].setOnItemSelectedListener(index -> showOptions3(wheels[0].getValue(), index));
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels[0].setItems(texts(options1));
        showOptions2(0);
    }

    @Override
    public void returnData() {
        // The library passes the view that was clicked as the last argument. This stub always
        // passes null.
        listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), null);
    }

    private void showOptions2(int index1) {
        wheels[1].setItems(texts(itemAt(options2, index1)));
        showOptions3(index1, 0);
    }

    private void showOptions3(int index1, int index2) {
        wheels[2].setItems(texts(itemAt(itemAt(options3, index1), index2)));
    }

    private static <E> List<E> itemAt(List<List<E>> lists, int index) {
        return lists != null && index < lists.size() ? lists.get(index) : Collections.emptyList();
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }
}
