/*
 * Runs tasks on one shared thread pool that is created on the first getInstance call;
 * executeDelayed waits through TaskScheduler before handing the task to the pool, and cancel can
 * drop a task only while it still waits in the queue.
 */
package app.common;

import app.ads.log.TaskScheduler;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    public static TaskExecutor instance = null;
    public ThreadPoolExecutor executor;

    public static TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor(3, 12);
        }
        return instance;
    }

    public TaskExecutor(int core, int max) {
        // Threads beyond the first three start only after the 50-slot queue fills; with 12 threads
        // busy and the queue full, execute throws RejectedExecutionException.
        executor = new ThreadPoolExecutor(core, max,
                10, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(50));
    }

    public void cancel(Runnable runnable) {
        executor.remove(runnable);
    }

    public void submit(Runnable runnable) {
        executor.execute(runnable);
    }

    public void execute(Runnable runnable) {
        submit(runnable);
    }

    public void executeDelayed(final Runnable runnable, long delayMillis) {
        TaskScheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                submit(runnable);
            }
        }, delayMillis);
    }
}
