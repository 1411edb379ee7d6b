/*
 * Lists saved accounts as tappable text rows that each show the nickname and account. onCreate
 * builds one row per account from AccountStore and binds a listener to that account. selectAccount
 * starts LoginAuto with the account name and password as extras.
 */
package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.account.AccountStore;
import com.ralvotec.account.AccountInfo;
import com.ralvotec.ui.login.LoginAuto;

/**
 * 选择已保存的帐号并用它登录
 */
public class UserSelection extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_selection);
		LinearLayout list = (LinearLayout) findViewById(R.id.user_selection_list);
		for (AccountInfo info : AccountStore.getSavedAccounts(this, "")) {
			TextView item = new TextView(this);
			// Padding is given in pixels, while setTextSize(18) is in scaled sp.
			item.setPadding(32, 32, 32, 32);
			item.setTextSize(18);
			item.setText(info.nickName + "  " + info.account);
			item.setOnClickListener(new ConfirmSelectionListener(this, info));
			list.addView(item);
		}
	}

	/**
	 * 用选中的帐号自动登录
	 */
	final void selectAccount(AccountInfo info) {
		Intent intent = new Intent(this, LoginAuto.class);
		intent.putExtra("account", info.account);
		intent.putExtra("passwd", info.password);
		startActivity(intent);
	}
}
