/*
 * Id, full name and short name; toString yields only shortName.
 */
package com.torrivia.entity;

public class FranchiseeBean {

    public String id;
    public String name;
    public String shortName;

    @Override
    public String toString() {
        return shortName;
    }
}
