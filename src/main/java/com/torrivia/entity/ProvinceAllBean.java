/*
 * Serializable region with an id and a name.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class ProvinceAllBean implements Serializable {

    public String id;
    public String regionName;

    /**
     * Printing the object, as in string concatenation, shows regionName, or null when it is unset.
     */
    @Override
    public String toString() {
        return regionName;
    }
}
