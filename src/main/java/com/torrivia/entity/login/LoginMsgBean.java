/*
 * Login result: the access and refresh tokens plus the signed-in user's profile.
 */
package com.torrivia.entity.login;

public class LoginMsgBean {

    public String access_token;
    public String refresh_token;
    public LoginUserBean user_info;

}
