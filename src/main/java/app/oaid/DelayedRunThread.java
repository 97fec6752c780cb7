/*
 * Thread that sleeps for a fixed delay, then runs the given task on this same thread.
 */
package app.oaid;

/**
 * 延迟运行
 */
public class DelayedRunThread extends Thread {
  public final Runnable task;
  public final long delayMillis;

  public DelayedRunThread(TaskRunner runner, long delayMillis, Runnable task) {
    this.delayMillis = delayMillis;
    this.task = task;
  }

  @Override public void run() {
    try {
      Thread.sleep(delayMillis);
    } catch (InterruptedException e) {
      // An interrupt only ends the wait early; the task still runs right after.
      e.printStackTrace();
    }
    task.run();
  }
}
