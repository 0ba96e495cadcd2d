/*
 * Outer and inner lists of CarColorBean entries. Both start empty, so callers can add to them
 * without creating a list first.
 */
package com.torrivia.entity.carcolor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ColorBean implements Serializable {

    public List<CarColorBean> carOuterColor = new ArrayList<>();
    public List<CarColorBean> carInnerColor = new ArrayList<>();
}
