/*
 * Wraps the list of stock change records under warehouseChange, which is null until set.
 */
package com.torrivia.entity;

import java.util.List;

public class StockRecordTBean {

    public List<StockRecordBean> warehouseChange;
}
