/*
 * Serializable key and value pair with an isCheck flag.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class EnumBean implements Serializable {
    public String key;
    public boolean isCheck;
    public String value;
}
