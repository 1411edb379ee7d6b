/*
 * Holds a school's grade and class information as a list of ClassInfo entries.
 */
package com.ralvotec.data;

import com.ralvotec.datainfo.ClassInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取学校年级班级信息
 */
public class SchoolGradeInfo extends BaseData{

    private static final long serialVersionUID = -7961414923479745026L;

    private List<ClassInfo> gradeClassInfo;

    public SchoolGradeInfo() {

        // Begins with an empty list, so callers can add entries without a null check unless
        // setGradeClassInfo replaces it with null.
        gradeClassInfo = new ArrayList<ClassInfo>();

    }

    public List<ClassInfo> getGradeClassInfo() {
        return gradeClassInfo;
    }

    public void setGradeClassInfo(List<ClassInfo> gradeClassInfo) {
        this.gradeClassInfo = gradeClassInfo;
    }

}
