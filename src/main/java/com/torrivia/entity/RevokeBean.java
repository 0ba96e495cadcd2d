/*
 * Holds a repeal reason, an integer version and a confirm flag that defaults to false.
 */
package com.torrivia.entity;

public class RevokeBean {

    public String repealReason;
    public int version;
    public boolean confirm;
}
