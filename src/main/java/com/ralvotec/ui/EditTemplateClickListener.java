/*
 * Opens the ChatInfoEdit screen for the template now selected in the panel and starts it for a
 * result with request code 4. It passes the template's list position, action code, action id and
 * content as intent extras. When no template is selected, it shows a long toast instead.
 */
package com.ralvotec.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralvotec.data.template.MessageTemplate;

final class EditTemplateClickListener implements View.OnClickListener {
    final ChatBottomPanel panel;

    EditTemplateClickListener(ChatBottomPanel chatBottomPanel)
    {
      panel = chatBottomPanel;
    }

    @Override
    public final void onClick(View view)
    {
      Intent intent = new Intent(this.panel, ChatInfoEdit.class);
      MessageTemplate template = ChatBottomPanel.getSelectedTemplate(this.panel);
      if (template != null)
      {
        intent.putExtra("KEY_POSITION", this.panel.templateList.getSelectedItemPosition());
        intent.putExtra("KEY_ACTION_CODE", template.getActionCode());
        intent.putExtra("KEY_ACTION_ID", template.getActionId());
        intent.putExtra("KEY_CONTENT", template.getContent());
        this.panel.startActivityForResult(intent, 4);
        return;
      }
      // Without a selected template nothing is started.
      Toast.makeText(this.panel, "没有模板数据！", Toast.LENGTH_LONG).show();
    }
}
