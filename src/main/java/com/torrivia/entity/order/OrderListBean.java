/*
 * Summary of one order for list display: ids, car names, picture, unit price and state.
 */
package com.torrivia.entity.order;

import java.io.Serializable;

public class OrderListBean implements Serializable{

    public String id;
    public String num;
    public String brandName;
    public String seriesName;
    public String modelName;
    public String carSourcePictures;
    public long unitPrice;
    public int state;
}
