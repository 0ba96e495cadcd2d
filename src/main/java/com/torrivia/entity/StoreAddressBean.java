/*
 * Holds province, city and area names, each beside its id.
 */
package com.torrivia.entity;

public class StoreAddressBean {

    public String area;
    public String areaId;
    public String city;
    public String cityId;
    public String province;
    public String provinceId;
}
