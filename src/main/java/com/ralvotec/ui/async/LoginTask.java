/*
 * Logs a user in. It authenticates the account and password against the web service, saves the
 * returned profile and opens a per-user database. It then fills local sessions, roles, students,
 * schools and contacts, and finally connects and logs in through the service set by setService.
 * login runs these steps in order and stops at the first failure, setting errorMessage and
 * returning false. Progress 1 marks the start, 5 success, and 6 a student account or an exception.
 * Call setApplication and setService before execute.
 */
package com.ralvotec.ui.async;

import android.os.AsyncTask;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.GetClassContactsData;
import com.ralvotec.data.GetSchoolContactsData;
import com.ralvotec.data.LoginInfo;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.Role;
import com.ralvotec.datainfo.School;
import com.ralvotec.datainfo.Student;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.datainfo.contact.ContactList;
import com.ralvotec.operate.WebServiceClient;
import com.ralvotec.service.XmppConnectionAdapter;
import com.ralvotec.store.MessageStore;
import com.ralvotec.util.DateTimeHelper;

import java.util.ArrayList;

public class LoginTask extends AsyncTask {

    private ESchoolApplication application;
    private XmppConnectionAdapter service;
    private WebServiceClient client = new WebServiceClient();
    protected String errorMessage = null;
    protected BaseData response = null;

    /**
     * params[0] is the account and params[1] the password. The per-user database is opened before
     * any session, role, student or contact is written.
     */
    private Boolean login(String... params) {
        publishProgress(new Integer[]{1});

        String account = params[0];
        String password = params[1];
        LoginInfo loginInfo = null;
        try {
            loginInfo = new LoginInfo();
            loginInfo.setUserAccount(account);
            loginInfo.setUserPassword(password);
            loginInfo.setOsVersion(ESchoolApplication.getInstance().getSystemVersionInfo());
            loginInfo.setAppVersion(ESchoolApplication.getInstance().getAppVersionName());
            loginInfo.setPhoneBrandModel(ESchoolApplication.getInstance().getDeviceModel());
            // 1\登录服务
            client.setWebServiceType("/user/login");
            BaseData data = client.syncCallService(loginInfo);

            // A response in the "error" state returns the server's own error description and
            // publishes no failure progress value; a null response likewise only sets a fixed
            // message.
            if (data != null && "error".equals(data.getState())) {
                errorMessage = data.getErrorDesc();
                return false;
            }

            if (data == null) {
                errorMessage = "服务器无响应，登录失败";
                return false;
            }

            UserInfo userInfo = (UserInfo) data;

            // 2\判断是否为学生帐号 若为学生帐号提示不允许登陆
            if (userInfo.userId.startsWith("3")) {
                errorMessage = "此帐号为学生，学生不允许登录！";
                publishProgress(new Integer[]{6});
                return false;
            }

            // Credentials are copied from the request onto the profile before saving, because the
            // connection step below reads them back through ESchoolApplication.getUserInfo().
            userInfo.userPassword = loginInfo.getUserPassword();
            userInfo.userAccount = loginInfo.getUserAccount();

            // 3\保存到本地
            ESchoolApplication.saveUserInfo(userInfo);

            // 为每个账号单独创建一个数据库
            application.openDatabase("eschool_" + userInfo.userId + ".db");

            // 4\拉取指定用户拥有的所有会话
            saveSessions(userInfo);
            // 保存角色
            saveRoles(userInfo);
            // 5\保存家长下的学生及其班级会话
            if (userInfo.students != null && userInfo.students.size() > 0) {
                // Each student gets a class session and home-work initialisation keyed by the
                // student id. The first student in the list becomes the current student.
                MessageStore.saveStudents(userInfo.userId, userInfo.students);

                for (int i = 0; i < userInfo.students.size(); i++) {
                    String classNoticeName = userInfo.students.get(i).className;
                    String classNoticeSessionID = userInfo.students.get(i).classId;
                    saveClassSession(userInfo.students.get(i).userId, classNoticeSessionID, classNoticeName);
                    ESchoolApplication.cacheManager.getSessionDao().initHomeWorks(userInfo.students.get(i).userId);
                }

                ESchoolApplication.setCurrentStudentId(userInfo.students.get(0).userId);
                ESchoolApplication.cacheManager.getSessionDao().initParentingKnowledge();
            }

            if (userInfo.schools != null && userInfo.schools.size() > 0) {
                MessageStore.saveSchools(userInfo.userId, userInfo.schools);

                // The first school in the list becomes the current school.
                ESchoolApplication.setCurrentSchoolId(userInfo.schools.get(0).schoolId);
            }
            // School notices are initialised for every user, including one without schools.
            ESchoolApplication.cacheManager.getSessionDao().initSchoolNotice();

            // 6\拉取某一学生某个班级用户详细信息（该班级所有人）
            if (userInfo.userType == UserType.patriarch.getCode()) {   // 家长
                // Parents load contacts for each student's class. Teachers load contacts for each
                // class and then each school's teachers. Other user types skip contact loading.
                if (!this.loadPatriarchContacts(userInfo)) {
                    errorMessage = "获取联系人失败";
                    return false;
                }
            } else if (userInfo.userType == UserType.teacher.getCode()) {  // 老师
                if (!this.loadTeacherContacts(userInfo)) {
                    errorMessage = "获取联系人失败";
                    return false;
                }
            }


            // 连接服务
            this.service.setCredentials(ESchoolApplication.getUserInfo().userId,
                    ESchoolApplication.getUserInfo().userPassword);
            // An existing connection or authenticated session is dropped first, so connect always
            // starts fresh with the credentials just set.
            if(this.service.isConnected() || this.service.isAuthenticated()){
            	this.service.disconnect();
            }
            if (!this.service.connect()) {
            	Log.e("AsyncLoginToServerTask", "连接失败");
            	this.errorMessage = String.format("连接失败(%s)", service.getErrorMessage().toString());
                return false;
            }

            // 登录服务
            if (!this.service.login()) {
            	this.errorMessage = String.format("登录失败(%s)", this.service.getErrorMessage().toString());
                return false;
            }
        } catch (Exception ex) {
            // In the catch, an error message reported by the connection service takes priority
            // over the exception text.
            if (service.getErrorMessage() != null) {
                errorMessage = String.format("登录失败(%s)", this.service.getErrorMessage().toString());
            }else{
            	errorMessage = "登录失败 " + ex.toString();
            	Log.e("login_debug", "登录失败 "+ex.toString());
            }

            publishProgress(new Integer[]{6});
            return false;
        }
        publishProgress(new Integer[]{5});
        return true;
    }


    /**
     * Stores a fixed local system contact with id "10000" through MessageStore; both contact
     * loaders call this after their class contacts.
     */
    private static void addSystemUser() {

        ArrayList<UserInfo> users = new ArrayList<UserInfo>();
        //添加本地的系统帐号
        UserInfo esSchcolUser = new UserInfo();
        esSchcolUser.userId = "10000";
        esSchcolUser.userNick = "E校通团队";
        esSchcolUser.userAccount = "10000";
        esSchcolUser.userIcon = "";
        esSchcolUser.firstIndex = "w";
        esSchcolUser.userType = UserType.sysESchool.getCode();
        users.add(esSchcolUser);
        MessageStore.saveUsers(users);
    }

    /**
     * For each school that has roles, stores the roles and then each role's function list, keyed
     * by user, school and role id. Schools without roles are skipped.
     */
    private static void saveRoles(UserInfo userInfo) {
        if (userInfo.schools != null) {
            for (School school : userInfo.schools) {
                if (school.roles == null) {
                    continue;
                }

                ESchoolApplication.cacheManager.getRoleDao().insertRoles(userInfo.userId, school.schoolId, school.roles);

                for (Role role : school.roles) {
                    if (role.function == null || role.function == null) {
                        continue;
                    }

                    ESchoolApplication.cacheManager.getFunctionDao().insertFunctions(userInfo.userId, school.schoolId, role.roleId, role.function);
                }
            }
        }
    }

    /**
     * Builds a group-chat session of the class-room receiver type with no unread messages and
     * empty text. The current time is both its creation and last-chat date. The sender is the
     * logged-in user, so the profile must already be saved. targetId is the first argument: a
     * school id when called from the teacher branch of saveSessions, and a student id otherwise.
     */
    private static void saveClassSession(String sender, String sessionID, String classNoticeName) {
        SessionManagerData session = new SessionManagerData();
        session.targetId = sender;
        session.contentText = "";
        session.creatDate = DateTimeHelper.now();
        session.headPic = "";
        session.noticeTitle = classNoticeName;
        session.unreadNum = 0;
        session.state = 0;
        session.type = MessageType.groupChat.getSourceNumberPrefix();
        session.receiverType = ReceiverType.classRoom.getType();
        session.sessionID = sessionID;
        session.sender = ESchoolApplication.getUserInfo().userId;
        session.lastChatDate = session.creatDate;

        ESchoolApplication.cacheManager.getSessionDao().insertSession(session);
    }

    /**
     * Stamps each contact's students or schools with the given school id and name before storing
     * them. A contact with students is stored with those students. Otherwise a contact with
     * schools has its schools and each school's classes stored. A contact with neither is only
     * kept by the caller's saveUsers.
     */
    private static void saveContactsOfSchool(String schoolId, String schoolName, ArrayList<UserInfo> users) {
        for (UserInfo user : users) {
            if (user.students != null && user.students.size() > 0) {
                for (Student student : user.students) {
                    student.schoolId = schoolId;
                    student.schoolName = schoolName;
                }

                MessageStore.saveStudents(user.userId, user.students);
            } else if (user.schools != null && user.schools.size() > 0) {
                for (School school : user.schools) {
                    school.schoolId = schoolId;
                    school.schoolName = schoolName;
                }

                MessageStore.saveSchools(user.userId, user.schools);

                for (School school : user.schools) {
                    if (school.classInfos != null) {
                        MessageStore.saveClassInfos(school.schoolId, user.userId, school.classInfos);
                    }
                }
            }
        }
    }

    /**
     * Each class of each school gets a session targeted at the school id, and each student gets a
     * session targeted at the student id. A user with both lists gets both sets.
     */
    private static void saveSessions(UserInfo current) {
        // 老师所在学校各班级的会话
        if (current.schools != null && current.schools.size() > 0) {
            for (School school : current.schools) {
                if (school.classInfos != null) {
                    MessageStore.saveClassInfos(school.schoolId, current.userId, school.classInfos);

                    //添加个人班级通知
                    for (int i = 0; i < school.classInfos.size(); i++) {
                        String classNoticeName = school.classInfos.get(i).className;
                        String classNoticeSessionID = school.classInfos.get(i).classId;
                        saveClassSession(school.schoolId, classNoticeSessionID, classNoticeName);
                    }
                }
            }
        }

        // 家长下的学生对应的班级会话
        if (current.students != null && current.students.size() > 0) {
            for (Student student : current.students) {
                saveClassSession(student.userId, student.classId, student.className);
            }
        }
    }

    /**
     * 加载家长联系人列表
     * @param current   当前用户信息
     * @return  true:成功
     *          false:失败
     */
    private boolean loadPatriarchContacts(UserInfo current) {
        // One request object is reused. Its class id list is cleared before each call, so exactly
        // one class is requested at a time.
        GetClassContactsData classContactsP = new GetClassContactsData();
        // A null student list is treated as empty: no request is made and only the system user is
        // added.
        for (Student student : current.students != null ? current.students : new ArrayList<Student>()) {

            String schoolId = student.schoolId;
            String schoolName = student.schoolName;
            String classId = student.classId;

            classContactsP.getClassIDArray().clear();
            classContactsP.getClassIDArray().add(classId);
            client.setWebServiceType("/contacts/listClassContacts");

            ContactList contactList = (ContactList) client.syncCallService(classContactsP);
            // A null contact response for any class ends the whole load with false. Contacts saved
            // for earlier classes remain stored.
            if (contactList == null) {
                return false;
            }

            MessageStore.saveUsers(contactList.contacts);
            this.saveContactsOfSchool(schoolId, schoolName, contactList.contacts);
        }

        addSystemUser();

        return true;
    }

    /**
     * 加载教师联系人列表
     * @param current   当前用户信息
     * @return  true:成功
     *          false:失败
     */
    private boolean loadTeacherContacts(UserInfo current) {
        if (current.schools != null) {
            GetClassContactsData classContactsP = new GetClassContactsData();
            for (School school : current.schools) {

                String schoolId = school.schoolId;
                String schoolName = school.schoolName;
                String type = school.type;

                // Null class lists are treated as empty both here and for each contact's schools
                // below.
                for (ClassInfo classInfo : school.classInfos != null ? school.classInfos : new ArrayList<ClassInfo>()) {
                    classContactsP.getClassIDArray().clear();
                    classContactsP.getClassIDArray().add(classInfo.classId);
                    client.setWebServiceType("/contacts/listClassContacts");

                    ContactList contactList = (ContactList) client.syncCallService(classContactsP);
                    if (contactList == null) {
                        return false;
                    }

                    // Each contact's schools are overwritten with the id, name and type of the
                    // school being iterated. The class whose id matches the requested class takes
                    // the teacher's own class name, so stored contacts carry the same labels as
                    // the teacher's view.
                    for (UserInfo cu : contactList.contacts) {
                        if(cu.schools != null){
                            for(School sl : cu.schools){
                                sl.schoolId = schoolId;
                                sl.schoolName = schoolName;
                                sl.type = type;
                                for(ClassInfo clin : sl.classInfos != null ? sl.classInfos : new ArrayList<ClassInfo>()){
                                    if(classInfo.classId.equals(clin.classId)){
                                        clin.className = classInfo.className;
                                    }
                                }
                            }
                        }
                    }
                    MessageStore.saveUsers(contactList.contacts);
                    this.saveContactsOfSchool(schoolId, schoolName, contactList.contacts);
                }
            }
        }

        addSystemUser();

        // A second pass loads each school's teacher list. A null response here is skipped and does
        // not fail the login.
        if (current.schools != null) {
            for (School school : current.schools) {

                String schoolId = school.schoolId;
                String schoolName = school.schoolName;
                String type = school.type;

                GetSchoolContactsData teacherContactsP = new GetSchoolContactsData();
                teacherContactsP.setSchoolID(schoolId);
                client.setWebServiceType("/contacts/listSchoolTeacherContacts");

                ContactList contactList = (ContactList) client.syncCallService(teacherContactsP);
                if (contactList != null)
                {
                    for(UserInfo su : contactList.contacts){
                        // Each teacher contact's schools are replaced by a single entry for the
                        // school just queried.
                        su.schools = new ArrayList<School>();
                        School schoolS = new School();
                        schoolS.schoolId = schoolId;
                        schoolS.schoolName = schoolName;
                        schoolS.type = type;
                        su.schools.add(schoolS);
                    }
                    MessageStore.saveUsers(contactList.contacts);
                    this.saveContactsOfSchool(schoolId, schoolName, contactList.contacts);
                }
            }
        }

        // Only a null class-contact response in the first pass makes this method return false.
        return true;
    }

    public final void setApplication(ESchoolApplication value) {
        this.application = value;
    }


    public final void setService(XmppConnectionAdapter value) {
        this.service = value;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return login((String[]) params);
    }
}
