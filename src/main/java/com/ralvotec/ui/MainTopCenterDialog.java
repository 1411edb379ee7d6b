/*
 * Menu activity with three entries, each wired to its own click listener. The first entry stays
 * visible only when the user's school role map holds at least one of the role codes 7, 8, 5 or 6
 * as a string key. Any touch the layout does not consume closes the dialog.
 */
package com.ralvotec.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.view.View;

import com.ralvotec.R;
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
    // Read at construction, so the user info must already be loaded when the activity is
    // instantiated.
    this.schoolRoleMap = ESchoolApplication.getUserInfo().getSchoolRoleMap();
    this.roleCodes = new int[] { 7, 8, 5, 6};
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.msg_center_dialog);
    this.firstMenuLayout = ((LinearLayout)findViewById(R.id.msg_home));
    this.firstMenuLayout.setOnClickListener(new MainTopCenterSchoolInfoClickListener(this));
    int matchSize = 0;
    // Stops at the first match, so matchSize ends as 0 or 1. Example: with keys {"5"}, "7" and "8"
    // fail and "5" matches, giving 1 and keeping the entry visible.
    for (int i = 0; i < this.roleCodes.length; i++)
    {
      if (!this.schoolRoleMap.containsKey(this.roleCodes[i] + ""))
        continue;
      matchSize++;
      break;
    }
    if (matchSize == 0)
      this.firstMenuLayout.setVisibility(View.GONE);

    this.secondMenuLayout = ((LinearLayout)findViewById(R.id.send_office));
    this.secondMenuLayout.setOnClickListener(new MainTopCenterOfficeInfoClickListener(this));

    this.thirdMenuLayout = ((LinearLayout)findViewById(R.id.send_chat_room));
    this.thirdMenuLayout.setOnClickListener(new MainTopCenterChatRoomClickListener(this));
  }

  public boolean onTouchEvent(MotionEvent event)
  {
    finish();
    return true;
  }
}
