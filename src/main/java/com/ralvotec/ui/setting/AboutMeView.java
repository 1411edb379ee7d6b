/*
 * Shows the about screen: the app version, a fixed about text, and two tappable rows that open
 * release notes or start an update check. Click handling lives in separate listener classes that
 * hold this activity and call back into exitActivity or use it as their context.
 */
package com.ralvotec.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;

public class AboutMeView extends Activity{
	
	private TextView versionText;
	private TextView aboutText;
	private Button backButton;
	private RelativeLayout whatsNewLayout;
	private RelativeLayout checkUpdateLayout;
	
	View.OnClickListener whatsNewListener = new WhatsNewClickListener(this);
	
	View.OnClickListener checkUpdateListener = new CheckUpdateClickListener(this);
	
	/**
	 * Finishes and applies the next_in/next_out animation; the transition call has to follow
	 * finish directly to take effect, so the back button and the back key both go through here.
	 */
	public final void exitActivity() {
		finish();
		overridePendingTransition(R.anim.next_in, R.anim.next_out);
	}

	@Override
	public void onBackPressed() {
		// The superclass call already finishes the activity; exitActivity then calls finish again,
		// which has no further effect, and sets the exit animation.
		super.onBackPressed();
		exitActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about_me_view);
		backButton = (Button)findViewById(R.id.edit_back);
		backButton.setOnClickListener(new BackClickListener(this));
		
		String version = ESchoolApplication.getInstance().getAppVersionName();
		versionText = (TextView)findViewById(R.id.text_current_version);
		versionText.setText("当前版本："+version);
		
		aboutText = (TextView)findViewById(R.id.about_text);
		aboutText.setText(R.string.about_us_text);
		
		whatsNewLayout = (RelativeLayout)findViewById(R.id.whats_new_layout);
		whatsNewLayout.setOnClickListener(whatsNewListener);
		
		checkUpdateLayout = (RelativeLayout)findViewById(R.id.check_update_layout);
		checkUpdateLayout.setOnClickListener(checkUpdateListener);
	}

}
