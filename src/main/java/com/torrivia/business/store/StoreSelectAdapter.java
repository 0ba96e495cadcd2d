/*
 * Shows filter choices as StoreStateBean rows, colouring the one whose type equals selectType. A
 * tap first records and redraws the new choice, then hands the bean to the listener, so the
 * highlight has already moved even when the listener closes the popup at once.
 */
package com.torrivia.business.store;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.StoreStateBean;

import java.util.List;

/** The filter chips of a popup; the chosen one shows in sales_blue. */
public class StoreSelectAdapter extends RecyclerView.Adapter<TradeRow> {
    private final Context context;
    private final List<StoreStateBean> items;
    private final ItemSelectListener listener;
    /**
     * Starts empty, so before any tap the entry whose type is the empty string, if there is one,
     * is highlighted; setSelectType lets the owner restore an earlier choice.
     */
    private String selectType = "";

    public interface ItemSelectListener {
        void selectItem(StoreStateBean storeStateBean);
    }

    public StoreSelectAdapter(Context context, List<StoreStateBean> items, ItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void setSelectType(String type) {
        selectType = type;
        notifyDataSetChanged();
    }

    @Override
    public TradeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeRow(parent);
    }

    @Override
    public void onBindViewHolder(TradeRow holder, int position) {
        StoreStateBean bean = items.get(position);
        holder.title.setText(bean.name);
        // bean.type must be non-null, as equals is called on it.
        holder.title.setTextColor(context.getResources().getColor(bean.type.equals(selectType) ? R.color.sales_blue : R.color.black_33));
        holder.itemView.setOnClickListener(v -> {
            setSelectType(bean.type);
            listener.selectItem(bean);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
