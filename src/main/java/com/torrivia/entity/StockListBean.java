/*
 * Serializable list-row form of a stock car, carrying a subset of StockBean's fields without
 * seller, company type, warehouse or editProperty.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class StockListBean implements Serializable {

    public String carModelColorName;
    public String carModelColorOne;
    public String carModelColorTwo;
    public String carModelFullName;
    public int damageStatus;
    public String id;
    public int physicalStatus;
    public int sellStatus;
    public String holderShortName;
    public String supplierShortName;
    public String vin;
}
