/*
 * Name and type string pair; the no-argument constructor leaves both null.
 */
package com.torrivia.entity;

public class ChooseTypeBean {

    public String name;
    public String type;

    public ChooseTypeBean() {

    }

    public ChooseTypeBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

}
