/*
 * Login reply envelope like BaseResponse, but with a lowercase data field of UserBean.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class LoginResponse implements Serializable {
    public boolean success;
    public String code;
    public String message = "";
    public UserBean data;
}
