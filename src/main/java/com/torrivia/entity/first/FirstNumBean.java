/*
 * Holds four store counts as Strings, not numbers, so they must be parsed before any arithmetic.
 */
package com.torrivia.entity.first;

import java.io.Serializable;

public class FirstNumBean implements Serializable {

    public String currentShelfNum;
    public String financingNum;
    public String totalSaleNum;
    public String dataLibraryNum;
}
