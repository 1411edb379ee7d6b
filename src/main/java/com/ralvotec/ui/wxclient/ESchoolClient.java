/*
 * Main tabbed screen after login: four bottom tabs over a ViewPager of fragments, plus the sliding
 * menu from BaseActivity. onCreate wires the views, registers one broadcast receiver for several
 * actions and installs MainPagerAdapter; tab clicks go through switchTab and updateTabs. The
 * WebContainer calls are passed to the current page's fragment when that fragment is itself a
 * WebContainer, and do nothing otherwise. Unread counts are refreshed through UnreadCountTask on
 * resume, on a new intent and on two broadcasts. Quitting needs two back presses.
 */
package com.ralvotec.ui.wxclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.R;
import com.ralvotec.base.AccountManager;
import com.ralvotec.base.AppState;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.UserRole;
import com.ralvotec.ui.stack.ActivityStack;
import com.ralvotec.ui.login.Login;
import com.ralvotec.ui.webapp.WebContainer;

import java.util.ArrayList;

public class ESchoolClient extends BaseActivity implements WebContainer {
    static final String TAG2 = ESchoolClient.class.getSimpleName();

    /**
     * Set in onCreate and used by dispatchKeyEvent to finish this screen; being public and static,
     * it can be reached without a reference to the activity.
     */
    public static ESchoolClient instance = null;

    private MainPagerAdapter pagerAdapter;
    /**
     * Drives the double-back-to-exit check in dispatchKeyEvent: a second press counts only while
     * this timer is busy.
     */
    private ResetTimer backPressHelper = new ResetTimer(this);
    private Handler handler = new ESchoolClientHandler(this);

    private ViewGroup tabHomeContainer;
    private ViewGroup tabClassContainer;
    private ViewGroup tabMessageContainer;
    private ViewGroup tabMoreContainer;

    private ImageView homeIcon;
    private ImageView classIcon;
    private ImageView messageIcon;
    private ImageView moreIcon;

    private ViewGroup homePanel;
    private ViewGroup classPanel;
    private ViewGroup messagePanel;
    private ViewGroup morePanel;

    private TextView homeLabel;
    private TextView classLabel;
    private TextView messageLabel;
    private TextView moreLabel;

    private ViewGroup tabContainer;

    private TextView tabTitle;
    /**
     * getCurrentWebFragment compares currentPage with each fragment's position. pageIndex holds
     * the page requested by the launching intent.
     */
    int currentPage;
    int pageIndex;

    ViewPager viewPager;
    private int normalColor;
    private int selectedColor;
    int lastPage;
    /**
     * Static, so it is shared across instances; onCreate resets it to 0.
     */
    private static int lastTab = 0;

    public ESchoolClient() {
        super(R.string.app_name);
    }

    private ESchoolBroadcastReceiver broadcastReceiver = new ESchoolBroadcastReceiver(
            this);

    /**
     * index must be a valid position in the adapter's fragment list, or get throws. The page is
     * shown first. A fragment that is already added then gets onHiddenChanged(false) so it can
     * react to becoming visible; fragments not yet added are not notified.
     */
    void switchTab(int index) {
        ArrayList<Fragment> fragments = ((MainPagerAdapter) viewPager
                .getAdapter()).getFragments();

        // 切换到目标页
        viewPager.setCurrentItem(index);

        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            fragment.onHiddenChanged(false);
        }

        // 更新选中的ICON
        updateTabs(index);
    }

    /**
     * Only indexes 0 to 3 are handled. The matching tab gets its selected icon, a visible panel
     * and the selected colour, while the other three get normal icons, hidden panels and the
     * normal colour. Any other index leaves the tabs unchanged. Example: index 2 shows only
     * messagePanel and colours only messageLabel with selectedColor.
     */
    private void updateTabs(int index) {
        switch (index) {
        case 0:
            homeIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_home_selected));
            classIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_classsapce));
            messageIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_message));
            moreIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_more));

            homePanel.setVisibility(View.VISIBLE);
            classPanel.setVisibility(View.GONE);
            messagePanel.setVisibility(View.GONE);
            morePanel.setVisibility(View.GONE);

            homeLabel.setTextColor(selectedColor);
            classLabel.setTextColor(normalColor);
            messageLabel.setTextColor(normalColor);
            moreLabel.setTextColor(normalColor);

            break;
        case 1:
            homeIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_home));
            classIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_classsapce_selected));

            messageIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_message));
            moreIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_more));

            homePanel.setVisibility(View.GONE);
            classPanel.setVisibility(View.VISIBLE);
            messagePanel.setVisibility(View.GONE);
            morePanel.setVisibility(View.GONE);

            homeLabel.setTextColor(normalColor);
            classLabel.setTextColor(selectedColor);
            messageLabel.setTextColor(normalColor);
            moreLabel.setTextColor(normalColor);

            break;
        case 2:
            homeIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_home));
            classIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_classsapce));
            messageIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_message_selected));
            moreIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_more));

            homePanel.setVisibility(View.GONE);
            classPanel.setVisibility(View.GONE);
            messagePanel.setVisibility(View.VISIBLE);
            morePanel.setVisibility(View.GONE);

            homeLabel.setTextColor(normalColor);
            classLabel.setTextColor(normalColor);
            messageLabel.setTextColor(selectedColor);
            moreLabel.setTextColor(normalColor);

            break;
        case 3:
            homeIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_home));
            classIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_classsapce));
            messageIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_message));
            moreIcon.setImageDrawable(this.getResources().getDrawable(
                    R.drawable.ic_ac_tab_more_selected));

            homePanel.setVisibility(View.GONE);
            classPanel.setVisibility(View.GONE);
            messagePanel.setVisibility(View.GONE);
            morePanel.setVisibility(View.VISIBLE);

            homeLabel.setTextColor(normalColor);
            classLabel.setTextColor(normalColor);
            messageLabel.setTextColor(normalColor);
            moreLabel.setTextColor(selectedColor);
            break;
        }
    }

    /**
     * Runs a new UnreadCountTask with the given id as its only argument; every caller here passes
     * the current role id.
     */
    final void refreshData(String schoolId) {
        new UnreadCountTask(this)
                .execute(new String[] { schoolId });
    }

    @Override
    public final void initContent() {
        Fragment fragment = getCurrentWebFragment();
        if (fragment != null)
            ((WebContainer) fragment).initContent();

    }

    /**
     * Returns the fragment at currentPage only if it implements WebContainer, otherwise null.
     * Example: if currentPage is 1 and the fragment there is a plain fragment, the result is null.
     * initContent, showProgress, hideProgress and setTitle then do nothing, and closeWindow
     * returns false.
     */
    private Fragment getCurrentWebFragment() {
        Fragment fragment = null;
        for (int i = 0; i < pagerAdapter.getFragments().size(); i++) {
            fragment = pagerAdapter.getFragments().get(i);
            if (fragment instanceof WebContainer) {
                if (i == currentPage) {
                    return fragment;
                }
            }
        }
        return null;
    }

    @Override
    public final void showProgress(String message) {
        Fragment fragment = getCurrentWebFragment();
        if (fragment != null)
            ((WebContainer) fragment).showProgress(message);
    }

    @Override
    public final void hideProgress() {
        Fragment fragment = getCurrentWebFragment();
        if (fragment != null)
            ((WebContainer) fragment).hideProgress();
    }

    @Override
    public final void setTitle(String title) {
        Fragment fragment = getCurrentWebFragment();
        if (fragment != null)
            ((WebContainer) fragment).setTitle(title);
    }

    @Override
    public final LinearLayout getContentLayout() {
        LinearLayout contentLayout = null;
        Fragment fragment = null;
        for (int i = 0; i < pagerAdapter.getFragments().size(); i++) {
            fragment = pagerAdapter.getFragments().get(i);
            if (fragment instanceof WebContainer) {
                if (i == currentPage) {
                    break;
                }
            }
        }
        // The result comes from getCurrentWebFragment, so this returns null whenever the current
        // page is not a WebContainer.
        fragment = getCurrentWebFragment();
        if (fragment != null)
            contentLayout = ((WebContainer) fragment).getContentLayout();
        return contentLayout;
    }

    @Override
    public final boolean closeWindow() {
        // True means the web page took the close itself, so the back key goes no further.
        Fragment fragment = getCurrentWebFragment();
        if (fragment != null) {
            return ((WebContainer) fragment).closeWindow();
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's ACTION_UP is consumed here; its ACTION_DOWN and every other key go
        // to the superclass. If the current web page does not close a window, the first press
        // shows a toast and starts backPressHelper. A second press while the timer is still busy
        // finishes Login, if it is alive, and then this activity through instance. Either way the
        // up event is reported as handled.
        boolean handled = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {

            if (!this.closeWindow()) {

                if (backPressHelper.isBusy()) {

                    if (Login.instance != null)
                        Login.instance.finish();

                    instance.finish();
                } else {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    backPressHelper.start();
                }
            }

            handled = true;
        }
        return handled || super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        // Queues message 0 on the handler created with this activity, so ESchoolClientHandler
        // processes it on the main thread after this call returns.
        handler.sendEmptyMessage(0);
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_entry);

        // 进入时始终隐藏软键盘
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Published early in onCreate; dispatchKeyEvent finishes the screen through this field.
        instance = this;

        ActivityStack.pushActivity(this);

        // 获取用户选择的页面序号
        pageIndex = this.getIntent().getExtras()
                .getInt("ui_maineschool_page_index", 0);

        // pageIndex above needs the launching intent to carry extras, because getExtras() returns
        // null without them.
        lastTab = 0;

        // All these filters feed the same receiver. Priority 200 ranks it among the receivers of
        // ordered broadcasts for these actions. Because it is a single receiver, the one
        // unregisterReceiver call in onDestroy removes every filter.
        IntentFilter filter = new IntentFilter("chatMessageHandler");
        filter.setPriority(200);
        registerReceiver(broadcastReceiver, filter);

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("receiverHomeWork");
        filter1.setPriority(200);
        registerReceiver(broadcastReceiver, filter1);

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("groupMessageHandler");
        filter2.setPriority(200);
        registerReceiver(broadcastReceiver, filter2);

        // 班级群组
        IntentFilter filterGroupChat = new IntentFilter();
        filterGroupChat.addAction("groupChat");
        registerReceiver(broadcastReceiver, filterGroupChat);

        // 刷新最新消息,首页
        IntentFilter filterRefreshHomePage = new IntentFilter(
                "RefresHomePageNewMsg");
        filterRefreshHomePage.setPriority(200);
        registerReceiver(broadcastReceiver, filterRefreshHomePage);

        // 用户场景切换
        IntentFilter filterRefreshHomePageNew = new IntentFilter(
                "on_user_scenes_switch");
        filterRefreshHomePageNew.setPriority(200);
        registerReceiver(broadcastReceiver, filterRefreshHomePageNew);

        if (ESchoolApplication.getUserType() == UserRole.UserType.patriarch
                .getCode()) {
            // addAssessment is registered only for patriarch users, which matches the user-type
            // check in onReceive.
            IntentFilter addAssessment = new IntentFilter("addAssessment");
            registerReceiver(broadcastReceiver, addAssessment);
        }

        // listener for tabs
        this.tabContainer = (ViewGroup) findViewById(R.id.ac_navigation_bottom);

        this.tabTitle = (TextView) findViewById(R.id.ac_navigation_title);

        // viewPager
        this.viewPager = (ViewPager) findViewById(R.id.ac_main_viewpager);
        viewPager.setOnPageChangeListener(new ClientPageListener(this));

        // tab indicator
        this.tabHomeContainer = (ViewGroup) findViewById(R.id.ac_tab_home);
        this.tabClassContainer = (ViewGroup) findViewById(R.id.ac_tab_classspace);
        this.tabMessageContainer = (ViewGroup) findViewById(R.id.ac_tab_message);
        this.tabMoreContainer = (ViewGroup) findViewById(R.id.ac_tab_more);

        this.homeIcon = (ImageView) findViewById(R.id.ac_tab_home_icon);
        this.classIcon = (ImageView) findViewById(R.id.ac_tab_classspace_icon);
        this.messageIcon = (ImageView) findViewById(R.id.ac_tab_message_icon);
        this.moreIcon = (ImageView) findViewById(R.id.ac_tab_more_icon);

        this.homePanel = (ViewGroup) findViewById(R.id.ac_tab_home_panel);
        this.classPanel = (ViewGroup) findViewById(R.id.ac_tab_classspace_panel);
        this.messagePanel = (ViewGroup) findViewById(R.id.ac_tab_message_panel);
        this.morePanel = (ViewGroup) findViewById(R.id.ac_tab_more_panel);

        this.homeLabel = (TextView) findViewById(R.id.ac_tab_home_label);
        this.classLabel = (TextView) findViewById(R.id.ac_tab_classspace_label);
        this.messageLabel = (TextView) findViewById(R.id.ac_tab_message_label);
        this.moreLabel = (TextView) findViewById(R.id.ac_tab_more_label);

        normalColor = this.getResources().getColor(R.color.normal_icon_color);
        selectedColor = this.getResources().getColor(
                R.color.highlighted_icon_color);

        // Each tab container carries a fixed index from 0 to 3, the range that updateTabs handles.
        this.tabHomeContainer.setOnClickListener(new IndexClickListener(this, 0));
        this.tabClassContainer
                .setOnClickListener(new IndexClickListener(this, 1));
        this.tabMessageContainer
                .setOnClickListener(new IndexClickListener(this, 2));
        this.tabMoreContainer.setOnClickListener(new IndexClickListener(this, 3));

        // viewpager
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());

        // The adapter is set here, before any tab switch or WebContainer call, because switchTab
        // and getCurrentWebFragment both read their fragments from it.
        viewPager.setAdapter(pagerAdapter);

        // 首次进入，我们查看版本，是否升级
        if (ESchoolApplication.getInstance().needsUpdateCheck()) {
            // The last-update time is saved right after the check starts, so needsUpdateCheck can
            // skip the check on later starts.
            ESchoolApplication.getInstance().checkForUpdate(this, true);
            ESchoolApplication.getInstance().saveLastUpdateTime();
        }

        // 是否是启动引导
        AccountManager manager = ESchoolApplication.cacheManager;

        if (manager.needGuidePage()
                && ESchoolApplication.getUserType() != UserRole.UserType.patriarch
                        .getCode()) {
            if (ESchoolApplication.getUserType() == UserRole.UserType.teacher
                    .getCode()) {
            } else {
            }
        }

        // Marks the app as loaded once all of the setup above has run.
        ESchoolApplication.setAppState(AppState.appLoadSuccess);
    }

    @Override
    protected void onDestroy() {
        // inForeground is cleared and every filter of the shared receiver is removed before the
        // superclass teardown.
        ESchoolApplication.getInstance().inForeground = false;
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The menu and the pager fragments are rebuilt, and the adapter is set again so the pager
        // binds to the rebuilt fragments.
        reCreateMenu2();
        pagerAdapter.reCreateFragments2();
        viewPager.setAdapter(pagerAdapter);

        // 设置页面切换到哪个界面
        pageIndex = intent.getIntExtra("ui_maineschool_page_index", 1);
        // Mapping of the intent extra: 1, which is also the default when the extra is missing,
        // switches to tab 0. 2 broadcasts RefreshMsgListView first and then switches to tab 1. Any
        // other value keeps the current tab.
        if (pageIndex == 1) {
            switchTab(0);
        } else if (pageIndex == 2) {
            // 发送广播，先刷新最新的MSG列表，再切换页面
            sendBroadcast(new Intent("RefreshMsgListView"));
            switchTab(1);
        }

        // 刷新数据
        refreshData(ESchoolApplication.getCurrentRoleId());

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        ESchoolApplication esa = ESchoolApplication.getInstance();
        // Cancels the app's notification whenever this screen comes to the front.
        esa.cancelNotification();

        // Any user type other than teacher is reported as Parent.
        String value = ESchoolApplication.getUserType() == UserRole.UserType.teacher
                .getCode() ? "Teacher" : "Parent";
        MobclickAgent.onEvent(this, "InApp", value);
        MobclickAgent.onResume(this);

        // 刷新数据
        refreshData(ESchoolApplication.getCurrentRoleId());
    }

    /**
     * Holds the activity so that broadcasts can trigger its refreshData. Only the two refresh
     * actions cause any work; all others are received and ignored.
     */
    static class ESchoolBroadcastReceiver extends BroadcastReceiver {
        final ESchoolClient client;

        public ESchoolBroadcastReceiver(
                ESchoolClient wxClientTabBarActivity) {
            super();
            this.client = wxClientTabBarActivity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Checks run in order. addAssessment matches its branch only for patriarch users; for
            // others it falls through every branch, so nothing happens in either case.
            if (action.equals("chatMessageHandler")) {
                // 单聊消息，此处不处理
            } else if (action.equals("receiverHomeWork")) {
                // 家校通知，此处不处理
            } else if (action.equals("groupMessageHandler")) {
                // 班级群组消息，此处不处理
            } else if (action.equals("groupChat")) {
                // 群组管理(创建,添加等)，此处不处理
            } else if (ESchoolApplication.getUserType() == UserRole.UserType.patriarch
                    .getCode() && action.equals("addAssessment")) {
                // 老师的评语，此处不处理
            } else if (action.equals("RefresHomePageNewMsg")) {// 刷新最新消息
                // The role id is read when the broadcast arrives, so after a user switch the new
                // role's unread counts are fetched.
                client.refreshData(ESchoolApplication.getCurrentRoleId());

            } else if (action.equals("on_user_scenes_switch")) {// 多用户切换需要刷新
                client.refreshData(ESchoolApplication.getCurrentRoleId());

            }

        }
    }
}
