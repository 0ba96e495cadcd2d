/*
 * Holds a list of secondary dealer ids and one primary dealer id.
 */
package com.torrivia.entity;

import java.util.ArrayList;

public class BindFranTBean {
    public ArrayList<String> secondaryDealerIdList;
    public String primaryDealerId;
}
