/*
 * Class-space feed screen. onCreate works out the classId for the signed-in user, builds the feed
 * URL from the user id, wires the back button and list-item clicks, and starts a worker thread for
 * the first load. Pull-to-refresh and load-more each start their own thread with a runnable that
 * is given this activity. Those runnables, the click listeners and the handler therefore share its
 * fields, such as page, classId, leaveMsgs and feedUrl.
 */
package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.data.UserRole;
import com.ralvotec.model.QClassSpace;
import com.ralvotec.model.QSpaceLeaveMsg;
import com.ralvotec.ui.wxclient.main.pulldown.ClassSpacePullDownAdapter;
import com.ralvotec.ui.wxclient.main.pulldown.PullDownView;
import com.bravatia.ralvotec.base.domain.StudentDetail;
import com.bravatia.ralvotec.base.domain.User;

import java.util.ArrayList;
import java.util.List;

public class ClassSpaceActivity extends Activity implements PullDownView.OnPullDownListener {
    static final String TAG = ClassSpaceActivity.class.getSimpleName();
    /**
     * Static, so its value carries over to every later instance of this screen in the same
     * process.
     */
    static boolean isFirstLoad = true;
    int page = 1;
    int pageNo;
    String classId;
    PullDownView pullDownView;
    ListView listView;
    ClassSpacePullDownAdapter adapter;
    Context context;
    Handler handler = new ClassSpaceHandler(this);
    List<QSpaceLeaveMsg> leaveMsgs;
    List<StudentDetail> students;
    ApiResult<List<QSpaceLeaveMsg>> leaveMsgResult;
    User user;
    private String feedUrl;
    private Button backButton;
    QClassSpace classSpace;

    /**
     * 关闭页面并播放退出动画
     */
    static void finishWithAnimation(ClassSpaceActivity activity) {
        // overridePendingTransition is called right after finish so that this pair of animations
        // replaces the default exit transition.
        activity.finish();
        activity.overridePendingTransition(R.anim.msgbox_intominfo_in,
                R.anim.msgbox_intominfo_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        context = getApplicationContext();

        int userType = ESchoolApplication.getUserType();

        // Teachers take the first class of the school whose id equals the current school id. Other
        // users take the class of the student whose id equals the current student id. The loop
        // does not stop at a match, so with duplicates the last match wins, and with no match
        // classId stays null. Example: schools A and B with current id B gives
        // B.classInfos.get(0).classId. That school must have at least one class, or get(0) throws.
        if (userType == UserRole.UserType.teacher.getCode()) {
            for (int i = 0; i < ESchoolApplication.getUserInfo().schools.size(); i++) {
                String schoolId = ESchoolApplication.getUserInfo().schools
                        .get(i).schoolId;

                if (ESchoolApplication.getCurrentSchoolId().equals(schoolId)) {
                    classId = ESchoolApplication.getUserInfo().schools.get(i).classInfos
                            .get(0).classId;
                }
            }
        } else {
            for (int i = 0; i < ESchoolApplication.getUserInfo().students
                    .size(); i++) {
                String userId = ESchoolApplication.getUserInfo().students
                        .get(i).userId;

                if (ESchoolApplication.getCurrentStudentId().equals(userId)) {
                    classId = ESchoolApplication.getUserInfo().students.get(i).classId;
                }
            }
        }

        // Created before the loading thread starts, so the runnable always finds a list to fill.
        leaveMsgs = new ArrayList<QSpaceLeaveMsg>();

        backButton = (Button) findViewById(R.id.backButton);
        backButton.setOnClickListener(new ClassSpaceClickListener(this));

        // The feed URL is the fixed base followed by the user's id and a trailing slash.
        feedUrl = "http://api.campus.example/ralvotec-api/feed/"
                + ESchoolApplication.getUserInfo().userId + "/";
        Log.d(TAG, "--url->>" + feedUrl);

        pullDownView = (PullDownView) findViewById(R.id.pull_down_view);
        pullDownView.setOnPullDownListener(this);
        listView = pullDownView.getListView();
        listView.setDivider(null);
        // 回复点击事件
        listView.setOnItemClickListener(new LeaveMsgItemClickListener(this));

        // Loading runs off the UI thread; onCreate returns at once and the list is filled later.
        new Thread(new LoadDataRunnable(this)).start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMore() {
        new Thread(new LoadMoreRunnable2(this)).start();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "--onPause()-");
        // The same animation pair as finishWithAnimation is applied on every pause, not only when
        // the screen finishes.
        overridePendingTransition(R.anim.msgbox_intominfo_in,
                R.anim.msgbox_intominfo_out);
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Each pull starts a fresh thread; nothing here waits for an earlier refresh or load-more
        // to end.
        new Thread(new RefreshRunnable2(this)).start();
    }
}
