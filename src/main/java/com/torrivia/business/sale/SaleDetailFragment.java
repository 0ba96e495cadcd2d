/*
 * Shows one sale application as a list: a header view of detail fields above a list of rows fed by
 * ZhuanLiuAdapter from zhuanLiuList. Callers build it through newInstance, which puts saleId and
 * tabType into the arguments Bundle; onCreateView reads them back, inflates the main layout and
 * the header, binds views, attaches the header and adapter, and only then requests the detail by
 * saleId. The response goes to SaleDetailCallback, which receives this fragment.
 */
package com.torrivia.business.sale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseV4Fragment;
import com.torrivia.business.ZhuanLiuAdapter;
import com.torrivia.entity.SaleDetailBean;
import com.torrivia.entity.ZhuanLiuBean;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailFragment extends BaseV4Fragment {

    private ListView listView;
    private View headerView;

    /**
     * Assigned in newInstance, before the fragment is attached, and also kept in the arguments
     * Bundle so it is restored when the system recreates the fragment.
     */
    private String saleId;
    /**
     * Read from the "tabType" argument; if the Bundle lacks that key the field keeps whatever
     * value it already held.
     */
    int tabType;
    SaleDetailBean saleDetail;

    /**
     * Created in onCreateView over zhuanLiuList, so both share one list instance.
     */
    ZhuanLiuAdapter adapter;

    TextView nameText;
    TextView usernameText;
    TextView moneyText;
    TextView carText;
    TextView carNumText;
    ImageView colorOneImage;
    ImageView colorTwoImage;
    TextView colorText;
    TextView zhidaoText;
    TextView baozhengText;
    TextView weikuanText;
    TextView weikuanTypeText;
    LinearLayout payBaozhenLayout;
    LinearLayout payWeikuanLayout;
    LinearLayout payWeikuanTypeLayout;
    TextView payBaozhenText;
    TextView payWeikuanText;
    TextView payWeikuanTypeText;
    TextView fourSText;
    TextView timeText;
    TextView typeText;
    TextView zhuanLiuText;

    List<ZhuanLiuBean> zhuanLiuList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // Arguments are read on every view creation, so saleId and tabType are restored from the
        // Bundle even when the system recreated the fragment without going through newInstance.
        Bundle args = getArguments();
        if (args != null) {
            saleId = args.getString("saleId");
            // Passing the field itself as the default means a missing key leaves the value set by
            // newInstance unchanged rather than resetting it to 0.
            tabType = args.getInt("tabType", tabType);
        }

        View view = inflater.inflate(R.layout.fragment_sale_detail, viewGroup, false);

        // Inflated with no parent because it is added to the ListView as a header. It must exist
        // before bindViews, which looks up nearly every field inside it.
        headerView = inflater.inflate(R.layout.fragment_sale_detail_list_head, null);

        bindViews(view);

        initData();

        adapter = new ZhuanLiuAdapter(context, zhuanLiuList);
        // The header is added before setAdapter; older platform versions of ListView reject
        // addHeaderView once an adapter is set.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);

        // Runs last, so listView, the header fields and adapter are all assigned before the
        // request is issued.
        loadDetail();

        return view;
    }

    private void loadDetail() {
        // saleId is appended as the last path segment; if it is null, string concatenation appends
        // the text "null".
        String url = "https://service.example/api/trade/car-sale-application/" + saleId;
        OkGo.<String>get(url).execute(new SaleDetailCallback(this));
    }

    /**
     * Sets the fields directly for immediate use and also writes them to the arguments Bundle,
     * which onCreateView reads again.
     */
    public static SaleDetailFragment newInstance(String saleId, int tabType) {
        SaleDetailFragment fragment = new SaleDetailFragment();
        fragment.saleId = saleId;
        fragment.tabType = tabType;
        Bundle args = new Bundle();
        args.putString("saleId", saleId);
        args.putInt("tabType", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View view) {
        // Only the list comes from the fragment's root view; every other field is looked up in
        // headerView.
        listView = view.findViewById(R.id.sale_detail_listview);
        nameText = headerView.findViewById(R.id.sale_detail_head_name);
        usernameText = headerView.findViewById(R.id.sale_detail_head_username);
        moneyText = headerView.findViewById(R.id.sale_detail_head_money);
        carText = headerView.findViewById(R.id.sale_detail_head_car);
        carNumText = headerView.findViewById(R.id.sale_detail_head_car_num);
        colorOneImage = headerView.findViewById(R.id.sale_detail_head_color_one);
        colorTwoImage = headerView.findViewById(R.id.sale_detail_head_color_two);
        colorText = headerView.findViewById(R.id.sale_detail_head_color);
        zhidaoText = headerView.findViewById(R.id.sale_detail_head_zhidao);
        baozhengText = headerView.findViewById(R.id.sale_detail_head_baozheng);
        weikuanText = headerView.findViewById(R.id.sale_detail_head_weikuan);
        weikuanTypeText = headerView.findViewById(R.id.sale_detail_head_weikuan_type);
        payBaozhenText = headerView.findViewById(R.id.sale_detail_head_pay_baozhen);
        payWeikuanText = headerView.findViewById(R.id.sale_detail_head_pay_weikuan);
        payWeikuanTypeText = headerView.findViewById(R.id.sale_detail_head_pay_weikuan_type);
        payBaozhenLayout = headerView.findViewById(R.id.sale_detail_head_pay_baozhen_layout);
        payWeikuanLayout = headerView.findViewById(R.id.sale_detail_head_pay_weikuan_layout);
        payWeikuanTypeLayout = headerView.findViewById(R.id.sale_detail_head_pay_weikuan_type_layout);
        fourSText = headerView.findViewById(R.id.sale_detail_head_4s);
        timeText = headerView.findViewById(R.id.sale_detail_head_time);
        typeText = headerView.findViewById(R.id.sale_detail_head_type);
        zhuanLiuText = headerView.findViewById(R.id.sale_detail_head_liuzhuan);
    }

    private void initData() {
    }
}
