/*
 * Hosts the app's bottom-tab navigation: five tab layouts swap five lazily created fragments
 * inside one container by hiding them all and then showing or adding the chosen one in a single
 * transaction. Whether two of the tabs are visible depends on permission codes gathered from the
 * stored user's function and role lists, which are also saved as JSON to preferences. Other
 * screens drive it through EventBus messages, handled on the main thread, that trigger app and
 * WeChat sharing, JPush alias registration or removal, and a refresh after a role change. onCreate
 * binds views before it computes permissions, restores fragment references after recreation,
 * queries the latest version and then shows the first tab.
 */
package com.torrivia;

import com.torrivia.util.PreferenceUtil;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.business.bargaining.CarSourceFragment;
import com.torrivia.business.first.FirstPageFragment;
import com.torrivia.business.my.MyFragment;
import com.torrivia.business.puche.PucheFragment;
import com.torrivia.business.store.StoreFragment;
import com.torrivia.entity.FunctionBean;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.PermissionsBean;
import com.torrivia.entity.UserBean;
import com.torrivia.entity.VersionBean;
import com.torrivia.service.UpdateService;
import com.torrivia.view.webview.X5WebView;
import com.lzy.okgo.OkGo;
import com.tencent.smtt.sdk.CookieManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each tab layout uses this activity as its click listener, and its onClick override calls the
 * base class's onClick first.
 */
public class MainActivity extends BaseAppCompatActivity {
    /**
     * Holds the transaction of the latest tab switch; every click begins a fresh one and commits
     * it before returning.
     */
    private FragmentTransaction fragmentTransaction;

    /**
     * Each tab fragment stays null until its tab is first selected, then is kept and reused; after
     * recreation restoreFragments refills these fields from the FragmentManager.
     */
    private FirstPageFragment firstPageFragment;
    private PucheFragment pucheFragment;
    private CarSourceFragment carSourceFragment;
    private StoreFragment storeFragment;
    private MyFragment myFragment;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long lastBackPressTime = 0;
    /**
     * Numeric JPush alias string, kept so that a timed-out registration can be retried with the
     * same value.
     */
    private String alias;
    private UserBean userBean;
    /**
     * Rebuilt in place by refreshPermissions and cleared first, so codes from a previous role do
     * not remain.
     */
    private List<PermissionsBean> permissionsList = new ArrayList<>();

    /**
     * Computed in refreshPermissions from the permission codes; false hides the matching tab
     * layout.
     */
    private boolean showPucheTab = false;
    private boolean showStoreTab = false;

    /**
     * Filled from the installed package in onCreate; they keep null and 0 if the package lookup
     * fails.
     */
    private String versionName;
    int versionCode;
    private PackageInfo packageInfo;
    private PackageManager packageManager;
    AlertDialog alertDialog;
    /**
     * Supplies the download URL and the version name; it must be set before a storage grant or a
     * version request arrives.
     */
    VersionBean versionBean;
    private X5WebView webView;

    /**
     * Tab bar views looked up by bindViews; switchTab restyles them and refreshPermissions shows
     * or hides two of the layouts.
     */
    private LinearLayout firstTabLayout;
    private ImageView firstTabIcon;
    private TextView firstTabText;
    private LinearLayout pucheTabLayout;
    private ImageView pucheTabIcon;
    private TextView pucheTabText;
    private LinearLayout carSourceTabLayout;
    private ImageView carSourceTabIcon;
    private TextView carSourceTabText;
    private LinearLayout storeTabLayout;
    private ImageView storeTabIcon;
    private TextView storeTabText;
    private LinearLayout myTabLayout;
    private ImageView myTabIcon;
    private TextView myTabText;

    /**
     * Opens the one-key share panel with a fixed title, text, icon and download link, and runs
     * when a "com.share" event arrives.
     */
    private void shareApp() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("示例应用");
        oks.setTitleUrl("https://app.carshop.example/downLoadApp");
        oks.setText("让天下没有难卖的车");
        oks.setImageUrl("http://assets.carshop.example/icon/ic_launcher.png");
        oks.setUrl("https://app.carshop.example/downLoadApp");
        oks.show(this);
    }

    /**
     * Strips a PNG data-URI prefix if present, then decodes the rest. For
     * "data:image/png;base64,XXXX", only "XXXX" reaches the decoder. Decode errors are caught and
     * give null, and BitmapFactory also returns null for bytes that do not form an image. A null
     * argument throws before the try block is reached.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        base64Data = base64Data.replace("data:image/png;base64,", "");
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 分享小程序到微信好友(正式版本分享)
     */
    private void shareWechatMiniProgram(String agentId) {
        // The WeChat friends platform receives a mini-program card, and both its page path and its
        // web URL carry the agent id.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setWxUserName("YOUR_MINI_PROGRAM_ID");//小程序原始id
        sp.setWxMiniProgramType(0);//正式版:0
        sp.setWxPath("pages/authorization/authorization?bdId=" + agentId);//小程序页面路径（包括参数）
        sp.setTitle("你的好友邀请你成为经纪人");
        sp.setText("全民经纪人招募中");
        sp.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_share));// 设置分享的logo图片
        sp.setUrl("https://app.carshop.example/agentShare/" + agentId);
        sp.setWxWithShareTicket(true);
        sp.setShareType(11);
        wechat.share(sp);
    }

    /**
     * 分享图片到微信朋友圈
     */
    private void shareWechatMoments(String base64Image) {
        // Decodes the page-supplied data-URI image and sends it to WeChat Moments as an image post
        // with fixed text.
        Bitmap bitmap = base64ToBitmap(base64Image);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText("你的好友邀请你成为经纪人");// 设置分享文本
        shareParams.setImageData(bitmap);// 设置分享图片
        shareParams.setShareType(Platform.SHARE_IMAGE);
        Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
        moments.share(shareParams);
    }

    /**
     * 删除极光推送Alias
     */
    private void deleteAlias(int sequence) {
        // The sequence identifies this JPush operation; callers pass the numeric alias, the same
        // way registerAlias does.
        JPushInterface.deleteAlias(context, sequence);
    }

    /**
     * Positions 0 to 4 match the first, puche, car-source, store and my tabs in onClick. The
     * chosen tab gets its alternate icon and main_blue text, and every other tab gets its plain
     * icon and main_gray. Any other position changes nothing.
     */
    private void switchTab(int position) {
        switch (position) {
            case 0:
                firstTabIcon.setImageResource(R.drawable.icon_first2);
                firstTabText.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
                pucheTabIcon.setImageResource(R.drawable.icon_puche);
                pucheTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                carSourceTabIcon.setImageResource(R.drawable.icon_cheyuan);
                carSourceTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                storeTabIcon.setImageResource(R.drawable.icon_store);
                storeTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                myTabIcon.setImageResource(R.drawable.icon_my);
                myTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                break;
            case 1:
                firstTabIcon.setImageResource(R.drawable.icon_first);
                firstTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                pucheTabIcon.setImageResource(R.drawable.icon_puche2);
                pucheTabText.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
                carSourceTabIcon.setImageResource(R.drawable.icon_cheyuan);
                carSourceTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                storeTabIcon.setImageResource(R.drawable.icon_store);
                storeTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                myTabIcon.setImageResource(R.drawable.icon_my);
                myTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                break;
            case 2:
                firstTabIcon.setImageResource(R.drawable.icon_first);
                firstTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                pucheTabIcon.setImageResource(R.drawable.icon_puche);
                pucheTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                carSourceTabIcon.setImageResource(R.drawable.icon_cheyuan2);
                carSourceTabText.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
                storeTabIcon.setImageResource(R.drawable.icon_store);
                storeTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                myTabIcon.setImageResource(R.drawable.icon_my);
                myTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                break;
            case 3:
                firstTabIcon.setImageResource(R.drawable.icon_first);
                firstTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                pucheTabIcon.setImageResource(R.drawable.icon_puche);
                pucheTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                carSourceTabIcon.setImageResource(R.drawable.icon_cheyuan);
                carSourceTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                storeTabIcon.setImageResource(R.drawable.icon_store2);
                storeTabText.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
                myTabIcon.setImageResource(R.drawable.icon_my);
                myTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                break;
            case 4:
                firstTabIcon.setImageResource(R.drawable.icon_first);
                firstTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                pucheTabIcon.setImageResource(R.drawable.icon_puche);
                pucheTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                carSourceTabIcon.setImageResource(R.drawable.icon_cheyuan);
                carSourceTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                storeTabIcon.setImageResource(R.drawable.icon_store);
                storeTabText.setTextColor(ContextCompat.getColor(context, R.color.main_gray));
                myTabIcon.setImageResource(R.drawable.icon_my2);
                myTabText.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
                break;
        }
    }

    //返回true表示sdk版本在6.0及以上 否则为false
    private boolean isMarshmallowOrNewer() {
        // LOLLIPOP_MR1 is API 22, so this is true from API 23 upward, where runtime permissions
        // apply.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    //判断是否授权
    final boolean checkPermission(String permission) {
        // Below API 23, permissions are granted at install time, hence the unconditional true.
        if (isMarshmallowOrNewer()) {
            return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Asynchronous GET through OkGo; the response goes to LatestVersionCallback, which receives
     * this activity.
     */
    private void requestLatestVersion() {
        OkGo.<String>get("https://app.carshop.example/api/trade/android-version/last")
                .execute(new LatestVersionCallback(this));
    }

    /**
     * All five layouts share this activity as their listener, so onClick tells them apart by view
     * id.
     */
    private void bindClickListeners() {
        firstTabLayout.setOnClickListener(this);
        pucheTabLayout.setOnClickListener(this);
        carSourceTabLayout.setOnClickListener(this);
        storeTabLayout.setOnClickListener(this);
        myTabLayout.setOnClickListener(this);
    }

    /**
     * Collects permissions from functionList and then roleList, keeping duplicates, saves them as
     * JSON under "permissionsList", and shows a tab only if at least one of its codes appears.
     * Example: if the only code is "MAI_CAR_CXZJC1", showStoreTab becomes true and showPucheTab
     * stays false, so the store tab is shown and the puche tab is set to GONE.
     */
    private void refreshPermissions() {
        // Flags and list are reset first because this method also runs after a role change.
        showPucheTab = false;
        showStoreTab = false;
        permissionsList.clear();
        // 获取权限
        for (FunctionBean child : userBean.functionList) {
            // Entries whose permissions are null are skipped.
            if (child.permissions != null) {
                permissionsList.addAll(child.permissions);
            }
        }

        for (FunctionBean child : userBean.roleList) {
            if (child.permissions != null) {
                permissionsList.addAll(child.permissions);
            }
        }

        String permissionsJson = JSON.toJSONString(permissionsList);
        PreferenceUtil.putString("permissionsList", permissionsJson);
        //判断权限
        for (PermissionsBean child : permissionsList) {
            // Each code is checked against both sets independently, so a single list can enable
            // both tabs; the comparison is exact and case-sensitive.
            if (child.code.equals("MAI_CAR_JMSCXPCRKSQ1") || child.code.equals("MAI_CAR_4SDCXGHSQQK1")
                    || child.code.equals("MAI_CAR_ZJCCXQX4SDSQQK1") || child.code.equals("MAI_CAR_CXPCRKSQ1")
                    || child.code.equals("MAI_CAR_4SDCXGHKCQK1") || child.code.equals("MAI_CAR_ZJCCXQX4SDKCQK1")
                    || child.code.equals("MAI_CAR_JMSCXPCKC1") || child.code.equals("MAI_CAR_CXPCKC1")
                    || child.code.equals("MAI_CAR_ZJCCKCYYJ1") || child.code.equals("MAI_CAR_4SDCKCYYJ1")
                    || child.code.equals("MAI_CAR_JMSCKCYYJ1") || child.code.equals("MAI_CAR_CKCYYJ1")) {
                showPucheTab = true;
            }
            if (child.code.equals("MAI_CAR_CXEWRZ1") || child.code.equals("MAI_CAR_CXYWRZ1")
                    || child.code.equals("MAI_CAR_CXZJC1") || child.code.equals("MAI_CAR_ZJCCK4SDXX1")
                    || child.code.equals("MAI_CAR_ZJCCKJMSXX1") || child.code.equals("MAI_CAR_4SDCKJMSXX1")) {
                showStoreTab = true;
            }
        }

        // GONE takes the layout out of the bar's layout as well as hiding it.
        if (showPucheTab) {
            pucheTabLayout.setVisibility(View.VISIBLE);
        } else {
            pucheTabLayout.setVisibility(View.GONE);
        }

        if (showStoreTab) {
            storeTabLayout.setVisibility(View.VISIBLE);
        } else {
            storeTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after setContentView, because these ids are looked up in the inflated layout.
     */
    private void bindViews() {
        firstTabLayout = findViewById(R.id.main_ll_first);
        firstTabIcon = findViewById(R.id.main_iv_first);
        firstTabText = findViewById(R.id.main_tv_first);
        pucheTabLayout = findViewById(R.id.main_ll_puche);
        pucheTabIcon = findViewById(R.id.main_iv_puche);
        pucheTabText = findViewById(R.id.main_tv_puche);
        carSourceTabLayout = findViewById(R.id.main_ll_cheyuan);
        carSourceTabIcon = findViewById(R.id.main_iv_cheyuan);
        carSourceTabText = findViewById(R.id.main_tv_cheyuan);
        storeTabLayout = findViewById(R.id.main_ll_store);
        storeTabIcon = findViewById(R.id.main_iv_store);
        storeTabText = findViewById(R.id.main_tv_store);
        myTabLayout = findViewById(R.id.main_ll_my);
        myTabIcon = findViewById(R.id.main_iv_my);
        myTabText = findViewById(R.id.main_tv_my);
    }

    /**
     * Passing null skips the completion callback; flush writes the emptied cookie store to storage
     * so the cookies do not return on the next start.
     */
    private void clearCookies() {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    //注册Alias
    private void registerAlias() {
        // alias must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
        // The number becomes the JPush sequence and the text becomes the alias: "1024" gives
        // sequence 1024 and alias "1024".
        int sequence = Integer.valueOf(alias);//转换为int类型alias
        Log.e("======", alias);
        JPushInterface.setAlias(context, sequence, alias);
    }

    /**
     * Being sticky, this receives the latest sticky MessageEvent as soon as the activity
     * registers, and it runs on the main thread, so handlers may touch views. Each branch compares
     * the message text exactly, and the branches name distinct strings, so at most one branch runs
     * per event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("com.share")) {
            shareApp();
        }

        // 刷新当前页面 (this screen has no web page; revokes elsewhere post this too)
        if (messageEvent.getMessage().equals("com.revoke.ok") && webView != null) {
            webView.reload();
        }

        //注册Alias超时，尝试重新注册Alias
        if (messageEvent.getMessage().equals("com.alias.timeout")) {
            // Reuses the alias stored by the last "com.regist.alias" event.
            registerAlias();
        }

        //注册极光推送Alias
        if (messageEvent.getMessage().equals("com.regist.alias")) {
            alias = messageEvent.getAlias();
            registerAlias();
        }

        //删除极光推送Alias
        if (messageEvent.getMessage().equals("com.delete.alias")) {
            // The event's alias is parsed as the sequence, so it must be numeric; cookies are
            // cleared after the removal is requested.
            deleteAlias(Integer.valueOf(messageEvent.getAlias()));
            clearCookies();
        }

        //分享到微信(小程序分享到好友,图片分享到朋友圈)
        if (messageEvent.getMessage().equals("com.share.we")) {
            // Type 1 sends a mini-program card to a friend; any other type shares the base64 image
            // to Moments.
            if (messageEvent.getType() == 1) {
                shareWechatMiniProgram(messageEvent.getAgentId());
            } else {
                shareWechatMoments(messageEvent.getBase64Image());
            }
        }

        //向网页发送最新版本号
        if (messageEvent.getMessage().equals("com.get.version")) {
            sendVersionCodeToWeb();
        }

        //重新刷新数据
        if (messageEvent.getMessage().equals("com.change_role_update")) {
            // Reloads the user before recomputing permissions so that the tab bar matches the new
            // role, then returns to the first tab and asks it to reload its data.
            userBean = PreferenceUtil.getUser();
            refreshPermissions();
            onClick(firstTabLayout);
            EventBus.getDefault().post(new MessageEvent("com.refresh_first_page_data"));
        }
    }

    //监听Keycode_BACK键,双击退出APP
    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. Example: a press at 10000 after the initial 0 shows the
        // toast and stores 10000. A press at 11500 differs by 1500 and exits, while a press at
        // 12001 differs by 2001 and shows the toast again.
        long thisBackPressTime = System.currentTimeMillis();
        if (thisBackPressTime - lastBackPressTime > 2000) {
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_LONG).show();
            lastBackPressTime = thisBackPressTime;
        } else {
            this.finish();
            System.exit(0);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click before the tab switch runs.
        super.onClick(v);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hiding every existing fragment first leaves only the one shown or added below visible.
        hideAllFragments(fragmentTransaction);
        switch (v.getId()) {
            case R.id.main_ll_first:
                switchTab(0);
                // The fragment is created and added on first selection and only shown afterwards,
                // so each fragment keeps its state across tab switches.
                if (firstPageFragment == null) {
                    firstPageFragment = new FirstPageFragment();
                    fragmentTransaction.add(R.id.main_flyt_content, firstPageFragment);
                } else {
                    fragmentTransaction.show(firstPageFragment);
                }
                break;
            case R.id.main_ll_puche:
                switchTab(1);
                if (pucheFragment == null) {
                    pucheFragment = new PucheFragment();
                    fragmentTransaction.add(R.id.main_flyt_content, pucheFragment);
                } else {
                    fragmentTransaction.show(pucheFragment);
                }
                break;
            case R.id.main_ll_cheyuan:
                switchTab(2);
                if (carSourceFragment == null) {
                    carSourceFragment = new CarSourceFragment();
                    fragmentTransaction.add(R.id.main_flyt_content, carSourceFragment);
                } else {
                    fragmentTransaction.show(carSourceFragment);
                }
                break;
            case R.id.main_ll_store:
                switchTab(3);
                if (storeFragment == null) {
                    storeFragment = new StoreFragment();
                    fragmentTransaction.add(R.id.main_flyt_content, storeFragment);
                } else {
                    fragmentTransaction.show(storeFragment);
                }
                break;
            case R.id.main_ll_my:
                switchTab(4);
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    fragmentTransaction.add(R.id.main_flyt_content, myFragment);
                } else {
                    fragmentTransaction.show(myFragment);
                }
                break;
            // An unknown view id commits a transaction that only hides fragments and leaves the
            // tab styling unchanged.
            default:
                break;
        }
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws after
        // onSaveInstanceState, at the cost that this change may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_old);
        userBean = PreferenceUtil.getUser();
        bindViews();
        bindClickListeners();
        // Views must be bound before refreshPermissions sets the tab visibility.
        refreshPermissions();
        // After recreation, the FragmentManager restores the old fragments itself;
        // restoreFragments points the fields at them so that onClick hides and shows them instead
        // of adding duplicates.
        if (savedInstanceState != null) {
            restoreFragments();
        }

        //注册EventBus
        EventBus.getDefault().register(this);

        // A failed lookup is only printed, which leaves versionName null and versionCode 0.
        packageManager = this.getApplicationContext().getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The request is asynchronous, so the first tab below is shown without waiting for it.
        requestLatestVersion();
        onClick(firstTabLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
        // Unregistering when the activity is destroyed stops later events from being delivered to
        // it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //读取intent中的Jpush标记
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent.getBooleanExtra("Jpush", false);
    }

    //处理WRITE_EXTERNAL_STORAGE权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the storage request. An empty result array, such as from a cancelled
        // request, is ignored, and only the first result is read.
        if (requestCode == 1 && grantResults.length > 0) {
            boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                //权限允许,开启服务下载最新版本APP
                Intent intent = new Intent(context, UpdateService.class);
                // The update service receives the download URL taken from versionBean.
                intent.putExtra("url", versionBean.downloadUrl);
                startService(intent);
            } else {
                // After a denial, a false result means the system will no longer show the prompt,
                // so the toast sends the user to settings instead.
                boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!shouldShow) {
                    Toast.makeText(context, "权限已拒绝请到设置页面手动开启", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    //向X5WebView发送最新版本号
    @SuppressLint("SetJavaScriptEnabled")
    public void sendVersionCodeToWeb() {
        // Calls the page's global getVersionCode function with the latest version name passed as a
        // quoted string; nothing happens when there is no web view.
        if (webView != null) webView.loadUrl("javascript:getVersionCode('" + versionBean.versionName + "')");
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        // The screen uses no action bar; the base class's status bar setup runs instead.
        actionBar.hide();
        setupStatusBar();
    }

    /**
     * Fragments that are still null were never created, so they are skipped.
     */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        if (firstPageFragment != null) {
            fragmentTransaction.hide(firstPageFragment);
        }
        if (pucheFragment != null) {
            fragmentTransaction.hide(pucheFragment);
        }
        if (carSourceFragment != null) {
            fragmentTransaction.hide(carSourceFragment);
        }
        if (storeFragment != null) {
            fragmentTransaction.hide(storeFragment);
        }
        if (myFragment != null) {
            fragmentTransaction.hide(myFragment);
        }
    }

    /**
     * Matches each restored fragment by its type. Fragments of other types are ignored, and a
     * later fragment of the same type overwrites an earlier one.
     */
    private void restoreFragments() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FirstPageFragment) {
                firstPageFragment = (FirstPageFragment) fragment;
            } else if (fragment instanceof PucheFragment) {
                pucheFragment = (PucheFragment) fragment;
            } else if (fragment instanceof CarSourceFragment) {
                carSourceFragment = (CarSourceFragment) fragment;
            } else if (fragment instanceof StoreFragment) {
                storeFragment = (StoreFragment) fragment;
            } else if (fragment instanceof MyFragment) {
                myFragment = (MyFragment) fragment;
            }
        }
    }
}
