/*
 * Handles the "updateTeacherContacts" operation for a class-teacher change by casting the data to
 * ClassTeacherChanged and making three lookups.
 */
package com.ralvotec.service.business;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.dao.ContactDao;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.ClassTeacherChanged;

public final class UpdateTeacherContactsWorker extends BaseBusinessTask
{
    /** 父管理器 */
    final BusinessWorkerManager manager;

    public UpdateTeacherContactsWorker(BusinessWorkerManager manager)
    {
        super("updateTeacherContacts");

        this.manager = manager;
    }

    @Override
    public void handle(BaseData data)
    {
        ClassTeacherChanged teacherChanged = (ClassTeacherChanged) data;

        // The contact DAO, the class id and the default version are fetched, but none of the
        // results is kept, so this handler stores nothing itself.
        ESchoolApplication.cacheManager.getContactDao();

        teacherChanged.getClassID();

        ContactDao.getDefaultVersion();
    }
}
