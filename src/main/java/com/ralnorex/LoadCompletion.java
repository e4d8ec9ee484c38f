/*
 * Ties one finished load back to UrlImageLoader's static state: pendingDownloads, bitmapCache,
 * drawableCache and pendingViews. It runs last in the chain download, decode, completion.
 */
package com.ralnorex;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * Runs on the main thread when a URL's load ends: caches what was decoded and sets it on every
 * waiting view whose latest requested URL is still this one.
 */
final class LoadCompletion implements Runnable {
    private final ImageLoadJob job;
    private final Drawable defaultDrawable;
    private final String url;
    private final ArrayList views;

    LoadCompletion(final ImageLoadJob job, final Drawable defaultDrawable, final String url, final ArrayList views) {
        this.job = job;
        this.defaultDrawable = defaultDrawable;
        this.url = url;
        this.views = views;
    }

    @Override
    public void run() {
        // Cleared first, whatever the outcome, so the URL never stays in pendingDownloads once its
        // load ends.
        UrlImageLoader.pendingDownloads.remove(url);
        Drawable drawable = job.drawable;
        // A file that is not an image decodes to a drawable without a bitmap: nothing to cache.
        if (drawable != null && ((BitmapDrawable) drawable).getBitmap() != null) {
            // Cached in both the byte-sized LRU cache and the soft-reference map, each keyed by
            // the URL.
            UrlImageLoader.bitmapCache.put(url, (BitmapDrawable) drawable);
            UrlImageLoader.drawableCache.map.put(url, new SoftReference(drawable));
        } else {
            // A failed or non-image load shows defaultDrawable, which is never cached.
            drawable = defaultDrawable;
        }
        for (final Object view : views) {
            // A view reused for another URL since this request no longer maps to this one and is
            // skipped, e.g. a recycled row asked for A, then B, gets nothing when A finishes.
            if (url.equals(UrlImageLoader.pendingViews.get(view))) {
                ((ImageView) view).setImageDrawable(drawable);
                // Removed once set, so the view no longer counts as waiting.
                UrlImageLoader.pendingViews.remove(view);
            }
        }
    }
}
