/*
 * Builds the purchasing menu screen. onCreateView inflates the layout, looks up the entry rows,
 * makes the fragment their click handler and then reveals rows according to the permission list
 * stored in preferences. Rows with no matching permission code keep the visibility set in the
 * layout. onClick maps a tapped row's id to the list activity it opens.
 */
package com.torrivia.business.puche;

import com.torrivia.util.PreferenceUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torrivia.R;
import com.torrivia.base.BaseV4Fragment;
import com.torrivia.business.bargain.BargainListActivity;
import com.torrivia.business.sale.SaleListActivity;
import com.torrivia.business.stock.StockListActivity;
import com.torrivia.business.storage.StorageListActivity;
import com.torrivia.entity.PermissionsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购项目Fragment
 */

public class PucheFragment extends BaseV4Fragment {

    private LinearLayout cheyuanyijiaLayout;
    private LinearLayout rukuLayout;
    private LinearLayout xiaoshouLayout;
    private LinearLayout diaoboLayout;
    private LinearLayout kucunLayout;
    private TextView kucunText;//库存详情可查看
    /**
     * Filled by applyPermissions from the stored JSON. The list lives as long as the fragment, so
     * each call appends the parsed entries to whatever it already holds.
     */
    private List<PermissionsBean> permissions = new ArrayList<>();

    /**
     * Must run before bindListeners and applyPermissions, because both use the views stored here.
     */
    private void initViews(View view) {
        cheyuanyijiaLayout = (LinearLayout) view.findViewById(R.id.puche_cheyuanyijia_layout);
        rukuLayout = (LinearLayout) view.findViewById(R.id.puche_ruku_layout);
        xiaoshouLayout = (LinearLayout) view.findViewById(R.id.puche_xiaoshou_layout);
        diaoboLayout = (LinearLayout) view.findViewById(R.id.puche_diaobo_layout);
        kucunLayout = (LinearLayout) view.findViewById(R.id.puche_kucun_layout);
        kucunText = (TextView) view.findViewById(R.id.puche_kucun_text);
    }

    /**
     * Reads the JSON array saved under "permissionsList", parses each element into a
     * PermissionsBean and, for each code, turns on every row that code grants. One code can open
     * several rows: MAI_CAR_4SDCXGHSQQK1 is in both the storage and sale groups, so it shows both
     * rows. The method only ever sets VISIBLE, so a row becomes visible when at least one matching
     * code is present and otherwise stays as the layout left it.
     */
    private void applyPermissions() {
        String permissionsListStr = PreferenceUtil.getString("permissionsList");
        permissions.addAll(JSON.parseArray(permissionsListStr, PermissionsBean.class));
        for (PermissionsBean per : permissions) {
            if (per.code.equals("MAI_CAR_JMSCXPCRKSQ1") || per.code.equals("MAI_CAR_4SDCXGHSQQK1") ||
                    per.code.equals("MAI_CAR_ZJCCXQX4SDSQQK1") || per.code.equals("MAI_CAR_CXPCRKSQ1")) {
                rukuLayout.setVisibility(View.VISIBLE);//车源入库
            }
            if (per.code.equals("MAI_CAR_JMSCXPCXSSQ1") || per.code.equals("MAI_CAR_4SDCXGHSQQK1") ||
                    per.code.equals("MAI_CAR_ZJCCXQX4SDSQQK1") || per.code.equals("MAI_CAR_CXPCXSSQ1")) {
                xiaoshouLayout.setVisibility(View.VISIBLE);//车源销售
            }
            if (per.code.equals("MAI_CAR_CXPCDBSQ1") || per.code.equals("MAI_CAR_4SDCXGHSQQK1") ||
                    per.code.equals("MAI_CAR_ZJCCXQX4SDSQQK1")) {
                // 调拨权限不改变显示
            }
            if (per.code.equals("MAI_CAR_ZJCCKCYYJ1") || per.code.equals("MAI_CAR_4SDCKCYYJ1") ||
                    per.code.equals("MAI_CAR_JMSCKCYYJ1") || per.code.equals("MAI_CAR_CKCYYJ1")) {
                cheyuanyijiaLayout.setVisibility(View.VISIBLE);//车源议价
            }
            if (per.code.equals("MAI_CAR_CXPCKC1") || per.code.equals("MAI_CAR_JMSCXPCKC1") ||
                    per.code.equals("MAI_CAR_4SDCXGHKCQK1") || per.code.equals("MAI_CAR_ZJCCXQX4SDKCQK1")) {
                // The stock row and its detail text are revealed together by the same four codes.
                kucunLayout.setVisibility(View.VISIBLE);//车源库存
                kucunText.setVisibility(View.VISIBLE);//库存详情可见
            }
        }
    }

    private void bindListeners() {
        cheyuanyijiaLayout.setOnClickListener(this);
        rukuLayout.setOnClickListener(this);
        xiaoshouLayout.setOnClickListener(this);
        diaoboLayout.setOnClickListener(this);
        kucunLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case opens its list screen with a new Intent built from the fragment's context.
        switch (v.getId()) {
            case R.id.puche_cheyuanyijia_layout: //车源议价
                startActivity(new Intent(context, BargainListActivity.class));
                break;
            case R.id.puche_ruku_layout: //车源入库
                startActivity(new Intent(context, StorageListActivity.class));
                break;
            case R.id.puche_xiaoshou_layout: //车源销售
                startActivity(new Intent(context, SaleListActivity.class));
                break;
            case R.id.puche_kucun_layout: //车源库存
                startActivity(new Intent(context, StockListActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_puche, container, false);
        initViews(view);
        bindListeners();
        applyPermissions();
        return view;
    }
}
