package com.bravatia.ralvotec.base.ecp.core;

/**
 * 所有ecp扩展均使用ecp对应的上下文：AppContext
 */
public class AppContextUtils {

    // set by WebAppContextUtils.init, as the web app's context is the ecp context
    static AppContext appContext;

    /**
     * Returns the stored context as is, with no initialization check; callers must handle null
     * before WebAppContextUtils.init.
     */
    public static AppContext getAppContext() {
        return appContext;
    }
}
