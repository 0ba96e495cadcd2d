/*
 * Id and value string pair held in ClueScreenBean's option lists.
 */
package com.torrivia.entity;

public class ScreenBean {

    public String id;
    public String value;
}
