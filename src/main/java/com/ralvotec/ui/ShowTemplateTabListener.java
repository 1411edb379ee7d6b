package com.ralvotec.ui;

import android.view.View;

final class ShowTemplateTabListener implements View.OnClickListener {
    final ChatBottomPanel panel;

    ShowTemplateTabListener(ChatBottomPanel chatBottomPanel)
    {
      panel = chatBottomPanel;
    }

    @Override
    public final void onClick(View view)
    {
      // 0 is View.VISIBLE and 8 is View.GONE. This shows attachPanel, hides emojiPanel and swaps
      // the two buttons' looks, which is the exact mirror of HideTemplateTabListener.
      panel.attachPanel.setVisibility(0);
      panel.emojiPanel.setVisibility(8);
      panel.saveButton.setBackgroundDrawable(panel.getResources().getDrawable(2130837746));
      panel.saveButton.setTextColor(panel.getResources().getColor(2131230748));
      panel.sendButton.setBackgroundDrawable(panel.getResources().getDrawable(2130837745));
      panel.sendButton.setTextColor(panel.getResources().getColor(2131230747));
    }
}
