/*
 * Answers two kinds of question for screens: whether the device has an active connection, and what
 * the signed-in account may do. Connection checks read ConnectivityManager's active network. Role
 * checks read the stored user's current company. Permission checks read the JSON list under
 * "permissionsList" in PreferenceUtil, parsed anew on each call. Several public methods are
 * alternate names that return another method's answer unchanged.
 */
package com.torrivia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.fastjson.JSON;
import com.torrivia.entity.CompanyBean;
import com.torrivia.entity.PermissionsBean;
import com.torrivia.entity.UserBean;

import java.util.List;

/**
 * Network state, and the signed-in account's role (its current company's type: 1 4S store,
 * 2 franchisee, 4 maker) and permission codes ("permissionsList", written by the old MainActivity).
 */
public class NetworkUtil {
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no connectivity service and having no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isOffline(Context context) {
        return !isConnected(context);
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The current company is a franchisee (the party that applies for storage and sells). */
    public static boolean isFranchiseeAccount(Context context) {
        UserBean user = PreferenceUtil.getUser();
        if (user == null || user.companyList == null) return false;
        // The first company flagged current decides, even if later ones are flagged too; for
        // example, [{current false, type 2}, {current true, type 1}] gives false. Having no
        // current company, or no user, also gives false.
        for (CompanyBean company : user.companyList) {
            if (company.currentFlag) return company.companyTypeId == 2;
        }
        return false;
    }

    public static boolean isSupplier(Context context) {
        return isFranchiseeAccount(context);
    }

    public static boolean isTrader(Context context) {
        return isFranchiseeAccount(context);
    }

    /** Holds a code that covers the franchisees (4S store "4SD" or general dealer "ZJC" codes). */
    public static boolean hasManageRole(Context context) {
        return hasCode("4SD") || hasCode("ZJC");
    }

    public static boolean canFilterByFranchisee(Context context) {
        return hasManageRole(context);
    }

    public static boolean canViewFranchisees(Context context) {
        return hasManageRole(context);
    }

    /** Batch storage application (入库申请). */
    public static boolean hasStoragePermission(Context context) {
        return hasCode("PCRKSQ");
    }

    public static boolean hasApplyPermission(Context context) {
        return hasStoragePermission(context);
    }

    /** Batch sale application (销售申请). */
    public static boolean hasSalePermission(Context context) {
        return hasCode("PCXSSQ");
    }

    public static boolean hasAddPermission(Context context) {
        return hasSalePermission(context);
    }

    private static boolean hasCode(String part) {
        String stored = PreferenceUtil.getString("permissionsList");
        // An empty string stands for no stored list and yields false without parsing.
        List<PermissionsBean> list = stored.isEmpty() ? null : JSON.parseArray(stored, PermissionsBean.class);
        if (list == null) return false;
        for (PermissionsBean p : list) {
            // contains matches part anywhere in the code, so any code with 4SD inside it grants
            // the manage role.
            if (p.code != null && p.code.contains(part)) return true;
        }
        return false;
    }
}
