/*
 * Serializable person record: name, user and account ids, position path, organisation, level and
 * sign status.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class BDPeopleBean implements Serializable {

    public String bdName;
    public String userId;
    public String accountId;
    public String account;
    public String secondaryDealerLevel;
    public String signStatus;
    public String positionId;
    public String curPositionPath;
    public String orgId;
}
