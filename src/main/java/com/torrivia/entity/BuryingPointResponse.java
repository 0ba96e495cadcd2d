/*
 * Generic record of page id, event code, product line id and a typed extraInfoMap payload.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class BuryingPointResponse<T> implements Serializable {
    public String pageId;
    public String eventCode;
    public T extraInfoMap;

    public int productLineId;
}
