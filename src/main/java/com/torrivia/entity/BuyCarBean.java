package com.torrivia.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchase payload. carSourceConfigList starts as an empty list rather than null; unitPrice is a
 * long, not an int.
 */
public class BuyCarBean {

    //品牌名称
    public String brandName;

    //车辆内饰
    public String carInnerColor;

    //车源id
    public String carSourceId;

    //车源配置数组对象
    public List<FactoryCarConfigBean> carSourceConfigList = new ArrayList<>();

    //车源外饰
    public String carOuterColor;

    //联系人姓名
    public String contactName;

    //联系人电话
    public String contactPhone;

    //联系人类型
    public int contactType;

    //车型名称
    public String modelName;

    //数量
    public String num;

    //支付方式
    public int paymentType;

    //收货城市
    public String receiveCity;

    //收货城市ID
    public String receiveCityId;

    //收货详细地址
    public String receiveDetailAddress;

    //收货省份
    public String receiveProvince;

    //收货省份ID
    public String receiveProvinceId;

    //备注
    public String remark;

    //车系名称
    public String seriesName;

    //单价
    public long unitPrice;
}
