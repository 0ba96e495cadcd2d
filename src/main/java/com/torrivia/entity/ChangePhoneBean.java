package com.torrivia.entity;

/**
 * Field order differs from the list above; JSON keys match by name.
 */
public class ChangePhoneBean {
//    account: "string, 用户名",
//    newPhone: "string, 新手机号",
//    smsCode: "string, 短信code",
//    oldIdentifier: "string, 旧密码"

    public String account;
    public String newPhone;
    public String oldIdentifier;
    public String smsCode;

}
