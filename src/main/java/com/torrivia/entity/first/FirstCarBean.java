/*
 * Describes one car listing as public Serializable fields.
 */
package com.torrivia.entity.first;

import java.io.Serializable;

public class FirstCarBean implements Serializable {

    public String id;
    public String seriesId;
    public String brandId;
    public String modelId;
    public String carSourceTypeName;//发布方类型名称
    public String carSourceType;//发布方类型
    public String storeId;
    public String storeName;
    public String carSourceLabel;
    public String province;
    public String provinceId;
    public String city;
    public String cityId;
    /**
     * Both prices are longs that default to 0 when missing, and their unit is not given.
     */
    public long guidePrice; //指导价
    public long storePrice; //商家价
    public String carOuterColor;
    public String carInnerColor;
    public String remark;
    /**
     * carSourcePictures is held as a single String, not a list.
     */
    public String carSourcePictures; //图片
    public String brandName; //品牌
    public String seriesName; //车型
    public String modelName; //款型
    public String factoryId;
    public String factoryName;
    public String publishPhone;
    /**
     * carSourcePublisherList is also a single String, not a collection.
     */
    public String carSourcePublisherList; //二手车车主手机号
    /*
     * 二手车自用车的标识
     * */
    public String isEdit;
}
