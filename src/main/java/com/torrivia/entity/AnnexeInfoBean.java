package com.torrivia.entity;

import java.io.Serializable;

/**
 * 附属信息
 */
public class AnnexeInfoBean implements Serializable {
    //    "toProvinceId": "Integer类型，交车省" "toProvinceName": "String类型，交车省名称" , "toCityId": "Integer类型，交车城市id" "toCityName": "String类型，交车城市名称" , "toAreaId": "Integer类型，交车区域id" "toAreaName": "String类型，交车区域名称" , "toAddress": "String类型，交车地址" "guidePrice":
    public String toProvinceId;
    /**
     * These ids are held as strings, though the field list above calls them integers.
     */
    public String toProvinceName;
    public String toCityId;
    public String toCityName;
    public String toAreaId;
    public String toAreaName;
    public String toAddress;
    /**
     * guidePrice is a whole-number long, so no fractional part is kept.
     */
    public long guidePrice;
}
