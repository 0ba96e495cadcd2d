/*
 * Holds a stocktake update. The sole constructor requires all four values, and damageStatus is a
 * string here though StockTakeBean stores it as an int.
 */
package com.torrivia.entity;

/*****
 * 车辆盘库修改固定参数
 *
 * */
public class UpStockTakeBean {
    public String warehouseCarId;
    public String damageStatus;
    public String content;
    public String stocktakeTime;

    public UpStockTakeBean(String warehouseCarId, String damageStatus, String content, String stocktakeTime) {
        this.warehouseCarId = warehouseCarId;
        this.damageStatus = damageStatus;
        this.content = content;
        this.stocktakeTime = stocktakeTime;
    }
}
