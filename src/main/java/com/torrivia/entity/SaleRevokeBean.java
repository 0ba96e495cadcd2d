package com.torrivia.entity;

public class SaleRevokeBean {

    public String reason;
    public int version;
}
