/*
 * Describes one member entry in a review list as public Serializable fields.
 */
package com.torrivia.entity.examine;

import java.io.Serializable;

public class ExamineBean implements Serializable {

    public String head;
    public String id;
    /**
     * isShown and ifSelf are set by nothing in this class and default to false.
     */
    public boolean isShown;
    public String mobile;
    public String realName;
    public String roleId;
    public String roleName;
    public int status;
    public String statusText;
    public String storeId;
    public String uid;

    public boolean ifSelf;
}
