/*
 * Serializable brand record in which every field is a String. This includes deleted, order and
 * carModelNumber, and also the list-named subBrandIdList and carSeriesDTOList, so readers convert
 * them themselves.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class BrandCarBean implements Serializable {
    public String id;
    public String firstLetter;
    public String brandFirstLetter;
    public String name;
    public String brandName;
    public String brandLogoUrl;
    public String nationality;
    public String manufacturer;
    public String version;
    public String deleted;
    public String order;
    public String createdTime;
    public String subBrandIdList;
    public String carSeriesDTOList;
    public String orderByFirstLetterAsc;
    public String carModelNumber;
    public String creator;
    public String modifier;
    public String modifierName;
    public String modifiedTime;
    public String brandId;
}
