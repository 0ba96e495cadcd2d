/*
 * Message record of content, creation time and a custom parameter, all held as strings.
 */
package com.torrivia.entity;

public class SystemMsgBean {

    public String content;
    public String createdTime;
    public String customParam;
}
