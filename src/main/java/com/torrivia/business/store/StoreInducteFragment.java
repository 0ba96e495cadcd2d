/*
 * Shows one dealer or plant record fetched by id. onCreateView reads franchiseeId and dealerType
 * from the arguments, binds the views and registers the edit click. loadData then picks one of
 * three GET endpoints by dealerType. Each success callback passes the reply's Data to fillData,
 * which writes the text views, turns companyTypeId into a label and sets which rows show for the
 * current dealerType. Tapping the edit row opens AddStoreMsgActivity with the id.
 */
package com.torrivia.business.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseV4Fragment;
import com.torrivia.entity.BaseResponse;
import com.torrivia.entity.BusinessMsgBean;
import com.torrivia.http.DialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class StoreInducteFragment extends BaseV4Fragment {

    /**
     * Filled only by fillData; typeView keeps its previous text when companyTypeId is not 1, 2 or
     * 4.
     */
    private TextView fullNameView, shortNameView, phoneView, nameView, factoryNameView, typeView, levelView, brandView, addressView, addressMsgView, remarksView, joinNameView, joinTimeView, createTimeView;
    /**
     * fillData sets these rows' visibility by dealerType; editLayout is also the click target
     * handled in onClick.
     */
    private LinearLayout editLayout, levelLayout, brandLayout, factoryLayout;
    /**
     * Appended to each request path and sent as the "id" extra to the edit screen.
     */
    private String franchiseeId;
    /**
     * 0, 1 or 2 picks the endpoint and the visible rows; with no arguments it stays 0, the
     * secondary dealer case.
     */
    private int dealerType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_inducte, container, false);
        Bundle args = getArguments();
        if (args != null) {
            // The current field value is the fallback, so a key missing from the bundle keeps what
            // newInstance set; after re-creation the bundle alone restores both values.
            franchiseeId = args.getString("franchiseeId", franchiseeId);
            dealerType = args.getInt("dealerType", dealerType);
        }
        // initViews must run first: initListeners uses editLayout at once, and fillData later
        // writes every bound view.
        initViews(view);
        initListeners();
        loadData();
        return view;
    }

    /**
     * Public, so it can be called again to reload; a dealerType outside 0 to 2 sends no request
     * and the views keep their layout text.
     */
    public void loadData() {
        switch (dealerType) {
            case 0:
                loadSecondaryDealer();
                break;
            case 1:
                loadPrimaryDealer();
                break;
            case 2:
                loadMainEnginePlant();
                break;
        }
    }

    /**
     * 二级经销商
     */
    private void loadSecondaryDealer() {
        // The path ends with franchiseeId; on success DialogCallback hands back the parsed reply,
        // and its Data goes to fillData.
        OkGo.<BaseResponse<BusinessMsgBean>>get("https://car-wap.dealer.example/api/trade/secondaryDealer/" + franchiseeId)
                .execute(new DialogCallback<BaseResponse<BusinessMsgBean>>() {

                    @Override
                    public void onSuccess(Response<BaseResponse<BusinessMsgBean>> response) {
                        fillData(response.body().Data);
                    }

                });
    }

    /**
     * 一级经销商
     */
    private void loadPrimaryDealer() {
        // Same flow as loadSecondaryDealer; only the endpoint differs.
        OkGo.<BaseResponse<BusinessMsgBean>>get("https://car-wap.dealer.example/api/trade/primaryDealer/" + franchiseeId)
                .execute(new DialogCallback<BaseResponse<BusinessMsgBean>>() {

                    @Override
                    public void onSuccess(Response<BaseResponse<BusinessMsgBean>> response) {
                        fillData(response.body().Data);
                    }

                });
    }

    /**
     * 主机厂
     */
    private void loadMainEnginePlant() {
        OkGo.<BaseResponse<BusinessMsgBean>>get("https://car-wap.dealer.example/api/trade/mainEnginePlant/" + franchiseeId)
                .execute(new DialogCallback<BaseResponse<BusinessMsgBean>>() {

                    @Override
                    public void onSuccess(Response<BaseResponse<BusinessMsgBean>> response) {
                        fillData(response.body().Data);
                    }

                });
    }

    private void initListeners() {
        // The fragment is its own listener, so the click reaches onClick below, which matches the
        // view id.
        editLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.store_inducte_edit:
                Intent intent = new Intent(context, AddStoreMsgActivity.class);
                intent.putExtra("id", franchiseeId);
                // Only dealerType 0 adds "isJia" as true; for 1 the extra is absent, and for 2
                // fillData hides the edit row.
                if (dealerType == 0)
                    intent.putExtra("isJia", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sets the id and type on the new instance and in its arguments. dealerType uses the same 0, 1, 2 codes as
     * loadData.
     */
    public static StoreInducteFragment newInstance(String franchiseeId, int dealerType) {
        StoreInducteFragment fragment = new StoreInducteFragment();
        // The fields serve this first instance; the bundle keeps both values for a re-created
        // fragment, where onCreateView reads them back.
        fragment.franchiseeId = franchiseeId;
        fragment.dealerType = dealerType;
        Bundle args = new Bundle();
        args.putString("franchiseeId", franchiseeId);
        args.putInt("dealerType", dealerType);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View view) {
        fullNameView = view.findViewById(R.id.store_inducte_full_name);
        shortNameView = view.findViewById(R.id.store_inducte_short_name);
        phoneView = view.findViewById(R.id.store_inducte_phone);
        nameView = view.findViewById(R.id.store_inducte_name);
        factoryLayout = view.findViewById(R.id.store_inducte_factory_layout);
        factoryNameView = view.findViewById(R.id.store_inducte_factory_name);
        typeView = view.findViewById(R.id.store_inducte_type);
        levelLayout = view.findViewById(R.id.store_inducte_level_layout);
        levelView = view.findViewById(R.id.store_inducte_level);
        brandLayout = view.findViewById(R.id.store_inducte_brand_layout);
        brandView = view.findViewById(R.id.store_inducte_brand);
        addressView = view.findViewById(R.id.store_inducte_address);
        addressMsgView = view.findViewById(R.id.store_inducte_address_msg);
        remarksView = view.findViewById(R.id.store_inducte_remarks);
        joinNameView = view.findViewById(R.id.store_inducte_join_name);
        joinTimeView = view.findViewById(R.id.store_inducte_join_time);
        createTimeView = view.findViewById(R.id.store_inducte_create_time);
        editLayout = view.findViewById(R.id.store_inducte_edit);
    }

    /**
     * item and its companyTypeId must be non-null, or the calls below throw NullPointerException.
     */
    private void fillData(BusinessMsgBean item) {
        fullNameView.setText(item.name);
        shortNameView.setText(item.shortName);
        phoneView.setText(item.userPhone);
        nameView.setText(item.userName);
        factoryNameView.setText(item.mainEnginePlantName);
        // For example companyTypeId "2" shows 加盟商; "3" matches none, so no text is set.
        if (item.companyTypeId.equals("1"))
            typeView.setText("4S店");
        else if (item.companyTypeId.equals("2"))
            typeView.setText("加盟商");
        else if (item.companyTypeId.equals("4"))
            typeView.setText("主机厂");
        levelView.setText(item.secondaryDealerLevel);
        brandView.setText(item.subBrandNameList);
        // Joined with single spaces; a null part appears as the text "null", as Java string
        // concatenation gives.
        addressView.setText(item.province + " " + item.city + " " + item.area);
        addressMsgView.setText(item.address);
        remarksView.setText(item.remark);
        joinNameView.setText(item.accessPerson);
        joinTimeView.setText(item.accessTime);
        createTimeView.setText(item.createdTime);

        // Type 0 shows level and edit and hides factory and brand; 1 shows factory, brand and
        // edit; 2 shows brand only. Until the reply arrives, the rows keep their layout
        // visibility.
        switch (dealerType) {
            case 0:
                levelLayout.setVisibility(View.VISIBLE);
                factoryLayout.setVisibility(View.GONE);
                brandLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                levelLayout.setVisibility(View.GONE);
                factoryLayout.setVisibility(View.VISIBLE);
                brandLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                levelLayout.setVisibility(View.GONE);
                factoryLayout.setVisibility(View.GONE);
                brandLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.GONE);
                break;
        }
    }

}
