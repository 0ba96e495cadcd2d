/*
 * Supplies fixed-size, centred, two-line text cells, one per string, for a grid row of config
 * values. The constructor reads the cell size from dimension resources. It also decides once
 * whether every value in the row is the same, and that flag picks the background of each cell
 * built later.
 */
package app.listadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivia.R;

public class ConfigTextAdapter extends BaseAdapter {
    public String[] items;
    public LayoutInflater inflater;
    public int itemWidth;
    public int itemHeight;
    public Context context;
    public boolean allItemsEqual = false;

    public ConfigTextAdapter(Context context, String[] items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.itemWidth = context.getResources().getDimensionPixelSize(R.dimen.grid_item_width);
        this.itemHeight = context.getResources().getDimensionPixelSize(R.dimen.grid_item_height);

        // cells get a distinct background when every value in the row is the same
        if (items.length > 1) {
            String firstItem = items[0];
            // The loop starts at index 0, comparing the first item with itself. A null first item
            // or any differing value leaves the flag false. A single-item array never enters the
            // loop. For example, ["5","5"] gives true, while ["5"] and ["5","6"] give false.
            for (int i = 0; i < items.length; i++) {
                if (firstItem != null && firstItem.equals(items[i])) {
                    allItemsEqual = true;
                } else {
                    allItemsEqual = false;
                    break;
                }
            }
        }

    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v;
        // Cells are plain TextViews built in code. The background is chosen only when a cell is
        // created, from the flag the constructor fixed for this adapter.
        if (convertView == null) {
            holder = new ViewHolder();
            TextView tv = new TextView(context);
            tv.setTextSize(12);
            tv.setTextColor(Color.parseColor("#181B29"));
            tv.setGravity(Gravity.CENTER);
            if (allItemsEqual) {
                tv.setBackgroundResource(R.drawable.table_all_same);
            } else {
                tv.setBackgroundResource(R.drawable.table_bg);
            }

            tv.setMaxLines(2);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // AbsListView.LayoutParams are used because the cell is a direct child of the grid;
            // text longer than two lines ends in an ellipsis.
            tv.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));

            holder.textView = tv;
            v = tv;
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        holder.textView.setText(items[position]);
        return v;
    }

    public class ViewHolder {
        public TextView textView;

        public ViewHolder() {
        }
    }

}
