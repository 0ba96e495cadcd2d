package com.torrivia.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so CarStoreBean in carSourcePublisherList must stay Serializable too. isShelf is
 * an Integer and can be null, unlike the long prices, which default to 0.
 */
public class CarListBean implements Serializable {
    /*现车列表*/
    //主门店图片
    public String headStorePic;
    //车型名称
    public String modelName;
    //车型id
    public String modelId;
    //汽车颜色
    public String carOuterColor;
    //汽车内饰颜色
    public String carInnerColor;
    //车源标签
    public String carSourceLabel;
    //车源图片
    public String carSourcePictures;
    //备注
    public String remark;
    //省份
    public String province;
    //省份id
    public String provinceId;
    //城市
    public String city;
    //城市id
    public String cityId;
    //车源id
    public String id;
    //指导价
    public long guidePrice;
    //店铺价格
    public long storePrice;
    //是否上下架
    public Integer isShelf;
    //车源厂商名称
    public String factoryName;
    //车源厂商id
    public String factoryId;
    //主营品牌名称
    public String brandName;
    //主营品牌id
    public String brandId;
    //车系
    public String seriesName;
    //车系id
    public String seriesId;
    //放货类型名称
    public String carSourceTypeName;
    //车辆放货类型
    public String carSourceType;
    //商铺id
    public String storeId;
    //商铺名称
    public String storeName;
    //商铺地址
    public String storeAddress;
    //主门店id
    public String publishId;
    //主门店mobile
    public String publishPhone;
    //经销商名称
    public String headStoreName;
    //主门店地址
    public String headStoreAddress;
    //车源发布者列表
    public List<CarStoreBean> carSourcePublisherList = new ArrayList<>();
    /**
     * isEdit defaults to false and type to 0 when the source does not set them.
     */
    public boolean isEdit;
    public int type;
}
