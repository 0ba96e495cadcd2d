/*
 * Lets the logged-in user invite agents by sharing to WeChat. onCreate reads the user from
 * preferences before anything else, because loadShareInfo and the click handler both use it.
 * loadShareInfo then asks for share info for the user's account and current position path, and
 * ShareInfoCallback receives the result. The WeChat button shares a mini-program card tied to the
 * user's id, and the Moments button shares the image at shareImageUrl.
 */
package com.torrivia.business.agent;

import com.torrivia.util.PreferenceUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.PositionBean;
import com.torrivia.entity.UserBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

public class InviteAgentActivity extends BaseAppCompatActivity {

    private UserBean user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_agent);

        // user must be set here, before loadShareInfo and any click, since both read its fields.
        user = PreferenceUtil.getUser();
        bindViews();
        bindClickListeners();
        loadShareInfo();
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        toolbar.setTitle("邀请经纪人");
    }

    ImageView qrImage;

    private void bindViews() {

        qrImage = findViewById(R.id.invite_agent_image);
        wechatLayout = findViewById(R.id.invite_agent_wechat);
        wechatFriendLayout = findViewById(R.id.invite_agent_wechat_friend);
    }

    private void bindClickListeners() {
        wechatLayout.setOnClickListener(this);
        wechatFriendLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The WeChat option passes the user's id; the Moments option shares an image.
        switch (v.getId()) {
            case R.id.invite_agent_wechat:
                shareToWechat(user.id);
                break;
            case R.id.invite_agent_wechat_friend:
                shareToMoments("");
                break;
        }
    }

    private void loadShareInfo() {
        String positionPath = "";
        // The loop does not stop at the first match, so the last position marked currentFlag wins;
        // if none is marked, an empty path is sent.
        for (PositionBean positionBean : user.positionList) {
            if (positionBean.currentFlag) {
                positionPath = positionBean.positionPath;
            }
        }
        ((GetRequest) OkGo.get("https://mobile.example/api/agent/agent/share-info"))
                .params("bdAccount", user.account)
                .params("curPositionPath", positionPath)
                .execute(new ShareInfoCallback(this));
    }


    /**
     * shareImageUrl is package-private and is read only by shareToMoments; this class's own
     * methods never assign it.
     */
    String shareImageUrl;
    private LinearLayout wechatLayout;
    private LinearLayout wechatFriendLayout;

    /**
     * The user id is appended both to the mini-program path query and to the shared web URL.
     */
    private void shareToWechat(String userId) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setWxUserName("YOUR_MINIPROGRAM_ID");//小程序原始id
        // Mini-program type 0 is used, with a share ticket requested through setWxWithShareTicket
        // below.
        shareParams.setWxMiniProgramType(0);
        //path是跳转的小程序页面路径
        shareParams.setWxPath("pages/authorization/authorization?bdId=" + userId);
        //title标题
        shareParams.setTitle("你的好友邀请你成为经纪人");
//text是分享文本
        shareParams.setText("全民经纪人招募中");
        //分享图片

        shareParams.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_share));

        shareParams.setUrl("https://mobile.example/agentShare/" + userId);
        shareParams.setWxWithShareTicket(true);
        shareParams.setShareType(11);
        wechat.share(shareParams);//跳转分享小程序
    }

    private void shareToMoments(String url) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText("你的好友邀请你成为经纪人");

        sp.setImageUrl(shareImageUrl);
        // The post is shared as an image, using shareImageUrl as the picture, with the invite text
        // set alongside.
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform instance = ShareSDK.getPlatform(WechatMoments.NAME);
        instance.share(sp); //分享朋友圈
    }
}
