package com.ralvotec.ui;

import android.view.View;
import com.ralvotec.ui.chat.IndexCallback;

final class KeyboardStateListener implements IndexCallback {
    final ChatBottomPanel panel;

    KeyboardStateListener(ChatBottomPanel chatBottomPanel)
    {
      panel = chatBottomPanel;
    }

    /**
     * -3 means the soft keyboard opened and -2 means it closed. Other values are ignored.
     */
    @Override
    public final void onKeyboardStateChanged(int state)
    {
      // -3：软键盘弹出；-2：软键盘收起
      switch (state)
      {
      // While the keyboard is up, a visible template panel is always hidden.
      case -3:
        this.panel.keyboardVisible = true;
        this.panel.setupTemplates();
        if (this.panel.templatePanel.getVisibility() == View.VISIBLE)
          ChatBottomPanel.showPanel(this.panel, false);
        break;
      // On close, the panel is reshown only if panelVisible is set and panelDismissed is
      // clear. If panelVisible is false, a still-visible panel is hidden.
      case -2:
        this.panel.keyboardVisible = false;
        if ((this.panel.panelVisible) && (this.panel.templatePanel.getVisibility() == View.GONE) && (!this.panel.panelDismissed))
        {
          ChatBottomPanel.showPanel(this.panel, true);
          break;
        }
        if ((!this.panel.panelVisible) && (this.panel.templatePanel.getVisibility() == View.VISIBLE))
          ChatBottomPanel.showPanel(this.panel, false);
        break;
      default:
        break;
      }
    }
}
