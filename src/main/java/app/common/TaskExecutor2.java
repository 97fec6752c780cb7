/*
 * Lazily creates one shared ThreadPoolExecutor with 6 core and 10 maximum threads over an
 * unbounded queue, reached through getNamedInstance. Because the queue never fills, the pool does
 * not grow past 6 threads and extra tasks wait. Each getNamedInstance call swaps the thread
 * factory, so only threads created afterwards carry the new name.
 */
package app.common;

import app.text.codec.XorDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 自定义线程池类
 * 单例模式，用于管理自定义线程池
 */
public class TaskExecutor2 {

    // 单例实例
    public static TaskExecutor2 instance = null;

    // 自定义线程池对象
    public static ThreadPoolExecutor executor = null;

    /**
     * 构造函数
     */
    public TaskExecutor2() {
        // 创建线程池，核心线程数 6，最大线程数 10
        executor = new ThreadPoolExecutor(6, 10, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(XorDecoder.decodeXor(new byte[]{}, 46)));
    }

    /**
     * 获取带名称的线程池实例
     * @param name 线程池名称
     * @return 线程池单例
     */
    public static TaskExecutor2 getNamedInstance(String name) {
        if (instance == null) {
            // The constructor also assigns the static executor, so the pool exists from the first
            // call.
            instance = new TaskExecutor2(); // 创建实例
        }
        if (executor != null) {
            executor.setThreadFactory(new NamedThreadFactory(name)); // 设置线程名称
        }
        return instance;
    }

    /**
     * 提交任务到线程池执行
     * @param r 可执行任务
     */
    public void execute(Runnable r) {
        // Tasks passed after shutdown, or before any instance exists, are dropped without error.
        if (executor != null && !executor.isShutdown()) {
            executor.execute(r); // 在线程池中执行任务
        }
    }
}
