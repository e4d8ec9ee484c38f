/*
 * Adapts a list of MoreAppItem rows for a list view, binding each row's name, description, star
 * rating and image. getView inflates the row layout only when no recycled view is passed in, looks
 * up the child views once into a ViewHolder kept as the view's tag, and reuses that holder on
 * later binds. The rating is not read from the item; it is derived from the row's position.
 */
package com.evrorix.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evrorix.model.MoreAppItem;
import com.evrorix.monngon.R;
import com.ralnorex.UrlImageLoader;

import java.util.ArrayList;

public class MoreAppAdapter extends ArrayAdapter
{
    String         className = MoreAppAdapter.class.getName();
    Activity       activity;
    int            layoutResId;
    /**
     * The same list handed to the super constructor; getView indexes it directly, so every element
     * must be a MoreAppItem or the cast there throws.
     */
    private ArrayList items;
    private LayoutInflater inflater = null;

    public MoreAppAdapter(Activity activity, ArrayList items)
    {
        super(activity, R.layout.item_list_more_app, items);

        this.activity = activity;
        this.layoutResId = R.layout.item_list_more_app;
        this.items = items;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        MoreAppItem row = (MoreAppItem) this.items.get(position);

        if (convertView == null)
        {
            holder = new ViewHolder(this);

            // Inflated with no parent, so the row root's layout parameters are not applied from
            // the list view.
            convertView = inflater.inflate(R.layout.item_list_more_app, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.descriptionView = (TextView) convertView
                    .findViewById(R.id.description);
            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.itemImgAvatar);
            holder.ratingBar = (RatingBar) convertView
                    .findViewById(R.id.rtbProductRating);

            // The cast needs the rating bar's progress drawable to be a LayerDrawable. Layer 2 is
            // tinted only here, when a row is first inflated, so recycled rows keep the tint they
            // already carry.
            LayerDrawable stars = (LayerDrawable) holder.ratingBar
                    .getProgressDrawable();
            stars.getDrawable(2).setColorFilter(
                    Color.parseColor("#FFBF00"), PorterDuff.Mode.SRC_ATOP);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(row.name);
        holder.descriptionView.setText(row.description);

        // Ratings depend on position: rows 0 to 5 get 4.5 stars, 6 to 10 get 4, and 11 onwards get
        // 3.5. For example, position 7 shows 4.
        if (position <= 5)
        {
            holder.ratingBar.setRating((float) 4.5);
        }
        else if (position <= 10)
            holder.ratingBar.setRating((float) 4);
        else
            holder.ratingBar.setRating((float) 3.5);

        // The loader is given the current row's URL on every bind, recycled rows included.
        UrlImageLoader.displayImage(holder.avatarView, row.imageUrl);

        return convertView;
    }
}
