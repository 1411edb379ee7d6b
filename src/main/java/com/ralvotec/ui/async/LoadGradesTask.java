/*
 * Downloads the grade and class list of one school from the web service and stores it in the local
 * grade cache under the key "all_grade_info". The school id is the first parameter. Progress 1 is
 * published at the start and 3 on success. A null response or any exception publishes 2, sets
 * errorMessage and returns false.
 */
package com.ralvotec.ui.async;

import android.os.AsyncTask;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.GetSchoolGradeInfo;
import com.ralvotec.data.SchoolGradeInfo;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.operate.WebServiceClient;

import java.util.List;

/**
 * 获取学校各年级下的班级
 */
public class LoadGradesTask extends AsyncTask {

    private WebServiceClient client = new WebServiceClient();
    protected String errorMessage = null;
    protected BaseData response = null;

    private Boolean loadGrades(String... params) {
        publishProgress(new Integer[]{1});
        String schoolId = params[0];

        try {
            GetSchoolGradeInfo getSchoolGradeInfo = new GetSchoolGradeInfo();
            getSchoolGradeInfo.setSchoolID(schoolId);

            // The client's service type is set on every call because the client field is reused
            // for the request that follows.
            client.setWebServiceType("/class/listGrade");

            BaseData data = client.syncCallService(getSchoolGradeInfo);
            if (data == null) {
                errorMessage = "获取年级信息失败";
                publishProgress(new Integer[]{2});
                return false;
            }

            SchoolGradeInfo schoolGradeInfo = (SchoolGradeInfo) data;
            List<ClassInfo> grades = schoolGradeInfo.getGradeClassInfo();
            // A null or empty list is not saved, so the previously cached grades stay in place,
            // yet the method still reports success.
            if (grades != null && grades.size() > 0) {
                ESchoolApplication.cacheManager.getGradeDao().saveClassInfos(schoolId, "all_grade_info", grades);
            }

        } catch (Exception e) {
            errorMessage = "获取年级信息失败";
            publishProgress(new Integer[]{2});
            return false;
        }
                
        publishProgress(new Integer[]{3});
        return true;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadGrades((String[]) params);
    }
}
