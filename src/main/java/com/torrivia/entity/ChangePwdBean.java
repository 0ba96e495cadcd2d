package com.torrivia.entity;

public class ChangePwdBean {
//    account: "string, 用户名",
//    confirmIdentifier: "string, 验证新密码",
//    newIdentifier: "string, 新密码",
//    oldIdentifier: "string, 旧密码" */

    public String account;
    /**
     * confirmIdentifier repeats newIdentifier so the two can be compared.
     */
    public String confirmIdentifier;
    public String newIdentifier;
    public String oldIdentifier;

}
