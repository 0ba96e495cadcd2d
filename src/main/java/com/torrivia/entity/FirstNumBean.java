/*
 * Holds int counts and one nested CarDistributionDTO reference, which is null until assigned.
 */
package com.torrivia.entity;

public class FirstNumBean {

    public int totalNumber;
    public CarDistributionDTO carDistributionDTO;
    public int carSaleApplicationNumber;//	number	车辆销售申请
    public int soldOutCarNumber;
    public int inventory;
    public int handlerNumber;
    public int count;//	number	我的经销商
}
