/*
 * Binds each brand name into a plain text cell. A tap starts CarListActivity with the brand's id
 * as "carId" and its name as "carName". The adapter holds the caller's list, so the caller changes
 * that list and then notifies the adapter.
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
import com.torrivia.entity.BrandBean;

import java.util.List;

/**
 * Brand cells; a tap opens the brand's series.
 */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.Holder> {
    private final Context context;
    private final List<BrandBean> brands;

    public BrandAdapter(Context context, List<BrandBean> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_old_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BrandBean brand = brands.get(position);
        ((TextView) holder.itemView).setText(brand.brandName);
        // Set again on every bind, so a recycled holder opens the brand it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, CarListActivity.class);
            intent.putExtra("carId", brand.brandId);
            intent.putExtra("carName", brand.brandName);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
