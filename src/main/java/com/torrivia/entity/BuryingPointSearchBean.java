/*
 * Serializable pair of a page name and the searched key.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class BuryingPointSearchBean implements Serializable {

    public String pageName;
    public String searchKey;

}
