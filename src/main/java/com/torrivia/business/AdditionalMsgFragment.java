/*
 * Shows a record's supplementary information as plain text rows. When the view is created, it
 * fetches the record chosen by type and id and adds one row per field into a LinearLayout. The
 * type selects both the endpoint path and the bean that annexeInfo is read into. Rows are only
 * added after a 200 reply while the fragment is still added.
 */
package com.torrivia.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.R;
import com.torrivia.entity.AnnexeInfoBean;
import com.torrivia.entity.AnnexeInfoSaleBean;
import com.torrivia.util.AmountFormatter;

/**
 * The supplementary information of a record: type 1 a stock car, 2 a storage application (each
 * its annexeInfo: delivery region and address, guide price), 3 a sale (its customer's region, ID
 * card and address).
 */
public class AdditionalMsgFragment extends Fragment {
    /**
     * Indexed by type − 1, so type must be 1, 2 or 3. For example, type 2 fetches
     * .../trade/car-distribution-application/ followed by the id, and any other type throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] RECORDS = {"warehouseCar/", "car-distribution-application/", "car-sale-application/"};
    private int type;
    private String id;
    private LinearLayout rows;

    /**
     * Type and id go into both the fields and the arguments bundle. onCreateView reads the bundle,
     * so the values survive the fragment being recreated.
     */
    public static AdditionalMsgFragment newInstance(int type, String carId, String id) {
        AdditionalMsgFragment fragment = new AdditionalMsgFragment();
        fragment.type = type;
        fragment.id = id;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_additional_msg, container, false);
        // Reads the arguments rather than the fields, because a fragment recreated by the system
        // receives only its bundle.
        type = getArguments().getInt("type");
        id = getArguments().getString("id");
        rows = view.findViewById(R.id.additional_msg_layout);
        OkGo.<String>get("https://service.example/api/trade/" + RECORDS[type - 1] + id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json = JSON.parseObject(response.body());
                // isAdded skips replies that arrive after the fragment has left its activity, when
                // getContext in addRow could return null.
                if (json.getIntValue("code") != 200 || !isAdded()) {
                    return;
                }
                // Types 1 and 2 share AnnexeInfoBean and return after their three rows; type 3
                // reads the sale bean below.
                if (type != 3) {
                    AnnexeInfoBean info = json.getJSONObject("data").getObject("annexeInfo", AnnexeInfoBean.class);
                    if (info != null) {
                        addRow("交车地区", info.toProvinceName + " " + info.toCityName + " " + info.toAreaName);
                        addRow("交车地址", info.toAddress);
                        // guidePrice is turned into a string, formatted in units of ten thousand
                        // and followed by 万元.
                        addRow("指导价", AmountFormatter.formatTenThousand(info.guidePrice + "") + "万元");
                    }
                    return;
                }
                AnnexeInfoSaleBean info = json.getJSONObject("data").getObject("annexeInfo", AnnexeInfoSaleBean.class);
                if (info != null) {
                    // A null province leaves the whole region row blank instead of starting it
                    // with "null".
                    addRow("客户地区", info.customerProvinceName == null ? "" : info.customerProvinceName + " "
                            + info.customerCityName + " " + info.customerAreaName);
                    addRow("身份证号", info.customerIdCard);
                    addRow("详细地址", info.customerAddress);
                }
            }
        });
        return view;
    }

    private void addRow(String label, String value) {
        TextView row = new TextView(getContext());
        // The padding values are raw pixels: 12 above and 12 below each row.
        row.setPadding(0, 12, 0, 12);
        // Joins label and value with a full-width colon, and a null value prints as an empty
        // string.
        row.setText(label + "：" + (value == null ? "" : value));
        rows.addView(row);
    }
}
