/*
 * Shows StoreStateBean names and checks the row whose type equals the value given to
 * setSelectedLevel. A tap reports the bean to the listener without moving the check; only a later
 * setSelectedLevel call does that.
 */
package com.torrivia.business.store;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.entity.StoreStateBean;

import java.util.List;

/** Dealer levels; the current one is checked. */
public class SelectLevelAdapter extends RecyclerView.Adapter<TradeRow> {
    private final List<StoreStateBean> items;
    private final OnLevelSelectListener listener;
    /**
     * Compared with each bean's type, not its name, and null until set, which checks no row.
     * Example: with selected "2", the bean whose type is "2" is checked whatever its name reads.
     */
    private String selected;

    public interface OnLevelSelectListener {
        void onLevelSelected(StoreStateBean storeStateBean);
    }

    public SelectLevelAdapter(Context context, List<StoreStateBean> items, OnLevelSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setSelectedLevel(String level) {
        selected = level;
        notifyDataSetChanged();
    }

    @Override
    public TradeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeRow(parent);
    }

    @Override
    public void onBindViewHolder(TradeRow holder, int position) {
        StoreStateBean bean = items.get(position);
        holder.title.setText(bean.name);
        // bean.type must be non-null, as equals is called on it.
        holder.checked(bean.type.equals(selected));
        holder.itemView.setOnClickListener(v -> listener.onLevelSelected(bean));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
