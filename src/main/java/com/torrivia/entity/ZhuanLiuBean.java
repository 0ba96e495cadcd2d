/*
 * Serializable element of the applicationFlowDTOS lists: application id and type, content,
 * creator, operator id and name, times, integer deleted flag and version.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class ZhuanLiuBean implements Serializable {

    public String applicationId;
    public int applicationType;
    public String content;
    public String createdTime;
    public String creator;
    public int deleted;
    public String id;
    public String modifiedTime;
    public String modifier;
    public String operatorId;
    public String operatorName;
    public int version;
}
