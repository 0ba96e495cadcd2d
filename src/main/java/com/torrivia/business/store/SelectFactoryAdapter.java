/*
 * Shows FactoryBean names with a check taken from each bean's isSelected flag. The adapter never
 * changes that flag: a tap hands the bean to the listener, and the mark changes only when the
 * owner updates the beans and notifies.
 */
package com.torrivia.business.store;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.entity.FactoryBean;

import java.util.List;

/** Main engine plants to choose from; the current one is checked. */
public class SelectFactoryAdapter extends RecyclerView.Adapter<TradeRow> {
    private final List<FactoryBean> items;
    private final OnFactorySelectListener listener;

    public interface OnFactorySelectListener {
        void onFactorySelected(FactoryBean factoryBean);
    }

    public SelectFactoryAdapter(Context context, List<FactoryBean> items, OnFactorySelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public TradeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeRow(parent);
    }

    @Override
    public void onBindViewHolder(TradeRow holder, int position) {
        FactoryBean bean = items.get(position);
        holder.title.setText(bean.name);
        holder.checked(bean.isSelected);
        // The bean captured at bind time is reported, so the listener receives the object itself
        // rather than a position.
        holder.itemView.setOnClickListener(v -> listener.onFactorySelected(bean));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
