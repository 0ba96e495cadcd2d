package com.torrivia.entity;

import java.io.Serializable;

/**
 * Serializable; factory must remain Serializable or writing a series fails.
 */
public class CarSeriesBean implements Serializable {
    //id
    public String id;
    //车系图标
    public String img;
    //车系名称
    public String name;
    //厂商id
    public String fctId;
    //等级分类
    public String level;
    //png图标
    public String pngLogo;
    //类型
    public String placeType;
    //厂商
    public CarChildBrandBean factory;
}
