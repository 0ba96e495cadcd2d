package com.torrivia.entity;

import java.io.Serializable;

/**
 * Serializable because CarSeriesBean holds one in its factory field.
 */
public class CarChildBrandBean implements Serializable {

    //id
    public String id;

    //厂商
    public String brand;

    //品牌名称
    public String name;

    //类型
    public String placeType;

    //字母
    public String py;

    //品牌id
    public String brandId;
}
