/*
 * One named configuration item on an order, priced as a long.
 */
package com.torrivia.entity.order;

import java.io.Serializable;

public class OrderConfigBean implements Serializable {

    public String carSourceConfigName;
    public long carSourceConfigPrice;
}
