/*
 * Builds and shows a bottom-anchored list dialog in the ActionSheet style. A PickerAdapter gets
 * the header, items and cancel label, and an ItemPickerClickListener turns row clicks into
 * callback indexes and dismisses the dialog. The shown dialog is returned so the caller can
 * dismiss it.
 */
package com.ralvotec.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralvotec.R;

/**
 * 自定义PickerDialog
 * 
 * 
 */
public final class ItemPickerDialog {
	/**
	 * 从底部弹出选择列表，点击某项后关闭对话框并回调所选序号
	 */
	public static Dialog showPickerDialog(Context context,String header, String[] items,
			ItemSelectListener callback) {
		final String cancelString = context.getString(R.string.app_cancel);
		final Dialog dialog = new Dialog(context, R.style.ActionSheet);
		LayoutInflater inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		LinearLayout pickerDialog = (LinearLayout) inflater.inflate(
				R.layout.activity_item_picker_dialog_layout, null);
		// A minimum width far larger than any screen makes the sheet as wide as the window allows.
		pickerDialog.setMinimumWidth(10000);
		final ListView listView = (ListView) pickerDialog
				.findViewById(R.id.listView1);
		PickerAdapter adapter = new PickerAdapter(context, header, items,
				cancelString);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(new ItemPickerClickListener(header, callback, dialog, listView));
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// With bottom gravity, y is an offset from the bottom edge; the large negative value
		// pushes the sheet toward that edge.
		wl.y = -1000;
		wl.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(pickerDialog);
		dialog.show();
		return dialog;
	}
}
