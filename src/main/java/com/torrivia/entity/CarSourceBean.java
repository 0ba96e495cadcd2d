/*
 * Serializable car listing record: ids, names and colours of the car, its series, brand and
 * sub-brand, plus location, status, text and audit fields.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class CarSourceBean implements Serializable {

    public String id;
    public int deleted;
    public String createdTime;
    public String creator;
    public String modifiedTime;
    public String modifier;
    public String lastMirrorId;
    public String carFullName;
    public String carColorId;
    public int recommendStatus;
    /**
     * The three prices are the only long fields; deleted, recommendStatus and status are int, and
     * the rest are Strings.
     */
    public long guidePrice;
    public long discountPrice;
    public long cutPrice;
    public String remark;
    public String carModelId;
    public String invoiceType;
    public String carSeriesId;
    public String emissionStandards;
    public int status;
    public String cityId;
    public String cityName;
    public String provinceId;
    public String provinceName;
    public String introduce;
    public String logisticsSituation;
    public String upShelfTime;
    public String carColorOne;
    public String carColorTwo;
    public String carColorName;
    public String carSeriesName;
    public String brandId;
    public String brandName;
    public String subBrandId;
    public String subBrandName;
    public String carSeriesImageUrl;

}
