/*
 * Scrolls the login screen when the keyboard state changes: flag -3 smooth-scrolls to
 * login.getScrollOffset(), flag -2 returns to the top, and any other flag changes nothing.
 */
package com.ralvotec.ui.login;

import com.ralvotec.ui.view.KeyboardListener;

final class LoginScrollListener implements KeyboardListener {
	final Login login;

	LoginScrollListener(Login login) {
		this.login = login;
	}

	/**
	 * 根据软键盘状态滚动登录界面
	 * 
	 * @param flag
	 */
	@Override
	public final void onKeyboardStateChanged(final int flag) {

		if (-3 == flag) {
			// 系統鍵盤彈出
			login.scrollView.smoothScrollTo(0, login.getScrollOffset());
		} else if (-2 == flag) {
			// 關閉系統鍵盤
			login.scrollView.smoothScrollTo(0, 0);
		}
	}
}
