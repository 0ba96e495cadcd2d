/*
 * Holds the destination province, city, area and address, plus the list of model and color
 * entries.
 */
package com.torrivia.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**入库申请地址表参数*/
public class StorageApplyTBean implements Serializable {

    public String toProvinceId;
    public String toCityId;
    public String toAreaId;
    public String toAddress;
    /**
     * Starts empty, not null, so entries can be added directly.
     */
    public List<StorageApplyAddressTBean> applicationInsertDTOS = new ArrayList<>();
}
