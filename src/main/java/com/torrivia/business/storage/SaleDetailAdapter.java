/*
 * Binds SaleDetailBean rows into TradeRows showing the model name, then the color, franchisee and
 * latest flow content. A tap opens StorageDetailActivity for that application.
 */
package com.torrivia.business.storage;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.business.StorageDetailActivity;
import com.torrivia.business.store.TradeRow;
import com.torrivia.entity.SaleDetailBean;
import com.torrivia.util.NetworkUtil;

import java.util.List;

/** Storage application rows; a row opens the application's detail. */
public class SaleDetailAdapter extends RecyclerView.Adapter<TradeRow> {
    private final Context context;
    private final List<SaleDetailBean> items;

    public SaleDetailAdapter(Context context, List<SaleDetailBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TradeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeRow(parent);
    }

    @Override
    public void onBindViewHolder(TradeRow holder, int position) {
        SaleDetailBean bean = items.get(position);
        holder.title.setText(bean.carModelFullName);
        // Fields are joined with two spaces, and a null field appears as the text null.
        holder.text.setText(bean.carModelColorName + "  " + bean.franchiseeShortName + "  " + bean.lastApplicationFlowContent);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, StorageDetailActivity.class);
            intent.putExtra("id", bean.id);
            intent.putExtra("carId", bean.carModelId);
            // isJia is worked out when the row is tapped, not when it is bound: 1 when NetworkUtil
            // reports a franchisee account for this context, otherwise 0. The id and carModelId go
            // under id and carId.
            intent.putExtra("isJia", NetworkUtil.isFranchiseeAccount(context) ? 1 : 0);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
