/*
 * Serializable holder of a page name and the ids and names of a car goods item, its series, model,
 * brand and sub-brand.
 */
package com.torrivia.entity;

import java.io.Serializable;

/**
 * 申请留资
 */
public class BuryingPointCarBean implements Serializable {

    public String pageName;
    public String carGoodsId;
    public String carSeriesId;

    public String carModelId;
    public String brandId;

    public String subBrandId;

    public String brandName;
    public String subBrandName;
    public String carSeriesName;
    public String carFullName;
    public String carGoodsName;


}
