/*
 * Serializable detail of one vehicle sale record, close to SaleDetailBean. It differs in carrying
 * deposit fields (expected and actual amounts, id and status) for the gather and pay sides, a
 * logistics id and a String deleted flag.
 */
package com.torrivia.entity;

import java.io.Serializable;
import java.util.List;

public class SalesDetailBean implements Serializable {

    /**
     * Uses AnnexeInfoBean, whereas SaleDetailBean uses AnnexeInfoSaleBean, so the two beans are
     * not interchangeable.
     */
    public AnnexeInfoBean annexeInfo;
    public String carModelColorId;
    public String carModelColorName;
    public String carModelColorOne;
    public String carModelColorTwo;
    public String carModelFullName;
    public String carModelId;
    public String carSeriesId;
    public String carSubBrandId;
    public String creator;
    public String createdTime;
    public int damageStatus;
    public String deleted;
    public String franchiseeId;
    public String franchiseeShortName;

    public long guidePrice;
    public String id;
    public String initiatorId;
    public String logisticsId;
    public String modifiedTime;
    public String modifier;
    public String ownerId;
    public String ownerShortName;
    /**
     * Each of these lines declares two long fields, an actual and an expected amount, both 0 when
     * absent.
     */
    public long gatherDepositActualAmount, gatherDepositExpectAmount;
    public String gatherDepositId;
    public int gatherDepositStatus;

    public long payDepositActualAmount, payDepositExpectAmount;
    public String payDepositId;
    public int payDepositStatus;
    public int physicalStatus;
    public int sellStatus;
    public String sponsorId;
    public String sponsorShortName;
    public int status;
    public String supplierId;
    public String supplierShortName;
    public int version;
    public String vin;
    public String warehouseCarId;
    public List<ZhuanLiuBean> applicationFlowDTOS;
}
