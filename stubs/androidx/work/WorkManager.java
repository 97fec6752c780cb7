// Stand-in for androidx.work.WorkManager (work-runtime AAR, not served): runs enqueued workers in-process on background threads after their delay.
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkManager {
    private static WorkManager instance;

    private final Context appContext;
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(4, r -> {
        Thread t = new Thread(r, "WorkManager");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Work> uniqueWork = new HashMap<>();
    private final List<Work> allWork = new ArrayList<>();

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The no-argument form: the real library is set up at process start; here the current application is used. */
    public static synchronized WorkManager getInstance() {
        if (instance == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                instance = new WorkManager(app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("WorkManager is not initialized", e);
            }
        }
        return instance;
    }

    public synchronized void enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        Work existing = uniqueWork.get(uniqueWorkName);
        if (existing != null && !existing.finished) {
            if (policy == ExistingWorkPolicy.KEEP) {
                return;
            }
            if (policy == ExistingWorkPolicy.REPLACE) {
                existing.cancel();
            }
        }
        Work work = new Work(request);
        uniqueWork.put(uniqueWorkName, work);
        allWork.add(work);
        work.future = executor.schedule(work, request.initialDelayMillis, TimeUnit.MILLISECONDS);
    }

    public synchronized void cancelAllWorkByTag(String tag) {
        for (Work work : new ArrayList<>(allWork)) {
            if (work.request.tags.contains(tag)) {
                work.cancel();
            }
        }
    }

    private synchronized void finished(Work work) {
        work.finished = true;
        allWork.remove(work);
    }

    private final class Work implements Runnable {
        final OneTimeWorkRequest request;
        Future<?> future;
        volatile ListenableWorker worker;
        volatile boolean finished;

        Work(OneTimeWorkRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            try {
                worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(appContext, new WorkerParameters(request.id, request.inputData, request.tags));
                if (worker instanceof Worker) {
                    ((Worker) worker).doWork();
                }
            } catch (Throwable t) {
                Log.e("WorkManager", "worker " + request.workerClass.getName() + " failed", t);
            } finally {
                finished(this);
            }
        }

        void cancel() {
            if (future != null) {
                future.cancel(false);
            }
            ListenableWorker w = worker;
            if (w != null) {
                w.stop();
            }
            finished(this);
        }
    }
}
