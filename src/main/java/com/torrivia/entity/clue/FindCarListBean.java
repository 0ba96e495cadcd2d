/*
 * Carries one car-seeking entry for a list as public mutable fields that callers read and write
 * directly, with no accessors or checks.
 */
package com.torrivia.entity.clue;

public class FindCarListBean {

    /**
     * id is a numeric long here, while every other id in this class is a String.
     */
    public long id;
    public String brandId;
    public String brand;
    public String seriesId;
    public String series;
    public String modelId;
    public String model;
    public String province;
    public String provinceId;
    public String city;
    public String cityId;
    public String carOuterColor;
    public String carInnerColor;
    public String headImg;
    public String userName;
    public String createdTime;
    public String officialPrice;
    public String label;
    public String remark;
    /**
     * isUrgent and quoteNum default to 0, while createdTime, officialPrice and the effective dates
     * stay as unparsed strings.
     */
    public int isUrgent;
    public String mark;
    public String uid;
    public int quoteNum;
    public String userImg;
    public String productId;
    public String intervalTime;

    public String effectiveDate;
    public String effectiveStartTime;
}
