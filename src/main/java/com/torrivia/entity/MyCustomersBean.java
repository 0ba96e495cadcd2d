/*
 * Flat customer record in which every text field, times included, is a String that stays null when
 * absent. The car and place parts are held as separate name strings, not ids.
 */
package com.torrivia.entity;

public class MyCustomersBean {

    public String id;
    public String uid;
    public String name;

    public String phone;
    public String phoneSen;

    public String status;

    public String createdTime;
    public String expectedPurchaseTime;

    public String purposeBrand;
    public String purposeModel;
    public String purposeSeries;

    public String cityName;

    public String areaName;

    public String channelName;

    public String address;

    public String provinceName;

    public String brandSeries;

    public String expectedStr;

    /**
     * These flags and followUp have no initializer, so they start false and 0 until set.
     */
    public boolean isOpen;
    public boolean isShown;
    public boolean isCheck;
    public boolean isDistribute;
    public boolean newTime;
    public int followUp;
}
