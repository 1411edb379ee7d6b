/*
 * Switches the bottom panel back from the attach view to the emoji view. It first refreshes the
 * templates, then hides attachPanel and shows emojiPanel. The send button gets the selected
 * background with black text, and the save button gets the plain background with white text.
 */
package com.ralvotec.ui;

import android.view.View;
import com.ralvotec.R;

final class HideTemplateTabListener implements View.OnClickListener {
    final ChatBottomPanel panel;

    HideTemplateTabListener(ChatBottomPanel chatBottomPanel)
    {
      panel = chatBottomPanel;
    }

    @Override
    public final void onClick(View view)
    {
      // Calls refreshTemplates with -1, the same call SaveTemplateHandler makes with a real
      // actionId after a successful save.
      ChatBottomPanel.refreshTemplates(panel, -1);
      panel.attachPanel.setVisibility(View.GONE);
      panel.emojiPanel.setVisibility(View.VISIBLE);
      panel.sendButton.setBackgroundDrawable(panel.getResources().getDrawable(R.drawable.chat_bottompanel_button_select));
      panel.sendButton.setTextColor(panel.getResources().getColor(R.color.black));
      panel.saveButton.setBackgroundDrawable(panel.getResources().getDrawable(R.drawable.chat_bottompanel_button));
      panel.saveButton.setTextColor(panel.getResources().getColor(R.color.white));
    }
}
