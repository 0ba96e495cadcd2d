/*
 * Binds brands from a list that must be grouped by firstLetter. A row shows the letter header only
 * when its letter differs from the row above, and tapping the brand name passes that brand bean to
 * OnBrandClickListener.
 */
package com.torrivia.business.selectcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.BrandCarBean;

import java.util.List;

/** Brands by first letter; the first brand of each letter shows the letter above it. */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.Holder> {
    private final Context context;
    private final List<BrandCarBean> brands;
    private final OnBrandClickListener listener;

    public BrandAdapter(Context context, List<BrandCarBean> brands, OnBrandClickListener listener) {
        this.context = context;
        this.brands = brands;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_select_car_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BrandCarBean brand = brands.get(position);
        // For letters A, A, B the header shows at positions 0 and 2 only; firstLetter must not be
        // null, since equals is called on it.
        boolean first = position == 0 || !brand.firstLetter.equals(brands.get(position - 1).firstLetter);
        holder.letter.setVisibility(first ? View.VISIBLE : View.GONE);
        // The text is set even when the header is hidden, so a recycled row never keeps another
        // letter.
        holder.letter.setText(brand.firstLetter);
        holder.name.setText(brand.brandName);
        // Only the name view is clickable, and the listener gets the bean itself rather than a
        // position.
        holder.name.setOnClickListener(v -> listener.onBrandSelected(brand));
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public interface OnBrandClickListener {
        void onBrandSelected(BrandCarBean bean);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView letter, name;

        Holder(View view) {
            super(view);
            letter = view.findViewById(R.id.item_brand_letter);
            name = view.findViewById(R.id.item_brand_name);
        }
    }
}
