/*
 * Runs submitted tasks on one static thread pool shared by all callers: 5 core threads, at most
 * 30, with extra threads ending after 5 idle seconds.
 */
package com.sc.app.wallpaper.utils.app;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(30);
    /**
     * Threads beyond 5 start only once the 30-slot queue is full; past that point the oldest
     * queued task is silently discarded to admit the new one.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(5, 30, 5, TimeUnit.SECONDS, workQueue, new ThreadPoolExecutor.DiscardOldestPolicy());

    public static void execute(Runnable command) {
        executor.execute(command);
    }

}
