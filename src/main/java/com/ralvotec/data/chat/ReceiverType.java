/*
 * Names the audience a message is addressed to, each with a wire string and a display name. The
 * only lookup goes from the wire string to the constant.
 */
package com.ralvotec.data.chat;

public enum ReceiverType {
    school("school", "学校"),
    grade("grade", "年纪"),
    classRoom("classRoom", "班级"),
    other("other", "其他");
    private ReceiverType(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }
    public final String getType() {
        return type;
    }
    public final String getTypeName() {
        return typeName;
    }
    /**
     * Null or any unknown string, for example "class", returns other, and so does "other" itself.
     */
    public static ReceiverType strValueOf(String type) {
        return school.getType().equals(type) ? school : grade.getType().equals(type) ? grade
                : classRoom.getType().equals(type) ? classRoom : other;
    }
    public final void setType(String type) {
        this.type = type;
    }
    public final void setTypeName(String typeName) {
        this.typeName = typeName;
    }
    private String type;
    private String typeName;
}
