/*
 * Editor screen for one template's text. It reads the position, action code, action id and content
 * from the launching intent, and puts the cursor at the end of the content. The edit box goes to
 * the confirm listener, and the back button goes to the cancel listener.
 */
package com.ralvotec.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import com.ralvotec.R;

public class ChatInfoEdit extends Activity
{
  int position;
  int actionCode;
  int actionId;
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.chat_info_edit);
    // A missing int extra becomes -1. The values are kept in fields, which the listeners can read
    // through the activity they receive.
    this.position = getIntent().getIntExtra("KEY_POSITION", -1);
    this.actionCode = getIntent().getIntExtra("KEY_ACTION_CODE", -1);
    this.actionId = getIntent().getIntExtra("KEY_ACTION_ID", -1);
    EditText localEditText = (EditText)findViewById(R.id.editBox);
    String str = getIntent().getStringExtra("KEY_CONTENT");
    localEditText.setText(str);
    // A KEY_CONTENT extra is needed, since its length places the cursor at the end.
    localEditText.setSelection(str.length());
    ((Button)findViewById(R.id.btn_back)).setOnClickListener(new ChatInfoEditCancelListener(this));
    ((Button)findViewById(R.id.btn_select_ok)).setOnClickListener(new ChatInfoEditConfirmListener(this, localEditText));
  }
}
