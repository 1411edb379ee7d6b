/*
 * An AppContext that also exposes the underlying servlet context.
 */
package com.bravatia.ralvotec.base.ecp.core;

import javax.servlet.ServletContext;

public interface WebAppContext extends AppContext {

    ServletContext getServletContext();

}
