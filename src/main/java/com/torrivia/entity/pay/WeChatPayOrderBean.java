package com.torrivia.entity.pay;

import java.io.Serializable;

/**
 * Signed parameters an app payment call needs: partner and prepay ids, nonce, timestamp, package
 * value, signature and app id.
 */
public class WeChatPayOrderBean implements Serializable {

    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String paySign;
    public String appId;
    public String signType;

}
