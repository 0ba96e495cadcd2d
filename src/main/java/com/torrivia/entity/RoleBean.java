/*
 * Company entry with an id, full and short names, an integer type id and a current flag.
 */
package com.torrivia.entity;

public class RoleBean {
    public String id;
    public String companyName;
    public String companyShortName;
    public int companyTypeId;
    public boolean currentFlag;
}
