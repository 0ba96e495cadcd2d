/*
 * Flat record of a member's identity, role and status. isCheck and ifSelf start false, and status
 * starts at 0.
 */
package com.torrivia.entity;

public class CustomersDistributeBean {

    public String id;
    public String storeId;
    public String uid;
    public String realName;
    public String mobile;
    public String head;
    public String roleName;
    public String roleId;
    public String statusText;
    public boolean isCheck;
    public boolean ifSelf;
    public int status;
}
