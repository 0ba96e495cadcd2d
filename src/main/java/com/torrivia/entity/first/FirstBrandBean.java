/*
 * Describes one brand entry as an id, logo and name in public Serializable fields.
 */
package com.torrivia.entity.first;

import java.io.Serializable;

public class FirstBrandBean implements Serializable {

    public String id;
    public String logo;
    public String name;
}
