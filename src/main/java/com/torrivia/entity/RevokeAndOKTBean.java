/*
 * Holds an undo reason, a version string and a handling remark, all null until set.
 */
package com.torrivia.entity;

public class RevokeAndOKTBean {

    public String undoWhy;//撤销理由
    public String version;
    public String handleRemark;
}
