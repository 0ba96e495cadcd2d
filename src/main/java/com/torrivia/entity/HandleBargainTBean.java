package com.torrivia.entity;

public class HandleBargainTBean {
//    "handleResult": 1, //处理结果(审核主体=4经销商，1=满足本次成交，2=满足本次提车，3=满足本次预备库存 22=已驳回，参见议样做法confirmStatus=1办结, 2=暂不处理 21=已成交, finalConfirmTime=处理时间)
//    "actualAmount": 10000, // 议价金额（非《线上存销与预留》，必填）
//    "version": "乐观锁版本号",
//    "handleRemark": "处理说明"

    public int handleResult;
    /**
     * actualAmount is a string here, while BargainBean holds it as a long.
     */
    public String actualAmount;
    public String version;
    public String handleRemark;

}
