package app.task;

/** A unit of background work: what {@link #doWork()} does runs when the executor runs the task. */
public abstract class Task implements Runnable {

    public abstract void doWork();

    @Override
    public void run() {
        doWork();
    }
}
