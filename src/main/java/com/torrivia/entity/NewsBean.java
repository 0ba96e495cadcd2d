/*
 * Record of one notification: account and sender names, linked application id and type, content,
 * creation time and integer status.
 */
package com.torrivia.entity;

public class NewsBean {

    public String accountId;
    public String accountName;
    public String applicationId;
    public int applicationType;
    public String companyTypeId;
    public String content;
    public String createdTime;
    public String senderName;
    public int status;
}
