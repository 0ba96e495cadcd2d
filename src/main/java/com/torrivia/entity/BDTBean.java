/*
 * Plain holder of a user id, position id and account.
 */
package com.torrivia.entity;

public class BDTBean {
    public String userId;
    public String positionId;
    public String account;
}
