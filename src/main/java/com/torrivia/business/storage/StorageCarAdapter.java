/*
 * Shows each StorageCarMsgBean of the given list as a TradeRow, titled by brand, vehicle and model
 * and subtitled by colour and guide price. The adapter keeps the caller's list itself, so any
 * change the owner makes to that list shows after a notify call.
 */
package com.torrivia.business.storage;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.business.store.TradeRow;
import com.torrivia.entity.StorageCarMsgBean;
import com.torrivia.util.AmountFormatter;

import java.util.ArrayList;

/** The cars of a new storage application; a long press asks to delete one. */
public class StorageCarAdapter extends RecyclerView.Adapter<TradeRow> {
    private final ArrayList<StorageCarMsgBean> items;
    private final OnDeleteListener listener;

    public interface OnDeleteListener {
        void showDeleteConfirm(int position);
    }

    public StorageCarAdapter(Context context, ArrayList<StorageCarMsgBean> items, OnDeleteListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public TradeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeRow(parent);
    }

    @Override
    public void onBindViewHolder(TradeRow holder, int position) {
        StorageCarMsgBean bean = items.get(position);
        holder.title.setText(bean.brandName + " " + bean.vehicleName + " " + bean.modelName);
        // The price goes through AmountFormatter and is given the 万元 unit; colour and price label
        // are separated by two spaces.
        holder.text.setText(bean.colorName + "  指导价 " + AmountFormatter.formatTenThousand(bean.price) + "万元");
        // The position is read when the long press happens, not captured at bind time, so it stays
        // correct after earlier rows are removed; RecyclerView reports NO_POSITION (-1) for a row
        // that is being removed. Returning true consumes the press so no click follows it.
        holder.itemView.setOnLongClickListener(v -> {
            listener.showDeleteConfirm(holder.getAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
