/*
 * Serializable user record with ids, contact, organisation and position fields, role ids and
 * names, and status. Every field, including the three DTO-named ones, is a plain String.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class BDbean implements Serializable {
    public String id;
    public String userId;
    public String name;
    public String account;
    public String companyId;
    public String phone;
    public String createdTime;
    public String orgId;
    public String positionId;
    public String curPositionPath;
    public String version;
    public String status;//0冻结 1正常

    public String remark;//简介
    public String curOrgPath;//用户在公司当前的树结构
    public String orgTypeName;//"所属公司"
    public String roleDTOS;
    public String responsePositionDTOS;
    public String responseUserDTOS;

    public String roleIds;//角色IDs
    public String roleStr;//角色名称
    
}
