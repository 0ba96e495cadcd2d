/*
 * Binds each sale to a row of car name, then VIN with customer and franchisee, then state with
 * invoice amount. A tap starts SaleDetailActivity with the sale id, its warehouse car id and an
 * isJia flag from NetworkUtil.isTrader.
 */
package com.torrivia.business.sale;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.SaleDetailBean;
import app.util.MoneyFormat;
import com.torrivia.util.AmountFormatter;
import com.torrivia.util.NetworkUtil;

import java.util.List;

/**
 * Sale application rows: car and VIN, customer and franchisee, state and invoice amount. A tap
 * opens the sale's detail (isJia 1 for a trader, who may revoke it).
 */
public class SaleDetailAdapter extends RecyclerView.Adapter<SaleDetailAdapter.Holder> {
    private final Context context;
    private final List<SaleDetailBean> sales;

    public SaleDetailAdapter(Context context, List<SaleDetailBean> sales) {
        this.context = context;
        this.sales = sales;
    }

    /**
     * Maps status codes 1, 2, 16 and 32 to their labels; any other code gives an empty string, so
     * the row shows only the amount part. SaleDetailCallback uses the same mapping.
     */
    static String state(int status) {
        switch (status) {
            case 1: return "待审核";
            case 2: return "销售中";
            case 16: return "已结束";
            case 32: return "已撤回";
            default: return "";
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_old_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SaleDetailBean sale = sales.get(position);
        holder.title.setText(sale.carModelFullName);
        holder.sub.setText(sale.vin + "  " + sale.customerName + "  " + sale.franchiseeShortName);
        // invoiceAmount goes through MoneyFormat.formatYuan, the formatter the detail screen also
        // uses, so list and detail amounts read alike.
        holder.extra.setText(state(sale.status) + "  开票 " + MoneyFormat.formatYuan(sale.invoiceAmount) + "元");
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SaleDetailActivity.class);
            // sale is the bean captured at bind time, so the ids sent belong to the row as it was
            // bound.
            intent.putExtra("id", sale.id);
            intent.putExtra("carId", sale.warehouseCarId);
            // Read at each tap, so a role change since binding is reflected.
            intent.putExtra("isJia", NetworkUtil.isTrader(context) ? 1 : 0);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return sales.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, sub, extra;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_old_title);
            sub = itemView.findViewById(R.id.item_old_sub);
            extra = itemView.findViewById(R.id.item_old_extra);
        }
    }
}
