/*
 * Applies contact-change notices to local storage and to the signed-in user's session. handle
 * picks one branch by the operate string, and most branches write or delete contact, school,
 * class, student or account rows through the cache contact DAO, MessageStore and AccountStore.
 * When the change touches the current user, the branch opens ConfirmActivity through showConfirm
 * or showForcedConfirm. Otherwise it usually ends with broadcastNotice, so listeners can refresh.
 * Every intent uses mWorkerManager's application as its context.
 */
package com.ralvotec.service.business;

import android.content.Intent;
import android.util.Log;

import com.ralvotec.account.AccountStore;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.UpdateContactsData;
import com.ralvotec.data.UserRole;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.Parent;
import com.ralvotec.datainfo.School;
import com.ralvotec.datainfo.Student;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.ConfirmActivity;

import java.util.ArrayList;

public final class UpdateContactsHandler extends BaseBusinessTask
{
  /**
   * Supplies the application context used for every broadcast and activity start in this handler.
   */
  final BusinessWorkerManager mWorkerManager;
	
  public UpdateContactsHandler(final BusinessWorkerManager manager) {
	  super("updateContactsNotice");
	  mWorkerManager = manager;
  }
  
  /**
   * Writes one user as a contact row through the cache's contact DAO and returns the DAO's long
   * result, which the callers here ignore.
   */
  private static long insertUser(final UserInfo userInfo) {
    return ESchoolApplication.cacheManager.getContactDao().insertContact(userInfo);
  }
  
  /**
   * Handles addStudent: links the new student to each listed parent, inserts every other parent as
   * a contact, and asks the current user to sign in again when they are one of those parents. With
   * a null or empty parent list it only logs, so nothing is stored or broadcast.
   */
  private void notifyParents(final UpdateContactsData updateContactsData) {
      boolean selfIsParent = false;
      if(updateContactsData.userInfo.parents != null && updateContactsData.userInfo.parents.size() > 0) {
          for (final Parent parent : updateContactsData.userInfo.parents) {
              // A fresh one-element list per parent, because saveStudents takes a list.
              final ArrayList<Student> list = new ArrayList<Student>();
              list.add(updateContactsData.getStudent());
              MessageStore.saveStudents(parent.userId,list);  
              // The current user is not stored as a contact, and the flag defers the prompt until
              // every parent has been processed. For parents P1 (self) and P2, both get the
              // student saved, only P2 is inserted, and one prompt follows the loop.
              if(parent.userId.equals(ESchoolApplication.getCurrentUser().userId)) {
            	  selfIsParent = true;
              }             
              else {
                  insertUser(parent.getContact());
              }
          }
      }
      else {
    	  Log.e("BusinessWorkerManager","doAddStudent 家长信息为空！");
      }
	if(selfIsParent)
	    showForcedConfirm("您已新增学生:" + updateContactsData.userInfo.userNick + "，请重新登录", true);
  }
  
  /**
   * Opens ConfirmActivity in START_MODE 1 with no force extra; the delete branches use it for the
   * current user. NEW_TASK is set because the activity is started from the application context,
   * not from an Activity.
   */
  private void showConfirm(final String s) {
      final Intent intent = new Intent(mWorkerManager.application, ConfirmActivity.class);
      intent.putExtra("START_MODE", 1);
      intent.putExtra("START_MESSAGE", s);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      mWorkerManager.application.startActivity(intent);
  }
  
  /**
   * Sends the action with extraString as the notice_data_update_contacts extra. Every caller
   * passes a user id except the update branch, whose null sends the action with no extra.
   */
  private void broadcastNotice(final String action, final String extraString) {
      final Intent intent = new Intent(action);
      if(extraString != null) {
    	  intent.putExtra("notice_data_update_contacts", extraString);
      }
      mWorkerManager.application.sendBroadcast(intent);
    
  }
  
  /**
   * Like showConfirm, but uses START_MODE 0 and sets START_FORCE from force. The add-to-class and
   * leave-class prompts pass false; the others pass true.
   */
  private void showForcedConfirm(final String s, final boolean force) {
	Intent intent = new Intent(mWorkerManager.application, ConfirmActivity.class);
    intent.putExtra("START_MODE", 0);
    intent.putExtra("START_MESSAGE", s);
    intent.putExtra("START_FORCE", force);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    mWorkerManager.application.startActivity(intent);
  }
  
  /**
   * Handles addStudentToClass: moves the student to the notice's class id in memory and in the
   * store, then broadcasts.
   */
  private void updateStudentClass(final UpdateContactsData updateContactsData) {
      // In-memory entries are patched only when the current user is of the patriarch type and has
      // a non-empty students list. Each entry whose id matches gets the new class id, so the
      // session agrees with the store without a reload.
      if(ESchoolApplication.getCurrentUser().userType == UserRole.UserType.patriarch.getCode() && ESchoolApplication.getCurrentUser().students != null && ESchoolApplication.getCurrentUser().students.size() > 0) {
          for (final Student student : ESchoolApplication.getCurrentUser().students) {
        	  if(student.userId.equals(updateContactsData.userInfo.userId)) {
        		  student.classId = updateContactsData.classId;
        	  }
          }
      }
      // The stored class id is updated for every user type, including when no in-memory entry
      // matched.
      MessageStore.updateStudentClassId(updateContactsData.userInfo.userId, updateContactsData.classId);
      broadcastNotice("notice_action_update_contacts", updateContactsData.userInfo.userId);
  }

  /**
   * Each known operate value selects exactly one branch of the else-if chain. An unknown or null
   * operate matches none, because the literal is always the receiver of equals, and the notice is
   * dropped.
   */
  @Override
  public final void handle(final BaseData baseData) {
    final UpdateContactsData updateContactsData = (UpdateContactsData)baseData;
        
    if("addTeacherToSchool".equals(updateContactsData.operate)) {
    	 // When the current user is the added teacher, nothing is stored; only the forced re-login
    	 // prompt is shown.
    	 if(updateContactsData.userInfo.userId.equals(ESchoolApplication.getCurrentUser().userId)) {
    		 showForcedConfirm("您已加入到" + updateContactsData.schoolName + "，请重新登录。", true);
    	 }
    	 else {
    		 insertUser(updateContactsData.getContact());
    		 
    		 // Links the teacher to the school through a School that carries only schoolId; its
    		 // other fields stay at their defaults.
    		 ArrayList<School> list = new ArrayList<School>();
    		 School school = new School();
    		 school.schoolId = updateContactsData.schoolId;
    		 list.add(school);
        	 MessageStore.saveSchools(updateContactsData.userInfo.userId, list);
        	 broadcastNotice("notice_action_update_contacts", updateContactsData.userInfo.userId);
    	 }
    	
    }
    else {
        if("addTeacherToClass".equals(updateContactsData.operate)) {
            if(updateContactsData.userInfo.userId.equals(ESchoolApplication.getCurrentUser().userId)) {
                // Same self check as addTeacherToSchool, but START_FORCE is false here.
                showForcedConfirm("您已加入到" + updateContactsData.className + "，请重新登录。", false);
            }
            else {
                final UserInfo contact = updateContactsData.getContact();                
                insertUser(contact);
                ArrayList<ClassInfo> classInfoList = new ArrayList<ClassInfo>();
                ClassInfo classInfo = new ClassInfo();
                classInfo.classId = updateContactsData.classId;
                // classUserType is parsed only when it is neither null nor the text "null", so "2"
                // becomes 2. Non-numeric text makes Integer.valueOf throw NumberFormatException
                // out of handle after the contact insert but before the class link is saved or the
                // broadcast is sent.
                if(!"null".equals(updateContactsData.userInfo.classUserType) && updateContactsData.userInfo.classUserType != null) {             
                    classInfo.classUserType = Integer.valueOf(updateContactsData.userInfo.classUserType);
                }
                classInfoList.add(classInfo);
                // The class link is stored under the notice's school id and the contact's own user
                // id.
                MessageStore.saveClassInfos(updateContactsData.schoolId, contact.userId,classInfoList);
                broadcastNotice("notice_action_update_contacts", updateContactsData.userInfo.userId);
            }
        }
        else
        {
            if("addStudent".equals(updateContactsData.operate)) {
                notifyParents(updateContactsData);
            }
            else {
                // Handles addParent; the addParentToStudent branch below follows the same steps
                // with different prompt and log text.
                if("addParent".equals(updateContactsData.operate)) {
                    if(updateContactsData.userInfo.userId.equals(ESchoolApplication.getCurrentUser().userId)) {
                    	showForcedConfirm("已新增家长:" + updateContactsData.userInfo.userNick + "，请重新登录", true);
                    }
                    else {
                        // The contact is inserted only together with its student links. A parent
                        // with no students is logged and skipped entirely.
                        if(updateContactsData.userInfo.students != null && updateContactsData.userInfo.students.size() > 0) {
                            insertUser(updateContactsData.getContact());
                            MessageStore.saveStudents(updateContactsData.userInfo.userId, updateContactsData.userInfo.students);
                            broadcastNotice("notice_action_update_contacts", updateContactsData.userInfo.userId);
                        }
                        else {
                            Log.e("BusinessWorkerManager","doAddParent 小孩信息为空！");
                        }
                    }
                }
                else
                {
                    // All four deletions run before the school lookup below, so the lookup counts
                    // only the schools left. For example, a teacher in schools A and B who is
                    // removed from A still has B.
                    if("deleteTeacherFromSchool".equals(updateContactsData.operate)) {
                    	MessageStore.deleteTeacherSchool(updateContactsData.userInfo.userId, updateContactsData.schoolId);
                    	MessageStore.deleteTeacherClassesInSchool(updateContactsData.userInfo.userId,updateContactsData.schoolId);
                    	MessageStore.deleteTeacherGroups(updateContactsData.userInfo.userId);
                    	MessageStore.deleteTeacherContactsInSchool(updateContactsData.userInfo.userId,updateContactsData.schoolId);
                    	boolean isExistSchool = false;
                    	// Reads the removed teacher's schools. If none are left, the removed
                    	// teacher's account is deleted. The result also picks the dialog: the
                    	// account-gone prompt or a forced re-login.
                    	ArrayList<School> mUserSchoolList = MessageStore.getUserSchools(updateContactsData.userInfo.userId);
                		if(mUserSchoolList != null && mUserSchoolList.size() != 0){
                			isExistSchool = true;
                		}else{
                			AccountStore.deleteAccount(mWorkerManager.application, updateContactsData.userInfo.userId);
                		}
                    	
                    	// Another user's removal only triggers a broadcast; no prompt is shown for
                    	// them.
                    	if(updateContactsData.userInfo.userId.equals(ESchoolApplication.getCurrentUser().userId)) {
                    		if(isExistSchool == false)
                    			showConfirm("您已经被注销，请退出，重新登录。");
                    		else
                    			showForcedConfirm("您已经退出" + updateContactsData.schoolName + "，请重新登录。", true);                        
                        }
                        else {                
                           	broadcastNotice("notice_action_update_contacts", updateContactsData.userInfo.userId);
                        }
                    }
                    else {
                        // Handles deleteTeacherFromClass. For the current user, class data is
                        // cleared locally, keyed by class name, before the prompt. For another
                        // teacher, the removal call is keyed by school id and teacher id, not by
                        // the class.
                        if("deleteTeacherFromClass".equals(updateContactsData.operate)) {
                            if(updateContactsData.userInfo.userId.equals(ESchoolApplication.getCurrentUser().userId)) {
                            	//清除班级相关的数据
                            	MessageStore.deleteClassData(updateContactsData.className);
                                showForcedConfirm("您已退出" + updateContactsData.className + "，请重新登录。", false);
                            }
                            else {
                            	MessageStore.deleteTeacherClassesInSchool(updateContactsData.userInfo.userId,updateContactsData.schoolId);
                                broadcastNotice("notice_action_update_contacts", updateContactsData.userInfo.userId);
                            }
                        }
                        else
                        {
                            // Handles deleteTeacher. For the current user only the account-gone
                            // prompt is shown and no rows are deleted. For anyone else, the
                            // contact, school and class links and groups are removed, the account
                            // entry is deleted, and listeners are told.
                            if("deleteTeacher".equals(updateContactsData.operate)) {
                                if(updateContactsData.userInfo.userId.equals(ESchoolApplication.getCurrentUser().userId)) {
                        			showConfirm("您已经被注销，请退出，重新登录。");
                                }
                                else {
                                	Log.e("tester", "删除老师 "+updateContactsData.userInfo.userNick);
                                	
                                	//删除老师逻辑（单独）
                                	MessageStore.deleteUser(updateContactsData.userInfo.userId);
                                	
                                	//删除老师相关逻辑（单独、关联）
                                	MessageStore.deleteUserSchools(updateContactsData.userInfo.userId);
                                	MessageStore.deleteUserClasses(updateContactsData.userInfo.userId);
                                	MessageStore.deleteTeacherGroups(updateContactsData.userInfo.userId);
                                	MessageStore.deleteUser(updateContactsData.userInfo.userId);
                                	MessageStore.deleteUserSchools(updateContactsData.userInfo.userId);
                                	MessageStore.deleteUserClasses(updateContactsData.userInfo.userId);
                                	AccountStore.deleteAccount(mWorkerManager.application, updateContactsData.userInfo.userId);
                                	broadcastNotice("notice_action_update_contacts", updateContactsData.userInfo.userId);
                                }
                            }
                            else
                            {
                                // Handles deleteStudent. The student record is read before
                                // deleteStudent, so its parentId and nick are still at hand for
                                // the checks and prompt below. If the record is not found, no
                                // account is touched and only the broadcast branch can run.
                                if("deleteStudent".equals(updateContactsData.operate)) {                               
                                	Student userStudent = MessageStore.getStudent(updateContactsData.userInfo.userId);
                                   
                                	boolean studentSelf = false;
                                   
                                	if(userStudent != null && ESchoolApplication.getCurrentUser().userId.equals(userStudent.parentId)) {
                                		studentSelf = true;
                                    }
                                    MessageStore.deleteStudent(updateContactsData.userInfo.userId);
                           
                            		boolean isExistChild = false;
                            		// After the deletion, the parent's remaining students decide
                            		// the outcome. If none are left, the parent's account is
                            		// deleted: a parent with one child loses the account, while
                            		// one with two keeps it.
                            		ArrayList<Student> mUserStudentList = userStudent == null ? null : MessageStore.getStudents(userStudent.parentId);
                            		if(mUserStudentList != null && mUserStudentList.size() != 0){
                            			isExistChild = true;
                            		}else if(userStudent != null){
                            			AccountStore.deleteAccount(mWorkerManager.application, userStudent.parentId);
                            		}
                                   if(studentSelf) {
                                	   if(isExistChild == false){
                                		   showConfirm("您已经被注销，请退出，重新登录。");
                                    	}
                                   	   else{
                                   		   // userStudent is non-null here, because studentSelf can
                                   		   // only be true when the record was found.
                                   		   showForcedConfirm("您的学生" + userStudent.userNick + "已注销，请重新登录", true);
                                   	   }
                                   }
                                   else {
                                       broadcastNotice("notice_action_update_contacts", updateContactsData.userInfo.userId);
                                   }                                   
                                }
                                else
                                {
                                    if("deleteStudentFromClass".equals(updateContactsData.operate)) {
                                        // nothing to do for this operation
                                    }
                                    else
                                    {
                                        if("addStudentToClass".equals(updateContactsData.operate)) {
                                            updateStudentClass(updateContactsData);
                                        }
                                        else {
                                            // Handles deleteParent. It treats the current user
                                            // like deleteTeacher does. For anyone else it removes
                                            // the student links instead of groups and deletes no
                                            // AccountStore entry.
                                            if("deleteParent".equals(updateContactsData.operate)) {
                                                if(updateContactsData.userInfo.userId.equals(ESchoolApplication.getCurrentUser().userId)) {
                                            			showConfirm("您已经被注销，请退出，重新登录。");
                                                }
                                                else {
                                                	 Log.e("tester", "删除家长 "+updateContactsData.userInfo.userNick);
                                                	
                                                	 //删除家长逻辑（单独）
                                                	 MessageStore.deleteUser(updateContactsData.userInfo.userId);

                                                	 //删除家长相关（子关系、学校、班级）
                                                	 MessageStore.deleteParentStudents(updateContactsData.userInfo.userId);
                                                	 MessageStore.deleteUserSchools(updateContactsData.userInfo.userId);
                                                	 MessageStore.deleteUserClasses(updateContactsData.userInfo.userId);

                                                    broadcastNotice("notice_action_update_contacts", updateContactsData.userInfo.userId);
                                                }
                                            }
                                            else {
                                                if("addParentToStudent".equals(updateContactsData.operate)) {
                                                    if(updateContactsData.userInfo.userId.equals(ESchoolApplication.getCurrentUser().userId)) {
                                                    	showForcedConfirm("您已新增学生:" + updateContactsData.userInfo.userNick + "，请重新登录", true);
                                                    }
                                                    else {
                                                        // As in addParent, nothing is stored without a
                                                        // non-empty students list.
                                                        if(updateContactsData.userInfo.students != null && updateContactsData.userInfo.students.size() > 0) {                                     	
                                                        	insertUser(updateContactsData.getContact());
                                                        	MessageStore.saveStudents(updateContactsData.userInfo.userId,updateContactsData.userInfo.students);
                                                        	broadcastNotice("notice_action_update_contacts", updateContactsData.userInfo.userId);
                                                        }
                                                        else {
                                                        	Log.e("BusinessWorkerManager","doAddParentToStudent 学生信息为空！");
                                                        }
                                                    }
                                                }
                                                else
                                                {
                                                    // Handles update: the stored user and the account
                                                    // nick are updated for any user. The UI refresh
                                                    // action, with no extra, is broadcast only when the
                                                    // update is for the current user.
                                                    if("update".equals(updateContactsData.operate)) {
                                                    	MessageStore.updateUser(updateContactsData.userInfo);
                                             		AccountStore.updateAccountNick(mWorkerManager.application, updateContactsData.userInfo.userId, updateContactsData.userInfo.userNick);
                                                    	if(ESchoolApplication.getCurrentUser().userId.equals(updateContactsData.userInfo.userId)) {                        		
                                                        	broadcastNotice("updateUserInfForUI", null);
	                                                    }	
                                                    }
                                                }                                                
                                            }
                                        }                                    
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }    
  }
}
