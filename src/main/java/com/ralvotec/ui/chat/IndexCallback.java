package com.ralvotec.ui.chat;

/**
 * 索引回调接口
 */
public interface IndexCallback {
    /**
     * 选择事件响应
     * @param p 索引值
     */
    void onIndexSelected(int p);
}
