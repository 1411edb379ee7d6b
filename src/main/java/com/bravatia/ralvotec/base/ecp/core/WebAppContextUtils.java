/*
 * Holds the servlet-backed context for the whole process. init wraps the ServletContext and also
 * publishes it to AppContextUtils, and getWebAppContext throws until init has run.
 */
package com.bravatia.ralvotec.base.ecp.core;

import com.bravatia.ralvotec.base.ecp.core.exception.AppRuntimeException;
import com.bravatia.ralvotec.base.ecp.web.WebAppServletContext;

import javax.servlet.ServletContext;

public class WebAppContextUtils {

    private static WebAppContext webAppContext;

    public static WebAppContext getWebAppContext() {
        if (webAppContext == null) {
            throw new AppRuntimeException("未初始化");
        }
        return webAppContext;
    }

    public static void init(ServletContext context) {
        webAppContext = new WebAppServletContext(context);
        AppContextUtils.appContext = webAppContext;
    }
}
