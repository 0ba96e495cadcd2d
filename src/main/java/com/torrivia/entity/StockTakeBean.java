/*
 * Serializable stocktake entry: content, integer damage status, id, time and verifier name.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class StockTakeBean implements Serializable {

    public String content;
    public int damageStatus;
    public String id;
    public String stocktakeTime;
    public String verifierName;
}
