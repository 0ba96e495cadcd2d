/*
 * Holds a car model id and a car model color id.
 */
package com.torrivia.entity;

import java.io.Serializable;

/**提交仓位车辆列表参数*/
public class StorageApplyAddressTBean implements Serializable {

    public String carModelColorId;
    public String carModelId;

}
