/*
 * Backs a list or gallery view with one avatar cell per string in items, each string being the key
 * given to ImageCache and TTImageView.loadImage. getView inflates contact_horizontal_item only
 * when no recycled view is offered, and keeps its TTImageView in an AvatarHolder tag so reused
 * views skip findViewById. A placeholder bitmap, decoded once in the constructor, is shown
 * whenever a position's image is not yet cached, before loadImage is called.
 */
package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvotec.R;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.ui.base.TTImageView;

import java.util.List;

public final class AvatarAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  private List<String> items;
  private Bitmap placeholder;

  final SchoolSpaceActivity activity;

  public AvatarAdapter(SchoolSpaceActivity activity, final Activity context,
      List<String> items) {
    super();
    this.activity = activity;
    this.items = items;
    inflater = LayoutInflater.from(context);

    // The cast requires R.drawable.avatar to resolve to a BitmapDrawable; any other drawable type
    // throws ClassCastException here.
    placeholder =
        ((BitmapDrawable) context.getResources().getDrawable(R.drawable.avatar))
            .getBitmap();
  }

  public int getCount() {
    return items.size();
  }

  public Object getItem(int position) {
    return items.get(position);
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    AvatarHolder holder;
    View view;

    if (convertView == null) {
      holder = new AvatarHolder(this);
      view = inflater.inflate(R.layout.contact_horizontal_item, null);

      holder.avatar = (TTImageView) view.findViewById(R.id.avatar);
      view.setTag(holder);
    } else {
      holder = (AvatarHolder) convertView.getTag();
      view = convertView;
    }

    // For an uncached key the placeholder replaces whatever a recycled view showed before; for a
    // cached key the view is left to loadImage.
    if (!ImageCache.getInstance().isCached(items.get(position))) {
      holder.avatar.setImageBitmap(placeholder);
    }

    holder.avatar.loadImage(items.get(position));

    return view;
  }
}
