/*
 * Serializable set of report counts, each held as a string, plus a float percent that defaults to
 * 0 when not set.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class ReportFormBean implements Serializable {

    public String addCount;
    public String hasSettlementCount;
    public String invalidCount;
    public String noSettlementCount;
    public String repeatCount;
    public String unconfirmedCount;
    public String validCount;
    public float percent;

}
