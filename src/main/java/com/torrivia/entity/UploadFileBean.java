/*
 * Serializable file entry: integer icon, name, URL and size as a string.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class UploadFileBean implements Serializable {
    public int fileIcon;
    public String fileName;
    public String fileUrl;
    public String fileSize;
}
