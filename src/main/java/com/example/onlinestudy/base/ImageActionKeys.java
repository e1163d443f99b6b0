package com.example.onlinestudy.base;

/**
 * Broadcast actions about the images picked for a new post.
 */
public final class ImageActionKeys {

    private ImageActionKeys() {
    }

    /** Sent when the preview removes a picked image; the extra ExtraKeys.imagePosition names it. */
    public static final String deleteImage = "com.example.onlinestudy.action.DELETE_IMAGE";
}
