// Stand-in for ShareSDK's OnekeyShare (a source module of ShareSDK, not on Maven Central), written
// for this project: show() opens the share panel, a dialog with what is shared and the WeChat
// targets; a target shares through its Platform (see cn.sharesdk.framework.Platform).
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) { params.setTitle(title); }

    public void setTitleUrl(String url) { params.put("titleUrl", url); }

    public void setText(String text) { params.setText(text); }

    public void setImageUrl(String url) { params.put("imageUrl", url); }

    public void setUrl(String url) { params.setUrl(url); }

    public void show(Context context) {
        String[] names = {Wechat.NAME, WechatMoments.NAME};
        new AlertDialog.Builder(context)
                .setTitle(params.get("title") + "\n" + params.get("url"))
                .setItems(new String[]{"微信好友", "微信朋友圈"}, (d, which) -> ShareSDK.getPlatform(names[which]).share(params))
                .setNegativeButton("取消", null)
                .show();
    }
}
