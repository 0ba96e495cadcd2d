/*
 * Shows config entries as rows that each hold a grid, whose cells come from the entry's
 * contentList through a new ConfigTextAdapter. The column count is taken from the first entry, and
 * every row is 150 dp wide per column, converted to pixels. onScroll copies the left list's first
 * visible position and top offset onto the right list, so the two stay aligned. It also forwards
 * the position to the pinned header. getHeaderState follows the same grouping rules as the
 * single-column adapter, while the header text here is always empty.
 */
package app.listadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.util.DensityUtil;

import com.torrivia.R;
import com.torrivia.entity.CarConfigBean;
import com.torrivia.view.PinnedHeaderListView;

import java.util.List;

public class NestedConfigAdapter extends BaseAdapter implements
        PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
    public List<CarConfigBean> configs;
    public LayoutInflater inflater;
    public ListView leftList;
    public ListView rightList;
    public ConfigTextAdapter gridAdapter;
    public Context context;
    public int gridWidth;
    public int columnCount;
    /**
     * Position for which getHeaderState reports hidden; -1 means no position is singled out.
     */
    public int cachedPosition = -1;

    public NestedConfigAdapter(Context context, List<CarConfigBean> configs, ListView leftlist, ListView rightList) {
        inflater = LayoutInflater.from(context);
        this.configs = configs;
        this.context = context;
        leftList = leftlist;
        this.rightList = rightList;

        // An empty list leaves columnCount at 0, so gridWidth is also 0; with 4 columns the width
        // is dp2px(600).
        if (configs.size() > 0) {
            columnCount = configs.get(0).contentList.length;
        }
        gridWidth = DensityUtil.dp2px(context, columnCount * 150);
    }

    @Override
    public void updateHeader(View header, int position, int alpha) {
        ((TextView) header.findViewById(R.id.label_group_grid)).setText("");
    }

    // 0: header hidden, 1: header visible, 2: header pushed up by the next group
    @Override
    public int getHeaderState(int position) {
        if (position < 0 || cachedPosition != -1 && cachedPosition == position) {
            return 0;
        }
        cachedPosition = -1;

        // State 2 when the next row begins a new group. For example, with groups A, B, B and
        // position 0, row 1 is in group B, which starts at 1, and 0 == 1 - 1.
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
     * Shifts rect by the child's position, less the list's scroll, then clips it to the list's own
     * size. With the empty Rect passed from onScroll, rect.top ends as the child's top minus
     * scrollY whether or not the intersection succeeds.
     */
    public boolean computeVisibleRect(View view, Rect rect, ListView listView) {
        rect.offset(view.getLeft() - listView.getScrollX(), view.getTop() - listView.getScrollY());
        return rect.intersect(0, 0,  listView.getRight() - listView.getLeft(), listView.getBottom() - listView.getTop());
    }

    /**
     * Returns the first index whose group equals the argument, or -1, using a linear scan that
     * runs for every row bound.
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
        GridHolder holder;
        View v;
        if (convertView == null) {
            holder = new GridHolder();
            v = inflater.inflate(R.layout.item_config_section_grid, null);
            holder.container = v.findViewById(R.id.item_grid_label_group);
            holder.wrapper = (LinearLayout) v.findViewById(R.id.lay_item_section);
            holder.gridView = (GridView) v.findViewById(R.id.item_list_card_grid);
            v.setTag(holder);

        } else {
            v = convertView;
            holder = (GridHolder) v.getTag();
        }

        // The group container shows only on the first row of each group.
        int g = indexOfGroup(getGroup(position));
        if (g == position) {
            holder.container.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
        }
        // The row's layout width is forced to the full width of all its columns, and it is
        // reassigned only when it differs.
        if (holder.wrapper.getLayoutParams().width != gridWidth) {
            holder.wrapper.getLayoutParams().width = gridWidth;
        }
        // A new cell adapter is built on every bind, so a recycled row shows the current entry;
        // the field keeps only the last adapter built.
        gridAdapter = new ConfigTextAdapter(context, configs.get(position).contentList);
        // Every row uses the first entry's column count, so an entry with more values wraps onto
        // extra grid lines.
        holder.gridView.setNumColumns(columnCount);
        holder.gridView.setAdapter(gridAdapter);
        return v;
    }

    public class GridHolder {
        public LinearLayout wrapper;
        public View container;
        public GridView gridView;

        public GridHolder() {
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // keep the right list scrolled in step with the left list
        if (leftList.getChildAt(0) != null) {
            // The first child's top offset places the same position in the right list at the same
            // height as in the left list.
            Rect rect = new Rect();
            computeVisibleRect(leftList.getChildAt(0), rect, leftList);
            rightList.setSelectionFromTop(leftList.getFirstVisiblePosition(), rect.top);
        }

        // Only a PinnedHeaderListView can reposition its header, so scrolls from other lists are
        // ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }
}
