/*
 * Serializable holder of two colour values and a name.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class ColorBean implements Serializable {
    public String colorOne;//规格
    public String colorTwo;//规格
    public String name;//规格
}
