/*
 * Lists model years as rows with a suffix, colors the last tapped row differently and passes the
 * tapped position to an OnYearClickListener. The marked position is kept in the adapter, so it
 * survives rebinding.
 */
package com.torrivia.business.selectcar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;

import java.util.List;

/** Model years of the series; the tapped year is marked. */
public class YearAdapter extends RecyclerView.Adapter<YearAdapter.Holder> {
    private final Context context;
    private final List<String> years;
    private final OnYearClickListener listener;
    /**
     * -1 means no year is marked yet, so every row starts in the normal color.
     */
    private int selected = -1;

    public YearAdapter(Context context, List<String> years, OnYearClickListener listener) {
        this.context = context;
        this.years = years;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_old_two_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A year of 2020 is shown as 2020款.
        holder.title.setText(years.get(position) + "款");
        holder.title.setTextColor(position == selected ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(v -> {
            // The position is read from the holder at tap time, not captured at bind time. Every
            // row is then rebound, so the old mark is cleared before the listener hears of the new
            // one.
            selected = holder.getAdapterPosition();
            notifyDataSetChanged();
            listener.onYearClick(selected);
        });
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    public interface OnYearClickListener {
        void onYearClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.item_title);
        }
    }
}
