/*
 * A plain holder of a category's number and title, both empty until set.
 */
package com.evrorix.model;

public final class Category
{
    public String number;
    public String title;
    
    public Category()
    {
        super();
        this.number = "";
        this.title = "";
    }
}
