/*
 * Serializable choice of a brand, a series and optionally a model, each kept as an id plus a name,
 * along with a float price. The three constructors fill these fields in widening steps.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class SelectCarBean implements Serializable {

    public String brandId;
    public String brandName;
    public String seriesId;
    public String seriesName;
    public String modelId;
    public String modelName;
    public float price;

    /**
     * Leaves modelId and modelName null and price at 0.
     */
    public SelectCarBean(String brandId, String brandName, String seriesId, String seriesName) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
    }

    /**
     * Sets the price but still leaves both model fields null.
     */
    public SelectCarBean(String brandId, String brandName, String seriesId, String seriesName, float price) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.price = price;
    }

    /**
     * The only overload that sets the model fields. All seven arguments are stored as given, with
     * no checks.
     */
    public SelectCarBean(String brandId, String brandName, String seriesId, String seriesName, String modelId, String modelName, float price) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.modelId = modelId;
        this.modelName = modelName;
        this.price = price;
    }
}
