/*
 * Result of creating a payment order on one channel: order and prepay ids, a token, payment info
 * and alternative jump targets.
 */
package com.torrivia.entity.pay;

import java.io.Serializable;

public class LakalaPayOrderBean implements Serializable {

    public String orderId;
    public String prePayId;
    public String tradeType;
    public String token;
    public String h5JumpUrl;
    public String xcxUsername;
    public String xcxReqpath;
    public String payInfo;
}
