package com.ralvotec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved-account list the login screen shows: last login first, one entry per user. */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {

	static AccountInfo account(String userId, String account, String nick) {
		AccountInfo info = new AccountInfo();
		info.userId = userId;
		info.account = account;
		info.password = "pw";
		info.nickName = nick;
		return info;
	}

	@Test
	public void lastLoginFirstAndOneEntryPerUser() {
		Context context = RuntimeEnvironment.getApplication();
		assertFalse(AccountStore.hasSavedAccounts(context));
		AccountStore.saveAccount(context, account("100001", "13900000001", "王老师"));
		AccountStore.saveAccount(context, account("200001", "13900000003", "张妈妈"));
		AccountStore.saveAccount(context, account("100001", "13900000001", "王老师2"));
		ArrayList<AccountInfo> list = AccountStore.getSavedAccounts(context, "");
		assertEquals(2, list.size());
		assertEquals("王老师2", list.get(0).nickName);
		assertEquals("13900000003", list.get(1).account);

		AccountStore.updateAccount(context, "13900000001", "wang");
		AccountStore.deleteAccount(context, "200001");
		list = AccountStore.getSavedAccounts(context, "");
		assertEquals(1, list.size());
		assertEquals("wang", list.get(0).account);
		assertTrue(AccountStore.hasSavedAccounts(context));
	}
}
