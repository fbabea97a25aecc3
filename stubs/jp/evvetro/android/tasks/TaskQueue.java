// Stands in for the location SDK's internal task queue (only the members this project calls).
package jp.evvetro.android.tasks;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's tasks one after another on one background thread. */
public final class TaskQueue {
    public static final TaskQueue INSTANCE = new TaskQueue();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskQueue() {
    }

    public TaskQueue get(Context context) {
        return this;
    }

    public void enqueue(Runnable task) {
        executor.execute(task);
    }
}
