/*
 * Binds each series name and its sub-brand into a row. A tap first calls the listener with the
 * series, then starts CarSearchActivity with type 1, the series name as "title" and the series id
 * as "carId". The listener is called before startActivity, so the series is handed over before the
 * search screen is requested.
 */
package com.torrivia.business.bargaining;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.CarBean;

import java.util.List;

/**
 * Series rows of a brand; a tap tells the listener and opens the series' car sources (type 1).
 */
public class CarSeriesAdapter extends RecyclerView.Adapter<CarSeriesAdapter.Holder> {

    /**
     * Called with the tapped series before the search screen is started.
     */
    public interface CarSeriesClickListener {
        void onCarClick(CarBean carBean);
    }

    private final Context context;
    private final List<CarBean> series;
    /**
     * Required: the click handler calls it without a null check.
     */
    private final CarSeriesClickListener listener;

    public CarSeriesAdapter(Context context, List<CarBean> series, CarSeriesClickListener listener) {
        this.context = context;
        this.series = series;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_old_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CarBean car = series.get(position);
        holder.title.setText(car.carSeriesName);
        holder.sub.setText(car.subBrandName);
        holder.itemView.setOnClickListener(v -> {
            listener.onCarClick(car);
            Intent intent = new Intent(context, CarSearchActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("title", car.carSeriesName);
            intent.putExtra("carId", car.carSeriesId);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, sub;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_old_title);
            sub = itemView.findViewById(R.id.item_old_sub);
        }
    }
}
