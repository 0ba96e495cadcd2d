/*
 * Serializable named, coded entry with its list of PermissionsBean entries.
 */
package com.torrivia.entity;

import java.io.Serializable;
import java.util.List;

public class FunctionBean implements Serializable {

    public String name;
    public String code;
    public List<PermissionsBean> permissions;

}
