/*
 * Binds a list of flow records to a ListView-style BaseAdapter. Each row shows the record's
 * content and a line made of operator and time, read straight from the list at that position.
 */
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

/** The flow records of an application: what was done, by whom and when. */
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
        // The id is simply the position, so it is not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused as is, and a new one is inflated only when none is passed in.
        // The views are looked up again on every call because no holder is kept.
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.item_zhuan_liu, parent, false);
        ZhuanLiuBean record = records.get(position);
        ((TextView) view.findViewById(R.id.zhuan_liu_content)).setText(record.content);
        ((TextView) view.findViewById(R.id.zhuan_liu_info)).setText(record.operatorName + "  " + record.createdTime);
        return view;
    }
}
