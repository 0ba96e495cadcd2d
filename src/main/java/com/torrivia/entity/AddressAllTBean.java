/*
 * Serializable wrapper holding one list of AddressAllBean children.
 */
package com.torrivia.entity;

import java.io.Serializable;
import java.util.List;

public class AddressAllTBean implements Serializable {
    public List<AddressAllBean> children;
}
