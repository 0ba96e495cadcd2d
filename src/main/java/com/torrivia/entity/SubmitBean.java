/*
 * Holds an application id, an integer type, a warehouse car id and a list of property values.
 */
package com.torrivia.entity;

import java.util.List;

public class SubmitBean {

    public String applicationId;
    public int type;
    public String warehouseCarId;
    public List<SubmitMsgBean> propertyDTOS;
}
