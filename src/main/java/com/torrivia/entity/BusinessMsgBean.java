package com.torrivia.entity;

import java.io.Serializable;

/**
 * Store detail filled in by StoreInducteFragment, which maps companyTypeId 1, 2 and 4 to labels.
 */
public class BusinessMsgBean implements Serializable {

    public boolean otherCompanyFlag;//BD是否来自其他公司

    public String id;
    public String bdName;
    public String name;
    public String shortName;
    public String companyTypeId;
    public String productLineId;
    public String userName;
    public String userPhone;
    public String provinceId;
    public String province;
    public String cityId;
    public String city;
    public String areaId;
    public String area;
    public String address;
    public String remark;
    /**
     * Its row is shown only for dealer type 0 in StoreInducteFragment.
     */
    public String secondaryDealerLevel;
    public String mainEnginePlantId;
    public String mainEnginePlantName;
    public String code;
    public String operator;
    public String createdTime;
    public String subBrandIdList;
    public String primaryDealerIdList;//	string	一级经销商
    /**
     * Shown as one string. The brand row is hidden for dealer type 0.
     */
    public String subBrandNameList;
    public String curPositionPath;
    public String status;
    public boolean companyFlag;
    /**
     * Despite the name, this holds a single BDPeopleBean, not a map.
     */
    public BDPeopleBean propertyMap;

    //	[string]	否	门店名称
    public String storeBusinessName;
    //	string	否	营业执照号
    public String businessLicense;
    //	string	否	开业时间
    public String openTime;
    //	string	否	经营场地面积,单位㎡
    public String placeArea;
    public String businessType;
    //	[string]	否	投资方构成,多选[1,2],1=国有,2=中外合资,3=外商合资
    public String investorStructure;
    //	[string]	否	经营业务,多选[1,2],1=整车,2=精品升装
    public String storeBusinessType;
    //	[string]	否	发票类型,多选[1,2],1=增票,2=普票
    public String invoiceType;
    //	[string]	否	金融产品,多选[1,2],1=自持金融,2=持牌金融,3=其他
    public String financialProducts;
    //	[string]	否	售后服务情况,多选[1,2],1=延保,2=美容,3=其他
    public String afterSales;
    //	string	否	上月销售数量
    public String monthlySales;
    //	string	否	去年销售数量
    public String annualSales;
    //	string	否	销售团队人数
    public String salesTeamNumber;
    /**
     * These two fill the join-name and join-time rows of the store detail screen.
     */
    public String accessPerson;//	string	流入人名称
    public String accessTime;//	string	流入时间
    /** The record, when this is read as the reply {code, data} (AddStoreMsgActivity). */
    public BusinessMsgBean data;

}
