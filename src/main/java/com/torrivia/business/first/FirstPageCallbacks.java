/*
 * Network callbacks, listeners and adapters for the first-page fragment. Each of the four count
 * callbacks stores its parsed bean in its own fragment field and calls updateOverview when its
 * request ends. MessageNumberCallback toggles the news icon, and FunnelDataCallback writes the
 * monthly funnel into the fragment's text views. Picking a month or clearing the date updates
 * dateTime and the date label, then reloads the funnel. Pull-to-refresh calls refreshData.
 */
package com.torrivia.business.first;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torrivia.R;
import com.torrivia.entity.FirstNumBean;
import com.torrivia.entity.FirstOverviewBean;
import com.torrivia.entity.ReportFormBean;
import com.torrivia.entity.UnReadBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The envelope's data as T, or null when the server refused. */
abstract class FirstNumCallback extends StringCallback {
    /**
     * The fragment whose fields and views these callbacks write into.
     */
    final FirstPageFragment fragment;

    FirstNumCallback(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Parses the body as a JSON object. When its code field is 200, returns its data field
     * converted to type. For example, a body with code 500 gives null, so callers must check for
     * null.
     */
    static <T> T data(Response<String> response, Class<T> type) {
        JSONObject body = JSON.parseObject(response.body());
        return body.getIntValue("code") == 200 ? body.getObject("data", type) : null;
    }

    /** Counted by updateOverview whether the answer came or not. */
    @Override
    public void onFinish() {
        // onFinish runs after a success and after an error alike. Each of the four count requests
        // therefore calls updateOverview exactly once.
        fragment.updateOverview();
    }
}

/**
 * Stores the stock count in fragment.stockNum.
 */
class IndexCareCallback extends FirstNumCallback {
    IndexCareCallback(FirstPageFragment fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(Response<String> response) {
        // This field is set to null when the server refuses the request.
        fragment.stockNum = data(response, FirstNumBean.class);
    }
}

/**
 * Stores the sale count in fragment.saleNum.
 */
class CarSaleCallback extends FirstNumCallback {
    CarSaleCallback(FirstPageFragment fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(Response<String> response) {
        fragment.saleNum = data(response, FirstNumBean.class);
    }
}

/**
 * Stores the broker count in fragment.brokerNum.
 */
class AgentCountCallback extends FirstNumCallback {
    AgentCountCallback(FirstPageFragment fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(Response<String> response) {
        fragment.brokerNum = data(response, FirstNumBean.class);
    }
}

/**
 * Stores the bargaining count in fragment.priceNum.
 */
class BargainCallback extends FirstNumCallback {
    BargainCallback(FirstPageFragment fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(Response<String> response) {
        fragment.priceNum = data(response, FirstNumBean.class);
    }
}

/** Unread messages: the news icon is marked (selected) while there are any. */
class MessageNumberCallback extends StringCallback {
    /**
     * The fragment whose newsIcon is toggled.
     */
    private final FirstPageFragment fragment;

    MessageNumberCallback(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<String> response) {
        UnReadBean unread = FirstNumCallback.data(response, UnReadBean.class);
        // The icon is cleared on a refusal (null) as well as on a zero count.
        fragment.newsIcon.setSelected(unread != null && unread.count > 0);
    }
}

/** The brokers' clue funnel of the chosen month. */
class FunnelDataCallback extends StringCallback {
    /**
     * The fragment whose funnel fields and text views are filled.
     */
    private final FirstPageFragment fragment;

    FunnelDataCallback(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<String> response) {
        ReportFormBean form = FirstNumCallback.data(response, ReportFormBean.class);
        // On a refusal the previous reportForm and the numbers already on screen stay in place.
        if (form == null) return;
        fragment.reportForm = form;
        fragment.totalNum.setText(form.addCount);
        fragment.validNum.setText(form.validCount);
        fragment.unconfirmedNum.setText(form.unconfirmedCount);
        fragment.repeatNum.setText(form.repeatCount);
        fragment.settledNum.setText(form.hasSettlementCount);
        fragment.unsettledNum.setText(form.noSettlementCount);
        fragment.invalidNum.setText(form.invalidCount);
        // The percentage is shown as the value with a percent sign appended, such as 45 giving
        // "45%".
        fragment.percentNum.setText(form.percent + "%");
    }
}

/** A month picked: the funnel of that month. */
class DateSelectListener implements OnTimeSelectListener {
    private final FirstPageFragment fragment;

    DateSelectListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Copies the picked date into a new Calendar, which becomes the fragment's picker
        // position.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        fragment.calendar = c;
        fragment.selectedYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so picking March gives 2, and adding one stores 3.
        fragment.selectedMonth = c.get(Calendar.MONTH) + 1;
        // Formats a four-digit year, a dash and a two-digit month. This string is both the label
        // text and the month value that loadFunnelData reads from dateTime.
        fragment.dateTime = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
        fragment.dateText.setText(fragment.dateTime);
        fragment.loadFunnelData();
    }
}

/** The picker's "清空": the funnel of all months. */
class DateClearListener implements View.OnClickListener {
    private final FirstPageFragment fragment;

    DateClearListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Clears the month and labels the date 全部, and the funnel is then reloaded with that
        // cleared value.
        fragment.dateTime = "";
        fragment.dateText.setText("全部");
        fragment.loadFunnelData();
    }
}

class FirstPageRefreshListener implements OnRefreshListener {
    private final FirstPageFragment fragment;

    FirstPageRefreshListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh gesture calls refreshData on the fragment.
        fragment.refreshData();
    }
}

/** Tiles of counts (overview) or rows of pending work (wait): icon, name, number. */
class OverviewAdapter extends RecyclerView.Adapter<OverviewAdapter.Holder> {
    /**
     * Context used to inflate rows.
     */
    private final Context context;
    /**
     * The list shown, held as given; the owner changes it in place and then notifies the adapter.
     */
    private final List<FirstOverviewBean> items;

    OverviewAdapter(Context context, List<FirstOverviewBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_first_overview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FirstOverviewBean item = items.get(position);
        // item.image is used as a drawable resource id.
        holder.icon.setImageResource(item.image);
        holder.name.setText(item.name);
        holder.num.setText(item.num);
        // Rows flagged isWait show their number in red; all others show it in black.
        holder.num.setTextColor(item.isWait ? Color.RED : Color.BLACK);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the icon, name and number views of one row, so binding does no lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name, num;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.first_overview_icon);
            name = view.findViewById(R.id.first_overview_name);
            num = view.findViewById(R.id.first_overview_num);
        }
    }
}

/**
 * Same rows and colouring as OverviewAdapter, as a separate type for the pending-work list.
 */
class WaitAdapter extends OverviewAdapter {
    WaitAdapter(Context context, List<FirstOverviewBean> items) {
        super(context, items);
    }
}
