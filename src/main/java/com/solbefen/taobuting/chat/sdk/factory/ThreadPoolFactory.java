/*
 * Lazily builds one process-wide download executor on the first call and returns that same
 * instance on every later call. Double-checked locking on the class ensures that concurrent first
 * callers still create only one pool.
 */
package com.solbefen.taobuting.chat.sdk.factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared worker pools. The download pool runs file downloads and base64 saves off the main thread.
 */
public class ThreadPoolFactory {

    /**
     * volatile, so a thread that sees a non-null value also sees the fully configured pool.
     */
    private static volatile ExecutorService downLoadPool;

    public static ExecutorService getDownLoadPool() {
        if (downLoadPool == null) {
            synchronized (ThreadPoolFactory.class) {
                if (downLoadPool == null) {
                    // Threads are named download-1, download-2 and so on; as daemon threads they
                    // do not keep the JVM alive.
                    AtomicInteger count = new AtomicInteger();
                    ThreadFactory factory = r -> {
                        Thread thread = new Thread(r, "download-" + count.incrementAndGet());
                        thread.setDaemon(true);
                        return thread;
                    };
                    // 3 threads; idle ones end after 60 s
                    ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<>(), factory);
                    // Lets even the three core threads end after 60 s idle, so an unused pool
                    // holds no threads; the unbounded queue makes tasks beyond three wait rather
                    // than be rejected.
                    pool.allowCoreThreadTimeOut(true);
                    downLoadPool = pool;
                }
            }
        }
        return downLoadPool;
    }
}
