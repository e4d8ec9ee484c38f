/*
 * Renders Category items as rows showing the title and an icon chosen by exact comparison of the
 * title with a fixed set of Vietnamese labels. New rows are inflated from item_category and their
 * views cached in a CategoryViewHolder kept in the view's tag, so recycled rows skip the view
 * lookups. Positions double as item ids.
 */
package com.evrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorix.model.Category;
import com.evrorix.monngon.R;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public CategoryAdapter(final Context context, final ArrayList items, final LayoutInflater inflater) {
		this.context = null;
		this.items = null;
		this.inflater = null;
		this.context = context;
		this.items = items;
		this.inflater = inflater;
	}

	@Override
	public final int getCount() {
		// The list passed to the constructor must be non-null, since size and get are called on it
		// directly.
		return this.items.size();
	}

	@Override
	public final Object getItem(final int n) {
		return this.items.get(n);
	}

	@Override
	public final long getItemId(final int n) {
		// Ids are positions, so they shift when items are inserted or removed and do not identify
		// a Category.
		return n;
	}

	@Override
	public final View getView(final int n, View convertView, final ViewGroup viewGroup) {
		CategoryViewHolder tag;
		// convertView is null only when there is no row to recycle; then the holder is built once
		// and stored with setTag.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_category, (ViewGroup) null);
			tag = new CategoryViewHolder();
			tag.cover = (ImageView) convertView.findViewById(R.id.coverItemCategory);
			tag.title = (TextView) convertView.findViewById(R.id.titleItemCategory);
			convertView.setTag((Object) tag);
		} else {
			tag = (CategoryViewHolder) convertView.getTag();
		}
		// The title is set on every call because a recycled row still shows the previous item's
		// text.
		tag.title.setText(((Category) this.items.get(n)).title);
		// Comparison is exact and case-sensitive; a title that matches none of these labels leaves
		// the cover untouched, so a recycled row keeps the icon of the item it showed before.
		if (((Category) this.items.get(n)).title.equals("Bánh")) {
			tag.cover.setImageResource(R.drawable.banh);
		} else if (((Category) this.items.get(n)).title.equals("Hướng dẫn")) {
			tag.cover.setImageResource(R.drawable.pencil);
		} else if (((Category) this.items.get(n)).title.equals("Món canh, súp")) {
			tag.cover.setImageResource(R.drawable.canh);
		} else if (((Category) this.items.get(n)).title.equals("Chia sẻ")) {
			tag.cover.setImageResource(R.drawable.icon_fb_new);
		} else if (((Category) this.items.get(n)).title.equals("Bình chọn")) {
			tag.cover.setImageResource(R.drawable.cute_star);
		} else if (((Category) this.items.get(n)).title.equals("Ứng dụng khác")) {
			tag.cover.setImageResource(R.drawable.icon_giohang);
		} else if (((Category) this.items.get(n)).title.equals("Chè")) {
			tag.cover.setImageResource(R.drawable.che);
		} else if (((Category) this.items.get(n)).title.equals("Món chiên, rán")) {
			tag.cover.setImageResource(R.drawable.chien);
		} else if (((Category) this.items.get(n)).title.equals("Đồ uống")) {
			tag.cover.setImageResource(R.drawable.douong);
		} else if (((Category) this.items.get(n)).title.equals("Món hấp, luộc")) {
			tag.cover.setImageResource(R.drawable.hap);
		} else if (((Category) this.items.get(n)).title.equals("Món kho, rim")) {
			tag.cover.setImageResource(R.drawable.kho);
		} else if (((Category) this.items.get(n)).title.equals("Miền Bắc")) {
			tag.cover.setImageResource(R.drawable.mienbac);
		} else if (((Category) this.items.get(n)).title.equals("Miền Nam")) {
			tag.cover.setImageResource(R.drawable.miennam);
		} else if (((Category) this.items.get(n)).title.equals("Miền Trung")) {
			tag.cover.setImageResource(R.drawable.mientrung);
		} else if (((Category) this.items.get(n)).title.equals("Món xào")) {
			tag.cover.setImageResource(R.drawable.xao);
		} else if (((Category) this.items.get(n)).title.equals("Món nướng")) {
			tag.cover.setImageResource(R.drawable.nuong);
		}
		return convertView;
	}
}
