package com.bravatia.ralvotec.base.utils;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 关闭工具类
 */
public class CloseableUtils {
    private static final Logger log = LoggerFactory.getLogger(CloseableUtils.class);

    /**
     * 关闭IO
     *
     * @param closeables 可关闭的IO对象
     */
    public static void close(Closeable... closeables) {
        // The array itself must not be null; null entries are skipped, and each item is closed on
        // its own so one failed close does not stop the rest.
        for (Closeable closeable : closeables) {
            close0(closeable);
        }
    }

    private static void close0(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is swallowed; a runtime exception from close propagates and
                // leaves the remaining items unclosed.
                closeable.close();
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * 关闭线程池
     *
     * @param executorServices 线程池集合
     */
    public static void shutdown(ExecutorService... executorServices) {
        for (ExecutorService executorService : executorServices) {
            if (executorService == null) {
                continue;
            }
            executorService.shutdown();
            try {
                // Waits at most 6000 ms for queued tasks to finish, then shutdownNow interrupts
                // anything still running; an interrupt during the wait is kept on the thread.
                executorService.awaitTermination(6000, TimeUnit.MILLISECONDS);
                executorService.shutdownNow();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (Exception ignore) {
            }

            if (!executorService.isTerminated()) {
                executorService.shutdownNow();
            }
            log.debug("关闭线程池：{} OK...", executorService);
        }
    }
}
