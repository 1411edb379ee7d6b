/*
 * Saves three accounts through AccountStore, two of them with the same userId. It then opens Login
 * with KEY_START_FROM 1 and reads the account list the screen built. The test expects one row per
 * user with the latest save first, and expects a tap on a row to fill the username field. It then
 * deletes both users so the store is empty again.
 */
package com.ralvotec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.ui.login.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved accounts the login screen lists: last login first, one entry per user; a tap fills the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {

	/**
	 * Every account gets the password "pw"; only id, account number and nickname differ.
	 */
	static AccountInfo account(String userId, String account, String nick) {
		AccountInfo info = new AccountInfo();
		info.userId = userId;
		info.account = account;
		info.password = "pw";
		info.nickName = nick;
		return info;
	}

	@Test
	public void loginScreenListsSavedAccountsLastLoginFirst() {
		Context context = RuntimeEnvironment.getApplication();
		AccountStore.saveAccount(context, account("100001", "13900000001", "王老师"));
		AccountStore.saveAccount(context, account("200001", "13900000003", "张妈妈"));
		// Saving userId 100001 again should replace its earlier entry and move it to the front,
		// which is why the list below has two rows and row 0 shows the newer nickname.
		AccountStore.saveAccount(context, account("100001", "13900000001", "王老师2"));

		Intent intent = new Intent(context, Login.class).putExtra("KEY_START_FROM", 1);
		Login login = Robolectric.buildActivity(Login.class, intent).setup().get();
		LinearLayout list = (LinearLayout) login.findViewById(R.id.accountList);
		assertEquals(2, list.getChildCount());
		// Child 1 of each row layout is read as the nickname TextView.
		assertEquals("王老师2", ((TextView) ((LinearLayout) list.getChildAt(0)).getChildAt(1)).getText().toString());
		list.getChildAt(1).performClick();
		assertEquals("13900000003", ((EditText) login.findViewById(R.id.accountUsername)).getText().toString());

		// Both userIds must be deleted for hasSavedAccounts to turn false.
		AccountStore.deleteAccount(context, "100001");
		AccountStore.deleteAccount(context, "200001");
		assertFalse(AccountStore.hasSavedAccounts(context));
	}
}
