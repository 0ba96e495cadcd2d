/*
 * Pairs one order detail with its configuration list, which starts empty rather than null.
 */
package com.torrivia.entity.order;

import java.util.ArrayList;
import java.util.List;

public class OrderMsgBean {
    public OrderDetailBean carSourceOrder;
    public List<OrderConfigBean> carSourceOrderConfigList = new ArrayList<>();
}
