/*
 * Splash activity that starts and binds the background service and records when it was created.
 * Its handler and service connection use three static helpers: a minimum three-second splash wait,
 * an update check against a version from the online config, and a non-cancelable upgrade dialog.
 * serviceBound tracks the binding, so onStart binds at most once while bound and onDestroy unbinds
 * only what was bound.
 */
package com.ralvotec.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.R;
import com.ralvotec.base.AppState;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.service.xmpp.IXmppFacade;

import java.util.Calendar;

public class Appstart extends Activity
{
  AppStartTask loginService;
  IXmppFacade accountService;
  String account = null;
  private boolean serviceBound;
  String passwd = null;
  TextView versionText;
  /**
   * Set in onCreate and measured against by waitForSplashTime.
   */
  long startTime;
  private AppStartServiceConnection serviceConnection = new AppStartServiceConnection(this);
  Handler handler = new AppstartHandler(this);

  // keeps the start screen visible for at least three seconds
  static void waitForSplashTime(Appstart appstart)
  {
    // If 1200 ms have passed since onCreate, the thread sleeps 1800 ms; at 3000 ms or more it
    // returns at once. The sleep blocks whichever thread calls it.
    long elapsed = Calendar.getInstance().getTimeInMillis() - appstart.startTime;
    if (elapsed < 3000L)
    {
      try
      {
        Thread.sleep(3000L - elapsed);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

  static void showUpgradeDialog(Appstart appstart, String updateInfo)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(appstart);
    builder.setIcon(R.drawable.icon);
    builder.setTitle(R.string.app_name);
    builder.setMessage("\u7528\u6237\u60a8\u597d\uff0c\u65b0\u7248E\u6821\u901a\u5df2\u53d1\u5e03\u4e0a\u7ebf\uff0c\u65b0\u589e\u66f4\u591a\u4f18\u8d28\u529f\u80fd\uff0c\u8bda\u9080\u60a8\u7acb\u5373\u5347\u7ea7\u4f53\u9a8c\uff01");
    // The negative button is the only one and setCancelable(false) stops back-key dismissal, so
    // the user leaves only through AppstartUpdateDialogListener, which receives updateInfo.
    builder.setNegativeButton("\u7acb\u5373\u5347\u7ea7", new AppstartUpdateDialogListener(appstart, updateInfo));
    builder.setCancelable(false);
    // The dialog is not shown once the activity is finishing, because it would have no live window
    // to attach to.
    if (!appstart.isFinishing())
      builder.show();
  }

  // compares dotted versions part by part, numerically where both parts are numbers
  private static int compareVersions(String a, String b)
  {
    // Missing parts count as "0", so "1.2" equals "1.2.0". If either part is not a number, the two
    // are compared as text ignoring case; "1.2a" against "1.2b" compares "2a" with "2b" and gives
    // a negative result.
    String[] pa = a.split("\\.");
    String[] pb = b.split("\\.");
    for (int i = 0; i < Math.max(pa.length, pb.length); i++)
    {
      String x = i < pa.length ? pa[i] : "0";
      String y = i < pb.length ? pb[i] : "0";
      int c;
      try
      {
        long lx = Long.parseLong(x);
        long ly = Long.parseLong(y);
        c = lx < ly ? -1 : (lx == ly ? 0 : 1);
      }
      catch (NumberFormatException e)
      {
        c = x.compareToIgnoreCase(y);
      }
      if (c != 0)
        return c;
    }
    return 0;
  }

  // compares the online configured version with the installed one and starts the update check if newer
  static boolean checkForUpdate(Appstart appstart)
  {
    String configParams = MobclickAgent.getConfigParams(appstart, "AndroidUpdateVersion");
    boolean hasUpdate;
    // A null or empty config value means no update is offered and the update check is not started.
    if ((configParams != null) && (configParams.length() > 0))
    {
      // Part-by-part numeric order: installed "1.9" against configured "1.10" reports an
      // update.
      hasUpdate = compareVersions(ESchoolApplication.getInstance().getAppVersionName(), configParams) < 0;
      if (hasUpdate)
      {
        MobclickAgent.setUpdateOnlyWifi(true);
        // The automatic popup is off, so AppstartUpdateListener receives the result of the check.
        MobclickAgent.updateAutoPopup = false;
        MobclickAgent.setUpdateListener(new AppstartUpdateListener(appstart));
        MobclickAgent.update(appstart);
      }
    }
    else
    {
      hasUpdate = false;
    }
    return hasUpdate;
  }
 
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Recorded before anything else so the splash wait counts from creation.
    this.startTime = Calendar.getInstance().getTimeInMillis();
    setContentView(R.layout.appstart_activity);
    ESchoolApplication.getInstance().inForeground = false;
    MobclickAgent.onError(this);
    MobclickAgent.setDefaultReportPolicy(this, 1);
    MobclickAgent.updateOnlineConfig(this);
    this.account = getIntent().getStringExtra("account");
    this.passwd = getIntent().getStringExtra("passwd");
    // The state moves to appPreLoading here and to appLoading in onStart.
    ESchoolApplication.setAppState(AppState.appPreLoading);
    MobclickAgent.onError(this);
    MobclickAgent.setDefaultReportPolicy(this, 1);
    this.versionText = ((TextView)findViewById(R.id.stateContent));
    // The screen density is passed to setSchoolType only when the application object is an
    // ESchoolApplication.
    if ((getApplication() instanceof ESchoolApplication))
    {
      DisplayMetrics localDisplayMetrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
      ESchoolApplication.setSchoolType(localDisplayMetrics.densityDpi);
    }
  }
  
  boolean isStopped()
  {
    return isFinishing();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Unbinds only after a successful bind, because unbinding a connection that was never
    // registered throws IllegalArgumentException.
    if (this.serviceBound)
    {
      unbindService(this.serviceConnection);
      this.serviceBound = false;
    }
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    // The service is started as well as bound, so it keeps running after onDestroy unbinds it.
    startService(ESchoolApplication.serviceIntent);
    ESchoolApplication.setAppState(AppState.appLoading);
    if (!this.serviceBound)
      this.serviceBound = bindService(ESchoolApplication.serviceIntent, this.serviceConnection, 1);
    ESchoolApplication.getInstance();
    Log.i("Appstart", "OSVersion = " + ESchoolApplication.getSystemVersionInfo());
    Log.i("Appstart", "APPVersion = " + ESchoolApplication.getInstance().getAppVersionName());
    ESchoolApplication.getInstance();
    Log.i("Appstart", "PhoneBrand = " + ESchoolApplication.getDeviceModel());
  }
}
