/*
 * Shows a list of Dish objects as rows with the dish name and an image fetched by UrlImageLoader.
 * Text size and image dimensions come from ApplicationData and are applied only when a row is
 * first inflated, so later size changes reach new rows only. Recycled rows reuse the
 * MessageViewHolder kept in their tag.
 */
package com.evrorix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrorix.model.Dish;
import com.evrorix.monngon.R;
import com.ralnorex.UrlImageLoader;

import java.util.ArrayList;

public class MessageAdapter extends ArrayAdapter {
	Activity activity;
	int itemLayout;
	String tag;
	private ArrayList messages;
	private LayoutInflater inflater = null;

	public MessageAdapter(final Activity activity, final ArrayList messages) {
		super(activity, R.layout.item_list_messager, messages);
		this.tag = MessageAdapter.class.getName();
		inflater = null;
		this.activity = activity;
		this.itemLayout = R.layout.item_list_messager;
		this.messages = messages;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// The list must contain Dish instances; any other element makes this cast throw
		// ClassCastException.
		Dish recipe = (Dish) messages.get(position);
		final MessageViewHolder holder;
		if (convertView == null) {
			holder = new MessageViewHolder(this);
			// get reference to the application
			ApplicationData aData = (ApplicationData) activity.getApplication();
			// get layout item
			convertView = inflater.inflate(R.layout.item_list_messager, (ViewGroup) null);
			// name
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.nameView.setTextSize(aData.getTextSize());

			holder.avatarView = (ImageView) convertView.findViewById(R.id.itemImgAvatar);
			// The cast binds before the multiplication: an itemSize of 100.7 gives a
			// 300-pixel-high image with 10-pixel margins, stretched to the row's width.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					(int) aData.getItemSize() * 3);
			params.setMargins(((int) aData.getItemSize()) / 10, ((int) aData.getItemSize()) / 10,
					((int) aData.getItemSize()) / 10, ((int) aData.getItemSize()) / 10);

			holder.avatarView.setLayoutParams(params);

			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		holder.nameView.setText(recipe.name);

		// Runs for new and recycled rows alike, so the image always follows the current dish's
		// URL.
		UrlImageLoader.displayImage(holder.avatarView, recipe.imageUrl);

		return convertView;
	}

}
