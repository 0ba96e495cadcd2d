/*
 * Binds body colours to rows with a first swatch, an optional second swatch, the name, and a check
 * mark where isCheck is set. A tap only reports the row's position to OnColorClickListener; this
 * adapter never changes isCheck itself.
 */
package com.torrivia.business.selectcar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.CarColorBean;

import java.util.List;

/** Body colours with their one or two swatches; the checked one is marked. */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {
    private final Context context;
    private final List<CarColorBean> colors;
    private final OnColorClickListener listener;

    public ColorAdapter(Context context, List<CarColorBean> colors, OnColorClickListener listener) {
        this.context = context;
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_select_car_color, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CarColorBean color = colors.get(position);
        // An empty colorOne leaves a transparent first swatch instead of calling Color.parseColor,
        // which needs a value such as #RRGGBB.
        holder.one.setBackgroundColor(TextUtils.isEmpty(color.colorOne) ? Color.TRANSPARENT : Color.parseColor(color.colorOne));
        // The second swatch is removed from the layout when colorTwo is empty and is coloured only
        // otherwise, so single-colour paints show one block.
        holder.two.setVisibility(TextUtils.isEmpty(color.colorTwo) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(color.colorTwo)) holder.two.setBackgroundColor(Color.parseColor(color.colorTwo));
        holder.name.setText(color.name);
        // INVISIBLE rather than GONE keeps the check mark's space, so unchecked rows line up with
        // the checked one.
        holder.check.setVisibility(color.isCheck ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> listener.onColorSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public interface OnColorClickListener {
        void onColorSelected(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View one, two;
        final TextView name, check;

        Holder(View view) {
            super(view);
            one = view.findViewById(R.id.item_color_one);
            two = view.findViewById(R.id.item_color_two);
            name = view.findViewById(R.id.item_color_name);
            check = view.findViewById(R.id.item_color_check);
        }
    }
}
