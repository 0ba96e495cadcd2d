/*
 * Binds car models to two-line rows of name and guide price, and reports a tapped row's position
 * to OnModelClickListener.
 */
package com.torrivia.business.selectcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.ModelBean;

import java.math.BigDecimal;
import java.util.List;

/** The models of the chosen year with their guide price (fen, shown in 万). */
public class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.Holder> {
    private final Context context;
    /**
     * Held by reference; the owner changes it and then notifies.
     */
    private final List<ModelBean> models;
    private final OnModelClickListener listener;

    public ModelAdapter(Context context, List<ModelBean> models, OnModelClickListener listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_old_two_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ModelBean model = models.get(position);
        holder.title.setText(model.carModelName);
        // Moving the point six places turns fen into 万 (100 fen a yuan, 10,000 yuan a 万), so
        // 123450000 becomes 123.45. stripTrailingZeros drops spare zeros, so 120000000 shows 120
        // instead of 120.000000. A null price shows nothing.
        holder.sub.setText(model.guidePrice == null ? "" : new BigDecimal(model.guidePrice).movePointLeft(6).stripTrailingZeros().toPlainString() + "万");
        // The position is read when tapped, so it stays right for a row that has moved since
        // binding.
        holder.itemView.setOnClickListener(v -> listener.onModelClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public interface OnModelClickListener {
        void onModelClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, sub;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.item_title);
            sub = view.findViewById(R.id.item_sub);
        }
    }
}
