/*
 * Callback for KeyboardLayout, with status -1 after the first layout, -3 when the keyboard opens
 * and -2 when it closes.
 */
package com.ralvotec.ui.view;

public interface KeyboardListener {
    public void onKeyboardStateChanged(int status);
}
