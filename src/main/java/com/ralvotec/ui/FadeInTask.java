/*
 * Shows the panel's template view with a fade-in after a 200 ms pause. The pause runs on the
 * background thread, while the visibility change and the animation run in onPostExecute on the
 * main thread.
 */
package com.ralvotec.ui;

import com.ralvotec.R;

import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 消息模板界面淡入动画
 */
final class FadeInTask extends AsyncTask<Object, Object, Object> {

	FadeInTask(ChatBottomPanel panel) {
		this.panel = panel;
	}

	final ChatBottomPanel panel;

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			// An interrupted sleep only ends the pause early, and the fade-in still runs.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		panel.templatePanel.setVisibility(View.VISIBLE);
		Animation fadeIn = AnimationUtils.loadAnimation(panel, R.anim.fadein);
		panel.templatePanel.startAnimation(fadeIn);
		super.onPostExecute(result);
	}
}
