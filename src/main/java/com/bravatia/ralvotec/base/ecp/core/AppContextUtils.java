package com.bravatia.ralvotec.base.ecp.core;

/**
 * 所有ecp扩展均使用ecp对应的上下文：AppContext
 */
public class AppContextUtils {

    private static AppContext appContext;

    /**
     * Returns the stored context as is, with no initialization check; callers must handle null.
     */
    public static AppContext getAppContext() {
        return appContext;
    }
}
