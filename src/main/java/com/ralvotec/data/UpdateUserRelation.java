/*
 * Request of biz type "StudentService" and operate "updateStudentAndParentRelation" that names a
 * parent, a student and the relation between them. The constructor sets only parentId, so
 * studentId and relation stay null until the caller assigns them.
 */
package com.ralvotec.data;

/**
 * 更新用户相关关系
 */
public class UpdateUserRelation extends BaseData {

    private static final long serialVersionUID = 1L;
    public final static String BIZ_TYPE = "StudentService";
    public final static String BIZ_OPERATER = "updateStudentAndParentRelation";

    public String parentId;
    public String studentId;
    public String relation;

    public UpdateUserRelation(String parentId) {
        setBizOperate(BIZ_OPERATER);
        setBizType(BIZ_TYPE);

        this.parentId = parentId;
    }
}
