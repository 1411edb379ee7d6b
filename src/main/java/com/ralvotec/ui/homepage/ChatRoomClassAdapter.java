/*
 * Backs the class list of the group-chat member picker, with one row per ClassInfo showing a
 * checkbox, the class name and a selected-count label. Selection state is not held here: getView
 * asks ChatRoom's static isGroupAllSelected and isGroupNoneSelected for each position, and
 * attaches a ChatRoomCheckListener that writes changes back through ChatRoom.setGroupSelected.
 * selectedPosition, set by the item click listener, marks the highlighted row; it starts at -1, so
 * no row is highlighted at first. Row views are recycled through a ClassViewHolder kept in each
 * view's tag.
 */
package com.ralvotec.ui.homepage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.datainfo.ClassInfo;

import java.util.List;

/** 适配器. */
final class ChatRoomClassAdapter extends BaseAdapter {
    /** The inflater. */
    private LayoutInflater inflater;  
    
    /** 班级列表. */
    private List<ClassInfo> classList;
    
    /** 背景颜色. */
    private int selectedColor;

    /** The context. */
    private Context context;
    
    /** 被选中的项. */
    private int selectedPosition = -1;
    
    
    /** The host. */
    final ChatRoom chatRoom;

    /**
     * Sets the current selected group.
     * 
     * @param position the new selected position
     */
    public final void setSelectedPosition(final int position) {
        // No bounds check is made; a value outside 0 to getCount()-1, such as the initial -1,
        // matches no row and so highlights nothing.
        this.selectedPosition = position;
    }

    /**
     * 初始化.
     * 
     * @param classContext 上下文
     * @param contacts 班级列表
     * @param host the host
     */
    public ChatRoomClassAdapter(final ChatRoom host,
          final Context classContext, final List contacts) {  
        super();
        this.chatRoom = host;
        this.inflater = LayoutInflater.from(classContext);  
        // The list is stored as passed, not copied, and getView reads its elements as ClassInfo.
        this.classList = contacts;  
        this.context = classContext;
        
        // The highlight colour is resolved once here rather than on every getView call.
        this.selectedColor = this.context.getResources().getColor(R.color.special_blue);
    }  
    

    @Override
    public final int getCount() {  
        return this.classList.size();  
    }  
    
    @Override
    public final Object getItem(final int position) {  
        return this.classList.get(position);  
    }  

    @Override
    public final long getItemId(final int position) {  
        // The id is just the position, so ids are not stable when the list changes.
        return position;  
    }  

    @Override
    public final View getView(final int position,
            View convertView,final ViewGroup parent) {  
        
        final int index = position;
        ClassViewHolder holder;  
        
        if (convertView == null) {  
            holder = new ClassViewHolder(this); 
            
            convertView = this.inflater.inflate(R.layout.grouped_contact_item, null);
            
            holder.checkBox = (CheckBox)convertView.
                    findViewById(R.id.grouped_contact_check_box);
            holder.nameText = (TextView)convertView.
                    findViewById(R.id.grouped_contact_name_text_view);
            holder.countText = (TextView)convertView.
                    findViewById(R.id.grouped_contact_select_count_text_view);
            // Storing the holder in the tag lets a recycled convertView reuse its child views
            // without calling findViewById again.
            convertView.setTag(holder);  
        } else {  
            holder = (ClassViewHolder) convertView.getTag();  
        }  
          
        holder.nameText.setText(this.classList.get(position).className);  
        // For example, selectedNum 3 shows "已选3人", while 0 hides the label.
        if (this.classList.get(position).selectedNum > 0) {
            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText("已选" + this.classList.get(position).selectedNum + "人");
        } else {
            holder.countText.setVisibility(View.GONE);
        }
        
        // A new listener is bound on every call because a recycled checkbox may still hold one for
        // another position. It is bound before the setChecked calls below, so a change of checked
        // state there also reaches setGroupSelected, re-applying all or none.
        holder.checkBox.setOnCheckedChangeListener(
                new ChatRoomCheckListener(this, holder, index));

        // This runs after the count label is set, so a fully selected class shows "全选" in place of
        // its count.
        if (ChatRoom.isGroupAllSelected(this.chatRoom, position)) {
            holder.checkBox.setChecked(true);
            holder.countText.setText("全选");
        }
        if (ChatRoom.isGroupNoneSelected(this.chatRoom, position)) {
            holder.checkBox.setChecked(false);
        } else if (!ChatRoom.isGroupAllSelected(this.chatRoom, position)) {
            // A partially selected group shows an unchecked box without changing its selection.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(false);
            // The listener is put back so that a later tap by the user still updates the group's
            // selection.
            holder.checkBox.setOnCheckedChangeListener(
                    new ChatRoomCheckListener(this, holder, index));
        }
          
        // Only the row at selectedPosition gets the colour; every other row is reset to
        // transparent because recycled views keep their old background.
        if (position == this.selectedPosition) {
            convertView.setBackgroundColor(this.selectedColor);
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);   
        }
          
        return convertView;  
    }  
}
