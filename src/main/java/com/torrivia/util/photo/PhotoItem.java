package com.torrivia.util.photo;

/** One picture of the photo wall. */
public class PhotoItem {
    public String path;
}
