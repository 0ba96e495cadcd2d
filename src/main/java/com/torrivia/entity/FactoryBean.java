/*
 * Serializable id, name and short name with an isSelected flag.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class FactoryBean implements Serializable {

    public String id;
    public String name;
    public String shortName;
    public boolean isSelected;
}
