package com.torrivia.entity;

/**
 * 业务信息
 */

public class AddStoreBusinessTBean {

    //	string	否	门店名称
    public String storeBusinessName;
    //	string	否	营业执照号
    public String businessLicense;
    //	string	否	开业时间
    public String openTime;
    //	string	否	经营场地面积,单位㎡
    public String placeArea;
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

}
