/*
 * Wraps a single ReportFormBean under the field name info, which is null until set.
 */
package com.torrivia.entity;

public class ReportFormInfoBean {

    public ReportFormBean info;
}
