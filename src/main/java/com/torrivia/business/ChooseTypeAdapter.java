package com.torrivia.business;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.ChooseTypeBean;

import java.util.List;

/**
 * Grid of filter chips; one is selected (the first at start). A tap selects it and tells the
 * listener its position.
 */
public class ChooseTypeAdapter extends RecyclerView.Adapter<ChooseTypeAdapter.Holder> {

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    private final Context context;
    private final List<ChooseTypeBean> types;
    private final OnItemSelectListener listener;
    private int selectedPosition = 0;

    public ChooseTypeAdapter(Context context, List<ChooseTypeBean> types, OnItemSelectListener listener) {
        this.context = context;
        this.types = types;
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_old_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(types.get(position).name);
        boolean selected = position == selectedPosition;
        text.setTextColor(selected ? Color.WHITE : context.getResources().getColor(R.color.text_color));
        text.setBackgroundResource(selected ? R.drawable.upload_files_shape : R.drawable.shape_input);
        holder.itemView.setOnClickListener(v -> {
            setSelectedPosition(holder.getAdapterPosition());
            listener.onItemSelected(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
