/*
 * Holds one grade chosen in the front end for a group send: a selection flag, the grade id, name
 * and index key, and the ids of its classes. The class id list starts empty.
 */
package com.ralvotec.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取年级信息，用于接收前端发送过来的对象 点击群发利用
 */
public class SendGradeInfo extends BaseData implements Serializable {
    private static final long serialVersionUID = 3972786803749507765L;
    // #是否已经被选中
    public boolean isSelect;
    // 年级Id
    public String gradeId;
    // 年级名称
    public String gradeName;
    // indexKey
    public String indexKey;
    // 班级Id列表
    public ArrayList<String> classIdList = new ArrayList<String>();

}
