package com.torrivia.util;

import android.text.TextUtils;

import app.util.MmkvHelper;

import com.alibaba.fastjson.JSON;
import com.torrivia.entity.UserBean;

/**
 * The older version's preferences: strings and flags in the app's key-value store (MmkvHelper),
 * and the signed-in user kept as JSON under "user".
 */
public class PreferenceUtil {
    public static String getString(String key) {
        return MmkvHelper.getInstance().getString(key);
    }

    public static void putString(String key, String value) {
        MmkvHelper.getInstance().put(key, value == null ? "" : value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MmkvHelper.getInstance().getBool(key, defaultValue);
    }

    /** The signed-in user, or null when nobody is signed in. */
    public static UserBean getUser() {
        String json = getString("user");
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UserBean.class);
    }
}
