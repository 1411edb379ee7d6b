/*
 * A StartAble whose constructor, start and stop all do nothing.
 */
package com.bravatia.ralvotec.base.ecp.app;

public class WebStartup implements StartAble {

    public WebStartup() {
    }

    public void start() {

    }

    public void stop() {

    }
}
