package com.torrivia.business.bargaining;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Answer to an event report (buried-point): nothing to show.
 */
class ReportEventCallback extends StringCallback {
    ReportEventCallback(Object caller) {
    }

    @Override
    public void onSuccess(Response<String> response) {
    }
}
