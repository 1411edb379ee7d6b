/*
 * Keeps saved logins as one JSON array string in private SharedPreferences. Every call loads the
 * whole list, changes it and writes it all back with commit, so nothing is cached between calls.
 * Entries are keyed by id, which saveAccount sets from userId or, when that is null, from the
 * account name.
 */
package com.ralvotec.account;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 本机保存的登录账号列表，最近登录的在前（保存在"saved_accounts"设置文件中）。
 */
public final class AccountStore {
	private static final String PREFS = "saved_accounts";
	private static final String KEY = "accounts";

	public static boolean hasSavedAccounts(Context context) {
		return !load(context).isEmpty();
	}

	/**
	 * @param filter 只返回账号中含有该文字的项，空串返回全部
	 */
	public static ArrayList<AccountInfo> getSavedAccounts(Context context, String filter) {
		ArrayList<AccountInfo> result = new ArrayList<AccountInfo>();
		for (AccountInfo info : load(context)) {
			// An empty filter matches every entry, since every string contains the empty string.
			if (filter == null || info.account.contains(filter)) {
				result.add(info);
			}
		}
		return result;
	}

	/**
	 * 保存账号并移到列表最前；同一用户的旧记录被替换
	 */
	public static void saveAccount(Context context, AccountInfo account) {
		ArrayList<AccountInfo> list = load(context);
		account.id = (account.userId != null) ? account.userId : account.account;
		// Dropping the old entry before inserting at 0 keeps one entry per id, with the latest
		// save first.
		remove(list, account.id);
		list.add(0, account);
		store(context, list);
	}

	public static void deleteAccount(Context context, String userId) {
		ArrayList<AccountInfo> list = load(context);
		if (remove(list, userId)) {
			store(context, list);
		}
	}

	public static void updateAccountNick(Context context, String userId, String nickName) {
		ArrayList<AccountInfo> list = load(context);
		for (AccountInfo info : list) {
			// Matches on the stored id, while the next two updates match on the account text.
			if (info.id.equals(userId)) {
				info.nickName = nickName;
			}
		}
		// Written back even when no entry matched.
		store(context, list);
	}

	public static void updateAccount(Context context, String oldAccount, String newAccount) {
		ArrayList<AccountInfo> list = load(context);
		for (AccountInfo info : list) {
			if (info.account.equals(oldAccount)) {
				info.account = newAccount;
			}
		}
		store(context, list);
	}

	public static void saveUserIcon(Context context, String account, String iconUrl) {
		ArrayList<AccountInfo> list = load(context);
		for (AccountInfo info : list) {
			if (info.account.equals(account)) {
				info.iconUrl = iconUrl;
			}
		}
		store(context, list);
	}

	private static boolean remove(ArrayList<AccountInfo> list, String id) {
		// Stops at the first match; saveAccount keeps ids unique, so one is enough.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).id.equals(id)) {
				list.remove(i);
				return true;
			}
		}
		return false;
	}

	private static ArrayList<AccountInfo> load(Context context) {
		ArrayList<AccountInfo> list = new ArrayList<AccountInfo>();
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		try {
			// A missing key reads as "[]", giving an empty list.
			JSONArray array = new JSONArray(prefs.getString(KEY, "[]"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				AccountInfo info = new AccountInfo();
				info.id = json.getString("id");
				// store drops null fields, because org.json removes a key put with null, so these
				// optional ones fall back to the defaults here.
				info.userId = json.optString("userId", null);
				info.account = json.getString("account");
				info.password = json.optString("password", "");
				info.nickName = json.optString("nickName", "");
				info.iconUrl = json.optString("iconUrl", null);
				list.add(info);
			}
		} catch (JSONException e) {
			// One malformed entry discards the whole list; the next store then overwrites the
			// stored text.
			list.clear();
		}
		return list;
	}

	private static void store(Context context, ArrayList<AccountInfo> list) {
		JSONArray array = new JSONArray();
		try {
			for (AccountInfo info : list) {
				JSONObject json = new JSONObject();
				json.put("id", info.id);
				json.put("userId", info.userId);
				json.put("account", info.account);
				json.put("password", info.password);
				json.put("nickName", info.nickName);
				json.put("iconUrl", info.iconUrl);
				array.put(json);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(KEY, array.toString()).commit();
	}
}
