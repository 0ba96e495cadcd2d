// Stand-in for FilePicker's droidninja.filepicker.utils.Orientation (see FilePickerBuilder).
package droidninja.filepicker.utils;

public enum Orientation {
    PORTRAIT_ONLY, LANDSCAPE_ONLY, UNSPECIFIED
}
