/*
 * Holds store fields: name, short name, address with region ids, contact user, remark, sub-brand
 * id string, plant id, dealer level and two company flags.
 */
package com.torrivia.entity;

public class StoreFourSTBean {


    public String address;
    public String areaId;
    public String cityId;
    public String name;
    public String provinceId;
    public String remark;
    public String shortName;
    public String subBrandIdList;
    public String userName;
    public String userPhone;
    public boolean companyFlag;
    public boolean otherCompanyFlag;
    public String mainEnginePlantId;
    public String secondaryDealerLevel;


}
