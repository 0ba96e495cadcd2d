/*
 * Store record holding address and region names with their ids, plus codes and company type. It
 * also holds creator and modifier, plant, product line, integer status, sub-brand data, the
 * contact user and bdName, with acceptance time and person.
 */
package com.torrivia.entity;

public class StoreBDBean {

    public String accessTime;
    public String address;
    public String area;
    public String areaId;
    public String city;
    public String cityId;
    public String code;
    public String companyTypeId;
    public String createdTime;
    public String creator;
    public String curPositionPath;
    public String id;
    public String mainEnginePlantId;
    public String mainEnginePlantName;
    public String modifiedTime;
    public String modifier;
    public String name;
    public String productLineId;
    public String province;
    public String provinceId;
    public String remark;
    public String shortName;
    public int status;
    /**
     * Despite the List suffix, subBrandIdList and subBrandNameList are plain strings.
     */
    public String subBrandIdList;
    public String subBrandNameList;
    public String userName;
    public String bdName;
    public String userPhone;
    //验收信息
    public String accessPerson;
}
