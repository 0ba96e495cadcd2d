/*
 * Two lists of plain color strings, outer and inner, both starting empty rather than null.
 */
package com.torrivia.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FactoryColorBean implements Serializable {

    //车辆外饰数组
    public List<String> carOuterColor = new ArrayList<>();

    //车辆内饰数组
    public List<String> carInnerColor = new ArrayList<>();
}
