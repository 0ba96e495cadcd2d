/*
 * Holds one car record in private fields reached through paired getters and setters, unlike the
 * public-field beans beside it. Its only constructor takes all nineteen values by position, so
 * there is no no-argument form and every field is set at creation. Seventeen fields are Strings
 * and the two prices are int. After construction any setter may replace a single field; none
 * checks its argument or derives one field from another.
 */
package com.torrivia.entity.carsource;

/**
 * 车辆实体
 */
public class CarSourceBean {

    /**
     * Fields are in alphabetical order, which matches the constructor's parameter order.
     */
    private String brandId;
    private String brandName;
    /**
     * The pictures and both colors are single Strings here, not the lists used by FactoryColorBean
     * and ColorBean.
     */
    private String carInnerColor;
    private String carOuterColor;
    private String carSourcePictures;
    private String carSourceStoreType;
    private String carSourceType;
    private String city;
    private String cityId;
    /**
     * Prices are int, unlike the long prices in BuyCarBean and CarListBean, so the largest value
     * that can be stored is 2147483647. Copying a long price in would need an explicit narrowing
     * cast.
     */
    private int guidePrice;
    private String id;
    private String modelId;
    private String modelName;
    private String province;
    private String provinceId;
    private String remark;
    private String seriesId;
    private String seriesName;
    private int storePrice;

    /**
     * Parameters are positional: seventeen Strings and two ints. Swapping two adjacent Strings,
     * for example city and cityId, still compiles and stores each value in the other's field.
     * Passing null leaves that field null.
     */
    public CarSourceBean(String brandId, String brandName, String carInnerColor, String carOuterColor, String carSourcePictures, String carSourceStoreType, String carSourceType, String city, String cityId, int guidePrice, String id, String modelId, String modelName, String province, String provinceId, String remark, String seriesId, String seriesName, int storePrice) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.carInnerColor = carInnerColor;
        this.carOuterColor = carOuterColor;
        this.carSourcePictures = carSourcePictures;
        this.carSourceStoreType = carSourceStoreType;
        this.carSourceType = carSourceType;
        this.city = city;
        this.cityId = cityId;
        this.guidePrice = guidePrice;
        this.id = id;
        this.modelId = modelId;
        this.modelName = modelName;
        this.province = province;
        this.provinceId = provinceId;
        this.remark = remark;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.storePrice = storePrice;
    }

    /**
     * Getters return the stored field directly, so a field passed as null to the constructor comes
     * back as null.
     */
    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCarInnerColor() {
        return carInnerColor;
    }

    public String getCarOuterColor() {
        return carOuterColor;
    }

    public String getCarSourcePictures() {
        return carSourcePictures;
    }

    public String getCarSourceStoreType() {
        return carSourceStoreType;
    }

    public String getCarSourceType() {
        return carSourceType;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    /**
     * Returns the int as stored, with no scaling or unit conversion.
     */
    public int getGuidePrice() {
        return guidePrice;
    }

    public String getId() {
        return id;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getProvince() {
        return province;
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

    public String getSeriesName() {
        return seriesName;
    }

    public int getStorePrice() {
        return storePrice;
    }

    /**
     * Each setter replaces one field with no check, so any code holding a shared instance sees
     * every change made through it.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCarInnerColor(String carInnerColor) {
        this.carInnerColor = carInnerColor;
    }

    public void setCarOuterColor(String carOuterColor) {
        this.carOuterColor = carOuterColor;
    }

    public void setCarSourcePictures(String carSourcePictures) {
        this.carSourcePictures = carSourcePictures;
    }

    public void setCarSourceStoreType(String carSourceStoreType) {
        this.carSourceStoreType = carSourceStoreType;
    }

    public void setCarSourceType(String carSourceType) {
        this.carSourceType = carSourceType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Any int is accepted, including zero or negative values.
     */
    public void setGuidePrice(int guidePrice) {
        this.guidePrice = guidePrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * Like setGuidePrice, this stores the int with no range check.
     */
    public void setStorePrice(int storePrice) {
        this.storePrice = storePrice;
    }
}
