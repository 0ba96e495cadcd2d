/*
 * Holds a clue's contact, its status as a code plus text, and the intended brand, series and
 * model, each kept as an id plus a name.
 */
package com.torrivia.entity;

public class EditClueBean {

    public String id;
    public String name;
    public String phone;

    public String status;
    public String statusText;

    public String purposeBrandId;
    public String purposeSeriesId;
    public String purposeModelId;
    public String purposeBrand;
    public String purposeSeries;
    public String purposeModel;

    public String expectedPurchaseTime;
}
