/*
 * Lets the user pick a car model and then one of that model's body colours, and returns the choice
 * to the calling screen as a StorageCarMsgBean in the "carMsgBean" extra. The name row starts
 * SelectCarActivity with request code 1, which returns the brandBean, vehicleBean and modelBean
 * extras. The colour row starts SelectCarColorActivity with request code 2, which returns a
 * colorBean extra. onActivityResult stores these in the four bean fields. The OK button checks
 * them, copies their ids, names, price and colours into the result, then finishes.
 */
package com.torrivia.business.storage;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.business.selectcar.SelectCarActivity;
import com.torrivia.business.selectcar.SelectCarColorActivity;
import com.torrivia.entity.BrandCarBean;
import com.torrivia.entity.CarColorBean;
import com.torrivia.entity.ModelBean;
import com.torrivia.entity.StorageCarMsgBean;
import com.torrivia.entity.VehicleBean;
import com.torrivia.util.AmountFormatter;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

/**
 * 添加车辆
 */
public class StorageAddCarActivity extends BaseAppCompatActivity {


    /**
     * All three are assigned together from one request-1 result; colorBean comes from request 2
     * and is set back to null whenever a new model arrives.
     */
    private BrandCarBean brandBean;
    private VehicleBean vehicleBean;
    private ModelBean modelBean;
    private CarColorBean colorBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_add_car);

        bindViews();
        bindClickListeners();
    }

    @Override
    public void initToolbar(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        // Unlike the stock list screens, this one keeps the action bar and only sets its title.
        toolbar.setTitle("添加车辆");
    }

    private void bindViews() {
        nameLayout = findViewById(R.id.storage_add_car_name_layout);
        carNameText = findViewById(R.id.storage_add_car_name);
        colorLayout = findViewById(R.id.storage_add_car_color_layout);
        colorText = findViewById(R.id.storage_add_car_color);
        priceText = findViewById(R.id.storage_add_car_price);
        okButton = findViewById(R.id.storage_add_car_ok);
    }

    private void bindClickListeners() {
        nameLayout.setOnClickListener(this);
        colorLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private LinearLayout nameLayout;
    private TextView carNameText;
    private LinearLayout colorLayout;
    private TextView colorText;
    private TextView priceText;
    private TextView okButton;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes match the startActivityForResult calls in onClick: 1 for the car picker, 2 for the
        // colour picker. Any result other than RESULT_OK leaves the earlier selection as it was.
        switch (requestCode) {
            case 1://car
                if (resultCode == RESULT_OK) {
                    brandBean = (BrandCarBean) data.getSerializableExtra("brandBean");
                    vehicleBean = (VehicleBean) data.getSerializableExtra("vehicleBean");
                    modelBean = (ModelBean) data.getSerializableExtra("modelBean");
                    carNameText.setText(modelBean.carModelName);
                    carNameText.setTextColor(context.getResources().getColor(R.color.text_black));

                    // guidePrice is converted by AmountFormatter into a ten-thousand figure and
                    // shown with the 万元 unit.
                    priceText.setText(AmountFormatter.formatTenThousand(modelBean.guidePrice) + " 万元");
                    // A new model makes the old colour invalid, so the colour row goes back to its
                    // prompt text and hint colour and colorBean is dropped, which forces a new
                    // colour pick before OK passes.
                    colorText.setText("选择车身颜色");
                    colorText.setTextColor(context.getResources().getColor(R.color.search_text_color));
                    colorBean = null;
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    colorBean = (CarColorBean) data.getSerializableExtra("colorBean");
                    colorText.setText(colorBean.name);
                    colorText.setTextColor(context.getResources().getColor(R.color.text_black));
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The base class's click handling runs first, then this screen's rows and button.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.storage_add_car_name_layout:
                Intent intent = new Intent(context, SelectCarActivity.class);
                startActivityForResult(intent, 1);
                break;

            case R.id.storage_add_car_color_layout:
                // Colours come from the chosen model, so the picker opens only once a model exists
                // and it has at least one colour.
                if (modelBean == null) {
                    ToastUtils.showShort("请先选择车型");
                    return;
                }
                ArrayList<CarColorBean> colors = modelBean.carColorList;
                if (colors == null || colors.size() == 0) {
                    ToastUtils.showShort("该车型没有颜色，请重新选择");
                    return;
                }
                // intent was declared in the first case; the whole switch body is one scope, so
                // the variable is reused here after a fresh assignment.
                intent = new Intent(context, SelectCarColorActivity.class);
                intent.putExtra("color", modelBean.carColorList);
                // The current colour goes out as "colorBean", or null if none has been picked yet.
                intent.putExtra("colorBean", colorBean);//已经选中的
                startActivityForResult(intent, 2);
                break;

            case R.id.storage_add_car_ok:
                // Checking brandBean covers the car pick because the model fields are assigned in
                // the same branch; a colour is required as well.
                if (brandBean == null) {
                    ToastUtils.showShort("请选择车型");
                    return;
                }
                if (colorBean == null) {
                    ToastUtils.showShort("请选择车身颜色");
                    return;
                }

                // The result carries display data (names, logo url, colours, guide price) together
                // with carModelId and carModelColorId.
                StorageCarMsgBean carMsgBean = new StorageCarMsgBean();

                carMsgBean.brandName = brandBean.name;
                carMsgBean.brandImage = brandBean.brandLogoUrl;

                carMsgBean.vehicleName = vehicleBean.name;

                carMsgBean.carModelId = modelBean.id;
                carMsgBean.modelName = modelBean.carModelName;
                carMsgBean.price = modelBean.guidePrice;

                carMsgBean.carModelColorId = colorBean.id;
                carMsgBean.colorName = colorBean.name;
                carMsgBean.colorOne = colorBean.colorOne;
                carMsgBean.colorTwo = colorBean.colorTwo;

                intent = new Intent();
                intent.putExtra("carMsgBean", carMsgBean);

                // The caller receives RESULT_OK with the bean; leaving with back instead returns
                // RESULT_CANCELED and no data.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
