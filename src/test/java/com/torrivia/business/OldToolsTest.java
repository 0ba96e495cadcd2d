package com.torrivia.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncryptUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torrivia.business.agent.AgentDetailActivity;
import com.torrivia.business.agent.AgentListActivity;
import com.torrivia.business.agent.InviteAgentActivity;
import com.torrivia.business.selectcar.ModelCarActivity;
import com.torrivia.business.selectcar.SelectCarActivity;
import com.torrivia.business.selectcar.SelectCarColorActivity;
import com.torrivia.entity.BrandCarBean;
import com.torrivia.entity.ModelBean;
import com.torrivia.entity.VehicleBean;
import com.torrivia.host.Host;
import com.torrivia.host.HostRunner;
import com.torrivia.util.PreferenceUtil;
import droidninja.filepicker.FilePickerActivity;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import server.BackendServer;
import server.Data;

/** The older version's brokers, choosing a car, uploads and web page. */
@RunWith(HostRunner.class)
public class OldToolsTest {
    private static final long PATIENCE = 20_000;

    /** The app started, signed in to the older version as 13900000001 (account 3001). */
    private static Host signedIn() {
        Host host = Host.start();
        JSONObject login = new JSONObject();
        login.put("account", "13900000001");
        login.put("identifier", EncryptUtils.encryptMD5ToString("123456"));
        OkGo.<String>post("https://service.example/api/authority/login").upJson(login.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                PreferenceUtil.putString("user", JSON.parseObject(response.body()).getString("data"));
            }
        });
        assertTrue(host.await(() -> PreferenceUtil.getUser() != null, PATIENCE));
        return host;
    }

    @Test
    public void brokersSearchedFilteredAndShownWithTheirFunnel() {
        Host host = signedIn();
        host.open(AgentListActivity.class.getName(), Map.of());
        assertTrue(host.describe(), host.shows("王强", PATIENCE));
        assertTrue(host.texts().contains("李娜") && host.texts().contains("张伟") && !host.texts().contains("赵敏"));

        host.tap("agent_list_choose");
        host.waitFor(600); // the drawer slides in
        host.tap("未完善");
        host.tap("agent_list_choose_ok");
        assertTrue(host.describe(), host.await(() -> !host.texts().contains("王强"), PATIENCE));
        assertTrue(host.texts().contains("李娜"));
        host.tap("agent_list_choose");
        host.waitFor(600);
        host.tap("agent_list_choose_reset");

        host.type("agent_list_edittext", "张");
        ((android.widget.EditText) host.find("agent_list_edittext")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.describe(), host.await(() -> !host.texts().contains("李娜"), PATIENCE));
        host.tap("张伟");
        assertTrue(host.await(() -> host.current() instanceof AgentDetailActivity, PATIENCE));
        assertTrue(host.describe(), host.shows("50.0%", PATIENCE)); // all time: 4 clues, 2 valid
        assertTrue(host.texts(), host.texts().contains("6225880100000001"));
    }
}
