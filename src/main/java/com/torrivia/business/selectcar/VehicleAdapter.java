/*
 * Shows VehicleBean names in RecyclerView rows, one inflated row layout per item, and reports the
 * tapped vehicle to the OnVehicleClickListener given at construction.
 */
package com.torrivia.business.selectcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.VehicleBean;

import java.util.List;

/** The series of the chosen brand, in the drawer. */
public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.Holder> {
    private final Context context;
    private final List<VehicleBean> vehicles;
    private final OnVehicleClickListener listener;

    public VehicleAdapter(Context context, List<VehicleBean> vehicles, OnVehicleClickListener listener) {
        this.context = context;
        // The adapter keeps the caller's list itself, so the item count and rows follow that list,
        // and the caller must call notifyDataSetChanged after changing it.
        this.vehicles = vehicles;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_old_two_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VehicleBean vehicle = vehicles.get(position);
        holder.title.setText(vehicle.name);
        // The click handler is set on each bind and captures this row's bean, so a recycled view
        // reports the vehicle it now shows, not the one it first showed.
        holder.itemView.setOnClickListener(v -> listener.onVehicleSelected(vehicle));
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public interface OnVehicleClickListener {
        void onVehicleSelected(VehicleBean vehicle);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.item_title);
        }
    }
}
