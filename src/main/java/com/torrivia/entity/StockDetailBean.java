/*
 * Wraps one StockBean under carInfo, which is null until set.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class StockDetailBean implements Serializable {

    public StockBean carInfo;
}
