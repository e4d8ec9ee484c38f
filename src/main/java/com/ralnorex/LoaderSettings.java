package com.ralnorex;

/**
 * Type of UrlImageLoader.settings; nothing reads a setting, so it holds none.
 */
final class LoaderSettings {
}
