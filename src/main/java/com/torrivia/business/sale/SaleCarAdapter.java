/*
 * Shows the cars one per row and highlights at most one chosen row. A tap records that row as
 * chosen, redraws the list and reports the position to OnCarClickListener. The list is held by
 * reference, so the owner refills it and notifies.
 */
package com.torrivia.business.sale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.SaleDetailBean;
import com.torrivia.util.AmountFormatter;

import java.util.List;

/**
 * Saleable cars: model, VIN, colour and guide price; the one tapped is marked and handed on.
 */
public class SaleCarAdapter extends RecyclerView.Adapter<SaleCarAdapter.Holder> {

    public interface OnCarClickListener {
        void onCarClick(int position);
    }

    private final Context context;
    private final List<SaleDetailBean> cars;
    private final OnCarClickListener listener;
    /**
     * Index of the highlighted row; -1 matches no row, so none starts highlighted.
     */
    private int selected = -1;

    public SaleCarAdapter(Context context, List<SaleDetailBean> cars, OnCarClickListener listener) {
        this.context = context;
        this.cars = cars;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_old_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SaleDetailBean car = cars.get(position);
        holder.title.setText(car.carModelFullName);
        holder.sub.setText(car.vin + "  " + car.carModelColorName);
        // guidePrice is turned into text first because the formatter takes a string.
        holder.extra.setText("指导价 " + AmountFormatter.formatTenThousand("" + car.guidePrice) + "万元");
        // Every bind sets the background either way, since a recycled row may still carry the
        // highlight of another position.
        holder.itemView.setBackgroundResource(position == selected ? R.color.page_bg : R.color.white);
        holder.itemView.setOnClickListener(v -> {
            selected = holder.getAdapterPosition();
            // The whole list is redrawn so the row chosen before also loses its highlight.
            notifyDataSetChanged();
            listener.onCarClick(selected);
        });
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, sub, extra;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_old_title);
            sub = itemView.findViewById(R.id.item_old_sub);
            extra = itemView.findViewById(R.id.item_old_extra);
        }
    }
}
