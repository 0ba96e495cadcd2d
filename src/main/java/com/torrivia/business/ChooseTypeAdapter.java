/*
 * Binds ChooseTypeBean names into chip views and tracks one selected position, which is coloured
 * sales_blue while the others are black_66. A tap stores the tapped position, rebinds every item
 * so the colour moves, then reports the position to the listener.
 */
package com.torrivia.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.ChooseTypeBean;

import java.util.List;

/** The filter chips of the older list screens: one is selected; a tap selects it and tells the listener. */
public class ChooseTypeAdapter extends RecyclerView.Adapter<ChooseTypeAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<ChooseTypeBean> types;
    private final OnItemClickListener listener;
    /**
     * Starts at 0, so the first chip is highlighted until setSelectedPosition is called. A value
     * outside the list highlights none.
     */
    private int selectedPosition;

    public ChooseTypeAdapter(Context context, List<ChooseTypeBean> types, OnItemClickListener listener) {
        this.context = context;
        this.types = types;
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every item because both the old and the new selected chip change colour.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_choose_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(types.get(position).name);
        holder.text.setTextColor(ContextCompat.getColor(context, position == selectedPosition ? R.color.sales_blue : R.color.black_66));
        // Set on every bind, replacing the listener left from the holder's previous position.
        holder.text.setOnClickListener(v -> {
            int tapped = holder.getAdapterPosition(); // no position once the data set is changed
            // If the holder is unbound at tap time, getAdapterPosition gives
            // RecyclerView.NO_POSITION (-1), and that value is both stored and reported.
            setSelectedPosition(tapped);
            listener.onItemClick(tapped);
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.choose_type_text);
        }
    }
}
