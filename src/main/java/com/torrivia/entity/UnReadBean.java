/*
 * Holds one integer count, 0 when absent.
 */
package com.torrivia.entity;

public class UnReadBean {

    public int count;
}
