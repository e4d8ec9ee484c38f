/*
 * Holds one dish as public strings with no logic; search matches on name, and the recipe dialog
 * shows name, description, ingredients and preparation.
 */
package com.evrorix.model;

/**
 * One row of the monan table, filled by RecipeDatabaseHelper in column order.
 */
public final class Dish
{
    public String id;
    public String name;
    public String imageUrl;
    public String description;
    public String ingredients;
    public String preparation;
    public String region;
    public String group;
}
