/*
 * Receivers for two event names: "greeting" takes the sent argument as a String and queues it for
 * the test to poll, while "greeting.check" takes the whole Event and always throws, its message
 * built from the source.
 */
package com.bravatia.ralvotec.base.ecp.example;

import com.bravatia.ralvotec.base.ecp.core.annotation.OnEvent;
import com.bravatia.ralvotec.base.ecp.core.event.Event;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** The example receivers: one records each greeting, one fails. */
public class GreetingReceiver {

    public final BlockingQueue<String> greeted = new LinkedBlockingQueue<String>();

    @OnEvent("greeting")
    public void onGreeting(String name) {
        greeted.add(name);
    }

    @OnEvent("greeting.check")
    public Object check(Event event) {
        throw new IllegalStateException("rejected " + event.getSource());
    }
}
