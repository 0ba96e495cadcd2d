// Stand-in for FilePicker (com.droidninja:filepicker, not on Maven Central), written for this
// project: the builder's options go to FilePickerActivity, which lists the device's pictures or
// documents from the media store and returns the chosen paths as the library does.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import droidninja.filepicker.models.sort.SortingTypes;
import droidninja.filepicker.utils.Orientation;

import java.util.ArrayList;

public class FilePickerBuilder {
    private final Intent options = new Intent();
    private final ArrayList<String> extensions = new ArrayList<>();
    private boolean docSupport = true;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        options.putExtra("max", maxCount);
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selected) {
        options.putStringArrayListExtra("selected", selected);
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        options.putExtra("theme", theme);
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        options.putExtra("title", title);
        return this;
    }

    public FilePickerBuilder addFileSupport(String title, String[] types, int drawable) {
        for (String type : types) extensions.add(type);
        return this;
    }

    /** With doc support the library's own types (pdf, doc, ppt, xls, txt) are listed too. */
    public FilePickerBuilder enableDocSupport(boolean enable) {
        docSupport = enable;
        return this;
    }

    public FilePickerBuilder enableSelectAll(boolean enable) {
        return this;
    }

    public FilePickerBuilder sortDocumentsBy(SortingTypes type) {
        options.putExtra("sort", type.name());
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        return this;
    }

    public FilePickerBuilder showFolderView(boolean show) {
        return this;
    }

    /** The stand-in has no camera: its list holds the media store's pictures only. */
    public FilePickerBuilder enableCameraSupport(boolean enable) {
        return this;
    }

    public FilePickerBuilder withOrientation(Orientation orientation) {
        return this;
    }

    public FilePickerBuilder setCameraPlaceholder(int drawable) {
        return this;
    }

    public void pickFile(Activity context) {
        if (docSupport) for (String t : new String[]{".pdf", ".doc", ".docx", ".ppt", ".pptx", ".xls", ".xlsx", ".txt"}) extensions.add(t);
        options.putStringArrayListExtra("extensions", extensions);
        context.startActivityForResult(options.setClass(context, FilePickerActivity.class), FilePickerConst.REQUEST_CODE_DOC);
    }

    public void pickPhoto(Activity context, int requestCode) {
        options.putExtra("photos", true);
        context.startActivityForResult(options.setClass(context, FilePickerActivity.class), requestCode);
    }
}
