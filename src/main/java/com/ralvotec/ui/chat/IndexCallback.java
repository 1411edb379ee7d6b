package com.ralvotec.ui.chat;

/**
 * 键盘状态回调接口
 */
public interface IndexCallback {
    /**
     * 键盘状态变化
     * @param state 键盘状态：-3 软键盘弹出，-2 软键盘收起
     */
    void onKeyboardStateChanged(int state);
}
