/*
 * Drives the template loading dialog from progress codes. Code 1 shows it. Code 2 reports failure,
 * dismisses it and disables the add button. Code 3 sorts the templates by actionId, largest first,
 * stores them app-wide, and fills the panel's list, adapter, selection listener and indicator
 * before dismissing.
 */
package com.ralvotec.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.template.QueryTemplateByUserID;
import com.ralvotec.ui.dialog.MessageDialog;

import java.util.Collections;

/**
  模版加载的数据
 */

 class TemplateLoadHandler extends Handler {

	public void handleMessage(Message message) {
		switch (message.what) {
			case 1:
				messageDialog.show();
				messageDialog.setMessageText("开始载入模版数据");
				break;

			case 2:
				messageDialog.setMessageText("载入模版数据失败");
				messageDialog.dismiss();
				panel.addButton.setEnabled(false);
				break;

			case 3:
				messageDialog.setMessageText("载入模版数据成功");
				// For code 3, message.obj must be a QueryTemplateByUserID. Its templates list is
				// sorted in place, so the application and the adapter share the same ordered list.
				QueryTemplateByUserID result =
					(QueryTemplateByUserID) message.obj;
				Collections.sort(result.templates, new ActionIdComparator(this));
				ESchoolApplication.getInstance().setTemplates(result.templates);
				panel.templateAdapter =
					new MessageTemplateAdapter(panel, panel, result.templates);
				panel.templateList.setAdapter(panel.templateAdapter);
				panel.templateList.setOnItemSelectedListener(new TemplateItemSelectedListener(this));
				panel.listIndicator.setCount(panel.templateAdapter.getCount());
				messageDialog.dismiss();
				break;
		}
		super.handleMessage(message);
	}

	final ChatBottomPanel panel;
	private final MessageDialog messageDialog;

	TemplateLoadHandler(ChatBottomPanel bottomPanel,MessageDialog dialog) {
		panel = bottomPanel;
		messageDialog = dialog;
	}
}
