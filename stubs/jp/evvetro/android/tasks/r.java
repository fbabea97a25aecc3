// Stands in for the location SDK's internal task queue (only the members this project calls).
package jp.evvetro.android.tasks;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's tasks one after another on one background thread. */
public final class r {
    public static final r a = new r();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private r() {
    }

    public r a(Context context) {
        return this;
    }

    public void e(Runnable task) {
        executor.execute(task);
    }
}
