/*
 * Shows one bargain record and lets the user revoke it, confirm or handle it, dial the other party
 * or open the linked car goods page. onCreate reads the record id from the launching intent, binds
 * the views and click listeners, then starts the network load, in that order, because
 * loadBargainDetail uses bargainId and the listeners need the views found first. The revoke,
 * confirm and handle screens are started for a result. A RESULT_OK from any of them triggers
 * loadBargainDetail again, so the page shows the record's new state.
 */
package com.torrivia.business.bargain;

import com.torrivia.util.PreferenceUtil;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.business.bargaining.CarDetailActivity;
import com.torrivia.entity.BargainBean;
import com.torrivia.entity.PermissionsBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class BargainDetailActivity extends BaseAppCompatActivity {
    private LinearLayout backLayout;
    TextView carNameText;
    ImageView colorOneImage;
    ImageView colorTwoImage;
    TextView colorText;
    TextView priceText;
    TextView typeText;
    TextView numText;
    TextView expectText;
    private TextView jumpButton;
    TextView nameText;
    TextView expectTwoText;
    TextView timeText;
    TextView yxRemarksText;
    TextView handleNameText;
    TextView handleTimeText;
    TextView clRemarksText;
    LinearLayout okLayout;
    ImageView lineImage;
    TextView okButton;
    TextView stateText;
    TextView revokeText;
    private ImageView phoneImage;
    /**
     * Id from the launching intent's "id" extra. It is appended to the detail request path, so
     * every load, including reloads after a sub-screen returns, fetches this same record.
     */
    private String bargainId;
    int type;
    /**
     * Loaded record. Every action in onClick checks it for null first, so taps do nothing until a
     * record has been assigned here.
     */
    BargainBean bargain;
    /**
     * Permission entries parsed from the JSON array stored under the "permissionsList" preference;
     * onCreate fills it once.
     */
    List<PermissionsBean> permissions = new ArrayList<>();

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        actionBar.hide();
        setupStatusBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_detail);
        // Read the extras before any load starts; loadBargainDetail builds its request from
        // bargainId.
        bargainId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        String permissionsList = PreferenceUtil.getString("permissionsList");
        // fastjson turns the stored JSON array string into PermissionsBean objects and appends
        // them to the list.
        permissions.addAll(JSON.parseArray(permissionsList, PermissionsBean.class));
        initViews();
        bindClickListeners();
        // Needs initViews to have run, since the response is handled through DetailCallback, which
        // is given this activity.
        loadBargainDetail();
    }

    private void bindClickListeners() {
        // The activity itself is the click listener for all five targets, and onClick tells them
        // apart by view id.
        backLayout.setOnClickListener(this);
        revokeText.setOnClickListener(this);
        phoneImage.setOnClickListener(this);
        jumpButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bargain_detail_back:
                // back
                finish();
                break;
            case R.id.bargain_detail_revoke:
                // 取消
                if (bargain != null) {
                    // Revoking goes through RevokeAndOKActivity without the "isOK" extra and uses
                    // request code 1, so onActivityResult can tell it apart from the confirm path.
                    Intent revokeIntent = new Intent(context, RevokeAndOKActivity.class);
                    revokeIntent.putExtra("bean", bargain);
                    startActivityForResult(revokeIntent, 1);
                }
                break;
            case R.id.bargain_detail_phone:
                //打电话
                if (bargain != null && !TextUtils.isEmpty(bargain.intentionPartyPhone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed and the user still has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + bargain.intentionPartyPhone));
                    startActivity(intent);
                }
                break;
            case R.id.bargain_detail_jump:
                // 直达
                if (bargain != null) {
                    Intent intent = new Intent(context, CarDetailActivity.class);
                    // type 1 and the record's carGoodsId tell CarDetailActivity which goods to
                    // open and in which mode.
                    intent.putExtra("type", 1);
                    intent.putExtra("id", bargain.carGoodsId);
                    startActivity(intent);
                }
                break;
            case R.id.bargain_detail_ok:
                // 确认
                if (bargain != null) {
                    // Status 1 sends the user to the confirm form, which is RevokeAndOKActivity
                    // with "isOK" true and request code 2. Any other status opens
                    // HandleBargainActivity with code 3.
                    if (bargain.status == 1) {
                        Intent okIntent = new Intent(context, RevokeAndOKActivity.class);
                        okIntent.putExtra("isOK", true);
                        okIntent.putExtra("bean", bargain);
                        startActivityForResult(okIntent, 2);
                    } else {
                        Intent handleIntent = new Intent(context, HandleBargainActivity.class);
                        handleIntent.putExtra("bean", bargain);
                        startActivityForResult(handleIntent, 3);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three request codes handle a result the same way: only RESULT_OK reloads the record,
        // and a cancelled sub-screen leaves the current data on screen.
        switch (requestCode) {
            case 1:
                // 取消处理完成
                if (resultCode == RESULT_OK) {
                    loadBargainDetail();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    loadBargainDetail();
                }
                break;
            case 3:
                // 已办处理完成
                if (resultCode == RESULT_OK) {
                    loadBargainDetail();
                }
                break;
        }
    }

    /**
     * Every view field that onClick or the load path uses is bound here; bindClickListeners must
     * run after this or setOnClickListener would get null views.
     */
    private void initViews() {
        backLayout = findViewById(R.id.bargain_detail_back);
        revokeText = findViewById(R.id.bargain_detail_revoke);
        carNameText = findViewById(R.id.bargain_detail_car_name);
        colorOneImage = findViewById(R.id.bargain_detail_color_one);
        colorTwoImage = findViewById(R.id.bargain_detail_color_two);
        colorText = findViewById(R.id.bargain_detail_color_text);
        priceText = findViewById(R.id.bargain_detail_price);
        typeText = findViewById(R.id.bargain_detail_type);
        numText = findViewById(R.id.bargain_detail_num);
        expectText = findViewById(R.id.bargain_detail_expect);
        jumpButton = findViewById(R.id.bargain_detail_jump);
        nameText = findViewById(R.id.bargain_detail_name);
        phoneImage = findViewById(R.id.bargain_detail_phone);
        timeText = findViewById(R.id.bargain_detail_time);
        stateText = findViewById(R.id.bargain_detail_state);
        expectTwoText = findViewById(R.id.bargain_detail_expect_two);
        yxRemarksText = findViewById(R.id.bargain_detail_yx_emarks);
        handleNameText = findViewById(R.id.bargain_detail_handle_name);
        handleTimeText = findViewById(R.id.bargain_detail_handle_time);
        clRemarksText = findViewById(R.id.bargain_detail_cl_emarks);
        okLayout = findViewById(R.id.bargain_detail_ok_layout);
        lineImage = findViewById(R.id.bargain_detail_line);
        okButton = findViewById(R.id.bargain_detail_ok);
    }

    private void loadBargainDetail() {
        // The record id becomes the last path segment of the GET request.
        GetRequest request = OkGo.get("https://trade-api.example/api/trade/car-goods-bargain/" + bargainId);
        // The callback gets this activity so it can work with the activity's fields and views when
        // the response comes in.
        request.execute(new DetailCallback(BargainDetailActivity.this));
    }
}
