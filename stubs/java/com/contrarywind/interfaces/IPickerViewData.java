// Stands in for Android-PickerView's item interface (com.contrarywind.interfaces): an option
// that gives the text the picker shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
