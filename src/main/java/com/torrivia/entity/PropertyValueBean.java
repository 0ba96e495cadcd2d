/*
 * Serializable property entry with its code, name, unit, value, integer input type and four
 * attachment lists.
 */
package com.torrivia.entity;

import java.io.Serializable;
import java.util.ArrayList;

/*** 属性值 */
public class PropertyValueBean implements Serializable {

    public String propertyCode;
    public String propertyGroup;
    public String propertyName;
    public String propertyUnit;
    public String propertyValue;
    public String useMethod;
    public int inputType;

    /**
     * These lists start empty, not null, so loops and adds need no null check unless null is
     * assigned to them later.
     */
    public ArrayList<EnumBean> enumList = new ArrayList<>();
    public ArrayList<EnumBean> labelList = new ArrayList<>();
    public ArrayList<UploadFileBean> filesList = new ArrayList<>();
    public ArrayList<String> imagesList = new ArrayList<>();
}
