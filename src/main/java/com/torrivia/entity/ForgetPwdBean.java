package com.torrivia.entity;

/**
 * Resets by SMS code and, unlike ChangePwdBean, has no old password field.
 */
public class ForgetPwdBean {
//    confirmIdentifier: "string, 确认密码",
//    newIdentifier: "string, 新密码",
//    phone: "string, 输入登陆账号",
//    smsCode: "string, 短信验证码" */

    public String phone;
    public String confirmIdentifier;
    public String newIdentifier;
    public String smsCode;
}
