/*
 * Serializable company record; status and companyTypeId are ints, and currentFlag is a boolean.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class CompanyBean implements Serializable {

    public String id;
    public String companyName;
    public String companyShortName;
    public int status;
    public String remark;
    public int companyTypeId;
    public boolean currentFlag;
}
