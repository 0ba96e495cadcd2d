/*
 * Holds a car-wanted request: brand, series and model ids, interior and exterior colours, province
 * and city ids, an effective date, a remark and an urgency flag. Every field is private and set by
 * the constructor, and each string field has a setter that replaces it without checks.
 */
package com.torrivia.entity.seekcar;

public class ReleaseFindCarBean {
    private String brandId;
    private String carInnerColor;
    private String carOuterColor;
    private String cityId;
    /**
     * Kept exactly as given; no date format is parsed or checked here.
     */
    private String effectiveDate;
    private String modelId;
    private String provinceId;
    private String remark;
    private String seriesId;
    private boolean urgentFlag;

    /**
     * Parameters follow alphabetical field order, not brand, series, model; nine are Strings, so
     * swapping two, such as cityId and provinceId, still compiles and silently stores the wrong
     * ids.
     */
    public ReleaseFindCarBean(String brandId, String carInnerColor, String carOuterColor, String cityId, String effectiveDate, String modelId, String provinceId, String remark, String seriesId, boolean urgentFlag) {
        this.brandId = brandId;
        this.carInnerColor = carInnerColor;
        this.carOuterColor = carOuterColor;
        this.cityId = cityId;
        this.effectiveDate = effectiveDate;
        this.modelId = modelId;
        this.provinceId = provinceId;
        this.remark = remark;
        this.seriesId = seriesId;
        this.urgentFlag = urgentFlag;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getCarInnerColor() {
        return carInnerColor;
    }

    public String getCarOuterColor() {
        return carOuterColor;
    }

    public String getCityId() {
        return cityId;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getModelId() {
        return modelId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCarInnerColor(String carInnerColor) {
        this.carInnerColor = carInnerColor;
    }

    public void setCarOuterColor(String carOuterColor) {
        this.carOuterColor = carOuterColor;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }
}
