/*
 * Full record of one car-source order: the car's brand, series and model, prices, contact and
 * delivery address, status, payment type and audit fields, with every time value kept as an
 * unparsed string.
 */
package com.torrivia.entity.order;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {

    public String id;
    public String carSourceId;
    public String num;
    public String carSourcePictures;
    public String brandName;
    public String seriesName;
    public String modelName;
    /**
     * Prices are whole long values; totalPrice is stored as given, not computed from unitPrice
     * here.
     */
    public long unitPrice;
    public long totalPrice;
    public int state;
    public int paymentType;
    public String contactName;
    public String contactPhone;
    public String electronicCertificates;
    public String receiveProvinceId;
    public String receiveProvince;
    public String receiveCityId;
    public String receiveCity;
    public String receiveDetailAddress;
    public String remark;
    public String payTime;
    public String finishTime;
    public String cancelTime;
    public String tenantId;
    public String creator;
    public String createdTime;
    public String modifier;
    public String modifiedTime;
    public int deleted;
}
