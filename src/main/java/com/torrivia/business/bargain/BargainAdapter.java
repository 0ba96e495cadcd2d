/*
 * Binds each bargain to a row of title, party with quantity, and a state with expected price line.
 * setTab sets which tab the list shows. Each row's click reads that tab when tapped, so changing
 * it affects rows already on screen. A tap starts BargainDetailActivity with the bargain id and
 * that tab.
 */
package com.torrivia.business.bargain;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;
import com.torrivia.entity.BargainBean;
import com.torrivia.util.AmountFormatter;

import java.util.List;

/**
 * Bargain rows: car, intention party and number, state and expected price. A tap opens the
 * bargain's detail with the tab it was listed under.
 */
public class BargainAdapter extends RecyclerView.Adapter<BargainAdapter.Holder> {
    /**
     * Index 0 is empty so a status code can index the array directly, 1 to 5.
     */
    static final String[] STATES = {"", "待确认", "已确认", "已撤销", "已达成", "未达成"};

    private final Context context;
    private final List<BargainBean> bargains;
    private int tab;

    public BargainAdapter(Context context, List<BargainBean> bargains) {
        this.context = context;
        this.bargains = bargains;
    }

    /**
     * Not tied to any rebind; the click lambdas read the field at tap time.
     */
    public void setTab(int tab) {
        this.tab = tab;
    }

    /**
     * Codes outside 1 to 5 give an empty label, for example 0 or 6.
     */
    static String state(int status) {
        return status > 0 && status < STATES.length ? STATES[status] : "";
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_old_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BargainBean bargain = bargains.get(position);
        holder.title.setText(bargain.carFullName);
        // Party name and quantity are separated by two spaces.
        holder.sub.setText(bargain.intentionPartyName + "  数量 " + bargain.number);
        // The expected amount is turned into a string, formatted by
        // AmountFormatter.formatTenThousand, and given the unit "万元".
        holder.extra.setText(state(bargain.status) + "  期望 " + AmountFormatter.formatTenThousand("" + bargain.expectAmount) + "万元");
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, BargainDetailActivity.class);
            intent.putExtra("id", bargain.id);
            // tab is read when the row is tapped, not when it is bound.
            intent.putExtra("type", tab);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return bargains.size();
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
