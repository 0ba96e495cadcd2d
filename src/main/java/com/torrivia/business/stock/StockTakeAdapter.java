/*
 * Shows StockTakeBean entries as TradeRows: the damage name and content form the title, with the
 * formatted stock-take time and the verifier below.
 */
package com.torrivia.business.stock;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.business.store.TradeRow;
import com.torrivia.entity.StockTakeBean;

import java.util.List;

import app.util.DateFormatter;

/** A car's stock takes. */
public class StockTakeAdapter extends RecyclerView.Adapter<TradeRow> {
    private final List<StockTakeBean> items;

    public StockTakeAdapter(Context context, List<StockTakeBean> items) {
        this.items = items;
    }

    @Override
    public TradeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeRow(parent);
    }

    @Override
    public void onBindViewHolder(TradeRow holder, int position) {
        StockTakeBean bean = items.get(position);
        // StockTexts names the damage code, so 1 gives the first damage name, while a code outside
        // its range gives an empty string before the content.
        holder.title.setText(StockTexts.damage(bean.damageStatus) + "  " + bean.content);
        holder.text.setText(DateFormatter.formatDateTimeDash(bean.stocktakeTime) + "  " + bean.verifierName);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
