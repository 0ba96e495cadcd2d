/*
 * Display entry holding a name, an int image value, a count kept as text and an isWait flag.
 */
package com.torrivia.entity;

public class FirstOverviewBean {

    public String num;
    public String name;
    public int image;
    public boolean isWait = false;

    /**
     * The int count becomes text by concatenation, so 3 becomes "3"; this form sets isWait to
     * false.
     */
    public FirstOverviewBean(String name, int image, int num) {
        this.name = name;
        this.image = image;
        this.num = num + "";
        this.isWait = false;
    }

    public FirstOverviewBean(String name, int image, int num, boolean isWait) {
        this.name = name;
        this.image = image;
        this.num = num + "";
        this.isWait = isWait;
    }

}
