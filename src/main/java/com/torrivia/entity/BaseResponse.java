/*
 * Generic reply envelope: success flag, code, message defaulting to empty, and a capitalised Data
 * payload.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    public boolean success;
    public String code;
    public String message = "";
    public T Data;

}
