/*
 * Shows province names as single-text rows in a ListView-style adapter. A tapped row hands only
 * its position to the listener, which reads the province from its own list. The adapter holds the
 * list by reference, so the list filled by the province request appears once the adapter is
 * notified.
 */
package com.torrivia.business.bargaining;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.entity.ProvinceBean;

import java.util.List;

/**
 * Province rows of the region popup (row 0: all regions); a tap hands on its position.
 */
public class ProvinceAdapter extends BaseAdapter {

    /**
     * Receives a row position rather than a bean. Position 0 is the all-regions row that
     * ProvinceCallback puts first.
     */
    public interface ProvincePickListener {
        void onProvinceSelected(int position);
    }

    private final Context context;
    private final List<ProvinceBean> items;
    private final ProvincePickListener listener;

    public ProvinceAdapter(Context context, List<ProvinceBean> items, ProvincePickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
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
        // Reuses a recycled row when one is given. The cast relies on the root of item_old_text
        // being a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_old_text, parent, false));
        view.setText(items.get(position).provinceName);
        // A new listener is set on each bind, so a recycled row reports its current position.
        view.setOnClickListener(v -> listener.onProvinceSelected(position));
        return view;
    }
}
