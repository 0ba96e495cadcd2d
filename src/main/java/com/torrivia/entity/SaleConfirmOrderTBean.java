/*
 * Holds the customer's name, phone, ID card, address and region ids, the invoice amount as a
 * string, and the warehouse car id with its integer version.
 */
package com.torrivia.entity;

/**** 车辆 确认订单*/
public class SaleConfirmOrderTBean {

    public String customerAddress;
    public String customerAreaId;
    public String customerCityId;
    public String customerIdCard;
    public String customerName;
    public String customerPhone;
    public String customerProvinceId;
    public String invoiceAmount;
    public String warehouseCarId;
    public int warehouseCarVersion;
}
