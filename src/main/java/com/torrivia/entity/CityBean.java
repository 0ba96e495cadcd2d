/*
 * Serializable pair of city name and city id strings.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class CityBean implements Serializable {
    public String cityName;
    public String cityId;
}
