/*
 * Makes a new BitmapDrawable over the given drawable's bitmap using UrlImageLoader.resources, so
 * its density comes from those resources, and keeps url.
 */
package com.ralnorex;

import android.graphics.drawable.BitmapDrawable;

/**
 * A BitmapDrawable of another one's bitmap that remembers the URL it came from.
 */
final class UrlBitmapDrawable extends BitmapDrawable {
    final String url;

    UrlBitmapDrawable(final String url, final BitmapDrawable drawable) {
        super(UrlImageLoader.resources, drawable.getBitmap());
        this.url = url;
    }
}
