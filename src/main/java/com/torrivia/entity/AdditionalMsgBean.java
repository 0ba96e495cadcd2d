/*
 * Serializable category holding a name, sort order, property value list and an upload flag
 * defaulting false.
 */
package com.torrivia.entity;

import java.io.Serializable;
import java.util.List;

public class AdditionalMsgBean implements Serializable {
    public String name;
    public int categoryId;
    public List<PropertyValueBean> propertyValueList;// [{"carColor": "晶格灰","carColorId ": 1 }]
    public int sort;

    public boolean isUpload = false; //图片是否上传过了
}
