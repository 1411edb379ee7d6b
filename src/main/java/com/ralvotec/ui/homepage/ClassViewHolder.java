package com.ralvotec.ui.homepage;

import android.widget.CheckBox;
import android.widget.TextView;

/** 列表的容器类. */
final class ClassViewHolder {  
    /** 多选框.*/
    public CheckBox checkBox;  
    /** 班级名称.*/
    public TextView nameText;
    /** 已选择人的个数. */
    public TextView countText;
    
    /** The owner.*/
    final ChatRoomClassAdapter owner;
    /**
     * Instantiates a new class view holder.
     * 
     * @param classAdapter the class adapter
     */
    ClassViewHolder(final ChatRoomClassAdapter classAdapter) {
        // The adapter fills the three views right after inflating and keeps this holder as the row
        // view's tag.
        this.owner = classAdapter;
    }
}
