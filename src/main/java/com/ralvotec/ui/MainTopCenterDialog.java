package com.ralvotec.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.ralvotec.base.ESchoolApplication;

import java.util.HashMap;

public class MainTopCenterDialog extends Activity
{
  private LinearLayout firstMenuLayout;
  private LinearLayout secondMenuLayout;
  private LinearLayout thirdMenuLayout;
  private int[] roleCodes;
  private HashMap<String, Integer> schoolRoleMap;

  public MainTopCenterDialog()
  {
    this.schoolRoleMap = ESchoolApplication.getUserInfo().getSchoolRoleMap();
    this.roleCodes = new int[] { 7, 8, 5, 6};
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903148);
    this.firstMenuLayout = ((LinearLayout)findViewById(2131100071));
    this.firstMenuLayout.setOnClickListener(new MainTopCenterSchoolInfoClickListener(this));
    int matchSize = 0;
    for (int i = 0; i < this.roleCodes.length; i++)
    {
      if (!this.schoolRoleMap.containsKey(this.roleCodes[i] + ""))
        continue;
      matchSize++;
      break;
    }
    if (matchSize == 0)
      this.firstMenuLayout.setVisibility(8);

    this.secondMenuLayout = ((LinearLayout)findViewById(2131100072));
    this.secondMenuLayout.setOnClickListener(new MainTopCenterOfficeInfoClickListener(this));

    this.thirdMenuLayout = ((LinearLayout)findViewById(2131100073));
    this.thirdMenuLayout.setOnClickListener(new MainTopCenterChatRoomClickListener(this));
  }

  public boolean onTouchEvent(MotionEvent event)
  {
    finish();
    return true;
  }
}
