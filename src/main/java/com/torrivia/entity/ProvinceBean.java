/*
 * Serializable pair of province id and display name.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class ProvinceBean implements Serializable {

    public String provinceId;
    public String provinceName;
}
