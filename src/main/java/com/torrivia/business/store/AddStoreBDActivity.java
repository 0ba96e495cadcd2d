/*
 * Lets the user assign a BD person to the store whose id arrives in the "id" extra, in one of two
 * modes chosen by the "tab" extra: 0 for the secondary dealer, any other value for the primary
 * dealer. The mode decides which GET lookups run at startup and which PUT endpoint the OK button
 * calls, each with storeId appended to the path. Tapping the name field opens SelectBDActivity
 * with request code 1, and its result becomes selectedBd. On submit, selectedBd wins over
 * currentPeople, its account, positionId and userId are serialized and sent, and every network
 * reply goes to a callback object that receives this activity.
 */
package com.torrivia.business.store;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.BDPeopleBean;
import com.torrivia.entity.BDTBean;
import com.torrivia.entity.BDbean;
import com.torrivia.entity.StoreBDBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PutRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddStoreBDActivity extends BaseAppCompatActivity {

    TextView nameText;
    private TextView titleText;
    private TextView okButton;
    private RecyclerView recyclerView;
    StoreBDAdapter adapter;
    /**
     * 0 selects secondary-dealer mode and every other value selects primary-dealer mode, both in
     * updateTabVisibility and in onClick.
     */
    private int tab;

    private String storeId;
    /**
     * Backing list handed to StoreBDAdapter in setupRecycler; it starts empty.
     */
    List<StoreBDBean> storeBdList = new ArrayList<>();
    /**
     * Fallback BD identity for submission when nothing was picked; while it is null the name field
     * does not open the picker.
     */
    BDPeopleBean currentPeople;
    /**
     * Set only by onActivityResult for request code 1, and preferred over currentPeople when the
     * submit body is built.
     */
    private BDbean selectedBd;
    /**
     * Only changes the OK button label here; both labels submit the same way.
     */
    boolean isEdit;


    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        toolbar.setTitle("");
        setupStatusBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_store_bd);

        // Absent extras give tab 0 (secondary mode) and isEdit false; a null storeId would be
        // concatenated into every URL as the text "null".
        storeId = getIntent().getStringExtra("id");
        tab = getIntent().getIntExtra("tab", 0);
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        // findViews must run first because the following calls dereference the view fields; the
        // adapter is also created before updateTabVisibility issues its requests.
        findViews();
        bindClicks();
        setupRecycler();
        updateTabVisibility();

        if (isEdit) {
            okButton.setText("确定");
        }else{
            okButton.setText("下一步");
        }

    }

    private void findViews() {
        nameText = findViewById(R.id.add_store_bd_name);
        titleText = findViewById(R.id.add_store_bd_title);
        okButton = findViewById(R.id.add_store_bd_ok);
        recyclerView = findViewById(R.id.add_store_bd_recycler);
    }

    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        adapter = new StoreBDAdapter(this.context, storeBdList);
        recyclerView.setAdapter(adapter);

    }

    private void updateTabVisibility() {
        // Secondary mode shows the title and issues two independent GETs whose replies may arrive
        // in either order.
        if (tab == 0) {
            titleText.setVisibility(View.VISIBLE);
            loadSecondaryDealer();
            loadSecondaryPrimaryDealer();
        } else {
            titleText.setVisibility(View.GONE);
            loadPrimaryDealer();
        }
    }

    private void bindClicks() {
        nameText.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private void loadPrimaryDealer() {
        OkGo.<String>get("https://dealer-api.example/api/trade/primaryDealer/" + storeId).execute(new PrimaryDealerCallback(this));
    }

    private void loadSecondaryDealer() {
        OkGo.<String>get("https://dealer-api.example/api/trade/secondaryDealer/" + storeId).execute(new SecondaryDealerCallback(this));
    }

    private void loadSecondaryPrimaryDealer() {
        OkGo.<String>get("https://dealer-api.example/api/trade/secondaryDealer/primaryDealer/" + storeId).execute(new SecondaryPrimaryDealerCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the picker started in onClick; a cancelled picker leaves the
        // earlier selection and label unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            selectedBd = (BDbean) data.getSerializableExtra("bean");
            nameText.setText(selectedBd.name);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.add_store_bd_name:
                // The current label is passed trimmed as the "name" extra.
                if (currentPeople != null) {
                    Intent intent = new Intent(context, SelectBDActivity.class);
                    intent.putExtra("name", nameText.getText().toString().trim());
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.add_store_bd_ok:
                if (tab == 0) {
                    submitSecondaryBd();
                } else {
                    submitPrimaryBd();
                }
                break;
        }
    }

    private void submitPrimaryBd() {
        String url = "https://dealer-api.example/api/trade/primaryDealer/bd/" + storeId;
        BDTBean tBean = new BDTBean();
        // With neither a picked nor a current BD there is nothing to send, so the tap does
        // nothing.
        if (selectedBd == null && currentPeople == null) {
            return;
        }
        if (selectedBd == null) {
            tBean.account = currentPeople.account;
            tBean.positionId = currentPeople.positionId;
            tBean.userId = currentPeople.userId;
        } else {
            tBean.account = selectedBd.account;
            tBean.positionId = selectedBd.positionId;
            tBean.userId = selectedBd.userId;
        }
        JSONObject jsonObject = null;
        try {
            // fastjson produces the string and org.json reparses it because upJson takes a
            // JSONObject; if that parse throws, the trace is printed and null is passed on to
            // upJson.
            jsonObject = new JSONObject(JSON.toJSONString(tBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PutRequest request = OkGo.<String>put(url).upJson(jsonObject);
        request.execute(new SubmitPrimaryBdCallback(this));
    }


    private void submitSecondaryBd() {
        // Same body rules as submitPrimaryBd; only the endpoint path and the callback differ.
        if (selectedBd == null && currentPeople == null) {
            return;
        }
        BDTBean tBean = new BDTBean();
        if (selectedBd == null) {
            tBean.account = currentPeople.account;
            tBean.positionId = currentPeople.positionId;
            tBean.userId = currentPeople.userId;
        } else {
            tBean.account = selectedBd.account;
            tBean.positionId = selectedBd.positionId;
            tBean.userId = selectedBd.userId;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(JSON.toJSONString(tBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://dealer-api.example/api/trade/secondaryDealer/bd/" + storeId;
        PutRequest request = OkGo.<String>put(url).upJson(jsonObject);
        request.execute(new SubmitSecondaryBdCallback(this));
    }

}
