/*
 * Shows the details of one car source, looked up by the "id" extra, and lets the user go on to
 * bargaining for it. onCreate reads the "id" and "type" extras and binds the views. When type is 1
 * it hides the confirm button row and its divider; otherwise it requests the bargain-edit
 * endpoint. In both cases it then loads the car detail. Responses go to callback objects that
 * receive this activity. Tapping the confirm button opens BargainingActivity with carSource, but
 * only once carSource has been assigned.
 */
package com.torrivia.business.bargaining;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.CarSourceBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

public class CarDetailActivity extends BaseAppCompatActivity {

    private String goodsId;
    /**
     * Stays null until assigned, and onClick ignores the confirm tap while it is null.
     */
    CarSourceBean carSource;
    /**
     * Value 1 hides the bargain controls and skips the bargain-edit request; any other value,
     * including the default 0 when the extra is absent, shows them.
     */
    int carType;

    ImageView lineView;
    LinearLayout okLayout;// 确定砍价按钮布局
    private TextView okView;// 确定砍价按钮
    ImageView imageView;// 车型头像
    TextView nameView;// 车型名称
    TextView priceView;
    TextView zhidaoView;
    TextView msgView;// 车辆信息
    TextView colorView;// 车身颜色
    TextView levelView;
    TextView logisticsView;
    TextView addressView;// 车源所属地
    TextView typeView;
    LinearLayout noteLayout;
    TextView noteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_car_detail_old);

        // Read before any request is built, because loadCarDetail appends this id to the URL path.
        goodsId = getIntent().getStringExtra("id");
        carType = getIntent().getIntExtra("type", 0);

        // bindViews must run before setClickListeners and the visibility branch below, since both
        // dereference the fields it fills.
        bindViews();
        setClickListeners();

        if (carType == 1) {
            okLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            requestBargainEdit();
        }

        // The detail load runs for every type, after the optional bargain-edit request.
        loadCarDetail();
    }

    private void requestBargainEdit() {
        // Sent with no parameters; BargainEditCallback receives this activity to handle the reply.
        GetRequest request = OkGo.get("https://trade-app.example/api/trade/user/bargain-edit");

        request.execute(new BargainEditCallback(this));
    }

    private void setClickListeners() {
        okView.setOnClickListener(this);
    }

    private void bindViews() {
        lineView = (ImageView) findViewById(R.id.car_detail_line);
        okLayout = (LinearLayout) findViewById(R.id.car_detail_ok_layout);
        okView = (TextView) findViewById(R.id.car_detail_ok);
        imageView = (ImageView) findViewById(R.id.car_detail_image);
        nameView = (TextView) findViewById(R.id.car_detail_name);
        priceView = (TextView) findViewById(R.id.car_detail_price);
        zhidaoView = (TextView) findViewById(R.id.car_detail_zhidao);
        msgView = (TextView) findViewById(R.id.car_detail_msg);
        colorView = (TextView) findViewById(R.id.car_detail_color);
        levelView = (TextView) findViewById(R.id.car_detail_level);
        logisticsView = (TextView) findViewById(R.id.car_detail_logistics);
        addressView = (TextView) findViewById(R.id.car_detail_address);
        typeView = (TextView) findViewById(R.id.car_detail_type);
        noteLayout = (LinearLayout) findViewById(R.id.car_detail_note_Layout);
        noteView = (TextView) findViewById(R.id.car_detail_note);
    }

    private void loadCarDetail() {
        // The progress indicator is shown before the detail request is sent.
        showProgress();

        GetRequest request = OkGo.get("https://trade-app.example/api/trade/car-goods/app/" + goodsId);
        request.execute(new CarGoodsCallback(this));
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs first, then this screen's own button ids are
        // checked.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.car_detail_ok:// 去砍价，砍价详情

                if (carSource != null) {
                    Intent intent = new Intent(context, BargainingActivity.class);
                    // This putExtra call compiles only because CarSourceBean is Serializable or
                    // Parcelable; BargainingActivity reads the bean back under the "data" key.
                    intent.putExtra("data", carSource);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {

        toolbar.setTitle("车源详情");
    }
}
