package com.torrivia.entity;

import java.io.Serializable;

/**
 * 附属信息
 */
public class AnnexeInfoSaleBean implements Serializable {
    //    "customerProvinceId": "Integer类型，客户省" "customerProvinceName": "String类型，客户省名称" , "customerCityId": "Integer类型，客户城市id" "customerCityName": "String类型，客户城市名称" , "customerAreaId": "Integer类型，客户区域id" "customerAreaName": "String类型，客户区域名称" , "customerIdCard": "String类型，身份证号" "customerAddress": "String类型，客户地址"
    public String customerProvinceId;
    public String customerProvinceName;
    /**
     * These ids are strings, though the field list above calls them integers.
     */
    public String customerCityId;
    public String customerCityName;
    public String customerAreaId;
    public String customerAreaName;
    /**
     * Holds an identity card number, a personal identifier.
     */
    public String customerIdCard;
    public String customerAddress;
}
