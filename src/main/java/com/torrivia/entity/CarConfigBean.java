/*
 * Groups a title under a group name with an array of content strings.
 */
package com.torrivia.entity;

public class CarConfigBean {

    //标题
    public String title;

    //组名
    public String group;

    //内容数组
    public String[] contentList;

}
