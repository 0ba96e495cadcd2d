package com.torrivia.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Input rules for one form attribute. Which fields apply depends on the attribute's type.
 */
public class AttributeBean implements Serializable {
    public boolean checkbox;

    //    "maxLength": "Integer类型，文本类型最大长度",
    public int maxLength;
    //    "maxPicNum": "Integer类型，图片类型的最大上传数",
    public int maxPicNum;
    //    "maxNum": "Integer类型，日期时间类型的最大值",
    public int maxNum;
    //    "minimun": "String类型，地区类型的最小值"
    public String minimun;
    //    "maximun": "String类型，地区类型的最大值"
    public String maximun;
    //    "decimal": "Integer类型，String类型，浮点类型的位数", （0代表没限制）
    public int decimal;
    //    "psdcode": "Boolean类型，验证码类型是否只允许根据这两个语言的验证码"
    public boolean chinese;
    public boolean number;
    public boolean letter;
    public boolean symbol;

    //    格式(0代表都可以    1只能   位图    2只能   矢量图)
//    "format": "Integer类型，图片格式"
    public int format;

    /**
     * File-type flags, one per allowed extension or extension group.
     */
    public boolean pdf;
    public boolean docdocx;
    public boolean xlsxlsx;
    public boolean ziprar7z;
    public boolean png;
    public boolean jpeg;
    public boolean jpg;
    /**
     * Maps the JSON key enum, which is a Java keyword, onto the field enums.
     */
    @JSONField(name = "enum")
    public ArrayList<EnumBean> enums;

    public ArrayList<EnumBean> tag;
}
