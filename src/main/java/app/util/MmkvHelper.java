/*
 * Wraps one multi-process MMKV store as the key-value cache for the session token, user ID, name,
 * state and store ID, plus a parcelable OSS record. An instance must be constructed first,
 * normally through getInstance, because the constructor is what assigns the static kv used by
 * every read, write and remove. Calling the static remove before that finds kv still null. Getters
 * supply defaults for absent keys.
 */
package app.util;

import android.os.Parcelable;
import android.text.TextUtils;

import com.torrivia.entity.oss.OSSBean;
import com.tencent.mmkv.MMKV;

public class MmkvHelper {
    public static MmkvHelper instance;
    public static MMKV kv;

    public MmkvHelper() {
        kv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
    }

    public static MmkvHelper getInstance() {
        // Double-checked creation under the class lock; once instance is set, the outer check
        // skips locking.
        if (instance == null) {
            synchronized (MmkvHelper.class) {
                if (instance == null) {
                    instance = new MmkvHelper();
                }
            }
        }
        return instance;
    }

    public static void remove(String key) {
        kv.removeValueForKey(key);
    }

    // 清除用户ID
    public void clearUserId() {
        remove("user_id");
    }
    // 清除用户NAME
    public void clearUserName() {
        remove("user_name");
    }
    // 清除用户STATE
    public void clearUserState() {
        remove("user_state");
    }
    // 清除商家ID
    public void clearStoreId() {
        remove("store_id");
    }

    // 清除用户TOKEN
    public void clearUserToken() {
        remove("user_token");
    }

    public Boolean getBool(String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    public Integer getInt(String key) {
        // An absent key reads as 0, which getUserState passes straight through.
        return kv.decodeInt(key, 0);
    }

    public String getString(String key) {
        return kv.decodeString(key, "");
    }

    public String getStringWithDefault(String key, String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }

    /**
     * Picks the MMKV encode overload that matches the runtime type. Any other type is stored as
     * its toString() text, and a null value reaches that toString call and throws.
     */
    public void put(String key, Object value) {
        if (value instanceof String)
            kv.encode(key, (String)value);
        else if (value instanceof Integer)
            kv.encode(key, (Integer)value);
        else if (value instanceof Boolean)
            kv.encode(key, (Boolean)value);
        else if (value instanceof Float)
            kv.encode(key, (Float)value);
        else if (value instanceof Long)
            kv.encode(key, (Long)value);
        else if (value instanceof Double)
            kv.encode(key, (Double)value);
        else if (value instanceof byte[])
            kv.encode(key, (byte[])value);
        else
            kv.encode(key, value.toString());
    }

    public void putParcelable(String key, Parcelable obj) {
        kv.encode(key, obj);
    }

    //region 获取器

    // 获取商家id
    public String getStoreId() {
        // Behaves the same as getString("store_id"), since both default to "".
        return getStringWithDefault("store_id", "");
    }
    public String getUserToken() {
        return getString("user_token");
    }
    //获取用户ID
    public String getUserId(){
        // A missing user ID reads as "0", not as "".
        return getStringWithDefault("user_id", "0");
    }
    //获取用户认证状态
    public int getUserState(){
        return getInt("user_state");
    }
    //endregion 获取器

    // 用户是否登入
    public Boolean isLoggedIn() {
        // A missing token decodes to "" through getString, so this stays false until setUserToken
        // stores non-empty text.
        return !TextUtils.isEmpty(getUserToken());
    }

    // 将OSS信息保存到MMKV键值中
    public void putOssBean(OSSBean ossBean){
        putParcelable("oss_bean", ossBean);
    }

    // region 设定器

    //设定商家用户id
    public void setStoreId(String storeId){
        put("store_id",storeId);
    }

    // 设定Token
    public void setUserToken(String userToken) {
        put("user_token", userToken);
    }

    // 设定userId
    public void setUserId(String userId) {
        put("user_id", userId);
    }

    // 设定用户名字
    public void setUserName(String userName) {
        put("user_name", userName);
    }
    //设置用户认证状态
    public void setUserState(int state) {
        // The int is boxed to Integer, so put stores it with the int encode and getInt reads it
        // back.
        put("user_state", state);
    }

    // endregion 设定器

}
