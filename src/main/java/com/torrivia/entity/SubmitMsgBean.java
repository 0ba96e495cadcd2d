/*
 * One property value with its code and integer input type.
 */
package com.torrivia.entity;

public class SubmitMsgBean {

    public int inputType;
    public String propertyCode;
    public String propertyValue;
}
