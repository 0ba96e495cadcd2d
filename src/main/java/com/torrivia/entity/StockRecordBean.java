/*
 * Serializable record of one stock change: integer type and status, reason, successor name, phone
 * and ID card, creation and change times, voucher image, verifier, remark and target name.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class StockRecordBean implements Serializable {

    public int type;
    public String reason;
    public String id;
    public String successorName;
    public String successorPhone;
    public String successorIdCard;
    public String createdTime;
    public String changeTime;
    public String voucherImage;
    public String verifierName;
    public String remark;
    public String targetName;
    public int status;
}
