/*
 * Appends the content of the tapped template, taken from templateAdapter at the clicked position,
 * to the end of the input field. Repeated taps add more text rather than replacing it.
 */
package com.ralvotec.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ralvotec.data.template.MessageTemplate;

final class TemplateItemClickListener implements AdapterView.OnItemClickListener {
    final ChatBottomPanel panel;

    TemplateItemClickListener(ChatBottomPanel chatBottomPanel)
    {
      panel = chatBottomPanel;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      MessageTemplate template = (MessageTemplate)panel.templateAdapter.getItem(position);
      panel.inputField.append(template.getContent());
    }
}
