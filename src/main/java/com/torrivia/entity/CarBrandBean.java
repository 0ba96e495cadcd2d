package com.torrivia.entity;

/**
 * Brand entry. Every field is a String and stays null until it is set.
 */
public class CarBrandBean {

    //品牌名称
    public String name;

    //字母拼音
    public String letters;

    //品牌拼音
    public String py;

    //品牌图标
    public String logo;

    //品牌id
    public String id;

}
