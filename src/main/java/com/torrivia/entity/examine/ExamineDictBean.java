/*
 * Pairs an id with a value string as one lookup entry, Serializable so it can be passed whole.
 */
package com.torrivia.entity.examine;

import java.io.Serializable;

public class ExamineDictBean implements Serializable {

    public String id;
    public String value;
}
