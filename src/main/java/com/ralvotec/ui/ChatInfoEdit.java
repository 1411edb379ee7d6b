package com.ralvotec.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

public class ChatInfoEdit extends Activity
{
  int position;
  int actionCode;
  int actionId;
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    requestWindowFeature(1);
    setContentView(2130903075);
    // Position, action code and id come from the intent and default to -1.
    this.position = getIntent().getIntExtra("KEY_POSITION", -1);
    this.actionCode = getIntent().getIntExtra("KEY_ACTION_CODE", -1);
    this.actionId = getIntent().getIntExtra("KEY_ACTION_ID", -1);
    EditText localEditText = (EditText)findViewById(2131099767);
    String str = getIntent().getStringExtra("KEY_CONTENT");
    localEditText.setText(str);
    // KEY_CONTENT must be present, because its length puts the cursor at the end of the text.
    localEditText.setSelection(str.length());
    ((Button)findViewById(2131099718)).setOnClickListener(new ChatInfoEditCancelListener(this));
    ((Button)findViewById(2131099764)).setOnClickListener(new ChatInfoEditConfirmListener(this, localEditText));
  }
}
