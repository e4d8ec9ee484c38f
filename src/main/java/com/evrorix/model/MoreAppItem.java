/*
 * Plain holder of one other app's strings; MoreApp reads only link, to open it when the row is
 * tapped.
 */
package com.evrorix.model;

/**
 * One entry of the other-apps list, filled by AppListParser.
 */
public final class MoreAppItem
{
    public String name;
    public String description;
    public String link;
    public String imageUrl;
    public String packageName;
}
