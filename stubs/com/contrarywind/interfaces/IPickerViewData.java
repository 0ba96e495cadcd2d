// Stand-in for Android-PickerView's (wheelview) com.contrarywind.interfaces.IPickerViewData,
// written for this project: an option item that gives its own label to the picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
