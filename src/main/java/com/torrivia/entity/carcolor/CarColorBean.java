/*
 * Serializable label and value pair whose isCheck explicitly starts false.
 */
package com.torrivia.entity.carcolor;

import java.io.Serializable;

public class CarColorBean implements Serializable {

    public String label;
    public String value;
    public boolean isCheck = false;
}
