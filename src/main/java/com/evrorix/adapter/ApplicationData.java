/*
 * Keeps process-wide state on the Application object: one untyped list per dish category or
 * region, plus the item and text sizes that MessageAdapter reads when it first inflates a row.
 * onCreate gives every list that is still null a new empty ArrayList, so after startup each getter
 * returns a non-null list. Setters replace the list reference outright instead of copying into it,
 * and the two sizes stay 0 until their setters are called.
 */
package com.evrorix.adapter;

import android.app.Application;

import java.util.ArrayList;

public class ApplicationData extends Application {
	/**
	 * Package-private, so other classes in this package can read or replace the lists without the
	 * accessors; elements are untyped and callers cast them.
	 */
	ArrayList northernDishes;
	ArrayList centralDishes;
	ArrayList southernDishes;
	ArrayList stirFriedDishes;
	ArrayList steamedDishes;
	ArrayList sweetSoups;
	ArrayList braisedDishes;
	ArrayList friedDishes;
	ArrayList grilledDishes;
	ArrayList cakes;
	ArrayList soups;
	ArrayList drinks;
	/**
	 * MessageAdapter uses this as a pixel base: it truncates it to an int, makes the image three
	 * times as high and each margin a tenth of it.
	 */
	private float itemSize;
	/**
	 * Passed unchanged to TextView.setTextSize, so it is in scaled pixels; 0 until set.
	 */
	private float textSize;
	/**
	 * Has no accessor; onCreate only makes sure it is non-null.
	 */
	ArrayList regions;

	public final ArrayList getNorthernDishes() {
		return northernDishes;
	}

	public final void setItemSize(final float itemSize) {
		this.itemSize = itemSize;
	}

	public final void setNorthernDishes(ArrayList northernDishes) {
		this.northernDishes = northernDishes;
	}

	public final ArrayList getCentralDishes() {
		return centralDishes;
	}

	public final void setTextSize(final float textSize) {
		this.textSize = textSize;
	}

	public final void setCentralDishes(ArrayList centralDishes) {
		this.centralDishes = centralDishes;
	}

	public final ArrayList getGrilledDishes() {
		return grilledDishes;
	}

	public final void setGrilledDishes(ArrayList grilledDishes) {
		this.grilledDishes = grilledDishes;
	}

	public final ArrayList getFriedDishes() {
		return friedDishes;
	}

	public final void setFriedDishes(ArrayList friedDishes) {
		this.friedDishes = friedDishes;
	}

	public final ArrayList getSouthernDishes() {
		return southernDishes;
	}

	public final void setSouthernDishes(ArrayList southernDishes) {
		this.southernDishes = southernDishes;
	}

	public final ArrayList getSteamedDishes() {
		return steamedDishes;
	}

	public final void setSteamedDishes(ArrayList steamedDishes) {
		this.steamedDishes = steamedDishes;
	}

	public final ArrayList getSweetSoups() {
		return sweetSoups;
	}

	public final void setSweetSoups(ArrayList sweetSoups) {
		this.sweetSoups = sweetSoups;
	}

	public final ArrayList getBraisedDishes() {
		return braisedDishes;
	}

	public final void setBraisedDishes(ArrayList braisedDishes) {
		this.braisedDishes = braisedDishes;
	}

	public final ArrayList getCakes() {
		return cakes;
	}

	public final void setCakes(ArrayList cakes) {
		this.cakes = cakes;
	}

	public final ArrayList getSoups() {
		return soups;
	}

	public final void setSoups(ArrayList soups) {
		this.soups = soups;
	}

	public final ArrayList getDrinks() {
		return drinks;
	}

	public final void setDrinks(ArrayList drinks) {
		this.drinks = drinks;
	}

	public final ArrayList getStirFriedDishes() {
		return stirFriedDishes;
	}

	public final void setStirFriedDishes(ArrayList stirFriedDishes) {
		this.stirFriedDishes = stirFriedDishes;
	}

	public final float getItemSize() {
		return itemSize;
	}

	public final float getTextSize() {
		return textSize;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Each list is created only when still null, so one installed earlier through a setter or
		// the field is kept.
		if (this.regions == null)
			this.regions = new ArrayList();
		if (this.northernDishes == null)
			this.northernDishes = new ArrayList();
		if (this.centralDishes == null)
			this.centralDishes = new ArrayList();
		if (this.grilledDishes == null)
			this.grilledDishes = new ArrayList();
		if (this.friedDishes == null)
			this.friedDishes = new ArrayList();
		if (this.southernDishes == null)
			this.southernDishes = new ArrayList();
		if (this.steamedDishes == null)
			this.steamedDishes = new ArrayList();
		if (this.sweetSoups == null)
			this.sweetSoups = new ArrayList();
		if (this.braisedDishes == null)
			this.braisedDishes = new ArrayList();
		if (this.stirFriedDishes == null)
			this.stirFriedDishes= new ArrayList();
		if (this.cakes == null)
			this.cakes = new ArrayList();
		if (this.soups == null)
			this.soups = new ArrayList();
		if (this.drinks == null)
			this.drinks = new ArrayList();
	}

}
