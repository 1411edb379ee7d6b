/*
 * Screen controls a hosted web app can call: the content area, the title, the progress dialog and
 * closing.
 */
package com.ralvotec.ui.webapp;

import android.widget.LinearLayout;

public interface WebContainer {
	void initContent();
	void showProgress(String text);
	void hideProgress();
	void setTitle(String text);
	LinearLayout getContentLayout();
	boolean closeWindow();
}
