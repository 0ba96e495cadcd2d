/*
 * Binds StoreBean dealers into TradeRows whose subtitle and tap target depend on the tab set
 * through setType. Tab 0 adds the dealer level and join state. Every tab adds the status label,
 * region and BD, and a tap opens StoreDetailActivity on that same tab.
 */
package com.torrivia.business.store;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.entity.StoreBean;

import java.util.List;

/** Dealer rows of StoreFragment; a row opens its detail on the current tab. */
public class StoreAdapter extends RecyclerView.Adapter<TradeRow> {
    /**
     * Indexed by bean.status: 0, 1 and 3 give labels, 2 gives an empty string, and any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] STATES = {"禁用", "启用", "", "待准入"};
    private final Context context;
    private final List<StoreBean> items;
    private int type;

    public StoreAdapter(Context context, List<StoreBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Does not notify, so rows already on screen keep the old tab's text until the list is
     * reloaded or notified.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public TradeRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeRow(parent);
    }

    @Override
    public void onBindViewHolder(TradeRow holder, int position) {
        StoreBean bean = items.get(position);
        holder.title.setText(bean.name);
        // Example on tab 0: level "2", signStatus 2 and status 1 bind as "2级  已加盟  启用  " followed
        // by province, city and the BD name. Any signStatus other than 2 reads 未加盟, and on other
        // tabs this part is empty.
        String level = type == 0 ? bean.secondaryDealerLevel + "级  " + (bean.signStatus == 2 ? "已加盟" : "未加盟") + "  " : "";
        holder.text.setText(level + STATES[bean.status] + "  " + bean.province + bean.city + "  BD：" + bean.bdName);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, StoreDetailActivity.class);
            intent.putExtra("title", bean.shortName);
            intent.putExtra("id", bean.id);
            intent.putExtra("tab", type);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
