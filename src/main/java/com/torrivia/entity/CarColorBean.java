/*
 * Serializable colour record with one or two colour values, a name, model and series ids, list
 * fields kept as strings, audit fields, and an isCheck flag defaulting to false.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class CarColorBean implements Serializable {
    public String id;
    public String version;
    public String name;
    public String carModelId;
    public String colorOne;
    public String colorTwo;
    public String carColorIdList;
    public String colorNameList;
    public String carSeriesId;
    public String deleted;
    public String createdTime;
    public String creator;
    public String modifier;
    public String modifiedTime;
    public String type;
    public boolean isCheck;
}
