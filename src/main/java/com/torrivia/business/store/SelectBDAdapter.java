/*
 * Lists BDbean staff by name and phone and checks the row whose name equals the name given to
 * setSelectedName. A tap only reports the bean to the listener; the check mark moves only when
 * setSelectedName is called again.
 */
package com.torrivia.business.store;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.entity.BDbean;

import java.util.List;

/** BD staff to choose from; the current one is checked. */
public class SelectBDAdapter extends RecyclerView.Adapter<TradeRow> {
    private final List<BDbean> items;
    private final OnBDSelectListener listener;
    /**
     * Null until setSelectedName is called, which leaves every row unchecked; matching is by name,
     * so two staff with the same name are both checked.
     */
    private String selected;

    public interface OnBDSelectListener {
        void onBDSelected(BDbean bean);
    }

    public SelectBDAdapter(Context context, List<BDbean> items, OnBDSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setSelectedName(String name) {
        selected = name;
        notifyDataSetChanged();
    }

    @Override
    public TradeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeRow(parent);
    }

    @Override
    public void onBindViewHolder(TradeRow holder, int position) {
        BDbean bean = items.get(position);
        holder.title.setText(bean.name);
        holder.text.setText(bean.phone);
        // bean.name must not be null, since equals is called on it.
        holder.checked(bean.name.equals(selected));
        holder.itemView.setOnClickListener(v -> listener.onBDSelected(bean));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
