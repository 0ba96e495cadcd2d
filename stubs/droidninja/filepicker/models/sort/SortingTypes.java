// Stand-in for FilePicker's droidninja.filepicker.models.sort.SortingTypes (see FilePickerBuilder).
package droidninja.filepicker.models.sort;

public enum SortingTypes {
    name, none
}
