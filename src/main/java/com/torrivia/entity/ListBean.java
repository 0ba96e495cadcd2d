package com.torrivia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Page wrapper. records has no default and is null when unset, and serializing it needs T to be
 * Serializable. The older screens read the same class as the answer's envelope: code and data.
 */
public class ListBean<T> implements Serializable {

    public int current;
    public int size;
    public int pages;
    public int total;
    public List<T> records;
    public int code;
    public T data;
}
