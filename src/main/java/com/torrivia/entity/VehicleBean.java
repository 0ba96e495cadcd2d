/*
 * Serializable vehicle entry with brand and sub-brand ids, name, image URL, model count, order,
 * version, deleted flag and audit fields, every one a string.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class VehicleBean implements Serializable {

    public String brandId;
    public String carModelNumber;
    public String createdTime;
    public String creator;
    public String deleted;
    public String id;
    public String imageUrl;
    public String modifiedTime;
    public String modifier;
    public String name;
    public String order;
    public String version;
    public String subBrandId;
    public String modifierName;
}
