package com.bravatia.ralvotec.base.ecp.app;

/**
 * 实现此接口，定义程序逻辑启动关闭。
 */
public interface StartAble {
    /**
     * 程序启动执行方法
     */
    public void start();

    /**
     * 程序关闭执行方法
     */
    public void stop();

}
