package com.torrivia.business.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrivia.R;

/** A list row of the older trade screens: a title, a line of text and a check mark. */
public class TradeRow extends RecyclerView.ViewHolder {
    public final TextView title, text;
    public final ImageView check;

    public TradeRow(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_row, parent, false));
        title = itemView.findViewById(R.id.trade_row_title);
        text = itemView.findViewById(R.id.trade_row_text);
        check = itemView.findViewById(R.id.trade_row_check);
    }

    /** Shows the check mark (icon_check / icon_uncheck), or hides it with null. */
    public void checked(Boolean on) {
        check.setVisibility(on == null ? View.GONE : View.VISIBLE);
        if (on != null) check.setImageResource(on ? R.drawable.icon_check : R.drawable.icon_uncheck);
    }
}
