/*
 * Serializable permission entry: its code, display name and product line id.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class PermissionsBean implements Serializable {

    public String code;
    public String name;
    public String productLineId;
}
