package com.torrivia.entity;

public class ChangeRoleTBean {

    /*
      "companyId": "string, 公司Id",
      "productLineId": "string, 产品线Id",
      "companyTypeId": "number, 公司Id,（ 1=4S店  2=加盟商 3=市场公司 4=主机厂 5=总公司）",
      "positionId": " string, 职级Id" */
    public String companyId;
    public String productLineId;
    /**
     * Codes 1, 2 and 4 match the labels that StoreInducteFragment shows.
     */
    public String companyTypeId;
    public String positionId;

}
