/*
 * Pairs a list of clue ids with a list of uids. Both start null.
 */
package com.torrivia.entity;

import java.util.List;

public class DistributeBean {

    public List<String> clueIds;
    public List<String> uid;
}
