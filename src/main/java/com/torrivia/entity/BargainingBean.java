package com.torrivia.entity;

/**
 * 议价
 */
public class BargainingBean {

    //    "carGoodsMirrorId": "string, 车商品快照Id",
    public String carGoodsMirrorId;
    //    "expectAmount": 10000, //本次议价金额(规格的100倍),
    public long expectAmount;
    //    "number": 2, // 本次下单数量,
    public int number;
    //    "remark": "string, 备注"
    public String remark;
    //    "type": "string， 议价性质：1=满足本次成交，2=满足本次提车，3=满足本次预备库存"
    public int type;

}
