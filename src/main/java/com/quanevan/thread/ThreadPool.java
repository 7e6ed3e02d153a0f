/*
 * One cached pool for the whole process: it starts threads as needed and reuses idle ones, which
 * end after sixty idle seconds.
 */
package com.quanevan.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background executor for short tasks.
 */
public class ThreadPool {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return executor;
    }
}
