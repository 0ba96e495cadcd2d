/*
 * Serializable stock car entry with model, colors, VIN, warehouse, and integer damage, physical
 * and sell statuses. It also holds the company type, the supplier, seller and holder short names,
 * and an editProperty flag that defaults to false.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class StockBean implements Serializable {

    public String carModelColorName;
    public String carModelColorOne;
    public String carModelColorTwo;
    public String carModelFullName;
    public int damageStatus;
    public String id;
    public int physicalStatus;
    public int sellStatus;
    public int companyType;
    public String supplierShortName;
    public String sellerShortName;
    public String holderShortName;
    public String vin;
    public String warehouseId;
    public boolean editProperty;
}
