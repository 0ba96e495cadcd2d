/*
 * Store record combining profile details, such as sales volumes, team size, business type, and
 * licence and after-sales flags, with acceptance details, linked bdName and primary dealer names,
 * sign status and times.
 */
package com.torrivia.entity;

public class StoreBean {

    public boolean afterSales;
    /**
     * Sales figures, team size and similar counts are strings here, so they need parsing before
     * any arithmetic.
     */
    public String annualSales;
    public String area;
    public String bindingTime;
    public boolean businessLicense;
    public String city;
    public String code;
    public String companyTypeId;
    public String curPositionPath;
    public String financialProducts;
    public String id;
    public String investorStructure;
    public String invoiceType;
    public boolean isCheck;
    public String monthlySales;
    public String name;
    public String openTime;
    public String productLineId;
    public String province;
    public String remark;
    public String roleCodes;
    public String salesTeamNumber;
    public String secondaryDealerLevel;
    public String shortName;
    /**
     * signStatus and the later status are separate integers, each 0 when absent.
     */
    public int signStatus;
    public String storeBusinessType;
    public String userName;
    public String userPhone;
    public String placeArea;
    //验收信息
    public String accessTime;
    public String address;
    public String accessPerson;
    public String operator;
    public boolean companyFlag;
    public boolean otherCompanyFlag;
    //关联BD
    public String bdName;
    public String primaryDealerNameList;
    public int status;
    public String signTime;
}
