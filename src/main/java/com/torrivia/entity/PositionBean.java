/*
 * Serializable position entry with its organization id, name and path; currentFlag defaults to
 * false when not set.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class PositionBean implements Serializable {

    public String id;
    public String orgId;
    public String orgName;
    public String positionName;
    public String positionPath;
    public boolean currentFlag;
}
