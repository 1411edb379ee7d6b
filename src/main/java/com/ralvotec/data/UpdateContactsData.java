/*
 * Message of biz type "contacts" and operate "updateContactsNotice" that carries one contact
 * change. The operate field says which kind of change it is, userInfo holds the person affected,
 * and the school and class fields locate that person. The constructor sets both keys on the base
 * and creates an empty ContactUserInfo, so the two getters can read userInfo without a null check
 * unless a caller later sets it to null. getContact and getStudent rebuild that person as a
 * UserInfo or as a Student.
 */
package com.ralvotec.data;

import com.ralvotec.datainfo.ContactUserInfo;
import com.ralvotec.datainfo.Student;
import com.ralvotec.datainfo.UserInfo;

public class UpdateContactsData extends BaseData {

	private static final long serialVersionUID = -6414566708244672584L;
	public static final String BIZ_TYPE = "contacts";
    public final static String BIZ_OPERATER="updateContactsNotice";
	
	public final static String OPE_UPDATE="update";
	public final static String OPE_ADD_STUDENT="addStudent";
	public final static String OPE_ADD_PARENT="addParent";
	public final static String OPE_ADD_STUDENT_TO_CLASS="addStudentToClass";
	public final static String OPE_ADD_TEACHER_TO_CLASS="addTeacherToClass";
	public final static String OPE_ADD_TEACHER_TO_SCHOOL="addTeacherToSchool";
	
	public final static String OPE_DELETE_STUDENT="deleteStudent";
	public final static String OPE_DELETE_PARENT="deleteParent";
	public final static String OPE_DELETE_TEACHER="deleteTeacher";
	public final static String OPE_DELETE_TEACHER_FROM_SCHOOL="deleteTeacherFromSchool";
	public final static String OPE_DELETE_TEACHER_FROM_CLASS="deleteTeacherFromClass";
	public final static String OPE_DELETE_STUDENT_FROM_CLASS="deleteStudentFromClass";
	
	public final static String OPE_ADD_PARENT_TO_STUDENT="addParentToStudent";
	
	/**
	 * Expected to hold one of the OPE_ values, but nothing in this class checks it.
	 */
	public String operate;
	public ContactUserInfo userInfo;
	public String schoolId;
	public String schoolName;
	public String className;
	public String classId;
	
	
	public UpdateContactsData(){
		setBizOperate(BIZ_OPERATER);
        setBizType(BIZ_TYPE);
        
        userInfo = new ContactUserInfo();
	}
	
	/**
	 * Copies the fields one by one into a new UserInfo, with introduction going to introduce. The
	 * students list is assigned by reference, so both objects share the same list. It is assigned
	 * only when it is non-null and non-empty; otherwise contactInf.students keeps whatever
	 * UserInfo's constructor gave it.
	 */
	public UserInfo getContact(){
		UserInfo contactInf = new UserInfo();
		contactInf.userId = userInfo.userId;
		contactInf.userAccount = userInfo.userAccount;
		contactInf.userNick = userInfo.userNick;
		contactInf.userMobile = userInfo.userMobile;
		contactInf.userType = userInfo.userType;
		contactInf.birthday = userInfo.birthday;
		contactInf.introduce = userInfo.introduction;
		contactInf.personalSignature=userInfo.personalSignature;
		if(userInfo.students!=null&&userInfo.students.size()>0){
			contactInf.students = userInfo.students;
		    
		}
		return contactInf ;
	}
	
	/**
	 * Only userId is carried over, so every other Student field keeps its default.
	 */
	public Student getStudent(){
		Student student = new Student();
		student.userId = userInfo.userId;
		return student;
	}

}
