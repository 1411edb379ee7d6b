/*
 * Screen for editing a session's title. onCreate reads the session data from the intent and
 * prefills the input with the current title, which the save listener compares against, then wires
 * the save and back buttons to listeners holding this activity. The chat service is bound through
 * the application context in onStart and unbound the same way in onDestroy, and loadingDialog and
 * uiHandler serve the remote title change.
 */
package com.ralvotec.ui.groupchat;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.ui.dialog.MessageDialog;

public class GroupChatTitleEditActivity extends Activity {

    /**
     * Package-private so SaveTitleClickListener can read the entered text.
     */
    EditText titleInput;
    /**
     * Title at the time the screen opened; saving an unchanged title only shows a notice.
     */
    String originalTitle;
    SessionManagerData sessionData;
    private Button backButton;
    private Button saveButton;
    MessageDialog loadingDialog = null;
    ChatServiceConnection serviceConnection = new ChatServiceConnection();
    /**
     * Set from bindService's return value, so onDestroy unbinds only after a successful bind.
     */
    private boolean isServiceBound = false;
    final Handler uiHandler = new TitleEditHandler(this);
    View.OnClickListener backListener = new BackClickListener(this);
    View.OnClickListener saveListener = new SaveTitleClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.titleedit_layout);

        Bundle bld = getIntent().getExtras();
        this.sessionData = (SessionManagerData) bld
                .getSerializable("bundle_key_chat_session_manager_data");
        this.originalTitle = sessionData.noticeTitle;
        this.titleInput = ((EditText) this.findViewById(R.id.inputtitle));
        this.titleInput.setText(this.originalTitle);

        this.backButton = (Button) findViewById(R.id.commonback);
        this.backButton.setOnClickListener(backListener);
        saveButton = (Button) findViewById(R.id.saveTitle);
        saveButton.setOnClickListener(saveListener);
        this.loadingDialog = new MessageDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.isServiceBound) {
            // Unbinds through the application context because the bind in onStart was registered
            // on that context.
            this.getApplicationContext().unbindService(this.serviceConnection);
            isServiceBound = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isServiceBound) {
            isServiceBound = this.getApplicationContext().bindService(
                    ESchoolApplication.serviceIntent, this.serviceConnection, BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call already finishes the activity; closeActivity then adds the
        // carousel-up transition.
        super.onBackPressed();
        closeActivity();
    }

    public final void closeActivity() {
        finish();
        // Must follow finish so that the exit uses the carousel-up animations instead of the
        // default ones.
        overridePendingTransition(R.anim.carousel_up_in,
                R.anim.carousel_up_out);
    }
}
