/*
 * Its map is a synchronized Hashtable; LoadCompletion puts SoftReference entries into it directly.
 */
package com.ralnorex;

import java.util.Hashtable;

/**
 * Maps a URL to a SoftReference of its Drawable, so the memory can be reclaimed under pressure.
 */
class SoftReferenceCache {
    final Hashtable map = new Hashtable();
}
