/*
 * Wraps the list of stocktake entries under stocktake, which is null until set.
 */
package com.torrivia.entity;

import java.util.List;

public class StockTakeTBean {


    public List<StockTakeBean> stocktake;
}
