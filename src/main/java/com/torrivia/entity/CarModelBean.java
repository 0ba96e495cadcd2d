package com.torrivia.entity;

/**
 * price is a float here, while CarListBean stores its prices as long.
 */
public class CarModelBean {

    //车型id
    public String id;

    //车型名称
    public String name;

    //车系名称
    public String series;

    //车系id
    public String seriesId;

    //车型销售状态
    public String saleState;

    //车型指导价格
    public float price;

    //车型图片
    public String pictureList;

    //车型颜色列表
    public String colorList;
}
