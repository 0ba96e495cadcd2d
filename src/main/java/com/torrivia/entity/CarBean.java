package com.torrivia.entity;

import java.io.Serializable;
import java.util.List;

public class CarBean implements Serializable {

    //    "carSeriesId": "string, 车系ID",
    // "carSeriesName": "string, 车系名称",
    // "carSeriesImageUrl": "string, 车系图片",
    public String carSeriesId;
    public String carSeriesName;
    public String carSeriesImageUrl;
    // "subBrandId": "string, 子品牌Id",
    //                "subBrandName": "string, 子品牌名称"

    public String subBrandId;
    public String subBrandName;

    //        "carGoodsCarSeriesDTOS": []
    public List<CarBean> carGoodsCarSeriesDTOS;
}
