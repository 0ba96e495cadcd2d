/*
 * Plain brand holder with id, logo and name as strings.
 */
package com.torrivia.entity;

public class BrandBean {
    public String brandId;
    public String brandLogo;
    public String brandName;
}
