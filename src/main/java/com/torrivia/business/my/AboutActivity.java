/*
 * Shows the app version and three tappable entries: a share panel and the two policy documents.
 * onCreate inflates the layout, looks up the views, wires their clicks to this activity, then
 * fills the version label from the package manager. onClick routes each tap by view id, either to
 * share() or to ReminderProtocolWebViewActivity with a type extra chosen for that entry.
 */
package com.torrivia.business.my;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.ui.my.ReminderProtocolWebViewActivity;

/**
 * 关于APP、分享、用户协议、隐私政策
 */
public class AboutActivity extends BaseAppCompatActivity {

    private TextView versionText;
    private ImageView shareImage;
    private TextView userAgreementText;
    private TextView privacyText;

    //region 1.绑定监听
    private void bindListeners() {
        // Clicks go to this activity's onClick, so the views must already be looked up by
        // initViews; onCreate keeps that order.
        shareImage.setOnClickListener(this);
        userAgreementText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
    }
    //endregion

    //region 2.初始化控件
    private void initViews() {
        versionText = findViewById(R.id.about_version);
        shareImage = findViewById(R.id.about_share);
        userAgreementText = findViewById(R.id.about_user);
        privacyText = findViewById(R.id.about_privacy);
        //设置下划线
        userAgreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
    //endregion

    //region 3.分享展示
    private void share() {
        // Each call builds a fresh share config. The same download link goes into both titleUrl
        // and url, and show() opens the share panel over this activity.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 分享标题
        oks.setTitle("优选汽贸");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("https://m.dealer.example/downLoadApp");
        // text是分享文本
        oks.setText("让天下没有难卖的车");
        // 图片网络地址
        oks.setImageUrl("http://assets.dealer.example/icon/ic_launcher.png");
        // url是链接
        oks.setUrl("https://m.dealer.example/downLoadApp");
        // 启动分享GUI
        oks.show(AboutActivity.this);
    }
    //endregion

    //region 生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_old);
        initViews();
        bindListeners();

        PackageManager packageManager = getApplicationContext().getPackageManager();
        PackageInfo packInfo;
        try {
            // Flag 0 asks only for basic package info, which is enough for versionName. If the
            // lookup of the app's own package throws NameNotFoundException, the label keeps the
            // text the layout gave it.
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String version = packInfo.versionName;
            versionText.setText("版本V" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region 实现父类的抽象方法
    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        // Only the title is set; the ActionBar argument is not used.
        toolbar.setTitle("关于APP");
    }
    //endregion

    //region 点击事件处理
    @Override
    public void onClick(View view) {
        super.onClick(view);

        // One intent serves both document entries, and only the "type" extra (1 or 0) tells them
        // apart. The share branch builds it but leaves it unused.
        Intent intent = new Intent(context, ReminderProtocolWebViewActivity.class);
        // Only the three views bound in bindListeners reach this switch, so any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.about_share: // 分享
                share();
                break;
            case R.id.about_user: // 用户协议
                //1-用户协议；0-隐私政策
                intent.putExtra("type", 1);
                context.startActivity(intent);
                break;
            case R.id.about_privacy: // 隐私政策
                intent.putExtra("type", 0);
                context.startActivity(intent);
                break;
        }
    }
    //endregion
}
