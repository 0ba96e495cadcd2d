/*
 * Describes one factory entry as an id, name and picture string in public Serializable fields.
 */
package com.torrivia.entity.first;

import java.io.Serializable;

public class FirstFactoryBean implements Serializable {

    public String id;
    public String name;
    public String brandPicture;
}
