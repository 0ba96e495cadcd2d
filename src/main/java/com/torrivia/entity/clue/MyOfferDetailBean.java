/*
 * Holds the details of one offer as public fields.
 */
package com.torrivia.entity.clue;

public class MyOfferDetailBean {

    public String id;
    public String uid;
    public String productId;
    public String storeId;
    /**
     * mobile and mobileSensitive are kept as two separate strings, side by side.
     */
    public String mobile;
    public String mobileSensitive;
    public String userName;
    public String createdTime;
    public String region;
    /**
     * quotation, deposit and officialPrice are whole-number longs, so they cannot hold a fraction,
     * and their unit is not given.
     */
    public long quotation;
    public long deposit;
    public String stroreName;
    public String storeimg;
    public String storeWarranty;
    public String series;
    public String city;
    /**
     * invoice, invoiceType, formalities and pickupCarDemand are int codes that default to 0; this
     * class gives them no meaning.
     */
    public int invoice;
    public int invoiceType;
    public String model;
    public String remark;
    public long officialPrice;
    public int formalities;
    public String effectiveDate;
    public String effectiveStartTime;
    public String cityId;
    public int pickupCarDemand;
    public String selfLiftingDistance;
    public String userImg;
}
