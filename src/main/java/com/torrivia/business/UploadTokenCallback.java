/*
 * Turns the token response into the activity's OSSBean and an OSSClient signed with its STS
 * credentials, ready for the file upload. A code other than 200 only shows the message and keeps
 * any earlier bean and client.
 */
package com.torrivia.business;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.entity.OSSBean;
import com.blankj.utilcode.util.ToastUtils;

/** The STS upload token of the file upload, and the OSS client it signs. */
final class UploadTokenCallback extends StringCallback {
    private final UploadFilesActivity act;

    UploadTokenCallback(UploadFilesActivity act) {
        this.act = act;
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject json = JSON.parseObject(response.body());
        // A missing code reads as 0 through getIntValue, so it takes this failure branch too.
        if (json.getIntValue("code") != 200) {
            ToastUtils.showShort(json.getString("message"));
            return;
        }
        // Stored separately because the success callback later prefixes each object key with
        // ossBean.host.
        act.ossBean = json.getObject("data", OSSBean.class);
        // Uses the application context rather than the activity for the client.
        act.ossClient = new OSSClient(act.getApplicationContext(), act.ossBean.endpoint,
                new OSSStsTokenCredentialProvider(act.ossBean.accessKeyId, act.ossBean.accessKeySecret, act.ossBean.securityToken));
    }
}
