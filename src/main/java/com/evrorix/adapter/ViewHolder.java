/*
 * Holds one row's child views so MoreAppAdapter.getView looks them up once per inflated row. It is
 * stored as that row's tag, and its fields are filled right after construction.
 */
package com.evrorix.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public final class ViewHolder
{
    /**
     * The avatar view.
     */
    public ImageView            avatarView;
    public RatingBar            ratingBar;

    /**
     * The name view.
     */
    public TextView             nameView;

    /**
     * The description view.
     */
    public TextView             descriptionView;
    final MoreAppAdapter adapter;

    public ViewHolder(MoreAppAdapter adapter)
    {
        this.adapter = adapter;
    }
}
