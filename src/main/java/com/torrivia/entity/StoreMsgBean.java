/*
 * Store summary with codes, names, status as a string, roles, region names and ids, acceptance
 * person, time and address, operator, contact, remark, company type and two company flags.
 */
package com.torrivia.entity;

public class StoreMsgBean {


    public String code;
    public String id;
    public String name;
    public String productLineId;
    public String shortName;
    public String status;
    public String userName;
    public String roleCodes;
    public String area;
    public String areaId;
    public String city;
    public String cityId;
    public String province;
    public String provinceId;
    public String accessPerson;
    public String accessTime;
    public String address;
    public String operator;
    public String userPhone;
    public String remark;
    public String companyTypeId;
    public boolean companyFlag;
    public boolean otherCompanyFlag;

}
