/*
 * Request data for paying for a product order: the item, its snapshot and SKU, a quantity and the
 * chosen payment method.
 */
package com.torrivia.entity.pay;

import java.io.Serializable;

public class CarsOrderPayBean implements Serializable {

    public String productId;
    public int num;
    public String productSnapshotId;
    public String productSkuId;
    public String payType;
    public String bankCard;
}
