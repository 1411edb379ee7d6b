/*
 * Implements StartAble with start and stop methods that do nothing.
 */
package com.bravatia.ralvotec.base.ecp.app;

public class Startup implements StartAble {
    public void start() {
    }

    public void stop() {
    }
}
