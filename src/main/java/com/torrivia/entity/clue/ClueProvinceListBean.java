/*
 * Pairs a region id with its display name for a province list; both are plain strings that stay
 * null until set.
 */
package com.torrivia.entity.clue;

public class ClueProvinceListBean {

    private String id;
    private String regionName;

    public String getId() {
        return id;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
