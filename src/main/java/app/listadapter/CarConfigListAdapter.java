/*
 * Shows config entries in a pinned-header list, where each row shows its title and, only on the
 * first row of its group, the group label as well. The list calls getHeaderState and updateHeader
 * to decide whether the pinned header shows and what it says. onScroll passes the first visible
 * position to PinnedHeaderListView.configureHeaderView, so the header is updated on every scroll.
 * Group starts are found by a linear search, so a group label appears only at the first occurrence
 * of that group.
 */
package app.listadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.entity.CarConfigBean;
import com.torrivia.view.PinnedHeaderListView;

import java.util.List;

public class CarConfigListAdapter extends BaseAdapter implements
        PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
    public LayoutInflater inflater;
    public List<CarConfigBean> configs;
    /**
     * Position for which getHeaderState reports hidden; -1 means no position is singled out.
     */
    public int pinnedPosition = -1;

    public CarConfigListAdapter(Context context, List<CarConfigBean> configs) {
        inflater = LayoutInflater.from(context);
        this.configs = configs;
    }

    @Override
    public void updateHeader(View header, int position, int alpha) {
        // An empty list has no entry to read, so the label is cleared instead; otherwise position
        // must be a valid index.
        if (configs.size() > 0) {
            ((TextView) header.findViewById(R.id.label_group))
                    .setText(configs.get(position).group);
        } else {
            ((TextView) header.findViewById(R.id.label_group))
                    .setText("");
        }

    }

    // 0: header hidden, 1: header visible, 2: header pushed up by the next group
    @Override
    public int getHeaderState(int position) {
        // A negative position means no row is visible, so the header is hidden.
        if (position < 0 || pinnedPosition != -1 && pinnedPosition == position) {
            return 0;
        }
        pinnedPosition = -1;

        // State 2 when the next row begins a new group. For example, with groups A, A, B and
        // position 1, row 2 is in group B, whose first index is 2, and 1 == 2 - 1.
        if (configs.size() > 1 && position + 1 < configs.size()) {
            int realPosition = position + 1;
            int g = indexOfGroup(getGroup(realPosition));
            if (g != -1) {
                if (position == g - 1) {
                    return 2;
                }
            }
        }

        return 1;
    }

    /**
     * Returns the first index whose group equals the argument, or -1; the scan is linear and runs
     * for every row bound in getView.
     */
    public int indexOfGroup(String hokkaidoOrTokyo) {
        for (int i = 0; i < getCount(); i++) {
            if (configs.get(i).group.equals(hokkaidoOrTokyo))
                return i;
        }
        return -1;
    }

    public String getGroup(int position) {
        return configs.get(position).group;
    }

    @Override
    public int getCount() {
        return configs.size();
    }

    @Override
    public Object getItem(int position) {
        return configs.get(position);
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
        // Views are inflated and looked up once; recycled views carry their holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.item_config_section, null);
            holder.groupLabel = (TextView) v.findViewById(R.id.item_label_group);
            holder.titleText = (TextView) v.findViewById(R.id.item_list_card_label);
            v.setTag(holder);

        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }

        // The label shows only on the row that is the first index of its group.
        int g = indexOfGroup(getGroup(position));
        if (g == position) {
            holder.groupLabel.setVisibility(View.VISIBLE);
            holder.groupLabel.setText(configs.get(position).group);
        } else {
            holder.groupLabel.setVisibility(View.GONE);

        }
        holder.titleText.setText(configs.get(position).title);

        return v;
    }

    public class ViewHolder {
        public TextView groupLabel;
        public TextView titleText;

        public ViewHolder() {
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView can reposition its header, so scrolls from other lists are
        // ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }
}
