package com.torrivia.entity.pay;

/**
 * One selectable payment method with its icon, status, default flag and linked bank card.
 */
public class PayTypeBean {

    public String name;
    public String icon;
    public String code;
    public int status;
    public boolean payDefault;
    public WalletBankCardBean accountBankCard;
}
