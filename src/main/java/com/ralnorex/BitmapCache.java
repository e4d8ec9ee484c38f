/*
 * Keyed by URL; because sizeOf returns getByteCount, maxBytes is measured against summed bitmap
 * bytes, e.g. one 1000x1000 ARGB_8888 bitmap counts as 4,000,000.
 */
package com.ralnorex;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * Memory cache of decoded images by URL, least recently used first out, sized by bitmap bytes.
 */
final class BitmapCache extends LruCache<String, BitmapDrawable> {
    BitmapCache(final int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(final String url, final BitmapDrawable drawable) {
        final Bitmap bitmap = drawable.getBitmap();
        return bitmap.getByteCount();
    }

    /**
     * A plain get, so a hit also marks that entry most recently used.
     */
    BitmapDrawable lookup(final String url) {
        return get(url);
    }
}
