/*
 * Backs the photo wall grid. Cell 0 opens the camera through the listener, and every other cell
 * shows a picture loaded by Glide with a checkbox. Tapping a picture toggles its index in
 * selectedMap, adjusts selectedCount and reports the change to the listener. The caller reads the
 * map for the chosen pictures and resets it with clearSelection and setSelectedCount.
 */
package com.torrivia.util.photo.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torrivia.R;
import com.torrivia.util.photo.PhotoItem;

import java.util.ArrayList;

/**
 * The photo wall's grid: a camera cell, then the pictures, each ticked by a tap. With selectedCount
 * pictures already chosen elsewhere, at most MAX in all can be chosen; the selection is kept by
 * picture index (cell position - 1).
 */
public class PhotoAdapter extends BaseAdapter {
    /**
     * Cap on selectedCount, which also counts pictures chosen outside this grid.
     */
    private static final int MAX = 9;
    private final Context context;
    private final ArrayList<PhotoItem> items;
    private final OnPhotoActionListener listener;
    private final SparseBooleanArray selectedMap = new SparseBooleanArray();
    private int selectedCount;

    public PhotoAdapter(Context context, ArrayList<PhotoItem> items, int selectedCount, OnPhotoActionListener listener) {
        this.context = context;
        this.items = items;
        this.selectedCount = selectedCount;
        this.listener = listener;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void clearSelection() {
        selectedMap.clear();
    }

    public SparseBooleanArray getSelectedMap() {
        return selectedMap;
    }

    @Override
    public int getCount() {
        // One extra cell for the camera.
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : items.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views keep their old click listener and checkbox, so each position sets both
        // again.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_photo_wall, parent, false);
        ImageView image = view.findViewById(R.id.item_photo_image);
        CheckBox check = view.findViewById(R.id.item_photo_check);
        if (position == 0) {
            image.setImageResource(R.drawable.camera);
            check.setVisibility(View.GONE);
            view.setOnClickListener(v -> listener.openCamera());
            return view;
        }
        int index = position - 1;
        Glide.with(context).load(items.get(index).path).into(image);
        // A recycled camera cell had its checkbox hidden, so it is shown again here.
        check.setVisibility(View.VISIBLE);
        check.setChecked(selectedMap.get(index));
        view.setOnClickListener(v -> {
            // With selectedCount at 9, tapping an unticked picture shows the limit toast and
            // changes nothing. Tapping a ticked one still unticks it and lowers the count to 8.
            boolean select = !selectedMap.get(index);
            if (select && selectedCount >= MAX) {
                Toast.makeText(context, "最多选择" + MAX + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            if (select) selectedMap.put(index, true);
            else selectedMap.delete(index);
            selectedCount += select ? 1 : -1;
            check.setChecked(select);
            listener.onSelectionChanged(select);
        });
        return view;
    }

    public interface OnPhotoActionListener {
        void onSelectionChanged(boolean isSelected);

        void openCamera();
    }
}
