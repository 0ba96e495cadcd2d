/*
 * Serializable agent record: identity, phone, bank details, province and city by id and name, and
 * creation time, all strings.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class AgentListBean implements Serializable {
    public String id;
    public String name;
    public String idCard;
    public String phone;
    public String bankName;
    public String bankCard;
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public String createdTime;//创建时间
}
