/*
 * Keeps one process-wide connection count under the class lock; decrement stops it at zero instead
 * of letting it go negative.
 */
package com.ralvotec.cache;

public final class ConnectionCounter {
    private static int count = 0;

    public static synchronized void increment() {
        count++;
    }

    public static synchronized void decrement() {
        count--;
        count = Math.max(0, count);
    }

}
