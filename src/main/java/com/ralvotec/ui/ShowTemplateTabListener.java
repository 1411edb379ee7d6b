/*
 * Switches the bottom panel to its attach view when this tab is clicked. It changes only panel
 * visibility and button styling. Unlike the hide path, it does not call refreshTemplates, so the
 * template list is not reloaded here.
 */
package com.ralvotec.ui;

import android.view.View;
import com.ralvotec.R;

final class ShowTemplateTabListener implements View.OnClickListener {
    final ChatBottomPanel panel;

    ShowTemplateTabListener(ChatBottomPanel chatBottomPanel)
    {
      panel = chatBottomPanel;
    }

    @Override
    public final void onClick(View view)
    {
      // This shows attachPanel, hides emojiPanel and swaps the two buttons' looks, which is the
      // exact mirror of HideTemplateTabListener.
      panel.attachPanel.setVisibility(View.VISIBLE);
      panel.emojiPanel.setVisibility(View.GONE);
      // The save button now takes the selected look and the send button the plain one, which marks
      // the attach tab as the active one.
      panel.saveButton.setBackgroundDrawable(panel.getResources().getDrawable(R.drawable.chat_bottompanel_button_select));
      panel.saveButton.setTextColor(panel.getResources().getColor(R.color.black));
      panel.sendButton.setBackgroundDrawable(panel.getResources().getDrawable(R.drawable.chat_bottompanel_button));
      panel.sendButton.setTextColor(panel.getResources().getColor(R.color.white));
    }
}
