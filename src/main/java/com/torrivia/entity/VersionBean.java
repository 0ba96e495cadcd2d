/*
 * Serializable version entry: name, integer code, download URL and update notes.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class VersionBean implements Serializable {

    public String versionName;
    public int versionCode;
    public String downloadUrl;
    public String updateInfo;
}
