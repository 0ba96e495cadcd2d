package com.torrivia.entity;

import java.io.Serializable;

/**
 * A picked or uploaded picture: its file name and its local path or URL. type 1 marks a video.
 */
public class PicBean implements Serializable {
    public String name;
    public String path;
    public int type;

    public PicBean() {
    }

    public PicBean(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
