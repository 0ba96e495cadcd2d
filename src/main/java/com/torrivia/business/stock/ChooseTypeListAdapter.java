/*
 * Backs a list of ChooseTypeBean names, drawing each as a TradeRow that is checked only at the
 * selected position. A tap does not move the mark by itself: the position goes to the listener,
 * and the owner calls setSelectedPosition to move the check.
 */
package com.torrivia.business.stock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torrivia.business.store.TradeRow;
import com.torrivia.entity.ChooseTypeBean;

import java.util.List;

/** A list of choices, the current one checked; a tap hands its position on. */
public class ChooseTypeListAdapter extends BaseAdapter {
    private final List<ChooseTypeBean> items;
    private final OnItemSelectedListener listener;
    /**
     * -1 leaves every row unchecked.
     */
    private int selectedPosition = -1;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public ChooseTypeListAdapter(Context context, List<ChooseTypeBean> items, OnItemSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redrawing all rows clears the old check and sets the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds its own TradeRow, and the click handler captures this call's position.
        TradeRow row = new TradeRow(parent);
        row.title.setText(items.get(position).name);
        row.checked(position == selectedPosition);
        row.itemView.setOnClickListener(v -> listener.onItemSelected(position));
        return row.itemView;
    }
}
