/*
 * Backs the filterable contact selection list. The constructor builds the activity's
 * letterPositions and letterTitles, which LetterSelectListener2 reads to jump to a letter. getView
 * renders each row with a checkbox, terminal icon, name, avatar, teacher badge and letter header.
 * Checked rows are tracked by position in the activity's checkedPositions.
 * ContactCheckedChangeListener and ContactRowClickListener write it, and getView reads it back on
 * every bind.
 */
package com.ralvotec.ui.contact;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.TerminalType;
import com.ralvotec.data.UserRole;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.media.ImageUtil;

import java.util.HashMap;
import java.util.List;

final class ContactListAdapter2 extends BaseAdapter {

    final ContactListViewSelectWithFilterActivityOld activity;
    private LayoutInflater inflater;

    public Context context;
    private List<ContactViewData> contacts;

    public ContactListAdapter2(
            final ContactListViewSelectWithFilterActivityOld activity, Context context,
            List<ContactViewData> contacts) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.contacts = contacts;
        // Both are rebuilt per adapter. letterTitles has one slot per contact and is non-null only
        // where a new letter begins.
        activity.letterPositions = new HashMap<String, Integer>();
        activity.letterTitles = new String[contacts.size()];

        for (int i = 0; i < contacts.size(); i++) {
            String currentStr = ContactListViewSelectWithFilterActivityOld.getFirstLetter(contacts.get(i).contactFirstLetter);
            String previewStr = (i - 1) >= 0 ? ContactListViewSelectWithFilterActivityOld.getFirstLetter(contacts .get(i - 1).contactFirstLetter) : " ";
            // Letters B, B, C give letterPositions {B=0, C=2} and letterTitles [B, null, C].
            if (!previewStr.equals(currentStr)) {
                String name = ContactListViewSelectWithFilterActivityOld.getFirstLetter(contacts.get(i).contactFirstLetter);
                activity.letterPositions.put(name, i);
                activity.letterTitles[i] = name;
            }
        }
        this.context = context;
    }

    @Override
    public final int getCount() {
        return contacts.size();
    }

    @Override
    public final Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view,
                              ViewGroup parent) {
        ContactViewHolder2 holder = null;
        if (view == null) {
            holder = new ContactViewHolder2(this, (byte) 0);
            view = inflater.inflate(R.layout.contact_row, null);
            holder.nameView = (TextView) view
                    .findViewById(R.id.contactName);
            holder.avatarView = (TTImageView) view
                    .findViewById(R.id.contactAvatar);
            holder.firstLetterLayout = (LinearLayout) view
                    .findViewById(R.id.letterLayout);
            holder.firstLetterView = (TextView) view.findViewById(R.id.letter);
            view.setTag(holder);
            holder.terminalIcon = (ImageView) view
                    .findViewById(R.id.terminalTypeImage);
            holder.teacherIcon = (ImageView) view
                    .findViewById(R.id.teacherTypeImage);
            // The layout's original teacher drawable is saved in the view's tag. A reused row can
            // then be reset to it for a plain teacher after it showed a head or substitute teacher
            // image.
            holder.teacherIcon.setTag(holder.teacherIcon.getDrawable());
        } else {
            holder = (ContactViewHolder2) view.getTag();
        }
        CheckBox checkbox = (CheckBox) view.findViewById(R.id.contactcheck);
        checkbox.setVisibility(View.VISIBLE);
        // The listener for this position is attached before setChecked. The state restored from
        // checkedPositions is then written back under this row's key, not under the key of the row
        // the view showed before.
        checkbox.setOnCheckedChangeListener(new ContactCheckedChangeListener(
                this, position));
        checkbox.setChecked(activity.checkedPositions.get(position) != null);
        ContactViewData data = contacts.get(position);
        // Visibility is reset first because a reused view may still be hidden from an earlier bind
        // with an unknown termType.
        holder.terminalIcon.setVisibility(View.VISIBLE);
        Bitmap img;
        // Only the android, iphone, pc and sms codes show an icon. Any other termType hides it.
        if (data.termType.equals(TerminalType.android.getCode())) {
            img = decodeRaw(R.drawable.terminal_android);
            ((ImageView) holder.terminalIcon).setImageBitmap(img);
        } else {
            if (data.termType.equals(TerminalType.iphone.getCode())) {
                img = decodeRaw(R.drawable.terminal_iphone);
                ((ImageView) holder.terminalIcon).setImageBitmap(img);
            } else {
                if (data.termType.equals(TerminalType.pc.getCode())) {
                    img = decodeRaw(R.drawable.pc);
                    ((ImageView) holder.terminalIcon).setImageBitmap(img);
                } else {
                    if (data.termType.equals(TerminalType.sms.getCode())) {
                        img = decodeRaw(R.drawable.terminal_mss);
                        ((ImageView) holder.terminalIcon).setImageBitmap(img);
                    } else {
                        holder.terminalIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
        holder.nameView.setText(data.contactName);
        // The placeholder is set only when the avatar is not in ImageCache. loadImage is called
        // either way.
        if (!ImageCache.getInstance().isCached(data.contactAvatar)) {
            img = decodeRaw(R.drawable.no_avatar);
            holder.avatarView.setImageBitmap(img);
        }
        holder.avatarView.loadImage(data.contactAvatar);

        // Teacher, head teacher and substitute teacher codes show the badge. Head and substitute
        // teachers get their own images, and a plain teacher gets the drawable saved in the tag.
        // Any other contactType hides the badge.
        if (data.contactType == UserType.teacher.getCode() || data.contactType == UserRole.headTeacher.getCode() || data.contactType == UserRole.substituteTeacher.getCode()) {
            holder.teacherIcon.setVisibility(View.VISIBLE);
            if (data.contactType == UserRole.headTeacher.getCode()) {
                img = decodeRaw(R.drawable.headteacher);
                ((ImageView) holder.teacherIcon).setImageBitmap(img);
            } else if (data.contactType == UserRole.substituteTeacher.getCode()) {
                img = decodeRaw(R.drawable.substituteteacher);
                ((ImageView) holder.teacherIcon).setImageBitmap(img);
            } else {
                holder.teacherIcon.setImageDrawable((Drawable) holder.teacherIcon.getTag());
            }
        } else {
            holder.teacherIcon.setVisibility(View.GONE);
        }
        String currentStr = ContactListViewSelectWithFilterActivityOld.getFirstLetter(contacts .get(position).contactFirstLetter);
        String previewStr = (position - 1) >= 0 ? ContactListViewSelectWithFilterActivityOld.getFirstLetter(contacts .get(position - 1).contactFirstLetter) : " ";
        // 把字母显示出来
        if (!previewStr.equals(currentStr)) {
            holder.firstLetterLayout.setVisibility(View.VISIBLE);
            holder.firstLetterView.setText(currentStr);
        } else {
            holder.firstLetterLayout.setVisibility(View.GONE);
        }
        // 处理checkbox
        view.setOnClickListener(new ContactRowClickListener(this, position));
        return view;
    }

    private Bitmap decodeRaw(int id) {
        return ImageUtil.decodeRaw(context.getResources(), id);
    }
}
