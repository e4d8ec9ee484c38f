package com.ralnorex;

/**
 * The process-wide SoftReferenceCache of drawables.
 */
final class DrawableCache extends SoftReferenceCache {
    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final DrawableCache instance = new DrawableCache();

    static DrawableCache getInstance() {
        return instance;
    }
}
