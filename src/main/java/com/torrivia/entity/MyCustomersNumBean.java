/*
 * Two int counts plus an isShown flag. All start at zero or false.
 */
package com.torrivia.entity;

public class MyCustomersNumBean {

    public int clueCount;
    public int lastClueCount;
    public boolean isShown;
}
