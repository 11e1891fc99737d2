/*
 * Process-wide singleton that lazily creates one TaskExecutor with 3 core threads, 5 maximum
 * threads, a 5000 ms keep-alive and a queue of 80 tasks. The executor builds its
 * ThreadPoolExecutor on the first execute. TaggedTask keeps a weak tag so queued tasks can be
 * removed with cancelByTag before they start.
 */
package com.dalbedor.baselibrary.threadpool;

import com.blankj.utilcode.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Description：线程管理器
 */
public final class ThreadPoolManager {
    private static ThreadPoolManager instance = new ThreadPoolManager();
    private volatile TaskExecutor executor;

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    private ThreadPoolManager() {
    }

    public TaskExecutor getExecutor() {
        if (executor == null) {
            // Double-checked locking on the class object. The volatile field makes the fully built
            // executor visible to other threads.
            synchronized (this.getClass()) {
                if (executor == null) {
                    executor = new TaskExecutor(3, 5, 5000L);
                }
            }
        }
        return executor;
    }

    /**
     * 任务
     */
    public abstract static class TaggedTask implements Runnable {
        private WeakReference<Object> tag;

        public TaggedTask() {
            super();
        }

        public TaggedTask(Object tag) {
            // Held weakly, so the tag can be garbage-collected. getTag then returns null, and
            // cancelByTag no longer matches that task.
            this.tag = new WeakReference(tag);
        }

        public Object getTag() {
            return tag != null ? tag.get() : null;
        }
    }

    /**
     * 线程池配置，开启任务，取消任务
     */
    public final class TaskExecutor {
        //核心线程数，最大数
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;
        private ThreadPoolExecutor pool;

        public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * 添加任务
         */
        public synchronized void execute(Runnable runnable) {
            if (pool == null) {
                // Extra threads start only when the queue is full. With 3 running and 80 queued,
                // the 84th and 85th tasks get new threads, and the 86th is rejected with
                // RejectedExecutionException while all are still busy.
                pool = new ThreadPoolExecutor(
                        corePoolSize,//核心线程数
                        maxPoolSize,//最大的线程数量
                        keepAliveTime,//存活时间
                        TimeUnit.MILLISECONDS,//存活时间单位
                        new LinkedBlockingQueue<Runnable>(80));//缓存队列，最多缓存多少
            }
            pool.execute(runnable);
        }

        public void cancelTask(TaggedTask runnable) {
            if (pool != null && !pool.isShutdown() && !pool.isTerminated()) {
                // Removes the task only if it is still queued. A task that is already running
                // continues.
                pool.remove(runnable);
            }
        }

        public void cancelByTag(Object object) {
            if (pool == null)
                return;
            BlockingQueue<Runnable> blockingQueue = pool.getQueue();
            // The LinkedBlockingQueue iterator is weakly consistent, so removing tasks during this
            // loop does not throw ConcurrentModificationException.
            for (Runnable runnable : blockingQueue) {
                try {
                    // Queued runnables that are not TaggedTask throw ClassCastException; it is
                    // logged and the runnable is left in the queue.
                    TaggedTask taggedTask = (TaggedTask) runnable;
                    if (taggedTask.getTag() != null && taggedTask.getTag().equals(object)) {
                        LogUtils.d("cancel_tag:" + taggedTask.getTag());
                        cancelTask(taggedTask);
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
