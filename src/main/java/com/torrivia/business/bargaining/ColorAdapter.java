/*
 * Binds colour beans to text rows in a RecyclerView. A bean with an empty or null name is labelled
 * 全部颜色 instead of with its name. A tap hands the whole bean to the listener, which decides what
 * happens next. The adapter keeps the list it was given, so changes to that list appear once the
 * owner notifies the adapter.
 */
package com.torrivia.business.bargaining;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.ColorBean;

import java.util.List;

/**
 * Colour rows of the colour popup; one without a name stands for all colours.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {

    /**
     * Receives the tapped bean, including the unnamed bean that stands for all colours.
     */
    public interface ColorPickListener {
        void onColorPicked(ColorBean colorBean);
    }

    private final Context context;
    private final List<ColorBean> colors;
    private final ColorPickListener listener;

    public ColorAdapter(Context context, List<ColorBean> colors, ColorPickListener listener) {
        this.context = context;
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout parameters, but is not attached,
        // because the RecyclerView adds it itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_old_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The bean is captured per bind, so a recycled holder reports the colour it shows now, not
        // the one it showed earlier.
        ColorBean color = colors.get(position);
        ((TextView) holder.itemView).setText(TextUtils.isEmpty(color.name) ? "全部颜色" : color.name);
        holder.itemView.setOnClickListener(v -> listener.onColorPicked(color));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
