package com.torrivia.business.stock;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.UpStockTakeBean;
import com.torrivia.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.request.PostRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加车辆盘库记录
 */
public class AddStockTakeActivity extends BaseAppCompatActivity {

    private LinearLayout chooseCarLayout;//选择车辆损伤
    private TextView chooseCarText;//选择车辆text
    private TextView timeText;//时间
    private EditText contentEdit;//盘库内容
    private TextView cancelText;//取消
    private TextView okText;//确认

    private String stockId;//车辆编号
    private String formattedTime;//需要传输给服务器时间格式
    private String carType;//车辆损伤类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stock_take);

        //得到车辆编号
        stockId = getIntent().getStringExtra("id");
        initViews();
        setClickListeners();
    }

    /**
     * toolbar 设置
     *
     * @param toolbar
     * @param actionBar
     */
    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        toolbar.setTitle("添加盘库记录");
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        chooseCarLayout = (LinearLayout) findViewById(R.id.add_stock_take_choose_car_layout);
        chooseCarText = (TextView) findViewById(R.id.add_stock_take_choose_car);
        contentEdit = (EditText) findViewById(R.id.add_stock_take_content);//车辆盘库内容
        timeText = (TextView) findViewById(R.id.add_stock_take_time);
        cancelText = (TextView) findViewById(R.id.add_stock_take_cancel);
        okText = (TextView) findViewById(R.id.add_stock_take_ok);

        //获取当前时间
        Date date = new Date();
        // The time is taken once, when the screen opens, so a record submitted later still carries
        // the opening minute.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = simpleDateFormat.format(date);//当前时间字符串
        try {
            //声明变量，传给服务器
            formattedTime = TimeUtils.dateToStamp(currentTime + " :00");
        } catch (ParseException e) {
            // If parsing fails, formattedTime stays null while the screen still shows the current
            // time.
            e.printStackTrace();
        }

        //设置界面为当前时间
        timeText.setText(currentTime);
    }

    private void setClickListeners() {
        chooseCarLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);
    }

    /**
     * Activity返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 must match the one passed to startActivityForResult in onClick. A
        // cancelled pick leaves the earlier name and carType unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //选择损伤成功
            String name = data.getStringExtra("name");
            chooseCarText.setText(name);
            chooseCarText.setTextColor(getResources().getColor(R.color.text_black));

            //获取损伤type
            carType = data.getStringExtra("type");
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_stock_take_choose_car_layout:
                //选择车辆损伤
                Intent intent = new Intent(context, SelectCarDamageActivity.class);
                // carType is null until a damage has been picked. The selection screen then
                // matches no row and preselects nothing.
                intent.putExtra("type", carType);//给选择损伤的界面传入数据，让它知道这之前有没有选过损伤，并显示在界面上
                // Request code 1 is checked again in onActivityResult.
                startActivityForResult(intent, 1);

                break;
            case R.id.add_stock_take_cancel:
                //取消
                finish();
                break;
            case R.id.add_stock_take_ok:
                //确定
                //提交到服务器
                submitStockTake();
                break;
        }
    }

    /**
     * 提交车辆盘库信息
     */
    private void submitStockTake() {
        //判空
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            ToastUtils.showShort("请输入盘库内容");
            return;
        }
        //请求数据
        UpStockTakeBean upStockTakeBean = new UpStockTakeBean(stockId, carType, contentEdit.getText().toString().trim(), formattedTime);
        try {
            // The bean is serialized with fastjson and re-parsed into an org.json object for the
            // request body.
            JSONObject object = new JSONObject(JSON.toJSONString(upStockTakeBean));
            // The loading view is shown only after the JSON step succeeds, so a JSONException
            // never leaves it showing.
            showProgress();
            PostRequest postRequest = (PostRequest) com.lzy.okgo.OkGo.<String>post("https://service.example/api/trade/stocktake").upJson(object);
            postRequest.execute(new AddStockTakeCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
