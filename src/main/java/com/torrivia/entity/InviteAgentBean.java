/*
 * Holder of a single filePath string and nothing else.
 */
package com.torrivia.entity;

public class InviteAgentBean {
    public String filePath;
}
