/*
 * Shows StoreBrandBean names as a multi-choice list whose checked state is each bean's isCheck. A
 * tap flips that flag in place and redraws all rows, so the owner reads the choices from the same
 * list it passed in.
 */
package com.torrivia.business.store;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.entity.StoreBrandBean;

import java.util.List;

/** Sub-brands; a tap checks or unchecks one. */
public class SelectBrandAdapter extends RecyclerView.Adapter<TradeRow> {
    private final List<StoreBrandBean> items;

    public SelectBrandAdapter(Context context, List<StoreBrandBean> items) {
        this.items = items;
    }

    @Override
    public TradeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeRow(parent);
    }

    @Override
    public void onBindViewHolder(TradeRow holder, int position) {
        StoreBrandBean bean = items.get(position);
        holder.title.setText(bean.name);
        holder.checked(bean.isCheck);
        holder.itemView.setOnClickListener(v -> {
            bean.isCheck = !bean.isCheck;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
