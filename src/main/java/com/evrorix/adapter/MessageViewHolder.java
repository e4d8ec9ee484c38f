/*
 * Keeps a message row's image and name views, and the adapter that made it, in the row's tag.
 */
package com.evrorix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class MessageViewHolder {
	final MessageAdapter adapter;
	public ImageView avatarView;
	public TextView nameView;

	public MessageViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}
}
