package com.torrivia.business.bargaining;

import com.lzy.okgo.model.Response;

/**
 * A page of search results; the count of the results loaded is shown above them.
 */
class CarSearchCallback extends CarGoodsListCallback {
    CarSearchCallback(CarSearchActivity act) {
        super(act);
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        act.numView.setText("共找到" + act.carList.size() + "个车源");
    }
}
