/*
 * Drives the start-up screen from messages. Codes 0 and 1 only change the status text. Code 2
 * routes by the saved user info: to login, to auto-login or to the main client. Codes 3 and 4 show
 * a login or connection failure and then open the login screen. The account and password fields
 * are shared with the activity, so openLogin passes whatever values the activity holds at that
 * moment. Each branch that starts another screen also finishes the activity.
 */
package com.ralvotec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.error.ESchoolXmppErrorCode;
import com.ralvotec.ui.login.Login;
import com.ralvotec.ui.login.LoginAuto;
import com.ralvotec.ui.wxclient.ESchoolClient;

/**
 * Holds the start activity so message handling can update its status text and launch the next
 * screen from it.
 */
final class AppstartHandler extends Handler { 
  AppstartHandler(Appstart activity) { 
    this.activity = activity; 
  }  
  private final Appstart activity;
  
  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg); 
    // A fresh bundle is made per message and is filled only by the branch that opens another
    // screen.
    Bundle b = new Bundle();
    switch (msg.what) { 
        case 0: 
          activity.versionText.setText("连接中"); 
          break;
        case 1: 
          activity.versionText.setText("载入中");
          break;
        case 2:
          activity.versionText.setText("载入中");
          // The splash wait is done before any navigation, here and in both failure branches.
          Appstart.waitForSplashTime(activity); 
          // A missing or empty school name counts as no saved login, so the user is sent to the
          // login screen.
          if(ESchoolApplication.getUserInfo().getSchoolName() == null || ESchoolApplication.getUserInfo().getSchoolName().equals("")){
            Intent intent = new Intent(activity, Login.class); 
            activity.startActivity(intent); 
            activity.finish(); 
            activity.overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out); 
          }else{
            activity.versionText.setText("登录成功");
            //判断是否有必要重新登录
            if (ESchoolApplication.isDbUpgradeFrom6To7()) {
                // 重新登录
                Log.d("Appstart", "需要重新登录");
                // The stored credentials are kept on the activity fields as well as put into the
                // extras.
                activity.account = ESchoolApplication.getUserAccount();
                activity.passwd = ESchoolApplication.getUserPassword();
                b.putString("account", activity.account);
                b.putString("passwd", activity.passwd);
                Intent intent = new Intent(activity, LoginAuto.class);
                if (activity.account != null && !"".equals(activity.account)) {
                    b.putString("account", activity.account);
                }
                if (activity.passwd != null && !"".equals(activity.passwd)) {
                    b.putString("passwd", activity.passwd);
                }
                intent.putExtras(b);
                activity.startActivity(intent);
                activity.finish(); 
            } else {
                Log.d("Appstart", "进首页");
                Intent intent = new Intent(activity, ESchoolClient.class);  
                // Page index 1 is passed so the client opens on that page.
                b.putInt("ui_maineschool_page_index", 1); 
                intent.putExtras(b);  
                activity.startActivity(intent); 
                activity.overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out); 
                activity.finish(); 
            }
          } 
          break;
        case 3: 
        {
            Log.d("Appstart", "登录失败");
            activity.versionText.setText("载入中");
            Appstart.waitForSplashTime(activity);  
            // The error code kept by the login service is turned into readable text for the
            // failure message.
            activity.versionText.setText("登录失败:" + ESchoolXmppErrorCode.getMessage(activity.loginService.getErrorCode())); 
            openLogin(b);
            break;
        }
        case 4: 
        {
            Log.d("Appstart", "连接失败");
            activity.versionText.setText("载入中");
            Appstart.waitForSplashTime(activity);  
            activity.versionText.setText("连接失败");
            openLogin(b);
            break;
        }
        default: 
          break; 
        }
  }      
  
  /**
   * 进登录页面
   */
  private void openLogin(Bundle b){
      // Only a non-empty account and password are added, so empty values are left out of the
      // extras.
      Intent intent = new Intent(activity, Login.class); 
      if (activity.account != null && !"".equals(activity.account)) {
          b.putString("account", activity.account);
      }
      if (activity.passwd != null && !"".equals(activity.passwd)) {
          b.putString("passwd", activity.passwd);
      }
      intent.putExtras(b); 
      activity.startActivity(intent); 
      activity.finish(); 
  }
}
