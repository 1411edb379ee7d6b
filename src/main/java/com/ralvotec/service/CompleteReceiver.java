/*
 * Reacts to DownloadManager broadcasts. On completion it looks up the finished download by id and
 * shows a success toast if the download's status is successful. It then prints every column of the
 * download row, and of the downloaded content, to standard output. A click on the download
 * notification is only logged.
 */
package com.ralvotec.service;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.ralvotec.R;
import com.ralvotec.util.ToastUtil;

public class CompleteReceiver extends BroadcastReceiver {
	private DownloadManager downloadManager;

	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
			// A missing id extra falls back to 0, and the query runs with that value.
			long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(downId);
			downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			Cursor c = downloadManager.query(query);
			int count = c.getColumnCount();
			String file = null;
			boolean success = false;
			// Every column of every matching row is scanned, so file and success reflect the last
			// row that set them. With no rows both keep their defaults, no toast appears and the
			// method returns below. local_uri is the column name DownloadManager uses for
			// COLUMN_LOCAL_URI.
			while (c.moveToNext()) {
				for (int j = 0; j < count; j++) {
					String columnName = c.getColumnName(j);
					String value = c.getString(j);
					if (columnName.equals("local_uri")) {
						file = value;
					}
					if (columnName.equals(DownloadManager.COLUMN_STATUS)
							&& c.getInt(j) == DownloadManager.STATUS_SUCCESSFUL) {
						success = true;
					}
					if (value != null) {
						System.out.println(columnName + ": " + value);
					} else {
						System.out.println(columnName + ": " + "null");
					}
				}
			}
			c.close();
			// The toast is shown only when the download ended successfully.
			if (success) {
				ToastUtil.show(context, context.getResources().getString(R.string.str_cache_success));
			}
			// no local file, e.g. the download was removed or failed
			if (file == null) {
				return;
			}
			// The local URI is queried through the content resolver only to print its columns; a
			// provider that returns null ends the handling there.
			ContentResolver contentResolver = context.getContentResolver();
			Cursor cursor = contentResolver.query(Uri.parse(file), null, null,
					null, null);
			if (cursor == null) {
				return;
			}
			int columnCount = cursor.getColumnCount();
			while (cursor.moveToNext()) {
				for (int j = 0; j < columnCount; j++) {
					String columnName = cursor.getColumnName(j);
					String value = cursor.getString(j);
					if (value != null) {
						System.out.println(columnName + ": " + value);
					} else {
						System.out.println(columnName + ": " + "null");
					}
				}
			}
			cursor.close();

		} else if (action
				.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
			Log.d("", "click");
		}
	}
}
