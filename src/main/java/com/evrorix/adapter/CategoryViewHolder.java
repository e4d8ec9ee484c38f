/*
 * Caches a category row's cover image and title views; CategoryAdapter stores it in the row's tag.
 */
package com.evrorix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryViewHolder {
	ImageView cover;
	TextView title;
}
