/*
 * Shows a list of image URLs, one image view per row, and recycles rows through a holder kept in
 * each view's tag. Rows whose image is not cached yet show a shared placeholder bitmap while the
 * view loads the URL itself.
 */
package com.ralvotec.ui.wxclient.background;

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

public final class ImageListAdapter extends BaseAdapter {
    final FeedFragment host;
    private LayoutInflater inflater;
    private List<String> items;
    private Bitmap placeholder;

    public ImageListAdapter(FeedFragment f, Activity activity, List items) {
        super();
        host = f;
        this.items = items;
        inflater = LayoutInflater.from(activity);
        // Decoded once here and shared by every row instead of being decoded per bind.
        placeholder = ((BitmapDrawable) activity.getResources().getDrawable(
                R.drawable.default_image)).getBitmap();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The row position doubles as its id.
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        // A new row inflates the layout and stores its holder as the tag; a recycled row just
        // reads the tag back.
        if (convertView == null) {
            holder=new HeaderHolder(this);
            convertView = inflater.inflate(R.layout.feed_header_list_item_layout,
                    null);

            holder.imageView = (TTImageView) convertView.findViewById(R.id.header_item_image);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }

        // Setting the placeholder first replaces whatever image a recycled row showed for its
        // previous position.
        if (!ImageCache.getInstance().exists(
                items.get(position))) {
            holder.imageView.setImageBitmap(placeholder);
        }

        holder.imageView.loadImage(items.get(position));
        return convertView;
    }
}
