/*
 * Carries one decode's inputs and its result: decode, called on a background thread by
 * DiskLoadTask, stores UrlImageLoader.decodeScaledDrawable's result in drawable, which
 * LoadCompletion later reads on the main thread.
 */
package com.ralnorex;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Decodes one URL's cached file, scaled to fit maxWidth by maxHeight, and keeps the drawable.
 */
final class ImageLoadJob {
    private final Context context;
    private final String url;
    private final String filePath;
    private final int maxWidth;
    private final int maxHeight;
    /**
     * Stays null until decode runs, and after a failed download; LoadCompletion then uses its
     * default drawable.
     */
    Drawable drawable;

    ImageLoadJob(final Context context, final String url, final String filePath, final int maxWidth, final int maxHeight) {
        this.context = context;
        this.url = url;
        this.filePath = filePath;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    void decode() {
        drawable = UrlImageLoader.decodeScaledDrawable(context, url, filePath, maxWidth, maxHeight);
    }
}
