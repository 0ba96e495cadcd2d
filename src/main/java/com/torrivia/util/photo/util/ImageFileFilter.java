package com.torrivia.util.photo.util;

/** Tells pictures (png, jpg, jpeg) from other files by name. */
public final class ImageFileFilter {
    private ImageFileFilter() {}

    public static boolean isImage(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg");
    }
}
