package com.torrivia.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.entity.ZhuanLiuBean;

import java.util.List;

/**
 * Flow records of an application: content, operator and time.
 */
public class ZhuanLiuAdapter extends BaseAdapter {
    private final Context context;
    private final List<ZhuanLiuBean> records;

    public ZhuanLiuAdapter(Context context, List<ZhuanLiuBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_old_row, parent, false);
        ZhuanLiuBean record = records.get(position);
        ((TextView) view.findViewById(R.id.item_old_title)).setText(record.content);
        ((TextView) view.findViewById(R.id.item_old_sub)).setText(record.operatorName);
        ((TextView) view.findViewById(R.id.item_old_extra)).setText(record.createdTime);
        return view;
    }
}
