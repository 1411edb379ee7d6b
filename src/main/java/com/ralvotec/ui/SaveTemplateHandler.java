/*
 * Runs a progress dialog through a template save, driven by the what code of messages posted to
 * it. Code 1 shows the dialog with a start text, and code 2 sets a failure text and dismisses it.
 * Code 3 sets a success text, passes the stored templateId and templateName to both static content
 * updates, refreshes the panel's templates for the stored actionId, then dismisses.
 */
package com.ralvotec.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvotec.ui.dialog.MessageDialog;

final class SaveTemplateHandler extends Handler {
    final ChatBottomPanel panel;
    private final MessageDialog saveDialog;
    private final int position;
    private final int templateId;
    private final String templateName;
    private final int actionId;

    SaveTemplateHandler(ChatBottomPanel chatBottomPanel, MessageDialog dialog, int position, int templateId, String templateName, int actionId)
    {
      this.panel = chatBottomPanel;
      this.saveDialog = dialog;
      this.position = position;
      this.templateId = templateId;
      this.templateName = templateName;
      this.actionId = actionId;
    }

    @Override
    public final void handleMessage(Message message)
    {
      switch (message.what)
      {
      case 1:
        this.saveDialog.show();
        this.saveDialog.setMessageText("开始保存模版数据");
        break;
      case 2:
        this.saveDialog.setMessageText("保存模版数据失败");
        this.saveDialog.dismiss();
        break;
      case 3:
        this.saveDialog.setMessageText("保存模版数据成功");
        ChatBottomPanel.setTemplateContent(this.templateId, this.templateName);
        ChatBottomPanel.saveTemplateContent(this.templateId, this.templateName);
        ChatBottomPanel.refreshTemplates(this.panel, this.actionId);
        this.saveDialog.dismiss();
        break;
      // Any other what value changes nothing here and only reaches the base Handler's
      // handleMessage below.
      default:
        break;
      }
      super.handleMessage(message);
    }
}
