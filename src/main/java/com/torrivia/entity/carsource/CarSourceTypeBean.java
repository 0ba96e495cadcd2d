package com.torrivia.entity.carsource;

import java.io.Serializable;

/**
 * A car-source type from the dictionary: label is shown, value is submitted.
 */
public class CarSourceTypeBean implements Serializable {
    public String label;
    public String value;
}
