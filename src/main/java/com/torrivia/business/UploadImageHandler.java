package com.torrivia.business;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.torrivia.entity.MessageEvent;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * On the main thread: a finished run (what 1) posts the pictures' URLs ("com.upload.pic") and
 * closes the screen; a failed one (what 0) says so and starts the next run afresh.
 */
final class UploadImageHandler extends Handler {
    private final UploadImageActivity act;

    UploadImageHandler(UploadImageActivity act) {
        super(Looper.getMainLooper());
        this.act = act;
    }

    @Override
    public void handleMessage(Message msg) {
        act.dismissProgress();
        if (msg.what == 1) {
            EventBus.getDefault().post(new MessageEvent("com.upload.pic", act.position, act.childPosition,
                    act.uploadedUrls, TextUtils.join(",", act.uploadedUrls)));
            act.finish();
        } else {
            act.uploadIndex = 0;
            act.uploadedUrls.clear();
            ToastUtils.showShort("上传失败，请重试");
        }
    }
}
