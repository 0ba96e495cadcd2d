/*
 * Binds StockListBean rows into TradeRow views. The title is the full model name; the second line
 * joins the VIN, color name, physical and damage status names and holder short name with two
 * spaces. Tapping a row starts StockActivity with the car's id under the extra key id.
 */
package com.torrivia.business.stock;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.business.store.TradeRow;
import com.torrivia.entity.StockListBean;

import java.util.List;

/** Stock rows; a row opens the car's stock detail. */
public class StockListAdapter extends RecyclerView.Adapter<TradeRow> {
    private final Context context;
    private final List<StockListBean> items;

    public StockListAdapter(Context context, List<StockListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TradeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeRow(parent);
    }

    @Override
    public void onBindViewHolder(TradeRow holder, int position) {
        StockListBean bean = items.get(position);
        holder.title.setText(bean.carModelFullName);
        // Status codes go through StockTexts, so an unknown code leaves an empty slot between the
        // separators.
        holder.text.setText(bean.vin + "  " + bean.carModelColorName + "  " + StockTexts.physical(bean.physicalStatus)
                + "  " + StockTexts.damage(bean.damageStatus) + "  " + bean.holderShortName);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, StockActivity.class);
            intent.putExtra("id", bean.id);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
