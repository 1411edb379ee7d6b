/*
 * Renders the school selection list. Each row shows a school name and a checkbox whose state is
 * read from and written to the SendSchoolInfo item itself, not a separate map. Checkbox changes go
 * through SchoolCheckedChangeListener, and tapping the row flips the checkbox via
 * SchoolRowClickListener.
 */
package com.ralvotec.ui.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.data.SendSchoolInfo;

import java.util.List;

final class SchoolListAdapter extends BaseAdapter {

    final ContactSchoolListSelectActivity activity;
    private LayoutInflater inflater;
    /**
     * Shared with SchoolCheckedChangeListener, which writes isSelect back into these items.
     */
    List<SendSchoolInfo> schools;
    private Context context;

    public SchoolListAdapter(final ContactSchoolListSelectActivity activity, Context context, List<SendSchoolInfo> schools) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.schools = schools;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return schools.size();
    }

    @Override
    public final Object getItem(int position) {
        return schools.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view,
                              ViewGroup parent) {
        SendSchoolInfo item = schools.get(position);
        SchoolViewHolder holder = null;
        if (view == null) {
            holder = new SchoolViewHolder(this);
            view = inflater.inflate(R.layout.school_row, null);
            holder.checkBox = (CheckBox) view
                    .findViewById(R.id.schoolcheckbox);
            holder.nameView = (TextView) view
                    .findViewById(R.id.schoolName);
            holder.iconView = (ImageView) view
                    .findViewById(R.id.schoolImage);
            holder.extraView = (TextView) view
                    .findViewById(R.id.schoolExtra);
            view.setTag(holder);
        } else {
            holder = (SchoolViewHolder) view.getTag();
        }
        holder.nameView.setText(item.schoolName);
        // Clearing the listener first keeps setChecked from firing the listener of the school this
        // view showed before. That listener would overwrite that school's isSelect and trigger a
        // save.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.isSelect);
        // The icon and extra text are hidden on every bind, so rows show only the name and
        // checkbox.
        holder.iconView.setVisibility(View.GONE);
        holder.extraView.setVisibility(View.GONE);
        holder.checkBox
                .setOnCheckedChangeListener(new SchoolCheckedChangeListener(
                        this, position));
        // The row listener gets the holder, not a position, so it flips whatever checkbox this
        // view holds. The checkbox's own listener then applies the change to the right school.
        view.setOnClickListener(new SchoolRowClickListener(this,
                holder));
        return view;
    }
}
