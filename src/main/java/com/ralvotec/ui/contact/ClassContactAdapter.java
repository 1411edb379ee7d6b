/*
 * Backs the class contact selection list. It builds the letter index the activity uses to jump to
 * a letter, and it renders each contact row with a checkbox, terminal icon, avatar, name and
 * letter header. The constructor fills the activity's letterIndexMap and sections from the order
 * of contacts, so contacts are expected to be grouped by first letter. Checked state lives in the
 * activity's slectedMap. ClassCheckedChangeListener and ClassRowClickListener write it, and
 * getView reads it back each time a row is shown.
 */
package com.ralvotec.ui.contact;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.datainfo.Student;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.media.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ClassContactAdapter extends BaseAdapter {

    /**
     * Shares letterIndexMap, sections, slectedMap and classId between this adapter and its
     * listeners.
     */
    final ClassContactSelectActivity activity;
    private LayoutInflater inflater;

    public Context context;
    private List<ContactViewData> contacts;


    public ClassContactAdapter(final ClassContactSelectActivity activity, Context context, List<ContactViewData> contacts) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.contacts = contacts;
        // Both index structures are replaced, not merged, every time an adapter is built, so they
        // match this adapter's list.
        activity.letterIndexMap = new HashMap<String, Integer>();
        // Has one slot per contact. Only the first row of each letter gets a name; the other slots
        // stay null.
        activity.sections = new String[contacts.size()];

        for (int i = 0; i < contacts.size(); i++) {
            String currentStr = ClassContactSelectActivity.getAlpha(contacts .get(i).contactFirstLetter);
            // Row 0 is compared against a single space, so it starts a section whenever its letter
            // is not a space.
            String previewStr = (i - 1) >= 0 ? ClassContactSelectActivity.getAlpha(contacts .get(i - 1).contactFirstLetter) : " ";
            if (!previewStr.equals(currentStr)) {
                String name = ClassContactSelectActivity.getAlpha(contacts.get(i).contactFirstLetter);
                // For first letters A, A, B the map becomes {A=0, B=2} and sections becomes [A,
                // null, B].
                activity.letterIndexMap.put(name, i);
                activity.sections[i] = name;
            }
        }
        this.context = context;

        for (ContactViewData groupData : contacts) {

            if (groupData.userID.startsWith(String.valueOf(UserType.patriarch
                    .getCode()))) {
                String targetId = groupData.targetId;

                // 查询用户家长对应的学生
                String studentId = MessageStore.getStudentNames(targetId);
                ArrayList<Student> childList = MessageStore.getStudents(groupData.userID);
                int length = childList.size();
                String studentName = "";
                for (int i = 0; i < length; i++) {
                    Student student = childList.get(i);
                    String childClassId = student.classId;
                    // 只取本班级学生的名称
                    if (childClassId.equals(activity.classId)) {
                        studentName = (new StringBuilder(
                                String.valueOf(studentName)))
                                .append(student.userNick).toString();
                        if (i < (length - 1)) {
                            studentName = (new StringBuilder(
                                    String.valueOf(studentName))).append(",")
                                    .toString();
                        }
                    }
                }
            }
        }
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
        ContactViewHolder3 holder = null;
        // A view is inflated and its children cached in a ContactViewHolder3 only when there is no
        // view to reuse. Otherwise the cached holder is taken from the tag.
        if (view == null) {
            holder = new ContactViewHolder3(this, (byte) 0);
            view = inflater.inflate(R.layout.contact_row, null);
            holder.titleView = (TextView) view
                    .findViewById(R.id.contactName);
            holder.avatarView = (TTImageView) view
                    .findViewById(R.id.contactAvatar);
            holder.container = (LinearLayout) view
                    .findViewById(R.id.letterLayout);
            holder.iconView = (ImageView) view
                    .findViewById(R.id.terminalTypeImage);
            holder.subtitleView = (TextView) view.findViewById(R.id.letter);
            holder.arrowView = (ImageView) view
                    .findViewById(R.id.teacherTypeImage);
            view.setTag(holder);
        } else {
            holder = (ContactViewHolder3) view.getTag();
        }
        // The new listener for this position is attached before setChecked. The old listener
        // belongs to whatever row this view last showed, and it would otherwise write that row's
        // entry into slectedMap.
        CheckBox checkbox = (CheckBox) view.findViewById(R.id.contactcheck);
        checkbox.setVisibility(View.VISIBLE);
        checkbox.setOnCheckedChangeListener(new ClassCheckedChangeListener(
                this, position));
        // slectedMap holds only checked positions, so a present entry means checked.
        checkbox.setChecked(activity.slectedMap.get(position) != null);
        ContactViewData data = contacts.get(position);
        holder.iconView.setVisibility(View.VISIBLE);
        Bitmap img;
        // The icon is chosen by termType. The android, iphone and pc codes get their own images,
        // and any other code falls through to the terminal_mss image.
        if (data.termType.equals(TerminalType.android.getCode())) {
            img = decodeRaw(R.drawable.terminal_android);
            ((ImageView) holder.iconView).setImageBitmap(img);
        } else {
            if (data.termType.equals(TerminalType.iphone.getCode())) {
                img = decodeRaw(R.drawable.terminal_iphone);
                ((ImageView) holder.iconView).setImageBitmap(img);
            } else {
                if (data.termType.equals(TerminalType.pc.getCode())) {
                    img = decodeRaw(R.drawable.pc);
                    ((ImageView) holder.iconView).setImageBitmap(img);
                } else {
                    img = decodeRaw(R.drawable.terminal_mss);
                    ((ImageView) holder.iconView).setImageBitmap(img);
                }
            }
        }
        final String userID1 = data.userID;

        String contactName = data.contactName;
        String studentName = null;

        // Student names are looked up only for contacts whose userID begins with the patriarch
        // role code. For contactName "A" and studentName "B" the title becomes "A (学生：B)".
        if (userID1.startsWith(String.valueOf(UserType.patriarch.getCode()))) {
            studentName = MessageStore.getStudentNames(data.targetId);
        }
        if (studentName == null) {
            contactName = data.contactName;
        } else {
            contactName = (new StringBuilder(String.valueOf(data.contactName)))
                    .append(" (学生：").append(studentName).append(")").toString();
        }

        holder.titleView.setText(contactName);

        // The placeholder is set only when the avatar is not cached, so a cached avatar is not
        // briefly replaced. loadImage runs in both cases.
        if (!ImageCache.getInstance().isCached(data.contactAvatar)) {
            img = decodeRaw(R.drawable.no_avatar);
            holder.avatarView.setImageBitmap(img);
        }
        holder.avatarView.loadImage(data.contactAvatar);
        // Uses the same neighbour comparison as the constructor. The header therefore shows on the
        // rows recorded as section starts, as long as the list has not changed since.
        String currentStr = ClassContactSelectActivity.getAlpha(contacts .get(position).contactFirstLetter);
        String previewStr = (position - 1) >= 0 ? ClassContactSelectActivity.getAlpha(contacts .get(position - 1).contactFirstLetter) : " ";
        // 把字母显示出来
        if (!previewStr.equals(currentStr)) {
            holder.container.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(currentStr);
        } else {
            holder.container.setVisibility(View.GONE);
        }
        // 处理checkbox
        view.setOnClickListener(new ClassRowClickListener(this, position));
        return view;
    }

    /**
     * Decodes a drawable resource through this adapter's context. getView calls it for the
     * terminal icon and, when needed, the placeholder avatar.
     */
    private Bitmap decodeRaw(int resId) {
        return ImageUtil.decodeRaw(context.getResources(), resId);
    }
}
