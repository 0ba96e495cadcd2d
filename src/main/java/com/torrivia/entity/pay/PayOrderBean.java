package com.torrivia.entity.pay;

/**
 * Payment order response with one result slot per payment channel plus paymentSn.
 */
public class PayOrderBean {

    public WeChatPayOrderBean wxPayAppOrderResult;
    public String aliPayAppResult;
    public String unionPayOrderResult;
    public String paymentSn;
    public LakalaPayOrderBean lakalaPayOrderResult;
}
