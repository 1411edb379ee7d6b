/*
 * Backs the parent's student list with StudentItem rows, each drawn from student_view_item as an
 * avatar and a name. Rows are recycled through a ViewHolder kept in the view's tag. Each row shows
 * default_icon until its own image is in ImageCache, then asks the avatar view to load the URL.
 */
package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.media.ImageUtil;

import java.util.ArrayList;

final class StudentListAdapter extends BaseAdapter {

    private Activity activity = null;
    private ArrayList<StudentItem> items = new ArrayList<StudentItem>();
    final ProfileParent parent;

    public StudentListAdapter(ProfileParent profileParent, Activity activity, ArrayList<StudentItem> aItems) {
        super();
        this.parent = profileParent;
        this.activity = activity;
        // The given list is stored, not copied, so changes to it are seen by this adapter. A null
        // list makes getCount throw.
        this.items = aItems;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row position doubles as its id, so ids shift when rows are added or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated only when no recycled view is given. Otherwise the holder saved in
        // its tag is reused.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(R.layout.student_view_item, null);
            holder.avatar = (TTImageView) convertView.findViewById(R.id.studentIcon);
            holder.nameView = (TextView) convertView.findViewById(R.id.studentName);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        StudentItem item = items.get(position);
        // show the default avatar until the image is cached
        if (!ImageCache.getInstance().isCached(item.imageUrl)) {
            // this.parent is needed because the parameter parent here is the ViewGroup. Setting
            // the default also clears a recycled row that still shows an earlier student's image.
            Bitmap bitmap = ImageUtil.decodeRaw(this.parent.getResources(), R.drawable.default_icon);
            holder.avatar.setImageBitmap(bitmap);
        }

        holder.avatar.loadImage(item.imageUrl);
        holder.nameView.setText(item.name);

        return convertView;
    }
}
