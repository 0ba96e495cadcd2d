/*
 * Serializable catalog record for one car model, with its list of colors. Every scalar field is a
 * string, including guidePrice, year, order, version and deleted, and any field absent from the
 * source stays null.
 */
package com.torrivia.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelBean implements Serializable {

    public String businessCategoryCode;
    public String carFullName;
    public String carModelName;
    public String carSeriesId;
    public String createdTime;
    public String guidePrice;
    public String id;
    public String modifiedTime;
    public String saleStatus;
    public String version;
    public String year;
    public String name;
    public String order;
    public String creator;
    public String modifier;
    public String propertyId;
    public String deleted;
    public String modifierName;
    public ArrayList<CarColorBean> carColorList;
}
