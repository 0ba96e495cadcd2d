package com.torrivia.entity;

import java.io.Serializable;

/**
 * Serializable bargain record. version is sent back with a handling request for the
 * optimistic-lock check.
 */
public class BargainBean implements Serializable {

    //    "id": "string, 议价ID",
    public String id;
    //    "version": "string, 乐观锁version",
    public String version;
    //    "created_time": "数字, 时间戳",
    public String createdTime;
    //    "carGoodsId": " 车商品Id",
    public String carGoodsId;
    //    "status": "number, 状态: 1=未处理, 2=已处理, 9999=删除",（）0 待提交  2代理商待审核 3代理商驳回 12 主机厂待审核 13 主机厂驳回"  21 已签收 22RDC已撤回 23p已驳回 24s已驳回25已退回26选配不处理
    public int status;
    //    "undoWhy": "number, 撤回原因"
    public String undoWhy;
    /**
     * Both amounts are whole-number longs, while guidePrice below is a string.
     */
    public long expectAmount;
    public long actualAmount;
    public String remark;
    public String handleAccountName;
    public String handleTime;
    //    "type": "int，反馈类型:1=无交易意向，2=战败-已购他品牌，9999=删除"
    public int type;
    public String handleRemark;
    public String intentionPartyName;
    public String intentionPartyPhone;


    /**
     * number is text here, while BargainingBean sends it as an int.
     */
    public String number;

    //        "name": "string, 颜色名称",
    public String carColorName;
    //    "colorOne": "string, 颜色1的值, 没有则\"\"",
    public String carColorOne;
    //    "colorTwo": "string, 颜色2的值",
    public String carColorTwo;
    public String carFullName;//车型名称

    public String guidePrice;//指导价
}
