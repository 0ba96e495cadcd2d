/*
 * Serializable brand entry whose ids, name, first letter, manufacturer, nationality, order and
 * version are strings, plus an isCheck flag defaulting to false.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class StoreBrandBean implements Serializable {

    public String brandId;
    public String carModelNumber;
    public String deleted;
    public String firstLetter;
    public String id;
    public String manufacturer;
    public String name;
    public String nationality;
    public String order;
    public String version;
    public boolean isCheck;
}
