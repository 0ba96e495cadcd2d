/*
 * Lists dealers in one of two modes, chosen by whether primaryDealerId is null. In the first,
 * StoreBean rows are checkable and a tap toggles each bean's isCheck. In the second,
 * FranchiseeDetailBean rows open StoreDetailActivity for that dealer. The list is held as List<?>
 * and cast per row, so its element type must match the mode or binding throws ClassCastException.
 */
package com.torrivia.business.store;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.entity.FranchiseeDetailBean;
import com.torrivia.entity.StoreBean;

import java.util.List;

/**
 * Second-level dealers: with StoreBeans a checkable list (binding), with FranchiseeDetailBeans
 * the dealers bound to primaryDealerId, each opening its detail with the unbind button.
 */
public class FranchiseeAdapter extends RecyclerView.Adapter<TradeRow> {
    private final Context context;
    private final List<?> items;
    /**
     * Null selects the StoreBean mode; any other value, even an empty string, selects the detail
     * mode and is passed on as the fid extra.
     */
    private final String primaryDealerId;

    /**
     * Passes a null primaryDealerId, so rows are bound as checkable StoreBeans.
     */
    public FranchiseeAdapter(Context context, List<StoreBean> items) {
        this(context, items, null);
    }

    public FranchiseeAdapter(Context context, List<?> items, String primaryDealerId) {
        this.context = context;
        this.items = items;
        this.primaryDealerId = primaryDealerId;
    }

    @Override
    public TradeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeRow(parent);
    }

    @Override
    public void onBindViewHolder(TradeRow holder, int position) {
        if (primaryDealerId == null) {
            StoreBean bean = (StoreBean) items.get(position);
            holder.title.setText(bean.name);
            holder.text.setText(bean.secondaryDealerLevel + "级  " + bean.province + bean.city);
            holder.checked(bean.isCheck);
            // The checked state lives on the bean, so it survives row recycling and the owner
            // reads the choice back from its own list; the whole list is redrawn to show the flip.
            holder.itemView.setOnClickListener(v -> {
                bean.isCheck = !bean.isCheck;
                notifyDataSetChanged();
            });
            return;
        }
        FranchiseeDetailBean bean = (FranchiseeDetailBean) items.get(position);
        holder.title.setText(bean.name);
        holder.text.setText(bean.userName + "  " + bean.userPhone + "  " + bean.province + bean.city);
        // The extras open the detail on tab 0 with isBind true, and fid carries the first-level
        // dealer id this adapter was built with.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, StoreDetailActivity.class);
            intent.putExtra("title", bean.shortName);
            intent.putExtra("id", bean.id);
            intent.putExtra("tab", 0);
            intent.putExtra("isBind", true);
            intent.putExtra("fid", primaryDealerId);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
