/*
 * Binds StoreBDBean entries as rows titled by dealer name with the BD name below; the rows have no
 * click handling.
 */
package com.torrivia.business.store;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.entity.StoreBDBean;

import java.util.List;

/** The first-level dealers a store belongs to, with their BD. */
public class StoreBDAdapter extends RecyclerView.Adapter<TradeRow> {
    private final List<StoreBDBean> items;

    public StoreBDAdapter(Context context, List<StoreBDBean> items) {
        this.items = items;
    }

    @Override
    public TradeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeRow(parent);
    }

    @Override
    public void onBindViewHolder(TradeRow holder, int position) {
        StoreBDBean bean = items.get(position);
        holder.title.setText(bean.name);
        // The BD prefix uses the same full-width colon as the StoreAdapter subtitle.
        holder.text.setText("BD：" + bean.bdName);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
