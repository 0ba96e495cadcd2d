/*
 * Name and type string pair; its only constructor requires both.
 */
package com.torrivia.entity;

public class StoreStateBean {

    public StoreStateBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String name;
    public String type;
}
