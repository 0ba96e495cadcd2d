/*
 * Carries a message string with optional id, tips, type, color and size, and each of the six
 * constructors fills a different subset of them.
 */
package com.torrivia.entity;

public class BottomMenuDataBean {

    public String msg;
    public int color;
    public int size;
    public String tips;
    public String type;
    public String id;

    public BottomMenuDataBean(String msg) {
        this.msg = msg;
    }

    public BottomMenuDataBean(String msg, String id) {
        this.msg = msg;
        this.id = id;
    }

    public BottomMenuDataBean(String msg, String id, String tips) {
        this.msg = msg;
        this.id = id;
        this.tips = tips;
    }

    public BottomMenuDataBean(String msg, String id, String tips, String type) {
        this.msg = msg;
        this.id = id;
        this.tips = tips;
        this.type = type;
    }

    /**
     * The int overloads never set id, tips or type, so those stay null. Color and size stay 0 when
     * they are not passed.
     */
    public BottomMenuDataBean(String msg, int color) {
        this.msg = msg;
        this.color = color;
    }

    public BottomMenuDataBean(String msg, int color, int size) {
        this.msg = msg;
        this.color = color;
        this.size = size;
    }
}
