package com.torrivia.entity;

public class LoginBean {
    /*"productLineId": "6", // Integer类型 固定6
       "type": "1",// String类型 1网页版 2安卓 3IOS
       "validateType": "1"  //0验证码登录1密码登录
        "imgcode": "验证码" */
    public String productLineId = "6";
    public String type = "1";
    public String identifier;
    public String account;
    public String imgcode;
    public String validateType = "1";

}
