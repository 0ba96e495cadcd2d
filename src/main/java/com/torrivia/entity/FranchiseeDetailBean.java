/*
 * Contact, code and creation time record with province, city and area each as id and name, plus a
 * street address.
 */
package com.torrivia.entity;

public class FranchiseeDetailBean {

    public String id;
    public String name;
    public String userName;
    public String userPhone;
    public String shortName;
    public String provinceId;
    public String province;
    public String cityId;
    public String city;
    public String areaId;
    public String area;
    public String address;
    public String code;
    public String createdTime;
}
