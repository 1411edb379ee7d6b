/*
 * Example bean whose behaviour under test comes from its annotations: greet and update have empty
 * bodies, find counts its real executions, and report sleeps briefly so the monitor has a running
 * time to log.
 */
package com.bravatia.ralvotec.base.ecp.example;

import com.bravatia.ralvotec.base.ecp.core.annotation.Cache;
import com.bravatia.ralvotec.base.ecp.core.annotation.CacheElement;
import com.bravatia.ralvotec.base.ecp.core.annotation.Monitor;
import com.bravatia.ralvotec.base.ecp.core.annotation.Send;
import com.bravatia.ralvotec.base.ecp.core.cache.CacheOperator;

import java.util.concurrent.atomic.AtomicInteger;

/** The example bean: a sender, a cached lookup with its update, and a monitored method. */
@Cache
public class GreetingService {

    private final AtomicInteger loads = new AtomicInteger();

    /** How often find really ran. */
    public int loads() {
        return loads.get();
    }

    @Send(name = "greeting")
    public void greet(String name) {
    }

    @CacheElement(op = CacheOperator.get)
    public String find(String key) {
        // Each real run bumps the counter, so the suffix shows which run produced a value; a cache
        // hit repeats an older suffix.
        return key + "#" + loads.incrementAndGet();
    }

    @CacheElement(op = CacheOperator.update)
    public void update(String key) {
    }

    @Monitor
    public String report() throws InterruptedException {
        Thread.sleep(5);
        return "done";
    }
}
