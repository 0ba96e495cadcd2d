/*
 * Five lists of id/value ScreenBean options, one per category. Each starts as an empty ArrayList
 * rather than null, so entries can be added directly.
 */
package com.torrivia.entity;

import java.util.ArrayList;
import java.util.List;

public class ClueScreenBean {

    public List<ScreenBean> clueTime = new ArrayList<>();
    public List<ScreenBean> channel = new ArrayList<>();
    public List<ScreenBean> distribute = new ArrayList<>();
    public List<ScreenBean> user = new ArrayList<>();
    public List<ScreenBean> status = new ArrayList<>();

}
