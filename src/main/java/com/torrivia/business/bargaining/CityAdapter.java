/*
 * Shows a list of cities as single-text rows. The row whose cityId equals the current selection id
 * is coloured blue, and every other row is coloured in the normal text colour. Tapping a row first
 * makes it the selection, which redraws the list, and then hands the city to the listener. The
 * adapter keeps the list it was given, so the owner edits that list in place and then notifies the
 * adapter.
 */
package com.torrivia.business.bargaining;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.entity.CityBean;

import java.util.List;

/**
 * City rows of the chosen province; the selected city is shown in blue.
 */
public class CityAdapter extends BaseAdapter {

    /**
     * Callback for a tapped city; it runs after the tapped row has already become the selection.
     */
    public interface CityPickListener {
        void onCityPicked(CityBean cityBean);
    }

    private final Context context;
    private final List<CityBean> items;
    private final CityPickListener listener;
    /**
     * Each row's cityId is compared with this id by equals when the row is bound.
     */
    private String selection = "";

    public CityAdapter(Context context, List<CityBean> items, CityPickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /** The id of the city shown as selected ("" for none). */
    public void setSelection(String cityId) {
        selection = cityId;
        // Redraws every row, so the old selection loses its blue and the new one gains it.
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
        // Reuses a recycled row when one is offered. The cast relies on the root of item_old_text
        // being a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_old_text, parent, false));
        CityBean city = items.get(position);
        view.setText(city.cityName);
        // The colour is set on every bind, because a recycled row still carries the colour of the
        // city it showed before.
        view.setTextColor(context.getResources().getColor(city.cityId.equals(selection) ? R.color.textBlue : R.color.text_color));
        view.setOnClickListener(v -> {
            // The selection is set before the listener runs, so the tapped row is already marked
            // when the owner reacts.
            setSelection(city.cityId);
            listener.onCityPicked(city);
        });
        return view;
    }
}
