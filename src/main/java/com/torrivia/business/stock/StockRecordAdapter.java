/*
 * Shows StockRecordBean entries as TradeRows. The title pairs a direction label with the reason,
 * and the second line joins change time, target, verifier and remark with two spaces.
 */
package com.torrivia.business.stock;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.business.store.TradeRow;
import com.torrivia.entity.StockRecordBean;

import java.util.List;

/** A car's in/out records. */
public class StockRecordAdapter extends RecyclerView.Adapter<TradeRow> {
    private final List<StockRecordBean> items;

    public StockRecordAdapter(Context context, List<StockRecordBean> items) {
        this.items = items;
    }

    @Override
    public TradeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeRow(parent);
    }

    @Override
    public void onBindViewHolder(TradeRow holder, int position) {
        StockRecordBean bean = items.get(position);
        // A type of 1 takes the first label; every other value, not only 2, takes the second.
        holder.title.setText((bean.type == 1 ? "出库" : "入库") + "  " + bean.reason);
        holder.text.setText(bean.changeTime + "  " + bean.targetName + "  " + bean.verifierName + "  " + bean.remark);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
