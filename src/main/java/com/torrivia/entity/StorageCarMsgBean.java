/*
 * Serializable car summary: brand image and name, model name and id, price as a string, vehicle
 * name, color names and color model id.
 */
package com.torrivia.entity;

import java.io.Serializable;

/**入库申请需要的车辆信息 */
public class StorageCarMsgBean implements Serializable {

    public String brandImage;
    public String brandName;
    public String modelName;
    public String price;
    public String carModelId;
    public String vehicleName;
    public String colorName;
    public String colorOne;
    public String colorTwo;
    public String carModelColorId;
}
