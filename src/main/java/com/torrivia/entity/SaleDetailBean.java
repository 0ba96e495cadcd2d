/*
 * Serializable detail of one vehicle sale. It holds the car model and colors, the parties by id
 * and short name, the customer, and condition and status codes. It also holds final payment
 * amounts for both the gather and pay sides, version numbers and the list of flow entries.
 */
package com.torrivia.entity;

import java.io.Serializable;
import java.util.List;

public class SaleDetailBean implements Serializable {

    /**
     * Typed AnnexeInfoSaleBean, unlike the AnnexeInfoBean field in SalesDetailBean.
     */
    public AnnexeInfoSaleBean annexeInfo;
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
    public String customerName;
    public String customerPhone;
    public int damageStatus;
    /**
     * deleted is an int here, while SalesDetailBean declares it as a String.
     */
    public int deleted;
    public String franchiseeId;
    public String franchiseeShortName;
    /**
     * Amounts are long integers, so an absent amount reads as 0, the same as a real zero.
     */
    public long gatherDepositActualAmount;
    public long gatherFinalPaymentActualAmount;
    public long gatherFinalPaymentExpectAmount;
    public String gatherFinalPaymentId;
    public int gatherFinalPaymentStatus;
    public String gatherFinalPaymentTargetId;
    public int gatherFinalPaymentVersion;
    public long guidePrice;
    public String id;
    public String initiatorId;
    public String initiatorName;
    public long invoiceAmount;
    public String lastApplicationFlowContent;
    public String modifiedTime;
    public String ownerId;
    public String ownerShortName;
    public long payDepositActualAmount;
    public long payFinalPaymentActualAmount;
    public long payFinalPaymentExpectAmount;
    public String payFinalPaymentId;
    public int payFinalPaymentStatus;
    public String payFinalPaymentTargetId;
    public int payFinalPaymentVersion;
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
    public int warehouseCarVersion;
    public String warehouseId;
    public List<ZhuanLiuBean> applicationFlowDTOS;
    public String modifier;
}
