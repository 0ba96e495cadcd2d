/*
 * Serializable id and value string pair. Both fields start null.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class JobBean implements Serializable {

    public String id;
    public String value;
}
